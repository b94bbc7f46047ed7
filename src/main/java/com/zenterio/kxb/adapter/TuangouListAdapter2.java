/*
 * Shows a list of time-limited course offers. Each row counts down to the item's end time and
 * switches to a sold-out look when the time runs out. getView works out the seconds left from the
 * current clock and the bean's end time, and restarts a CountDownTimer kept on the reused holder.
 * It also registers that timer in the timers map so cancelAllTimers can stop every running
 * countdown. Rows are appended with addData and cleared with removeAllData, and drawing a row also
 * writes the bean's sold-out flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovio.mybase.util.DateUtil;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetCourseListResp;
import com.zenterio.kxb.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TuangouListAdapter2 extends BaseAdapter {
    private final Context context;
    /**
     * Timers keyed by the hash code of a row's countdown TextView, so a reused row view replaces
     * its own entry instead of adding another.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();
    public List<WGetCourseListResp.ItemBean> items = new ArrayList<>();

    public TuangouListAdapter2(Context context) {
        this.context = context;
    }

    //取消所有的倒计时器
    public void cancelAllTimers() {
        if (timers == null) {
            return;
        }
        // Cancels each registered timer but leaves the entries in the map.
        int size = timers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = timers.get(timers.keyAt(i));
            if (timer != null) {
                timer.cancel();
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
        final ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tuangou, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WGetCourseListResp.ItemBean org = items.get(position);

        // Seconds from now until getEndtime(), computed by DateUtil from the formatted current
        // time; zero or less means the offer has ended.
        long time_end = DateUtil.secondsBetween(
                DateUtil.getDateToString(System.currentTimeMillis(),
                        "yyyy-MM-dd HH:mm:ss"), org.getEndtime());
        // A recycled holder may still be running the timer of the row it showed before, and
        // cancelling it stops that countdown from writing into this row.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        //秒杀未失效
        if (time_end > 0) {

            // The flag and the sold-out views are reset here because a reused row may have been
            // drawn as sold out.
            org.setSaleout(false);
            holder.view_bg.setVisibility(View.GONE);
            holder.img_saleout.setVisibility(View.GONE);
            final ViewHolder viewHolder = holder;
            // The timer runs for time_end * 1000 milliseconds and ticks every 1000 ms.
            holder.timer = new CountDownTimer(time_end * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Splits the whole seconds left into days, hours, minutes and seconds; e.g.
                    // 90061 gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute, 1 second, shown
                    // as "1天 01:01:01".
                    long l = millisUntilFinished / 1000;
                    String str_day =  l / 86400 + "天";
                    String str_h = l / 3600 % 24 + "";
                    // Hours, minutes and seconds are each padded to two digits; days are not
                    // padded.
                    if (l / 3600 % 24 >= 0 && l / 3600 % 24 < 10) {
                        str_h = "0" + str_h;
                    }
                    String str_m = l / 60 % 60 + "";
                    if (l / 60 % 60 >= 0 && l / 60 % 60 < 10) {
                        str_m = "0" + str_m;
                    }
                    String str_s = l % 60 + "";
                    if (l % 60 >= 0 && l % 60 < 10) {
                        str_s = "0" + str_s;
                    }

                    viewHolder.tv_timeend.setText(str_day + " "+ str_h + ":" + str_m + ":" + str_s);

                }

                @Override
                public void onFinish() {
                    // On finish the row takes the same ended state as the else branch: zero time,
                    // the sold-out image and overlay, and the bean flagged as sold out.
                    viewHolder.tv_timeend.setText("0天 00:00:00");
                    viewHolder.img_saleout.setVisibility(View.VISIBLE);
                    org.setSaleout(true);
                    viewHolder.view_bg.setVisibility(View.VISIBLE);
                }
            }.start();
            // Registered so cancelAllTimers can reach the timer that currently drives this row
            // view.
            timers.put(holder.tv_timeend.hashCode(), holder.timer);
        }
        else {
            //秒杀已失效
            holder.tv_timeend.setText("0天 00:00:00");
            holder.img_saleout.setVisibility(View.VISIBLE);
            org.setSaleout(true);
            holder.view_bg.setVisibility(View.VISIBLE);
        }
        ImageLoader.displayImage(org.getPhoto(), holder.img_logo, ImageLoader.getOptions());
        holder.tv_classname.setText(org.getName());

        holder.tv_address.setText(org.getAddress());
        holder.tv_distance.setText(org.getDistance());
        if (org.getDistance() != null){
            holder.tv_distance.setText(org.getDistance());
        }
        // The type-name view is hidden when the name is null or empty and shown otherwise. Both
        // branches set the visibility, so a reused row never keeps its old state.
        if(org.getTypeName()==null || TextUtils.isEmpty(org.getTypeName())){
            holder.tv_typename.setVisibility(View.GONE);
        }else {
            holder.tv_typename.setVisibility(View.VISIBLE);
            holder.tv_typename.setText(org.getTypeName());
        }
        holder.tv_courseinfo.setText(org.getFitpeople() + " | " + org.getJichu() + " | " + org.getClasstype());
        holder.tv_price.setText("\uffe5"+org.getSalescost());
        holder.tv_lable.setText(org.getLabel());
        return convertView;
    }

    public void removeAllData() {
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the existing items, creating the list first if it has been set to null.
     */
    public void addData(List<WGetCourseListResp.ItemBean> schoolList) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(schoolList);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.view_bg)
        View view_bg;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.img_saleout)
        ImageView img_saleout;
        @BindView(R.id.tv_typename)
        TextView tv_typename;
        @BindView(R.id.tv_classname)
        TextView tv_classname;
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
        /**
         * The timer currently driving this row's countdown, kept on the holder so the next bind
         * can cancel it.
         */
        CountDownTimer timer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
