/*
 * Shows a RecyclerView list of child rank options as single-choice labels, where a tap marks one
 * label selected and clears the previous pick. The picked index lives in selectedPos.
 * onBindViewHolder reads it to set each label's selected state, and the click handler updates it
 * before calling the listener set through setOnItemClickListener. setNewDatas replaces the data,
 * appendToList adds to it, and getItemValue maps a picked position to its bean's value. The
 * RecyclerView passed to the constructor is used to find the on-screen holder of the previous pick
 * so that holder can be cleared in place.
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

public class ChildSingleChoiceAdapter extends RecyclerView.Adapter<ChildSingleChoiceAdapter.ChildChoiceViewHolder> {

    /**
     * Stays null until setOnItemClickListener runs, and the click handler calls it without a
     * check, so it must be set before any label is tapped.
     */
    private OnChildItemClickListener itemClickListener = null;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Changed in place by setNewDatas, appendToList and clearData, so anyone holding this
     * reference sees the same changes.
     */
    public List<selectRank.ChildrenBeanX.ChildrenBean> items = new ArrayList<>();

    private RecyclerView recyclerView;


    /**
     * Index into items of the current pick, or -1 when nothing is picked. It is a list position,
     * not a bean value.
     */
    private int selectedPos = -1;

    public ChildSingleChoiceAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.recyclerView = recyclerView;
    }

    //Item点击事件
    public void setOnItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.itemClickListener = onChildItemClickListener;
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
    /**
     * Clears and refills, then notifies in both branches, so a null or empty list shows no rows
     * rather than stale ones. selectedPos is left as it was, so an old pick index carries over to
     * the new rows unless resetmSelectedPos is called.
     */
    public void setNewDatas(List<selectRank.ChildrenBeanX.ChildrenBean> childrenBeanList) {

        items.clear();
        if (childrenBeanList == null || childrenBeanList.size() == 0) {
            notifyDataSetChanged();
        } else {
            items.addAll(childrenBeanList);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties items without notifying the RecyclerView, so rows on screen keep their old labels
     * until a later notify such as setNewDatas or resetmSelectedPos.
     */
    public void clearData() {
        items.clear();
    }

    /**
     * Null or empty input returns early with no redraw. Otherwise the beans go after the existing
     * ones and the whole list is redrawn.
     */
    public void appendToList(List<selectRank.ChildrenBeanX.ChildrenBean> childrenBeanList) {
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

    /**
     * Throws IndexOutOfBoundsException for -1, so check getmSelectedPos before passing its result
     * in.
     */
    public int getItemValue(int position) {

        return items.get(position).getValue();
    }


    @Override
    public ChildSingleChoiceAdapter.ChildChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildSingleChoiceAdapter.ChildChoiceViewHolder(inflater.inflate(R.layout.check_single_box, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChildSingleChoiceAdapter.ChildChoiceViewHolder holder, final int position) {
        Log.d("TAG", "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");

        // Selected state is taken from selectedPos on every bind, so recycled views do not keep
        // their last selected state.
        holder.label.setSelected(selectedPos == position);

        holder.label.setText(items.get(position).getLabel());

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old pick is cleared first. If its row is bound on screen, its label is
                // deselected directly. If not, notifyItemChanged makes it rebind later, when
                // selectedPos no longer matches it. The bean's own selected flag is also cleared,
                // though binding reads selectedPos rather than that flag.
                if (selectedPos != -1) {
                    ChildSingleChoiceAdapter.ChildChoiceViewHolder mholder = (ChildSingleChoiceAdapter.ChildChoiceViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPos);

                    if (mholder != null) {
                        mholder.label.setSelected(false);
                    } else {
                        notifyItemChanged(selectedPos);
                    }
                    items.get(selectedPos).setSelected(false);
                }
                // position is captured from this bind and is the index both recorded and sent to
                // the listener; tapping the third row records 2.
                selectedPos = position;
                holder.label.setSelected(true);
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }


    /**
     * Holds the one label of the check_single_box row; the row's pick is shown through that
     * label's selected state.
     */
    public static class ChildChoiceViewHolder extends RecyclerView.ViewHolder {

        private TextView label;

        public ChildChoiceViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_singlebox);

        }
    }


    /**
     * Called with the tapped view and its position, after selectedPos already holds that position.
     */
    public interface OnChildItemClickListener {

        void onItemClick(View v, int position);
    }

}
