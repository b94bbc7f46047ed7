/*
 * Binds each registration, a MybaomingsBean, into a row and wires its two buttons. Rows with
 * orderType 1 show match details and open MatchInfoActivity from the detail button. These details
 * are either a stage line when schedulecount exceeds 1, or the time and address otherwise. When
 * isIscansaizheng is set, the card button branches on paystatus. For 待支付 it opens a payment dialog
 * that creates a schedule order and then starts PayActivity, and a passed deadline shows a notice.
 * Any other status opens the match card for one contact or the team screen for several. mContext
 * is cast to BaseActivity for the request, so the adapter must be hosted by one.
 */
package com.zenterio.kxb.adapter

import android.content.Intent
import android.support.annotation.LayoutRes
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velrovio.mybase.util.AlertDialog
import com.velrovio.mybase.util.IntentUtils
import com.zenterio.kxb.R
import com.zenterio.kxb.UserSession
import com.zenterio.kxb.activity.MatchCarActivity
import com.zenterio.kxb.activity.MatchInfoActivity
import com.zenterio.kxb.activity.PayActivity
import com.zenterio.kxb.activity.TeamActivity
import com.zenterio.kxb.base.BaseActivity
import com.zenterio.kxb.http.ErrorConsumer
import com.zenterio.kxb.http.RxUtils
import com.zenterio.kxb.http.request.OrderCreateScheduleReq
import com.zenterio.kxb.http.response.OrderCreateScheduleResp
import com.zenterio.kxb.http.response.WGetMyBaomingResp
import com.zenterio.kxb.http.response.WGetMyCalendarResp
import io.reactivex.functions.Consumer

class MyRegistrationAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    public override fun convert(helper: BaseViewHolder, any: Any) {
        // Every item must be a MybaomingsBean; other types fail this cast.
        bindItem(helper, any as WGetMyBaomingResp.MybaomingsBean)
    }

    protected fun bindItem(holder: BaseViewHolder, item: WGetMyBaomingResp.MybaomingsBean) {
        val tvMatchstage = holder.getView<TextView>(R.id.tv_matchstage)
        val tvMatchstarttime = holder.getView<TextView>(R.id.time)
        val tvMatchadress = holder.getView<RelativeLayout>(R.id.address)
        val tvStatu = holder.getView<TextView>(R.id.tv_card)
        val tvDetail = holder.getView<TextView>(R.id.tv_detail)
        // Time, address, stage and detail click are only bound when orderType is 1. Other rows
        // clear those views and get a detail click that does nothing.
        if (item.orderType == 1) {
            // More than one schedule swaps the time and address views for the stage line; an empty
            // sname leaves only the 赛程： label.
            if (item.schedulecount > 1) {
                tvMatchstarttime.setVisibility(View.GONE)
                tvMatchadress.setVisibility(View.GONE)
                tvMatchstage.setVisibility(View.VISIBLE)
                tvMatchstage.setText("赛程：" + if (TextUtils.isEmpty(item.sname)) "" else item.sname)
            } else {
                tvMatchstage.setVisibility(View.GONE)
                tvMatchstarttime.setVisibility(View.VISIBLE)
                tvMatchadress.setVisibility(View.VISIBLE)
            }

            // A matchStartTime exactly equal to 2000-01-01 is shown as 暂无 instead of the date.
            if (TextUtils.equals(item.matchStartTime, "2000-01-01")) {
                tvMatchstarttime.setText("比赛时间：暂无")
            } else {
                tvMatchstarttime.setText("比赛时间：" + item.matchStartTime)
            }

            // The listener captures this item, so each rebind replaces it with one for the new
            // row.
            tvDetail.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    MatchInfoActivity.startActivity(mContext, item.mid)
                }
            })
            holder.setText(R.id.people_content, item.contacts)
            holder.setText(R.id.address_content, item.matchAdress)
        } else {
            // Clearing these texts keeps a reused holder from showing the match details of a row
            // bound earlier.
            tvMatchstage.setText("")
            tvMatchstarttime.setText("")
            tvDetail.setOnClickListener(EmptyClickListener)
            holder.setText(R.id.people_content, "")
            holder.setText(R.id.address_content, "")
        }
        holder.setText(R.id.title, item.productName)
        if (item.isIscansaizheng) {
            // The card button's selected state follows isIscansaizheng; rows without it are
            // deselected and get the no-op listener.
            tvStatu.setSelected(true)
            tvStatu.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (TextUtils.equals(item.paystatus, "待支付")) {
                        AlertDialog(mContext).builder().setTitle("缴费提醒")
                                .setMsg("根据赛事要求，学员需缴纳 '" + item.sname + "报名费。请于" + item.jiezhitime + "前（逾期将视为放弃资格）缴纳晋级参赛费。缴费成功后，即可查看参赛证")
                                .setCancelable(false)
                                .setNegativeButton("取消", CancelClickListener)
                                .setPositiveButton("去缴费", object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        // The request ties the new schedule order to this
                                        // registration's orderId, mid as productId, gid and sid,
                                        // and names it productName/sname.
                                        val req = OrderCreateScheduleReq()
                                        req.accId = UserSession.getAccountId()
                                        req.orderId = item.orderId
                                        req.productId = item.mid
                                        req.productName = item.productName + "/" + item.sname
                                        req.gId = item.gid
                                        req.sid = item.sid
                                        (mContext as BaseActivity).restMethod.OrderCreateScheduleRequest(req).compose(RxUtils.io_main(mContext as BaseActivity))
                                                .subscribe(object : Consumer<OrderCreateScheduleResp> {
                                            // On success the host's progress is turned off and
                                            // PayActivity receives 1003, the returned orderId and
                                            // the total as a string, e.g. price 50 with quantity 2
                                            // passes the text of 100; failures go to
                                            // ErrorConsumer.
                                            override fun accept(orderCreateResp: OrderCreateScheduleResp) {
                                                (mContext as BaseActivity).showProgress(false)
                                                PayActivity.startActivity(mContext, 1003, orderCreateResp.orderId, (orderCreateResp.price * orderCreateResp.quantity).toString(), 1, item.productName)
                                            }
                                        }, ErrorConsumer())
                                    }
                                })
                                .show()
                    } else if (TextUtils.equals(item.paystatus, "已过最晚缴费时间")) {
                        // Past the payment deadline only a notice is shown and no order is
                        // created.
                        AlertDialog(mContext).builder()
                                .setTitle("提醒")
                                .setMsg("已过 " + item.productName + " 最后缴费时间，无法继续缴费参赛")
                                .setCancelable(true)
                                .show()
                    } else {
                        // One contact opens MatchCarActivity directly with orderId, sid and that
                        // contact's cid as string extras; any other count, including zero, goes to
                        // TeamActivity with the whole list.
                        if (item.contactsinfos.size == 1) {
                            IntentUtils.startActivity(mContext, MatchCarActivity::class.java, "orderId", item.orderId.toString() + "", "sid",
                                    item.sid.toString() + "", "contactsId", item.contactsinfos[0].cid.toString() + "")
                        } else {
                            val intent = Intent()
                            // TeamActivity reads the team as Serializable WGetMyCalendarResp contacts.
                            intent.putExtra("team", ArrayList(item.contactsinfos.map { WGetMyCalendarResp.ContactsinfosBean().apply { cid = it.cid; cname = it.cname } }))
                            intent.putExtra("orderId", item.orderId)
                            intent.putExtra("sid", item.sid)
                            intent.setClass(mContext, TeamActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                }
            })
        } else {
            tvStatu.setSelected(false)
            tvStatu.setOnClickListener(EmptyClickListener)
        }
    }

}
