/*
 * Shows the lessons of one section as a list and fetches them once, when the fragment's activity
 * is created. onActivityCreated runs initViews first, which copies the cid, tid and sectionid
 * arguments into fields and binds the adapter. It then runs loadSectionInfo, which reads those
 * fields to build the request. The response arrives on the main thread and its shangkereport list
 * replaces the adapter's rows, while failures go to SectionInfoErrorHandler.
 */
package com.zenterio.kxb.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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

class NoClassFragment : BaseFragment() {
    private lateinit var adapter: AlreadyClassAdapter
    /**
     * Holds the running section request so that onDestroy can dispose it; it stays null until
     * loadSectionInfo runs.
     */
    private var subscription: Disposable? = null
    private var cid=""
    private var tid=""
    private var sectionId=""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_no_class,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews must come first, because it fills cid, tid and sectionId and creates the
        // lateinit adapter that the success callback writes into.
        initViews()
        loadSectionInfo()
    }

    private fun initViews() {
        // Each argument must hold an integer string, because loadSectionInfo converts all three
        // with toInt() and a non-numeric value throws there.
        cid = arguments?.getString("cid").toString()
        tid = arguments?.getString("tid").toString()
        sectionId = arguments?.getString("sectionid").toString()
        adapter = AlreadyClassAdapter(R.layout.item_alreadyclass)
        requireView().findViewById<RecyclerView>(R.id.recycler_willclasslist).layoutManager=LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_willclasslist).adapter=adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val shangkereportBean = adapter.getItem(position) as SectionInfoResp.ShangkereportBean?
            // only lessons without a check-in open the course detail
            if (shangkereportBean!=null&&!shangkereportBean.isIsqiandao){
                // The detail screen takes workid and sectionid from the tapped row but cid from
                // this fragment's arguments, and passes all three as strings.
                IntentUtils.startActivity(activity, DetailOfCourseActivity::class.java,"workid",shangkereportBean.workid.toString(),"cid",cid,"sectionId",shangkereportBean.sectionid.toString())
            }
        }
    }

    private fun loadSectionInfo() {
        var request= SectionInfoReq()
        request.cid=cid.toInt()
        request.tid=tid.toInt()
        request.sectionid=sectionId.toInt()
        request.isshangke =false
        subscription=restMethod.WsectionInfoRequest(request)
                .compose(RxUtils.io_main())
                .subscribe(this::onRequestSuccess,SectionInfoErrorHandler())
    }
    private fun onRequestSuccess(restResult: SectionInfoResp) {
        adapter.setNewData(restResult.shangkereport)
    }
    class SectionInfoErrorHandler : ErrorConsumer() {
        override fun accept(throwable: Throwable) {
            super.accept(throwable)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        RxUtils.dispose(subscription)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
