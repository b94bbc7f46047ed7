/*
 * Lists the team members passed in the intent extra team and, on a tap, opens MatchCarActivity
 * with the order id, the sid and the tapped member's contact id. orderId and sid are read once
 * from the intent, defaulting to 0 when absent, and forwarded unchanged with every tap.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovio.mybase.util.IntentUtils;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.CalendarContactViewAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.response.WGetMyCalendarResp;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends BaseActivity {

    CalendarContactViewAdapter teamAdapter;
    @BindView(R.id.list_team)
    ListView listTeam;
    private List<WGetMyCalendarResp.ContactsinfosBean> teamMembers = new ArrayList<>();
    int orderId;
    int sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        ButterKnife.bind(this);
        setTitle("团队成员");
        // The extra is cast to a member list; the initial empty list is replaced by whatever the
        // intent holds.
        teamMembers = (List<WGetMyCalendarResp.ContactsinfosBean>) getIntent().getSerializableExtra("team");
        orderId = getIntent().getIntExtra("orderId", 0);
        sid = getIntent().getIntExtra("sid", 0);
        Logger.i("orderId=" + orderId + ",sid=" + sid);
        teamAdapter = new CalendarContactViewAdapter(this, R.layout.item_team);
        listTeam.setAdapter(teamAdapter);
        // The list is filled once here; nothing reloads it later.
        teamAdapter.addData(teamMembers);
        listTeam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps straight to the adapter's item, since the ListView has no header
                // rows.
                WGetMyCalendarResp.ContactsinfosBean item = teamAdapter.getItem(i);

                // Extras go as alternating key and value strings, so the ids are turned into text
                // here.
                IntentUtils.startActivity(TeamActivity.this, MatchCarActivity.class, new String[]{
                        "orderId", "" + orderId,
                        "sid", "" + sid,
                        "contactsId", "" + item.getCid()});
            }
        });
    }
}
