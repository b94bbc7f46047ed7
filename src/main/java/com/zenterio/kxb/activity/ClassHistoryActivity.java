/*
 * Shows one school's lessons for one teacher in two tabs, not yet held and held. Both fragments
 * get the same "cid" and "tid" extras, and the "flag" extra picks only the title.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.Viewpageadpater;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.HistoryGotoClassFragment;
import com.zenterio.kxb.fragment.HistoryNoClassFragment;

/**
 * A teacher's lessons at one school in two tabs, not yet held and held; flag "1" is roll call, "2" the
 * head teacher's lessons.
 */
public class ClassHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_history);
        // TextUtils.equals tolerates a missing extra, so null or any value other than "1" gives
        // the head-teacher title.
        setTitle(TextUtils.equals(getIntent().getStringExtra("flag"), "1") ? "点名" : "主教选课");
        Viewpageadpater adapter = new Viewpageadpater(getSupportFragmentManager());
        adapter.addFrag(withIds(new HistoryNoClassFragment()), "未上课");
        adapter.addFrag(withIds(new HistoryGotoClassFragment()), "已上课");
        ViewPager viewPager = findViewById(R.id.tab_viewpager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_indicator)).setupWithViewPager(viewPager);
    }

    /**
     * Each fragment gets its own argument Bundle with "cid" and "tid" copied from the intent. An
     * extra that is missing is stored as null rather than left out.
     */
    private Fragment withIds(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString("cid", getIntent().getStringExtra("cid"));
        args.putString("tid", getIntent().getStringExtra("tid"));
        fragment.setArguments(args);
        return fragment;
    }
}
