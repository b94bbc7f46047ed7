/*
 * Shows one campus, picked by the "extra_id" extra. onCreate binds the views, sets up the comment
 * preview and the share dialog, registers for events and starts the info and comment loads. The
 * info result goes to show, which fills the page, stores the response in info, and adds a row for
 * each course and trial class that opens the matching detail screen. onClick acts only once info
 * is set: it dials, navigates, opens albums or other campuses, collects, comments, shares and
 * scrolls to sections. Every request goes into one CompositeDisposable, and comment events reload
 * the preview.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.umeng.socialize.UMShareAPI;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.adapter.CommentAdapterV2;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.dialog.ShareDialog;
import com.zenterio.kxb.event.CommentChangedEvent;
import com.zenterio.kxb.event.CommentType4PublishedEvent;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WCampusMapReq;
import com.zenterio.kxb.http.request.WGetClassInfoReq;
import com.zenterio.kxb.http.response.CampusMapResp;
import com.zenterio.kxb.http.response.WGetSchoolInfoResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.views.RatingBar;
import com.zenterio.kxb.widget.CustomViewPager;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.ItemListView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Campus detail ("extra_id"): the campus, its photos and albums, its courses and trial classes,
 * its other campuses and a comment preview.
 */
public class SchoolInfoActivity extends BaseActivity {

    ImageView matchPhone;
    ScrollView scrollView;
    TextView matchCollect;
    TextView matchSendComment;
    TextView matchShare;
    TextView tvMatchComment;
    ItemListView matchCommentList;
    TextView matchTitleKnow;
    TextView matchTitleComment;
    LinearLayout matchBottom;
    CustomViewPager viewpager;
    CycleIconPageIndicator iconPageIndicator;
    ImageView imgAlbum;
    TextView tvMoreCchool;
    TextView matchApplyConsult;
    TextView matchApplyAddress;
    CircleImageView imgLogo;
    TextView tvSchoolname;
    RatingBar ratingbarSynthesize;
    TextView tvEnvironment;
    TextView tvTeachers;
    TextView tvService;
    LabelsView labels;
    TextView tvAddress;
    TextView tvIntroduce;
    LinearLayout llClasslist;
    TextView tvName;
    ImageView imgSchoollogo;
    FloatingActionButton fab;
    TextView classApply;
    TextView classIntroduce;
    TextView classComment;
    LinearLayout matchTab;
    LinearLayout llClass;

    /**
     * The campus id from "extra_id", or -1 when the extra is absent; every request and the share
     * path use it.
     */
    private int id;
    /**
     * Null until the first show; onClick returns early while it is null.
     */
    private WGetSchoolInfoResp info;
    /**
     * Holds every request of this screen so that onDestroy can cancel those still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommentAdapterV2 commentAdapter;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_info);
        // The unbinder is kept on BaseActivity, whose onDestroy unbinds it.
        unbinder = ButterKnife.bind(this);
        id = getIntent().getIntExtra("extra_id", -1);
        commentAdapter = new CommentAdapterV2(this);
        matchCommentList.setAdapter(commentAdapter);
        // Opens the full comment list for this campus with the school type.
        tvMatchComment.setOnClickListener(v -> CommentListActivity.startActivity(this, id, CourseInfoActivity.TYPE_SCHOOL));
        shareDialog = new ShareDialog(this);
        // Must be registered before comment events can reach the two onEvent methods; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // loadInfo calls getRestMethod(), which shows the progress dialog; show hides it again.
        loadInfo();
        loadComments();
    }

    private void loadInfo() {
        WGetClassInfoReq req = new WGetClassInfoReq();
        req.setId(id);
        // Sends the account id with the request, and the reply's isIsshoucang sets the collect
        // button's state.
        req.setAccId(UserSession.getAccountId());
        disposables.add(getRestMethod().WGetSchoolInfoRequest(req)
                .compose(RxUtils.<WGetSchoolInfoResp>io_main(this))
                .subscribe(this::show, new ErrorConsumer()));
    }

    private void show(WGetSchoolInfoResp info) {
        // Hides the dialog that getRestMethod() showed in loadInfo.
        showProgress(false);
        this.info = info;
        setTitle(info.getCampusName());
        ImageLoader.displayImage(info.getLogo(), imgLogo, ImageLoader.getOptions());
        tvName.setText(info.getOrgName());
        // The star rating arrives as a string and is parsed to a float for the bar.
        ratingbarSynthesize.setStar(Float.parseFloat(info.getStar()));
        CourseInfoActivity.showScores(info.getFuwu(), tvEnvironment, tvTeachers, tvService);
        labels.setLabels(info.getLable());
        tvIntroduce.setText(info.getDescrible());
        tvSchoolname.setText(info.getCampusName());
        tvAddress.setText(info.getAdress());
        matchCollect.setSelected(info.isIsshoucang());
        CourseInfoActivity.showPhotos(this, viewpager, iconPageIndicator, info.getPhotos());
        // The first photo also serves as the tappable image that opens the album at position 0.
        if (!info.getPhotos().isEmpty()) {
            ImageLoader.displayImage(info.getPhotos().get(0), imgSchoollogo, ImageLoader.getOptions());
        }
        // activitytype picks the screen for a course: 1 opens the sale screen, 2 the group-buy
        // screen, and any other value the plain course screen. Trial classes below always open
        // TrialClassInfoActivity.
        for (WGetSchoolInfoResp.CourseBean course : info.getCourses()) {
            Class<?> screen = course.getActivitytype() == 1 ? SaleCourseInfoActivity.class
                    : course.getActivitytype() == 2 ? TuangouInfoActivity.class : CourseInfoActivity.class;
            addRow(course, screen);
        }
        for (WGetSchoolInfoResp.CourseBean trial : info.getClasses()) {
            addRow(trial, TrialClassInfoActivity.class);
        }
        // Shares the campus name and photos with a path built from the campus id; for example, id
        // 12 gives "/wap/campus?id=12".
        CourseInfoActivity.share(shareDialog, info.getCampusName(), info.getPhotos(), "/wap/campus?id=" + id);
    }

    /**
     * Appends a padded TextView with the name and type name to llClasslist; tapping it starts the
     * given screen with the item's id as "extra_id".
     */
    private void addRow(final WGetSchoolInfoResp.CourseBean course, final Class<?> screen) {
        TextView row = new TextView(this);
        // Converts 8 dp to pixels for the current screen density.
        int pad = DeviceUtils.dip2px(this, 8);
        row.setPadding(pad, pad, pad, pad);
        row.setText(course.getName() + "  " + course.getTypeName());
        row.setOnClickListener(v -> startActivity(new Intent(this, screen).putExtra("extra_id", course.getId())));
        llClasslist.addView(row);
    }

