/*
 * Shows a paged history list for a cid/tid pair, requesting 20 entries per page with isshangke set
 * to true. pageIndex is the shared cursor between the listeners and the response callback.
 * Swipe-refresh resets it to 1 and load-more reuses it. The callback advances it only after a
 * non-empty page arrives. Page 1 replaces the list or shows the empty layout, while later pages
 * append or end load-more. A tap opens DetailOfCourseActivity only for entries that pass a date
 * check against today.
 */
package com.zenterio.kxb.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velrovio.mybase.util.DateUtil
import com.velrovio.mybase.util.IntentUtils
import com.zenterio.kxb.R
import com.zenterio.kxb.activity.DetailOfCourseActivity
import com.zenterio.kxb.adapter.HistoryGotoClassAdapter
import com.zenterio.kxb.base.BaseFragment
import com.zenterio.kxb.http.ErrorConsumer
import com.zenterio.kxb.http.RxUtils
import com.zenterio.kxb.http.request.WShangkeReprotListReq
import com.zenterio.kxb.http.response.WshangkeReprotListResp
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_history_goto_class.*

class HistoryGotoClassFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_history_goto_class, container, false)
    }

    private var disposable: Disposable? = null
    private lateinit var adapter: HistoryGotoClassAdapter
    private var cid: String = ""
    private var tid: String = ""
    // Next page to request, starting at 1; a failed or empty response leaves it unchanged, so the
    // next attempt asks for the same page.
    private var pageIndex: Int = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        loadData()
    }

    private fun initView() {
        // Both must be numeric strings, since loadData parses them with toInt(); a missing
        // argument becomes the text "null".
        cid = arguments?.getString("cid").toString()
        tid = arguments?.getString("tid").toString()

        recycler_alreadclasshistorylist.layoutManager = LinearLayoutManager(context)

        adapter = HistoryGotoClassAdapter(R.layout.item_classed)
        // Load-more calls the same loadData and relies on pageIndex having been advanced by the
        // previous successful page.
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadData()
            }

        })
        recycler_alreadclasshistorylist.adapter = adapter

        // Resetting to 1 makes the callback take the first-page branch, which clears the list
        // before adding rows.
        refreshlayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }

        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as WshangkeReprotListResp.Item?
            if (item != null) {
                // The detail screen opens only when DateUtil.comparedates returns true for the
                // entry's lessontime against today's date; otherwise the tap does nothing.
                val pastdue: Boolean = DateUtil.comparedates(item.lessontime, DateUtil.getTodayDate())
                if (pastdue) {
                    IntentUtils.startActivity(activity, DetailOfCourseActivity::class.java,
                            "workid", item.workid.toString(), "cid", cid, "sectionId", item.sectionid.toString())
                }
            }
        }
    }

    private fun loadData() {
        val req = WShangkeReprotListReq()
        req.cid = cid.toInt()
        req.tid = tid.toInt()
        req.isshangke = true
        req.pageSize = 20
        req.pageIndex = pageIndex
        // Each call overwrites disposable, so only the latest request is disposed in
        // onDestroyView.
        disposable = getRestMethod().WshangkeReprotListRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(Consumer { restResult ->
                    if (pageIndex == 1) {
                        refreshlayout.isRefreshing = false
                        // Clearing first makes a refresh replace the old rows instead of appending
                        // to them.
                        adapter.setNewData(null)
                        if (restResult.data.item.isEmpty()) {
                            adapter.setEmptyView(R.layout.layout_listempty, recycler_alreadclasshistorylist.parent as ViewGroup)
                        } else {
                            adapter.addData(restResult.data.item)
                            // Example: a refresh returning 20 rows sets pageIndex to 2, so the
                            // next load-more requests page 2; an empty first page leaves it at 1.
                            pageIndex++
                        }
                    } else {
                        if (restResult.data.item.isEmpty()) {
                            // An empty later page marks the end of the data, so the adapter stops
                            // asking for more.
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
                        // On page 1 the refresh indicator is cleared here, so it stops after a
                        // failed refresh.
                        if (pageIndex > 1) {
                            adapter.loadMoreFail()
                        } else {
                            refreshlayout.isRefreshing = false
                        }
                    }
                })
    }

    override fun onDestroyView() {
        // Disposed before the view goes away, because both callbacks touch refreshlayout and the
        // list's views.
        disposable?.dispose()
        super.onDestroyView()
    }
}
