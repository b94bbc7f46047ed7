/*
 * Lists past class entries for a cid/tid pair in pages of 20, requesting them with isshangke set
 * to false. Refresh and load-more both go through loadData, and pageIndex decides which branch the
 * response takes: page 1 clears the list or shows the empty layout, while later pages append rows
 * or end load-more. pageIndex advances only on a non-empty page. Every tapped entry opens
 * DetailOfCourseActivity with its workid and sectionid plus the fragment's cid.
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
import com.zenterio.kxb.adapter.ReportListAdapter
import com.zenterio.kxb.base.BaseFragment
import com.zenterio.kxb.http.ErrorConsumer
import com.zenterio.kxb.http.RxUtils
import com.zenterio.kxb.http.request.WShangkeReprotListReq
import com.zenterio.kxb.http.response.WshangkeReprotListResp
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_history_no_class.*

//往期课堂
class HistoryNoClassFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_history_no_class, container, false)
    }

    private var disposable: Disposable? = null
    private lateinit var adapter: ReportListAdapter
    private var cid: String = ""
    private var tid: String = ""
    // Page that the next loadData will request; it moves forward only on a non-empty response, so
    // after a failure the same page is asked for again.
    private var pageIndex: Int = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        loadData()
    }

    private fun initView() {
        // loadData parses these with toInt(), so the arguments must hold numeric strings; an
        // absent key becomes "null".
        cid = arguments?.getString("cid").toString()
        tid = arguments?.getString("tid").toString()

        recycler_alreadclasshistorylist.layoutManager = LinearLayoutManager(context)

        adapter = ReportListAdapter(R.layout.item_willclass)
        // Load-more reuses loadData with the current pageIndex, which the last successful page has
        // already advanced.
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadData()
            }

        })
        recycler_alreadclasshistorylist.adapter = adapter

        refreshlayout.setOnRefreshListener {
            // Going back to page 1 routes the next response through the branch that clears old
            // rows.
            pageIndex = 1
            loadData()
        }

        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as WshangkeReprotListResp.Item?
            if (item != null) {
                // Unlike the history list with isshangke true, there is no date check here: any
                // non-null entry opens the detail screen.
                IntentUtils.startActivity(activity, DetailOfCourseActivity::class.java,
                        "workid", item.workid.toString(), "cid", cid, "sectionId", item.sectionid.toString())
            }
        }
    }

    private fun loadData() {
        val req = WShangkeReprotListReq()
        req.cid = cid.toInt()
        req.tid = tid.toInt()
        req.isshangke = false
        req.pageSize = 20
        req.pageIndex = pageIndex
        // The reference is replaced on each request, so onDestroyView can dispose only the most
        // recent one.
        disposable = getRestMethod().WshangkeReprotListRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(Consumer { restResult ->
                    if (pageIndex == 1) {
                        refreshlayout.isRefreshing = false
                        // Emptied before adding, so a refreshed first page replaces the previous
                        // rows.
                        adapter.setNewData(null)
                        if (restResult.data.item.isEmpty()) {
                            adapter.setEmptyView(R.layout.layout_listempty, recycler_alreadclasshistorylist.parent as ViewGroup)
                        } else {
                            adapter.addData(restResult.data.item)
                            // For example, a first page with 20 rows moves pageIndex from 1 to 2,
                            // and the next load-more then fetches page 2.
                            pageIndex++
                        }
                    } else {
                        if (restResult.data.item.isEmpty()) {
                            // No rows on a later page tells the adapter there is nothing more to
                            // load.
                            adapter.loadMoreEnd()
                        } else {
                            adapter.addData(restResult.data.item)
                            pageIndex++
                            adapter.loadMoreComplete()
                        }
                    }
                }, object : ErrorConsumer() {
                    override fun accept(throwable: Throwable) {
                        super.accept(throwable)
                        // A failed first page stops the refresh spinner; only later pages
                        // report a failure to the adapter.
                        if (pageIndex > 1) {
                            adapter.loadMoreFail()
                        } else {
                            refreshlayout.isRefreshing = false
                        }
                    }
                })
    }

    override fun onDestroyView() {
        // Disposal must come before the view is torn down, since the callbacks use refreshlayout
        // and the adapter's views.
        disposable?.dispose()
        super.onDestroyView()
    }
}
