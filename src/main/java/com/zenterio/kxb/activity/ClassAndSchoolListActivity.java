/*
 * Shows three list fragments in one tabbed pager, with the tab titles given in Chinese. The
 * intent's "flag" extra can pick a page other than the first.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.Viewpageadpater;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.CourseListFragment;
import com.zenterio.kxb.fragment.SchoolListFragment;
import com.zenterio.kxb.fragment.TricalClassListFragment;

/**
 * Course, trial-class and school lists in tabs; the "flag" extra (course, tricalclass, school) picks the first tab.
 */
public class ClassAndSchoolListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_and_school_list);
        ViewPager viewPager = findViewById(R.id.tab_viewpager);
        TabLayout tabLayout = findViewById(R.id.tab_indicator);
        Viewpageadpater adapter = new Viewpageadpater(getSupportFragmentManager());
        adapter.addFrag(new CourseListFragment(), "课程");
        adapter.addFrag(new TricalClassListFragment(), "体验课");
        adapter.addFrag(new SchoolListFragment(), "学校");
        // A limit of 2 keeps both pages next to the current one alive, so all three fragments keep
        // their state while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A null, "course" or unknown flag selects nothing here, so the pager stays on page 0, the
        // course list.
        String flag = getIntent().getStringExtra("flag");
        if ("tricalclass".equals(flag)) {
            viewPager.setCurrentItem(1);
        } else if ("school".equals(flag)) {
            viewPager.setCurrentItem(2);
        }
    }
}
