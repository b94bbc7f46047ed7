/*
 * Lists the not-yet-held lessons of a progress item and fills that list only from JinduItemHolder
 * events, never from a request of its own. onViewCreated calls initViews, which creates the
 * adapter and its click handlers. An event must therefore arrive after the view exists, or the
 * lateinit adapter and requireView fail. Tapping a row opens DetailOfKeciActivity with the row's
 * kid and workid, and tapping a child view inside the row dials that row's teacherphone.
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
import com.zenterio.kxb.event.JinduItemHolder
import com.zenterio.kxb.activity.DetailOfKeciActivity
import com.zenterio.kxb.adapter.CourseProgressAdapter
import com.zenterio.kxb.base.BaseEventFragment
import com.zenterio.kxb.http.response.WShangkejinduListResp
import com.zenterio.kxb.util.DeviceUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShangkejinduWeishangkeFragment : BaseEventFragment() {
    private lateinit var adapter:CourseProgressAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shangkejindu_weishangke,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.recycler_weishangkecilist).layoutManager = LinearLayoutManager(context)
        adapter = CourseProgressAdapter(R.layout.item_weishangkeci_shangkejindu)
        requireView().findViewById<RecyclerView>(R.id.recycler_weishangkecilist).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            var keciinfosBean = adapter.getItem(position) as WShangkejinduListResp.JinduinfosBean.KeciinfosBean?
            IntentUtils.startActivity(context, DetailOfKeciActivity::class.java,"kid",keciinfosBean?.kid.toString(),"workid",keciinfosBean?.workid.toString())
        }

        // Child clicks report the row position, so the number that is dialled belongs to the
        // lesson in that row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            var keciinfosBean = adapter.getItem(position) as WShangkejinduListResp.JinduinfosBean.KeciinfosBean?
            DeviceUtils.callPhone(context,keciinfosBean?.teacherphone)
        }
    }

    /**
     * Runs on the main thread because it updates the adapter and the RecyclerView's parent view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event:JinduItemHolder) {
        // A null or empty list clears the adapter's earlier rows and shows the empty view.
        if (event.bean.keciinfos == null|| event.bean.keciinfos.isEmpty()) {
            adapter.setNewData(event.bean.keciinfos)
            // The empty view is attached to the RecyclerView's parent, so in this layout the
            // RecyclerView must sit inside a ViewGroup.
            adapter.setEmptyView(R.layout.layout_listempty, requireView().findViewById<RecyclerView>(R.id.recycler_weishangkecilist).parent as ViewGroup)
        }else {
            adapter.setNewData(event.bean.keciinfos)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
