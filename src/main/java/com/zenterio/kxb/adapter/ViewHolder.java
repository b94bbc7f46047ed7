/*
 * Holds one list row for the setViewDetails adapters in this package. newInstance either inflates
 * a row and stores the holder in its tag, or takes the holder back from a reused row's tag and
 * updates its position. getView looks each child view up once and caches it by id, and the setter
 * helpers all go through it. A CountDownTimer can be kept on the holder so it travels with the
 * row.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private CountDownTimer timer;
    private SparseArray<View> views;//缓存已查找过的子控件
    private Context context;//用于加载布局的上下文
    /*
     * 条目的根视图
     * */
    private View convertView;
    private int position;

    /*
     * 复用convertView中保存的ViewHolder，convertView为空时新建
     * */
    public static ViewHolder newInstance(Context context, View convertView, int layoutResId, ViewGroup parent, int position) {


        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(context, layoutResId, parent, position);

        } else {
            // This relies on convertView having been created by this class, so that its tag is a
            // ViewHolder. Context and layoutResId are ignored on reuse.
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;


        }


        return holder;
    }

    /**
     * Inflates with attachToRoot false, so the parent's layout params apply while the list itself
     * attaches the row. setTag then links the row back to this holder for reuse.
     */
    private ViewHolder(Context context, int layoutResId, ViewGroup parent, int position) {

        this.context = context;
        views = new SparseArray<View>();
        this.position = position;
        /*
         * 加载条目布局
         * */

        convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        /*
         * 把ViewHolder保存在convertView的tag中，便于复用
         * */
        convertView.setTag(this);
    }

    public <T extends View> T getView(int viewId) {

        View view = views.get(viewId);
        /*
         * 缓存中没有时从convertView中查找并缓存
         * */
        if (view == null) {
            // An id that is not found stores null, so that lookup repeats on the next call.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast: the caller's target type must match the view, or a
        // ClassCastException follows at the assignment.
        return (T) view;
    }

    /**
     * 获取计时器
     */
    public CountDownTimer getTimer() {
        return timer;
    }

    /**
     * 设置计时器
     */
    public CountDownTimer setTimer(CountDownTimer timer) {
        this.timer = timer;
        // Returns the same timer, so the call can be chained.
        return timer;
    }

    /*
     * 设置TextView的文本
     */
    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    /*
     * 设置控件的可见性
     */
    public void setVisible(int viewId, int visibleId) {
        getView(viewId).setVisibility(visibleId);
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(int viewId, int resId) {
        TextView tv = getView(viewId);
        tv.setTextColor(resId);
    }

    /**
     * 设置ImageView的图片资源
     */
    public void setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
    }

    /**
     * 通过视图id获得imageview控件，设置Bitmap位图bm；
     * 控件显示着它，故不回收
     */
    public void setImageBitmap(int viewId, Bitmap bm) {
        ImageView iv = getView(viewId);
        iv.setImageBitmap(bm);
    }

    public void setOnclickLister(int viewId, View.OnClickListener lister) {
        View view = getView(viewId);
        view.setOnClickListener(lister);
    }

    public View getConvertView() {
        return convertView;
    }


    /**
     * 获取position
     */
    public int getPosition() {
        return position;
    }
}
