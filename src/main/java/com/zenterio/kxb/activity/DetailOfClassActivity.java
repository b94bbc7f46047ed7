/*
 * Shows a section's header and its two tabbed lesson lists. onCreate gives each of the two
 * fragments the three id extras as string arguments and wires the fragments into the pager and tab
 * strip. It then calls loadHeader, which sends the same ids, parsed to integers, in one request.
 * The answer fills the header text views and rewrites both tab labels with their counts. That
 * single subscription is held in disposable and disposed in onDestroy.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.Viewpageadpater;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.AlreadyClassFragment;
import com.zenterio.kxb.fragment.NoClassFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.SectionInfoReq;
import com.zenterio.kxb.http.response.SectionInfoResp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One class (section) of a school: its course and school, and its lessons held and not yet held in two
 * tabs. Extras "cid", "tid", "sectionid".
 */
public class DetailOfClassActivity extends BaseActivity {
    private TabLayout tabLayout;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_of_class);
        setTitle("班级详情");
        // Tab order follows addFrag order, so index 0 is the first fragment and index 1 the
        // second; the tab relabelling in loadHeader depends on that order.
        Viewpageadpater adapter = new Viewpageadpater(getSupportFragmentManager());
        adapter.addFrag(withIds(new AlreadyClassFragment()), "已上课");
        adapter.addFrag(withIds(new NoClassFragment()), "未上课");
        ViewPager viewPager = findViewById(R.id.tab_viewpager);
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tab_indicator);
        // setupWithViewPager creates one tab per adapter page, and it runs before loadHeader, so
        // getTabAt(0) and getTabAt(1) are non-null when the answer arrives.
        tabLayout.setupWithViewPager(viewPager);
        loadHeader();
    }

    /**
     * Copies the extras unparsed, so a missing extra reaches the fragment as a null string instead
     * of failing here.
     */
    private Fragment withIds(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString("cid", getIntent().getStringExtra("cid"));
        args.putString("tid", getIntent().getStringExtra("tid"));
        args.putString("sectionid", getIntent().getStringExtra("sectionid"));
        fragment.setArguments(args);
        return fragment;
    }

    private void loadHeader() {
        SectionInfoReq req = new SectionInfoReq();
        // Integer.valueOf throws NumberFormatException for a null or non-numeric extra, so all
        // three extras must be decimal strings.
        req.setCid(Integer.valueOf(getIntent().getStringExtra("cid")));
        req.setTid(Integer.valueOf(getIntent().getStringExtra("tid")));
        req.setSectionid(Integer.valueOf(getIntent().getStringExtra("sectionid")));
        req.setIsshangke(true);
        disposable = getRestMethod().WsectionInfoRequest(req)
                .compose(RxUtils.<SectionInfoResp>io_main(this))
                .subscribe(new Consumer<SectionInfoResp>() {
                    @Override
                    public void accept(SectionInfoResp resp) throws Exception {
                        showProgress(false);
                        ((TextView) findViewById(R.id.tv_sectionname)).setText(resp.getSectionname());
                        ((TextView) findViewById(R.id.tv_lessonname)).setText("课程：" + resp.getLessonname());
                        ((TextView) findViewById(R.id.tv_schoolname)).setText("学校：" + resp.getSchoolname());
                        // Replaces the plain label with one that carries the count in parentheses;
                        // a count of 5, for example, appends "(5)".
                        tabLayout.getTabAt(0).setText("已上课(" + resp.getYishangcount() + ")");
                        tabLayout.getTabAt(1).setText("未上课(" + resp.getWeishangcount() + ")");
                    }
                }, new ErrorConsumer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After disposal the callback is no longer called, so a late answer cannot write into the
        // views of a destroyed activity.
        RxUtils.dispose(disposable);
    }
}
