/*
 * Shows discounted course cards in a RecyclerView, each with a live countdown to the course's end
 * time. onBindViewHolder formats the current time and passes it, with the bean's endtime, to
 * DateUtil.secondsBetween to get the seconds left. It then cancels any timer the reused holder
 * still runs and starts a new CountDownTimer that writes days and zero-padded hh:mm:ss to the row
 * each second. Each started timer is also stored in countdownTimers so cancelAllTimers can stop
 * them all at once. setNewData replaces the data, addData appends to it and removeAllData clears
 * it, and each is followed by a full redraw.
 */
package com.zenterio.kxb.adapter;

import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrovio.mybase.util.DateUtil;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetCourseListResp;
import com.zenterio.kxb.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.CourseViewHolder> {

    /**
     * 保存各个倒计时，防止重复加载倒计时的时候只能展示某一个
     */
    private SparseArray<CountDownTimer> countdownTimers = new SparseArray<>();

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jianjia, parent, false);
        return new CourseViewHolder(view);
    }

    /**
     * 取消所有倒计时
     */
    public void cancelAllTimers() {
        if (countdownTimers == null) {
            return;
        }
        // Walks by index with keyAt, because the keys are view hash codes and not 0..n-1.
        // Cancelled timers stay in the array.
        int length = countdownTimers.size();
        for (int i = 0; i < length; i++) {
            CountDownTimer cdt = countdownTimers.get(countdownTimers.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    /**
     * 每次刷新数据时（如下拉刷新）完成时，使用一个新的数据代替以前的bean数据
     *
     * @param updateDatas 需要更新的bean
     */
    public void setNewData(List<WGetCourseListResp.ItemBean> updateDatas) {
        // updateDatas must not be null, since addAll throws on it. Running timers are swapped out
        // as rows rebind after the redraw.
        items.clear();
        items.addAll(updateDatas);
        notifyDataSetChanged();
    }

    /**
     * 在现有数据后追加数据
     *
     * @param updateDatas 需要追加的bean
     */
    public void addData(List<WGetCourseListResp.ItemBean> updateDatas) {
        // Redraws every row, which cancels and restarts the countdown of each visible row.
        items.addAll(updateDatas);
        notifyDataSetChanged();
    }

    /**
     * 清除所有数据
     */
    public void removeAllData() {
        // Does not cancel any timers; cancelAllTimers does that.
        items.clear();
        notifyDataSetChanged();
    }

    public List<WGetCourseListResp.ItemBean> items = new ArrayList<>();


    @Override
    public void onBindViewHolder(final CourseViewHolder holder, int position) {
        WGetCourseListResp.ItemBean bean = items.get(position);
        // The current time is formatted as yyyy-MM-dd HH:mm:ss and compared with endtime. A
        // positive different starts a countdown of that many seconds.
        String str = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        long different = DateUtil.secondsBetween(str, bean.getEndtime());

        // A reused holder may still run a timer for its earlier bean. Cancelling it stops that
        // timer from writing the old countdown into this row.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        if (different > 0) {

            // Runs for different seconds and ticks once a second; different = 90061 gives 90061000
            // ms.
            holder.timer = new CountDownTimer(different * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Worked example: 90061000 ms becomes 90061 s. Days are 90061/86400 = 1, hour
                    // is 90061/3600%24 = 1, minute is 90061/60%60 = 1 and second is 90061%60 = 1,
                    // shown as "1天 01:01:01".
                    l = l / 1000;
                    String day = l / (60 * 60 * 24) + "天";
                    String hour = (l / 3600 % 24) + "";
                    // Single-digit hours, minutes and seconds get a leading zero; days are not
                    // padded.
                    if (l / 3600 % 24 >= 0 && l / 3600 % 24 < 10) {
                        hour = "0" + hour;
                    }
                    String minute = (l / 60 % 60) + "";
                    if (l / 60 % 60 >= 0 && l / 60 % 60 < 10) {
                        minute = "0" + minute;
                    }
                    String second = (l % 60) + "";
                    if (l % 60 >= 0 && l % 60 < 10) { // 补零
                        second = "0" + second;
                    }
                    holder.timeEnd.setText(day + " " + hour + ":" + minute + ":" + second);
                }

                @Override
                public void onFinish() {
                    holder.timeEnd.setText("0" + "天" + " " + "00:00:00");
                }
            }.start();

            // Keyed by the timeEnd view's hash code, so rebinding the same view replaces its own
            // entry and each row view keeps one entry at most.
            countdownTimers.put(holder.timeEnd.hashCode(), holder.timer);
        } else {
            // An end time that is now or past shows a zero countdown and starts no timer.
            holder.timeEnd.setText("0" + "天" + " " + "00:00:00");
        }

        ImageLoader.displayImage(bean.getPhoto(), holder.logo, ImageLoader.getOptions());
        holder.name.setText(bean.getName());
        holder.address.setText(bean.getAddress());
        holder.distance.setText(bean.getDistance());
        if (bean.getDistance() != null) {
            holder.distance.setText(bean.getDistance());
        }
        if (bean.getTypeName() == null || TextUtils.isEmpty(bean.getTypeName())) {
            holder.typeName.setVisibility(View.GONE);
        } else {
            holder.typeName.setVisibility(View.VISIBLE);
            holder.typeName.setText(bean.getTypeName());
        }
        holder.courseInfo.setText(bean.getFitpeople() + " | " + bean.getJichu() + " | " + bean.getClasstype());
        holder.price.setText("￥" + bean.getSalescost());

        // Shows the bean's label whatever its activity type.
        holder.tag.setText(bean.getLabel());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The timer lives on the holder, so it travels with the view when the view is recycled.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {

        CountDownTimer timer;

        TextView timeEnd;

        TextView typeName;

        TextView name;

        TextView courseInfo;

        TextView price;

        TextView address;


        TextView distance;

        TextView tag;

        ImageView logo;

        public CourseViewHolder(View itemView) {
            super(itemView);
            timeEnd = itemView.findViewById(R.id.tv_timeend);
            typeName = itemView.findViewById(R.id.tv_typename);
            name = itemView.findViewById(R.id.tv_name);
            courseInfo = itemView.findViewById(R.id.tv_courseinfo);
            price = itemView.findViewById(R.id.tv_price);
            address = itemView.findViewById(R.id.tv_address);
            distance = itemView.findViewById(R.id.tv_distance);
            tag = itemView.findViewById(R.id.tv_lable);
            logo = itemView.findViewById(R.id.img_logo);
        }
    }
}
