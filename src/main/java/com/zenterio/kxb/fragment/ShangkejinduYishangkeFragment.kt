/*
 * Lists the lessons already held for a progress item under a header of attendance totals, and
 * fills both from JinduAttendanceEvent. onViewCreated calls initViews to create the adapter and
 * the click handlers. This must happen before any event arrives, because onEvent writes into the
 * lateinit adapter. Row taps open DetailOfKeciActivity with the row's kid and workid, and child
 * taps dial the row's teacherphone.
 */
package com.zenterio.kxb.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.velrovio.mybase.util.IntentUtils
import com.zenterio.kxb.R
import com.zenterio.kxb.event.JinduAttendanceEvent
import com.zenterio.kxb.activity.DetailOfKeciActivity
import com.zenterio.kxb.adapter.AttendanceAdapter
import com.zenterio.kxb.base.BaseEventFragment
import com.zenterio.kxb.http.response.WShangkejinduListResp
import com.zenterio.kxb.util.DeviceUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShangkejinduYishangkeFragment : BaseEventFragment() {
    private lateinit var adapter:AttendanceAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shangkejindu_yishangke,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.recycler_yishangkecilist).layoutManager = LinearLayoutManager(context)
        adapter = AttendanceAdapter(R.layout.item_yishangkeci_shangkejindu)
        requireView().findViewById<RecyclerView>(R.id.recycler_yishangkecilist).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val keciinfosBean = adapter.getItem(position) as WShangkejinduListResp.JinduinfosBean.KeciinfosBean?
            IntentUtils.startActivity(context, DetailOfKeciActivity::class.java,"kid",keciinfosBean?.kid.toString(),"workid",keciinfosBean?.workid.toString())
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val keciinfosBean = adapter.getItem(position) as WShangkejinduListResp.JinduinfosBean.KeciinfosBean?
            DeviceUtils.callPhone(context,keciinfosBean?.teacherphone)
        }
    }
    /**
     * Each event replaces the summary header above the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event :JinduAttendanceEvent){
        // Each event inflates a fresh header view with no parent, and only addHeaderView below
        // attaches it.
        var view = View.inflate(context, R.layout.lauyout_head_shangkejindu, null)

        var  tv_daoke= view.findViewById<TextView>(R.id.tv_daoke)
        var  tv_kuangke= view .findViewById<TextView>(R.id.tv_kuangke)
        var  tv_qingjia= view .findViewById<TextView>(R.id.tv_qingjia)
        var  tv_weidianming= view .findViewById<TextView>(R.id.tv_weidianming)

        // Each label shows its count in parentheses, so a daoke value of 3 gives 到课(3), and the
        // other three labels follow the same pattern.
        tv_daoke.text = "到课("+event.bean.daoke+")"
        tv_kuangke.text = "旷课("+event.bean.kuangke+")"
        tv_qingjia.text = "请假("+event.bean.qingjia+")"
        tv_weidianming.text = "未点名("+event.bean.weidianming+")"
        // Without clearing first, every event would add one more header above the list instead of
        // keeping a single one.
        adapter.removeAllHeaderView()
        adapter.addHeaderView(view)
        // The rows come from the same event as the totals, so the header and the list always
        // describe one bean.
        adapter.setNewData(event.bean.keciinfos)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
