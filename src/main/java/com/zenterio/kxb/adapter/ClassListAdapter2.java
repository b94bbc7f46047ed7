/*
 * Lists class entries from selectRank.ChildrenBeanX in a RecyclerView as single-choice labels,
 * following the same scheme as ChildSingleChoiceAdapter. selectedPos holds the picked index, and
 * onBindViewHolder sets each label's selected state from it. A tap clears the old pick, records
 * the new one and calls the listener. setNewDatas replaces the data, appendToList extends it, and
 * getItemValue turns a position into the bean's value for filtering. Unlike
 * ChildSingleChoiceAdapter, a tap here does not touch the beans' own selected flags.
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

import java.util.ArrayList;
import java.util.List;

public class ClassListAdapter2 extends RecyclerView.Adapter<ClassListAdapter2.ClassViewHolder> {

    public ClassListAdapter2(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.recyclerView = recyclerView;
    }


    public List<selectRank.ChildrenBeanX> items = new ArrayList<>();


    //Adapter将data映射到item上

    public void setNewDatas(List<selectRank.ChildrenBeanX> childrenBeanList) {

        // Null input is not guarded here, so addAll throws on null, unlike appendToList.
        // selectedPos is kept across the refill.
        items.clear();
        items.addAll(childrenBeanList);
        notifyDataSetChanged();
    }


    /**
     * Does not notify, so rows on screen keep showing old labels until the next notify.
     */
    public void clearData() {
        items.clear();
    }


    /**
     * Ignores null or empty lists without a redraw. Otherwise it appends and redraws every row.
     */
    public void appendToList(List<selectRank.ChildrenBeanX> childrenBeanList) {
        if (childrenBeanList == null) {
            return;
        }

        int count = childrenBeanList.size();
        if (count == 0) {
            return;

        }
        items.addAll(childrenBeanList);
        notifyDataSetChanged();
    }

    private OnClassItemClickListener itemClickListener = null;
    private LayoutInflater inflater;
    /**
     * -1 means no pick; any other value is an index into items.
     */
    private int selectedPos = -1;

    /**
     * Used only to look up the on-screen holder of the previous pick.
     */
    private RecyclerView recyclerView;

    private Context context;


    @Override
    public ClassViewHolder onCreateViewHolder(final ViewGroup viewGroup, int position) {
        View itemView = inflater.inflate(R.layout.item_class, viewGroup, false);
        return new ClassViewHolder(itemView);
    }

    //获取被点击的mSelectedPos 如果下次没有点击 则会保存上次点击的item 值
    public int getmSelectedPos() {
        return selectedPos;
    }

    //重置所有点击item为无点击状态
    public void resetmSelectedPos() {
        selectedPos = -1;
        notifyDataSetChanged();
    }


    //获取到职Item 的 value值进行筛选
    public int getItemValue(int position) {

        // An index of -1 or one out of range throws, so pair this call with a getmSelectedPos
        // check.
        return items.get(position).getValue();
    }

    @Override
    public void onBindViewHolder(final ClassViewHolder holder, final int position) {
        Log.d("TAG", "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");

        // Recycled views take their selected state from the current pick.
        holder.label.setSelected(position == selectedPos);

        holder.label.setText(items.get(position).getLabel());

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the old pick's holder is bound on screen, it is deselected directly.
                // Otherwise notifyItemChanged makes it rebind, and by then selectedPos has moved,
                // so it binds unselected.
                if (selectedPos != -1) {
                    ClassViewHolder mholder = (ClassViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPos);
                    if (mholder != null) {
                        mholder.label.setSelected(false);
                    } else {
                        notifyItemChanged(selectedPos);
                    }
                }
                selectedPos = position;
                holder.label.setSelected(true);
                // Runs after selectedPos changes, so a listener that calls getmSelectedPos gets
                // the new index.
                itemClickListener.onItemClick(v, position);
            }
        });
    }



    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }


    public void setOnItemClickListener(ClassListAdapter2.OnClassItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public ClassViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_name);

        }


    }


    public interface OnClassItemClickListener {

        void onItemClick(View v, int position);
    }

}
