/*
 * Shows a registered course's progress for one orderid. Nothing loads up front. A fragment
 * lifecycle callback fires when either tab fragment's view is created and calls load: true for the
 * held-lessons fragment, false for the other. Each answer binds the shared header and posts its
 * list as a different EventBus event type. Both answers carry the header fields, so the header is
 * written twice and the last answer to arrive wins.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.Viewpageadpater;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.event.JinduAttendanceEvent;
import com.zenterio.kxb.event.JinduItemHolder;
import com.zenterio.kxb.fragment.ShangkejinduWeishangkeFragment;
import com.zenterio.kxb.fragment.ShangkejinduYishangkeFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WshangkejinduListReq;
import com.zenterio.kxb.http.response.WShangkejinduListResp;
import com.zenterio.kxb.manager.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Progress of a registered course (extra "orderid", int): the student and hours, and the lessons held and to come in
 * two tabs, each fed by EventBus once its view exists.
 */
public class DetailOfRegisterCourseActivity extends BaseActivity {
    private int orderid;
    private TabLayout tabs;
    private Fragment yishangke;
    private Fragment weishangke;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_of_register_course);
        setTitle("上课进度");
        // Defaults to 0 when the extra is absent, and that 0 is then sent as is.
        orderid = getIntent().getIntExtra("orderid", 0);
        yishangke = new ShangkejinduYishangkeFragment();
        weishangke = new ShangkejinduWeishangkeFragment();
        // Registered before the adapter is set, so the first view creations are not missed; false
        // limits the callback to this manager's own fragments and excludes nested ones.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f instanceof ShangkejinduYishangkeFragment || f instanceof ShangkejinduWeishangkeFragment) {
                    // Also runs whenever a tab's view is recreated, so every recreation fetches
                    // that list again.
                    load(f instanceof ShangkejinduYishangkeFragment);
                }
            }
        }, false);
        Viewpageadpater adapter = new Viewpageadpater(getSupportFragmentManager());
        adapter.addFrag(yishangke, "已上课");
        adapter.addFrag(weishangke, "未上课");
        ViewPager viewPager = findViewById(R.id.tab_viewpager);
        // With two pages and a limit of 1, both fragments stay alive, so both views are created
        // and both loads run at start.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        tabs = findViewById(R.id.tab_indicator);
        tabs.setupWithViewPager(viewPager);
    }

    private void load(final boolean isshangke) {
        disposables.add(getRestMethod().WshangkejinduListRequest(new WshangkejinduListReq(orderid, isshangke))
                .compose(RxUtils.<WShangkejinduListResp>io_main(this))
                .subscribe(new Consumer<WShangkejinduListResp>() {
                    @Override
                    public void accept(WShangkejinduListResp resp) throws Exception {
                        showProgress(false);
                        bindHeader(resp);
                        // The event class chosen tells which list is being delivered:
                        // JinduAttendanceEvent for the held lessons, JinduItemHolder for the
                        // others.
                        if (isshangke) {
                            EventBus.getDefault().post(new JinduAttendanceEvent(resp.getJinduinfos()));
                        } else {
                            EventBus.getDefault().post(new JinduItemHolder(resp.getJinduinfos()));
                        }
                    }
                }, new ErrorConsumer()));
    }

    private void bindHeader(WShangkejinduListResp resp) {
        ImageLoader.displayImage(resp.getContactphoto(), (ImageView) findViewById(R.id.img_contactphoto), ImageLoader.getHeadOptions());
        ((TextView) findViewById(R.id.tv_lessonname)).setText(resp.getLessonname());
        ((TextView) findViewById(R.id.tv_contactname)).setText("学员：" + resp.getContactname());
        ((TextView) findViewById(R.id.tv_lessontime)).setText(resp.getTimestart() + " ~ " + resp.getTimeend());
        ((TextView) findViewById(R.id.tv_keshi)).setText("总课时：" + resp.getTotalkeshi() + "  可销课时：" + resp.getKexiaokeshi());
        ((TextView) findViewById(R.id.tv_jiekestatus)).setText(resp.getJiekestatus());
        // The tabs exist by now, because setupWithViewPager ran in onCreate before any load could
        // start.
        tabs.getTabAt(0).setText("已上课(" + resp.getYishangkeci() + ")");
        tabs.getTabAt(1).setText("未上课(" + resp.getWeishangkeci() + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear drops the pending requests, so no event is posted and no header is bound after
        // destroy.
        disposables.clear();
    }
}
