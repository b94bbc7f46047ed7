/*
 * Shows a RecyclerView list of TestBean items as single-choice rows, each with a check image and a
 * title whose selected state follows the bean's selected flag. The adapter keeps the index of the
 * chosen row in selectedPosition. That index is seeded in the constructor from the beans and
 * updated when a title is tapped, and the beans' flags and the index must change together. On a
 * tap, the old row is cleared directly through the RecyclerView when its holder is on screen, or
 * marked for rebinding otherwise. Callers can read the index or move it back to the first row.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.TestBean;

import java.util.List;

public class PopupBukeAdapter extends RecyclerView.Adapter<PopupBukeAdapter.PopupBukeViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    public List<TestBean> items;
    /**
     * -1 means no row is selected, and it stays -1 when no bean arrives flagged.
     */
    private int selectedPosition = -1;
    private RecyclerView recyclerView;

    public PopupBukeAdapter(List<TestBean> testBeans, Context context, RecyclerView recyclerView) {
        this.items = testBeans;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.recyclerView = recyclerView;

        // If several beans are flagged the last one wins, e.g. flags at indexes 1 and 3 leave
        // selectedPosition at 3.
        for (int i = 0; i < testBeans.size(); i++) {
            if (testBeans.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
    }

    public int getmSelectedPos() {
        return this.selectedPosition;
    }

    /**
     * Moves the selection to index 0 and returns 0. It clears the old bean's flag, sets the first
     * bean's flag and rebinds both rows so their views update. It needs a current selection and a
     * non-empty list, since it indexes items with both selectedPosition and 0.
     */
    public int resetmSelectedPos() {
        items.get(selectedPosition).setSelected(false);
        notifyItemChanged(selectedPosition);
        selectedPosition = 0;
        items.get(selectedPosition).setSelected(true);
        notifyItemChanged(selectedPosition);
        return selectedPosition;
    }

    @Override
    public PopupBukeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopupBukeViewHolder(inflater.inflate(R.layout.popu_item_buke, parent, false));
    }

    @Override
    public void onBindViewHolder(final PopupBukeViewHolder holder, final int position) {
        Log.d("TAG", "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");


        // Both views read the same bean flag, so a recycled holder shows the state of the bean it
        // is now bound to.
        holder.imageChoose.setSelected(this.items.get(position).isSelected());
        holder.titleText.setSelected(this.items.get(position).isSelected());

        holder.titleText.setText(this.items.get(position).getName());

        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old row is looked up by layout position and is null when that row is off
                // screen. In that case notifyItemChanged makes it rebind later from its bean,
                // whose flag is cleared just below.
                PopupBukeViewHolder viewHolder = (PopupBukeViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                if (viewHolder != null) {
                    viewHolder.imageChoose.setSelected(false);
                    viewHolder.titleText.setSelected(false);
                } else if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                }
                // With no prior selection (-1) there is no old item to clear.
                if (selectedPosition != -1) {
                    items.get(selectedPosition).setSelected(false);
                }
                // position is the index captured when this holder was bound, so the tapped row
                // becomes the selection. Its views are set directly instead of through a rebind.
                selectedPosition = position;

                items.get(selectedPosition).setSelected(true);
                holder.imageChoose.setSelected(true);
                holder.titleText.setSelected(true);
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public static class PopupBukeViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageChoose;
        private TextView titleText;

        public PopupBukeViewHolder(View itemView) {
            super(itemView);
            imageChoose = itemView.findViewById(R.id.img_choose);
            titleText = itemView.findViewById(R.id.title_text);
        }
    }
}
