/*
 * Lists the groups of a match for single selection. Each row shows the name, the age,
 * entrant-count and sex rules, the remaining places with a shared refund rule, and a price.
 * setData stores the groups and records which positions are full, and setSelectedPosition refuses
 * those positions, so a full group cannot become the selected one. getView draws the chosen index
 * from selectedPosition. Each row's detail view carries its bean as a tag and forwards clicks to a
 * listener set from outside.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;
import com.zenterio.kxb.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class SelectMatchGroupAdpater extends BaseAdapter {
    List<WGetMatchInfoResp.MatchGroupListBean> matchGroups;
    private Context context;
    private int selectedPosition = -1;
    /**
     * Indexes of groups whose remaining count is zero or less, rebuilt on every setData.
     */
    private List<Integer> fullGroupPositions = new ArrayList<>();
    private String refundRule;
    private View.OnClickListener groupDetailListener;

    public SelectMatchGroupAdpater(Context context) {
        this.context = context;

    }

    public void setData(List<WGetMatchInfoResp.MatchGroupListBean> matchGroups) {

        // A null list is ignored, leaving the previous data and full-group indexes in place.
        if (matchGroups == null) return;
        this.matchGroups = matchGroups;
        fullGroupPositions.clear();
        //筛选出满员的项，并记录下item position
        for (int i = 0; i < matchGroups.size(); i++) {
            WGetMatchInfoResp.MatchGroupListBean matchGroupListBean = matchGroups.get(i);
            // Remaining places equal the number rule minus the number taken; e.g. 20 and 20 give
            // 0, so index i is recorded as full.
            int remain = matchGroupListBean.getNumberRule() - matchGroupListBean.getTheNumber();
            if (remain <= 0) fullGroupPositions.add(i);
        }
        notifyDataSetChanged();
    }

    public void setGroupDetailClickListener(View.OnClickListener listener) {
        this.groupDetailListener = listener;
    }


    /**
     * Appended after the remaining count in each row; a change shows only when rows are next
     * drawn, since no refresh is triggered here.
     */
    public void setRefundRule(String refundRule) {

        this.refundRule = refundRule;
    }


    /**
     * Returns false and keeps the old selection if the position belongs to a full group. Otherwise
     * it stores the position, redraws all rows and returns true. There is no range check, so an
     * index outside the list simply matches no row.
     */
    public boolean setSelectedPosition(int selectedPosition) {

        if (fullGroupPositions.contains(selectedPosition)) {
            return false;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getCount() {
        return matchGroups == null ? 0 : matchGroups.size();
    }

    @Override
    public WGetMatchInfoResp.MatchGroupListBean getItem(int position) {
        return matchGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_match_group, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WGetMatchInfoResp.MatchGroupListBean item = getItem(position);
        holder.group_name.setText(item.getGroupName());

        int sexRule = item.getSexRule();
        //性别限制 sexrule：0，不限性别；1.限男参加；2.限女参加
        String sexRuleStr = sexRule == 0 ? "不限性别" : sexRule == 1 ? "限男参加" : "限女参加";
        // An age rule of exactly "0-0岁" is shown as unrestricted; any other text is shown as
        // given.
        String ageRule = "0-0岁".equals(item.getAgeRule()) ? "不限年龄" : item.getAgeRule();
        String rule = ageRule + " / " + item.getCansaiNumber() + "人 / " + sexRuleStr;
        holder.group_rule.setText(rule);

        // For example, a number rule of 30 with 25 taken gives "余5名额 / " followed by the refund
        // rule. A full group shows 0 or a negative number here.
        String remain = "余" + (item.getNumberRule() - item.getTheNumber()) + "名额 / " + refundRule;
        holder.group_remain.setText(remain);

        String price = PriceFormatter.getPrice(item.getMatchCost() + "");
        // Both companion price views are hidden when PriceFormatter returns "免费", so only the
        // formatted price text remains.
        holder.tv_match_price_1.setVisibility("免费".equals(price) ? View.GONE : View.VISIBLE);
        holder.tv_match_price_2.setVisibility("免费".equals(price) ? View.GONE : View.VISIBLE);
        holder.tv_match_price.setText(price);

        // Selected state drives the drawables: the check shows only on the chosen row, and the
        // three price views switch state when the group has no places left.
        holder.groupSelect.setSelected(position == selectedPosition);
        holder.tv_match_price.setSelected(item.getNumberRule() - item.getTheNumber() <= 0);
        holder.tv_match_price_1.setSelected(item.getNumberRule() - item.getTheNumber() <= 0);
        holder.tv_match_price_2.setSelected(item.getNumberRule() - item.getTheNumber() <= 0);

        // The bean is stored as the tag so the shared listener can tell which group's detail was
        // tapped. If no listener was set, null is passed and the view has no click handler.
        holder.group_detail.setTag(item);
        holder.group_detail.setOnClickListener(groupDetailListener);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.group_select)
        ImageView groupSelect;
        @BindView(R.id.group_name)
        TextView group_name;
        @BindView(R.id.group_rule)
        TextView group_rule;
        @BindView(R.id.group_remain)
        TextView group_remain;
        @BindView(R.id.group_detail)
        TextView group_detail;


        @BindView(R.id.tv_match_price)
        TextView tv_match_price;
        @BindView(R.id.tv_match_price_1)
        TextView tv_match_price_1;
        @BindView(R.id.tv_match_price_2)
        TextView tv_match_price_2;
        @BindView(R.id.group)
        RelativeLayout group;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
