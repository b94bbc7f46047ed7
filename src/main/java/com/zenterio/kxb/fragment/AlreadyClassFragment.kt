/*
 * Loads one section's report entries as a single, unpaged list. The cid, tid and sectionid
 * arguments are read by initView, which also wires the adapter. loadData then sends one
 * SectionInfoReq with isshangke set to true and puts the response's shangkereport into the list.
 * Tapping an entry opens DetailOfCourseActivity with that entry's workid and sectionid plus the
 * fragment's cid.
 */
package com.zenterio.kxb.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velrovio.mybase.util.IntentUtils
import com.zenterio.kxb.R
import com.zenterio.kxb.activity.DetailOfCourseActivity
import com.zenterio.kxb.adapter.AlreadyClassAdapter
import com.zenterio.kxb.base.BaseFragment
import com.zenterio.kxb.http.ErrorConsumer
import com.zenterio.kxb.http.RxUtils
import com.zenterio.kxb.http.request.SectionInfoReq
import com.zenterio.kxb.http.response.SectionInfoResp
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_already_class.*

//已上课
class AlreadyClassFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_already_class, container, false)
    }

    private var disposable: Disposable? = null
    private lateinit var adapter: AlreadyClassAdapter
    private var cid: String = ""
    private var tid: String = ""
    private var sectionId: String = ""

    // initView must run before loadData: it sets cid, tid and sectionId, which loadData parses,
    // and it creates the lateinit adapter that the response callback writes to.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        loadData()
    }

    private fun initView() {
        // Each argument must hold a numeric string, because loadData parses it with toInt(); a
        // missing key turns into the text "null" here.
        cid = arguments?.getString("cid").toString()
        tid = arguments?.getString("tid").toString()
        sectionId = arguments?.getString("sectionid").toString()

        adapter = AlreadyClassAdapter(R.layout.item_alreadyclass)
        recycler_alreadclasslist.layoutManager = LinearLayoutManager(context);
        recycler_alreadclasslist.adapter = adapter
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as SectionInfoResp.ShangkereportBean?
            if (item != null) {
                // The detail screen receives the tapped entry's own sectionid, not the fragment's
                // sectionId argument.
                IntentUtils.startActivity(activity, DetailOfCourseActivity::class.java,
                        "workid", item.workid.toString(),
                        "cid", cid,
                        "sectionId", item.sectionid.toString())
            }
        }
    }

    private fun loadData() {
        val req = SectionInfoReq()
        req.cid = cid.toInt()
        req.tid = tid.toInt()
        req.sectionid = sectionId.toInt()
        req.isshangke = true
        // setNewData replaces the whole list with the result, so there is one request, no paging
        // and no load-more state.
        disposable = getRestMethod().WsectionInfoRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(Consumer { restResult ->
                    adapter.setNewData(restResult.shangkereport)
                }, AlreadyClassErrorHandler())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending response from reaching the adapter once the fragment is being
        // destroyed.
        RxUtils.dispose(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Adds nothing to ErrorConsumer, so a failed request gets only its default handling and the
    // list keeps what it already shows.
    class AlreadyClassErrorHandler : ErrorConsumer() {
        override fun accept(throwable: Throwable) {
            super.accept(throwable)
        }
    }
}
