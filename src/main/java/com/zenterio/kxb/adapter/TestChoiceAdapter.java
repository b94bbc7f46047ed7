/*
 * Shows a single-choice list of TestBean names, with the pick stored twice: in each bean's
 * selected flag, which onBindViewHolder reads, and in selectedPos. The constructor seeds
 * selectedPos from the flags. A tap on a name clears the old pick in both places and sets the new
 * one, and resetmSelectedPos moves the pick to the first item. Recycled rows redraw correctly only
 * while the flag and the index agree. No listener is called on a tap, so callers read
 * getmSelectedPos.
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

public class TestChoiceAdapter extends RecyclerView.Adapter<TestChoiceAdapter.TestChoiceViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list, not a copy, and its beans' flags are changed in place, so the caller sees
     * the pick through them too. The constructor reads its size, so it must not be null there.
     */
    public List<TestBean> testBeans;

    private RecyclerView recyclerView;


    private int selectedPos = -1;

    public TestChoiceAdapter(List<TestBean> list, Context context, RecyclerView recyclerView) {
        this.testBeans = list;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.recyclerView = recyclerView;
        // If several beans are flagged, the last one wins. If none are, selectedPos stays -1 until
        // the first tap or reset.
        for (int i = 0; i < this.testBeans.size(); i++) {
            if (this.testBeans.get(i).isSelected()) {
                selectedPos = i;
            }
        }

    }

    //获取被点击的mSelectedPos 如果下次没有点击 则会保存上次点击的item 值
    public int getmSelectedPos() {
        return selectedPos;
    }

    //重置所有点击item为无点击状态，并将第一个item设为选中状态
    public int resetmSelectedPos() {
        // Needs at least one item; the first item becomes the pick.
        if (selectedPos != -1) {
            testBeans.get(selectedPos).setSelected(false);
            // The old row redraws from its now-cleared flag before the index moves to 0.
            notifyItemChanged(selectedPos);
        }
        selectedPos = 0;
        testBeans.get(selectedPos).setSelected(true);
        notifyItemChanged(selectedPos);


        // Returns 0 so the caller gets the new pick directly.
        return selectedPos;
    }


    @Override
    public TestChoiceAdapter.TestChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestChoiceAdapter.TestChoiceViewHolder(inflater.inflate(R.layout.check_single_box, parent, false));
    }

    @Override
    public void onBindViewHolder(final TestChoiceAdapter.TestChoiceViewHolder holder, final int position) {
        Log.d("TAG", "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");

        // Both views take the bean's flag rather than selectedPos, so rows show correctly only
        // while the flag matches the index.
        holder.chooseImage.setSelected(testBeans.get(position).isSelected());
        holder.name.setSelected(testBeans.get(position).isSelected());
        holder.name.setText(testBeans.get(position).getName());


        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A prior pick is cleared only when one exists (selectedPos != -1).
                TestChoiceAdapter.TestChoiceViewHolder mholder = selectedPos != -1 ? (TestChoiceAdapter.TestChoiceViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPos) : null;
                // If the old row is bound on screen, both of its views are cleared now. If not,
                // notifyItemChanged rebinds it later, after its flag is cleared just below, so it
                // draws unselected.
                if (mholder != null) {
                    mholder.chooseImage.setSelected(false);
                    mholder.name.setSelected(false);
                } else if (selectedPos != -1) {
                    notifyItemChanged(selectedPos);

                }
                if (selectedPos != -1) {
                    testBeans.get(selectedPos).setSelected(false);
                }
                // With row 1 picked, tapping row 3 clears bean 1's flag, sets selectedPos to 3 and
                // sets bean 3's flag.
                selectedPos = position;
                testBeans.get(selectedPos).setSelected(true);
                holder.chooseImage.setSelected(true);
                holder.name.setSelected(true);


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
        return (testBeans != null) ? testBeans.size() : 0;
    }

    public static class TestChoiceViewHolder extends RecyclerView.ViewHolder {
        private ImageView chooseImage;
        private TextView name;


        public TestChoiceViewHolder(View itemView) {
            super(itemView);
            // img_choose and tv_singlebox both carry the row's selected state.
            chooseImage = itemView.findViewById(R.id.img_choose);
            name = itemView.findViewById(R.id.tv_singlebox);

        }
    }


}
