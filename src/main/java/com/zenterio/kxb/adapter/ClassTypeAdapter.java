/*
 * Shows top-level rank types from a list of selectRank in a RecyclerView with single-choice
 * highlighting. The constructor keeps the caller's list as data, so later changes the caller makes
 * to that list appear after a notify. Each label's click handler clears the old pick, stores the
 * new position in selectedPos, marks its own label and calls the listener. getItemValue maps a
 * position to the bean's value. The adapter is also itself a View.OnClickListener that reads an
 * Integer tag from the clicked view as the position.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.bean.selectRank;

import java.util.List;

public class ClassTypeAdapter extends RecyclerView.Adapter<ClassTypeAdapter.ClassTypeViewHolder> implements View.OnClickListener {

    private OnItemClickListener itemClickListener = null;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The same list object passed to the constructor, not a copy. It may be null, in which case
     * getItemCount returns 0.
     */
    public List<selectRank> data;
    private int selectedPos = -1;
    private RecyclerView recyclerView;

    public ClassTypeAdapter(List<selectRank> list, Context context, RecyclerView recyclerView) {
        this.data = list;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }


    }

    //获取被点击的mSelectedPos 如果下次没有点击 则会保存上次点击的item 值
    public int getmSelectedPos() {
        return selectedPos;
    }

    //重置所有点击item为无点击状态
    public void resetmSelectedPos() {
        // Redraws every row so no label stays selected.
        selectedPos = -1;
        notifyDataSetChanged();
    }

    @Override
    public ClassTypeAdapter.ClassTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassTypeViewHolder(inflater.inflate(R.layout.item_classtype, parent, false));
    }

    //给Item进行赋值以及点击事件的实现
    @Override
    public void onBindViewHolder(final ClassTypeViewHolder holder, final int position) {

        Log.d("TAG", "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");

        // Selected state follows the picked position, so a recycled view never keeps a stale one.
        holder.label.setSelected(position == selectedPos);

        holder.label.setText(data.get(position).getLabel());
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old pick is deselected directly if its row is bound on screen. Otherwise the
                // row is asked to rebind, and it then reads the new selectedPos.
                if (selectedPos != -1) {
                    ClassTypeViewHolder mholder = (ClassTypeViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPos);
                    if (mholder != null) {
                        mholder.label.setSelected(false);
                    } else {
                        notifyItemChanged(selectedPos);
                    }
                }
                selectedPos = position;
                holder.label.setSelected(true);
                // The listener must be set by now, since it is called without a null check.
                itemClickListener.onItemClick(v, position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return (data != null) ? data.size() : 0;
    }

    //获取到职Item 的 value值进行筛选
    public int getItemValue(int position) {

        // -1 or an out-of-range position throws here.
        return data.get(position).getValue();
    }


    //Item点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    //ViewHolder定义
    public static class ClassTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView label;


        public ClassTypeViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_classtype);

        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


}
