/*
 * Shows one match group's rules in a dialog built in code: a scrolling column of text rows above a
 * 关闭 button and a 报名 button. setData must run before the dialog is shown. It fills the rows, picks
 * the 报名 button's text and visibility, and stores the match, group and match id that the 报名 click
 * reads. A logged-in user who taps 报名 closes the dialog and opens MatchOrderActivity for that
 * group.
 */
package com.zenterio.kxb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.MatchOrderActivity;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.PriceFormatter;

/** Details of one match group; from the match detail screens it also offers 报名 for that group. */
public class GroupDetailDialog extends Dialog {
    private final LinearLayout rows;
    private final TextView apply;
    private final int pad;
    private WGetMatchInfoResp matchInfo;
    private WGetMatchInfoResp.MatchGroupListBean group;
    private int matchId;

    public GroupDetailDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 12 dp in pixels, shared by all paddings: at density 2.0 this is 24 px, and rows use a
        // third of it, 8 px.
        pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);

        TextView close = button(context, "关闭");
        apply = button(context, "报名");
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(close, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(apply, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Zero height with weight 1 lets the scroll view take the space left over, so the buttons
        // stay visible under a long list of rows.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set in setData decides this case: a full group's button does nothing,
                // while the status cases recheck the match and show a toast.
                if (apply.getText().toString().equals("名额已满")) {
                    return;
                }
                if ("报名结束".equals(matchInfo.getSaishiStatus())) {
                    DeviceUtils.showToast("报名结束");
                } else if ("未报名".equals(matchInfo.getSaishiStatus())) {
                    DeviceUtils.showToast("报名未开始");
                } else if (UserSession.isLogin(getContext())) {
                    dismiss();
                    MatchOrderActivity.startActivity(getContext(), matchId, matchInfo, group);
                }
            }
        });
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setData(WGetMatchInfoResp matchInfo, WGetMatchInfoResp.MatchGroupListBean group) {
        // Info-only form: the 报名 button is hidden and the match id is 0.
        setData(matchInfo, group, false, 0);
    }

    public void setData(WGetMatchInfoResp matchInfo, WGetMatchInfoResp.MatchGroupListBean group,
                        boolean showApply, int matchId) {
        this.matchInfo = matchInfo;
        this.group = group;
        this.matchId = matchId;
        // Clears rows from an earlier call, so a reused dialog does not stack two groups.
        rows.removeAllViews();

        TextView name = addRow(group.getGroupName());
        name.setTextSize(18);
        name.setTextColor(Color.BLACK);
        // An age rule of exactly "0-0岁" means no limit. A sex rule of 0 is open, 1 is men only,
        // and any other value is women only.
        String age = "0-0岁".equals(group.getAgeRule()) ? "不限年龄" : group.getAgeRule();
        String sex = group.getSexRule() == 0 ? "不限性别" : group.getSexRule() == 1 ? "限男参加" : "限女参加";
        addRow("适龄范围：" + age);
        addRow("性别要求：" + sex);
        addRow("参赛人数：" + (group.getCansaiNumber() == 1 ? "单人" : group.getCansaiNumber() + "人组队"));
        addOptionalRow("年级要求：", group.getGradeRule());
        addOptionalRow("级别要求：", group.getLevelRule());
        // Places left: a limit of 50 with 48 taken shows "2/50".
        addRow("剩余名额：" + (group.getNumberRule() - group.getTheNumber()) + "/" + group.getNumberRule());
        addRow("报名费用：" + PriceFormatter.getPrice("" + group.getMatchCost()));
        addOptionalRow("达标标准：", group.getRanking());
        addOptionalRow("奖项设置：", group.getPrizeMarks());
        addOptionalRow("备注：", group.getRemarks());
        addOptionalRow("退费规则：", matchInfo.getRefundRule());

        apply.setVisibility(showApply ? View.VISIBLE : View.GONE);
        // Status checks come before the quota, so an ended match shows 报名结束 even when the group is
        // also full. Full means taken is at least the limit, as with 50 of 50.
        if ("报名结束".equals(matchInfo.getSaishiStatus())) {
            apply.setText("报名结束");
        } else if ("未报名".equals(matchInfo.getSaishiStatus())) {
            apply.setText("报名未开始");
        } else if (group.getNumberRule() <= group.getTheNumber()) {
            apply.setText("名额已满");
        } else {
            apply.setText("报名");
        }
    }

    private void addOptionalRow(String label, String value) {
        // TextUtils.isEmpty skips both null and empty values, so absent rules leave no row.
        if (!TextUtils.isEmpty(value)) {
            addRow(label + value);
        }
    }

    private TextView addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setPadding(0, pad / 3, 0, pad / 3);
        rows.addView(row);
        return row;
    }
}
