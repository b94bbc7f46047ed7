/*
 * Builds on the sale screen for group buys. showPrice runs the sale display, replaces the discount
 * label and adds a vertical list of tier choices at the top of llClass. orderIntent builds no
 * order until a tier is chosen, then adds the chosen tier to the parent's intent as "order_tuan".
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.widget.LinearLayout;

import com.zenterio.kxb.http.response.WGetCourseInfoResp;
import com.zenterio.kxb.util.PriceFormatter;

import java.io.Serializable;

/**
 * Group-buy course ("extra_id"): the sale course screen (and its binding) with the group tiers to
 * choose from; the chosen tier goes to the order.
 */
public class TuangouInfoActivity extends SaleCourseInfoActivity {

    private LinearLayout tiers;

    @Override
    protected void showPrice(WGetCourseInfoResp info) {
        super.showPrice(info);
        tvZekou.setText("拼团");
        tiers = new LinearLayout(this);
        tiers.setOrientation(LinearLayout.VERTICAL);
        llClass.addView(tiers, 0);
        for (WGetCourseInfoResp.TuaninfosBean tier : info.getTuaninfos()) {
            // Each tier shows the group size, the lesson hours and the price, and carries the tier
            // object that chosen returns.
            addChoice(tiers, tier.getRenshu() + "人团  " + tier.getKeshi() + "课时  ¥"
                    + PriceFormatter.getPrice("" + tier.getPrice()), tier);
        }
    }

    @Override
    protected Intent orderIntent() {
        Object tier = chosen(tiers);
        // With no tier chosen, shows a toast and returns null, which stops the order.
        if (tier == null) {
            showToast("请选择拼团人数");
            return null;
        }
        Intent intent = super.orderIntent();
        // The parent may also return null; the tier is put into the intent as a Serializable.
        return intent == null ? null : intent.putExtra("order_tuan", (Serializable) tier);
    }
}
