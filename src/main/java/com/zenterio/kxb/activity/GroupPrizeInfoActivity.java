/*
 * Opens a screen listing a match's prize groups in an expandable list. startActivity packs the
 * match info into the intent, and onCreate casts it back and hands its group list to
 * GroupPrizeInfoAdapter.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.GroupPrizeInfoAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;

/**
 * The prizes of each group of a match, one expandable row a group.
 */
public class GroupPrizeInfoActivity extends BaseActivity {

    public static void startActivity(Context context, int matchId, WGetMatchInfoResp matchInfo) {
        Intent intent = new Intent(context, GroupPrizeInfoActivity.class);
        intent.putExtra("extra_id", matchId);
        intent.putExtra("extra_data", matchInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_prize_info);
        setTitle("奖品列表");
        // The match info travels as a Serializable under "extra_data", so it must be present here
        // or the getMatchGroupList call below throws.
        WGetMatchInfoResp matchInfo = (WGetMatchInfoResp) getIntent().getSerializableExtra("extra_data");
        GroupPrizeInfoAdapter adapter = new GroupPrizeInfoAdapter(this);
        adapter.setData(matchInfo.getMatchGroupList());
        ((ExpandableListView) findViewById(R.id.prize_list)).setAdapter(adapter);
    }
}