    /**
     * Handles every clickable view by its id. Before the campus info arrives every click is
     * ignored, because most cases read from info.
     */
    public void onClick(View view) {
        if (info == null) {
            return;
        }
        switch (view.getId()) {
            // Both the phone icon and the consult button dial the campus contact number.
            case R.id.match_phone:
            case R.id.match_apply_consult:
                DeviceUtils.callPhone(this, info.getContactTel());
                break;
            // Both the address text and the address button open navigation to the campus's
            // latitude and longitude.
            case R.id.tv_address:
            case R.id.match_apply_address:
                CourseInfoActivity.navigate(this, info.getLat(), info.getLng(), info.getAdress());
                break;
            case R.id.img_album:
                startActivity(new Intent(this, WaterfallActivity.class).putExtra("title", info.getCampusName())
                        .putExtra("photo", new ArrayList<>(info.getCampusPhotos())));
                break;
            case R.id.img_schoollogo:
                AlbumActivity.startAlbumActivity(this, new ArrayList<>(info.getPhotos()), 0);
                break;
            case R.id.tv_moreschool:
                otherCampuses();
                break;
            case R.id.match_collect:
                // When not logged in, nothing happens here.
                if (UserSession.isLogin(this)) {
                    // The collect request is kept in disposables and is given matchCollect to
                    // update.
                    disposables.add(CourseInfoActivity.collect(CourseInfoActivity.TYPE_SCHOOL, id, matchCollect));
                }
                break;
            case R.id.match_send_comment:
                if (UserSession.isLogin(this)) {
                    SendCommentActivityV2.startSendCommentActivity(this, id, 0, CourseInfoActivity.TYPE_SCHOOL, info.getCampusName());
                }
                break;
            case R.id.match_share:
                shareDialog.show();
                break;
            case R.id.class_introduce:
                // Each tab highlights itself and scrolls to its section.
                selectTab(view, tvIntroduce);
                break;
            case R.id.class_apply:
                selectTab(view, llClass);
                break;
            case R.id.class_comment:
                selectTab(view, matchTitleComment);
                break;
            case R.id.fab:
                // The floating button scrolls back to the top.
                scrollView.smoothScrollTo(0, 0);
                break;
        }
    }

    /**
     * Exactly one tab ends up selected, found by comparing each tab with the tapped view. The
     * scroll target is the section's top minus the tab bar's height, so the section lands just
     * under the tab bar; for example, a section at 1200 px with a 120 px tab bar scrolls to 1080.
     */
    private void selectTab(View tab, View section) {
        classIntroduce.setSelected(tab == classIntroduce);
        classApply.setSelected(tab == classApply);
        classComment.setSelected(tab == classComment);
        scrollView.smoothScrollTo(0, section.getTop() - matchTab.getHeight());
    }

    /** The other campuses of the same school, to open one of them. */
    private void otherCampuses() {
        // Sends this campus's id as cid.
        WCampusMapReq req = new WCampusMapReq();
        req.setCid(id);
        disposables.add(getRestMethod().WGetCampusMapRequest(req)
                .compose(RxUtils.<CampusMapResp>io_main(this))
                .subscribe(resp -> {
                    showProgress(false);
                    final List<CampusMapResp.CampusMapInfosBean> campuses = resp.getCampusMapInfos();
                    // An empty list shows a toast and no dialog. Otherwise the dialog's item
                    // positions match the list, so the tapped index picks the campus whose cid
                    // opens a new SchoolInfoActivity.
                    if (campuses.isEmpty()) {
                        showToast("暂无其他校区");
                        return;
                    }
                    String[] names = new String[campuses.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = campuses.get(i).getCampusName();
                    }
                    new AlertDialog.Builder(this).setTitle("其他校区").setItems(names, (dialog, which) -> startActivity(
                            new Intent(this, SchoolInfoActivity.class).putExtra("extra_id", campuses.get(which).getCid()))).show();
                }, new ErrorConsumer()));
    }

    /**
     * The same loader runs for the first load and for every comment event.
     */
    private void loadComments() {
        disposables.add(CourseInfoActivity.loadComments(CourseInfoActivity.TYPE_SCHOOL, id, commentAdapter, tvMatchComment));
    }

    /**
     * A newly published comment or a changed comment reloads the preview; events arrive on the
     * main thread because the adapter is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentType4PublishedEvent event) {
        loadComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentChangedEvent event) {
        loadComments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which needs them to finish a share started
        // from the share dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still running so that their callbacks don't touch the destroyed screen.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
