/*
 * Lists discounted courses, each row showing a live countdown to the item's end time. getView
 * computes the seconds left from the current clock and the item's endtime string, restarts the row
 * holder's CountDownTimer and records it in timers. cancelAllTimers then stops every recorded
 * timer; otherwise a timer stops only when its row is rebound or it finishes. Rows past their end
 * time show the sold-out overlay. Data is appended with addData and emptied with removeAllData.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovio.mybase.util.DateUtil;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetCourseListResp;
import com.zenterio.kxb.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class JianjiatehuiListAdapter2 extends BaseAdapter {

    private final Context context;
    /**
     * Keyed by the hash of a row's countdown TextView, so a recycled row replaces its own entry
     * instead of adding a new one.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();
    /**
     * Public and reassignable; addData recreates it if it has been set to null.
     */
    public List<WGetCourseListResp.ItemBean> items = new ArrayList<>();

    public JianjiatehuiListAdapter2(Context context) {
        this.context = context;
    }

    public void cancelAllTimers() {
        if (timers == null) {
            return;
        }
        // Timers are only cancelled, not removed, so the array keeps its entries.
        for (int i = 0, length = timers.size(); i < length; i++) {
            CountDownTimer cdt = timers.get(timers.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public WGetCourseListResp.ItemBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jianjia, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WGetCourseListResp.ItemBean itemBean = items.get(position);
        // Seconds between now, formatted as yyyy-MM-dd HH:mm:ss, and the item's end time; the code
        // treats only a positive result as time remaining.
        long secondsLeft = DateUtil.secondsBetween(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), itemBean.getEndtime());
        // A reused row may still run the timer of the item it showed before; cancelling it stops
        // that old countdown from writing into this row.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
        }
        if (secondsLeft > 0) {
            itemBean.setSaleout(false);
            viewHolder.view_bg.setVisibility(View.GONE);
            viewHolder.img_saleout.setVisibility(View.GONE);
            // Ticks once a second for the remaining time, and each tick formats it as days plus
            // zero-padded hours, minutes and seconds. For example, 90061 seconds left gives 1天
            // 01:01:01.
            viewHolder.timer = new CountDownTimer(secondsLeft * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    millisUntilFinished = millisUntilFinished / 1000;
                    String day = millisUntilFinished / (24 * 3600) + "天";
                    String hour = (millisUntilFinished / 3600) % 24 + "";
                    hour = hour.length() > 0 && hour.length() < 2 ? "0" + hour : hour;
                    String min = (millisUntilFinished / 60) % 60 + "";
                    min = min.length() > 0 && min.length() < 2 ? "0" + min : min;
                    millisUntilFinished = millisUntilFinished % 60;
                    String second = "" + millisUntilFinished;
                    second = second.length() > 0 && second.length() < 2 ? "0" + second : second;
                    viewHolder.tv_timeend.setText(day + " " + hour + ":" + min + ":" + second);
                }

                @Override
                public void onFinish() {
                    viewHolder.tv_timeend.setText("0天 00:00:00");
                    viewHolder.img_saleout.setVisibility(View.VISIBLE);
                    itemBean.setSaleout(false);
                    viewHolder.view_bg.setVisibility(View.VISIBLE);
                }
            }.start();
            timers.put(viewHolder.tv_timeend.hashCode(), viewHolder.timer);
        } else {
            // Already ended: no timer runs, and the row shows zero time with the sold-out overlay.
            itemBean.setSaleout(false);
            viewHolder.tv_timeend.setText("0天 00:00:00");
            viewHolder.img_saleout.setVisibility(View.VISIBLE);
            viewHolder.view_bg.setVisibility(View.VISIBLE);
        }
        ImageLoader.displayImage(itemBean.getPhoto(), viewHolder.img_logo, ImageLoader.getOptions());
        viewHolder.tv_classname.setText(itemBean.getName());
        viewHolder.tv_address.setText(itemBean.getAddress());
        viewHolder.tv_distance.setText(itemBean.getDistance());
        if (itemBean.getDistance() != null) {
            viewHolder.tv_distance.setText(itemBean.getDistance());
        }
        if (itemBean.getTypeName() == null || TextUtils.isEmpty(itemBean.getTypeName())) {
            viewHolder.tv_typename.setVisibility(View.GONE);
        } else {
            viewHolder.tv_typename.setVisibility(View.VISIBLE);
            viewHolder.tv_typename.setText(itemBean.getTypeName());
        }
        // String concatenation prints a null field as "null".
        viewHolder.tv_courseinfo.setText(itemBean.getFitpeople() + " | " + itemBean.getJichu() + " | " + itemBean.getClasstype());
        viewHolder.tv_price.setText("￥" + itemBean.getSalescost());
        viewHolder.tv_lable.setText(itemBean.getLabel());
        return convertView;
    }

    /**
     * Notifies only when something was actually removed.
     */
    public void removeAllData() {
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void addData(List<WGetCourseListResp.ItemBean> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        /**
         * Countdown for whichever item this row last showed; getView sets it, and it is not bound
         * from the layout.
         */
        CountDownTimer timer;
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.view_bg)
        View view_bg;
        @BindView(R.id.img_saleout)
        ImageView img_saleout;
        @BindView(R.id.tv_typename)
        TextView tv_typename;
        @BindView(R.id.tv_courseinfo)
        TextView tv_courseinfo;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_lable)
        TextView tv_lable;
        @BindView(R.id.tv_timeend)
        TextView tv_timeend;
        @BindView(R.id.tv_classname)
        TextView tv_classname;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
