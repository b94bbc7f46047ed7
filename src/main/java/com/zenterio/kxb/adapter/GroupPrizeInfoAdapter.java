/*
 * Feeds an expandable list where each match group is a header row with exactly one child row
 * beneath it holding the group's prize notes. setData keeps the caller's list without refreshing,
 * so the caller must call notifyDataSetChanged; until a list is set, no groups show. Header rows
 * reuse a holder stored in the view's tag, while child rows are inflated fresh on every call.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;

import java.util.List;

public class GroupPrizeInfoAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<WGetMatchInfoResp.MatchGroupListBean> groups;//列表数据

    public GroupPrizeInfoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WGetMatchInfoResp.MatchGroupListBean> cours) {
        this.groups = cours;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public WGetMatchInfoResp.MatchGroupListBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group is reported even when its prize text is empty; getChildView picks a
        // separate layout for that case.
        return 1;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getPrizeMarks();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 here, since each group has a single child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prize_info_group, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WGetMatchInfoResp.MatchGroupListBean itemBean = getGroup(groupPosition);
        viewHolder.title.setText(itemBean.getGroupName());
        StringBuilder rule = new StringBuilder();
        // Joins age rule, team size and an optional level with " / ". For example, age rule
        // "0-0岁", team size 3 and level "A" give "不限年龄 / 3人组队 / A". Any other age rule is shown as
        // given, a size of 1 reads 单人, and an empty level drops its separator too.
        rule.append("0-0岁".equals(itemBean.getAgeRule()) ? "不限年龄" : itemBean.getAgeRule())
                .append(" / ")
                .append(itemBean.getCansaiNumber() == 1 ? "单人" : (itemBean.getCansaiNumber() + "人组队"))
                .append(TextUtils.isEmpty(itemBean.getLevelRule())? "" : " / " + itemBean.getLevelRule());
        viewHolder.rule.setText(rule.toString());
        // The arrow's selected state mirrors isExpanded, so it shows whether the group is open.
        viewHolder.arrow.setSelected(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        String child = getChild(groupPosition, childPosition);
        View inflate;
        // TextUtils.isEmpty treats null as empty, so a missing prize text also gets the layout
        // without a content field.
        if (TextUtils.isEmpty(child)) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_prize_info_child_nomal, parent, false);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_prize_info_child, parent, false);
            TextView content = inflate.findViewById(R.id.content);
            content.setText(child);
        }
        return inflate;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are never selectable.
        return false;
    }

    /**
     * Holds the header row's views, bound once per inflated view and found again later through the
     * view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.rule)
        TextView rule;
        @BindView(R.id.arrow)
        ImageView arrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
