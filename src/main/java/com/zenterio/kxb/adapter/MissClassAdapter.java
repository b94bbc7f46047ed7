/*
 * Binds missed-lesson rows from untyped items, which convert casts to WquekemanageListResp.Item,
 * so any other item type fails the cast. Each row gets the time, class, contact and attendance
 * text. The make-up status then decides which buttons show, and their clicks are registered for
 * the adapter's child-click listener.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WquekemanageListResp;

/**
 * Rows of missed lessons; every item must be a WquekemanageListResp.Item. The make-up status picks
 * the buttons: "待安排" shows tv_anpai, "已安排" and "标记已补" show tv_bukeanpai and tv_cancel.
 */
public class MissClassAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public MissClassAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        WquekemanageListResp.Item item = (WquekemanageListResp.Item) o;
        helper.setText(R.id.tv_time, item.getLessontime() + " " + item.getLessonweek() + " "
                + item.getTimestart() + "~" + item.getTimeend());
        helper.setText(R.id.tv_grade, item.getSectionname());
        helper.setText(R.id.tv_course, item.getLessonname());
        helper.setText(R.id.tv_name, item.getContactname());
        helper.setText(R.id.tv_phone, item.getContactphone());
        helper.setText(R.id.tv_kaoqinstatus, kaoqinText(item.getKaoqinstatus()));

        String status = item.getBukestatus();
        // An empty or null status counts as waiting, the same as "待安排". Any other unknown status
        // is neither waiting nor arranged, so only tv_bukeanpai shows, with the status text, and
        // no cancel button.
        boolean arranged = TextUtils.equals(status, "已安排") || TextUtils.equals(status, "标记已补");
        boolean waiting = TextUtils.isEmpty(status) || TextUtils.equals(status, "待安排");
        helper.getView(R.id.tv_anpai).setVisibility(waiting ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_bukeanpai).setVisibility(waiting ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_bukeanpai, status);
        helper.getView(R.id.tv_cancel).setVisibility(arranged ? View.VISIBLE : View.GONE);
        // All three buttons are registered whether they are visible or not; hidden ones can't be
        // tapped.
        helper.addOnClickListener(R.id.tv_anpai, R.id.tv_bukeanpai, R.id.tv_cancel);
    }

    /**
     * Attendance codes 0, 1 and 2 have their own labels; any other value, negatives included, gets
     * the not-yet-called label.
     */
    private static String kaoqinText(int status) {
        switch (status) {
            case 0:
                return "到课";
            case 1:
                return "旷课";
            case 2:
                return "请假";
            default:
                return "未点名";
        }
    }
}
