/*
 * Shows the detail screen of the course whose id is in "extra_id". onCreate loads the course info
 * and a preview of three comments, and keeps each request's Disposable in disposables until
 * onDestroy. show fills the course, campus, pictures, price and one choosable row per class, and
 * keeps the response in info, which onClick and orderIntent need before they act. Apply passes the
 * chosen class and the whole response to CourseOrderActivity. Subclasses change the layout, price,
 * class list and order intent through the protected hooks. The static helpers take their views as
 * arguments, so they don't depend on this instance.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.umeng.socialize.UMShareAPI;
import com.velrovio.mybase.util.DensityUtil;
import com.youth.banner.Banner;
import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.adapter.CommentAdapterV2;
import com.zenterio.kxb.adapter.MatchInfoImageAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.dialog.ShareDialog;
import com.zenterio.kxb.event.CommentChangedEvent;
import com.zenterio.kxb.event.CommentType3PublishedEvent;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetClassInfoReq;
import com.zenterio.kxb.http.request.WGetCommentListReq;
import com.zenterio.kxb.http.request.WShoucangOpreateReq;
import com.zenterio.kxb.http.response.WGetCourseInfoResp;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.PriceFormatter;
import com.zenterio.kxb.views.NoScrollWebView;
import com.zenterio.kxb.views.RatingBar;
import com.zenterio.kxb.widget.CustomViewPager;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.ItemListView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Course detail ("extra_id"): the course, its campus, its classes to choose and a comment preview;
 * the sale, group-buy and trial class screens build on it.
 */
public class CourseInfoActivity extends BaseActivity {
    /** Comment and favourite type of courses and classes; campuses are 4. */
    static final int TYPE_COURSE = 3;
    static final int TYPE_SCHOOL = 4;

    /**
     * Views of the layout: show fills them from the response, and onClick and selectTab read them.
     */
    TextView matchTitle;
    TextView classApply;
    TextView classIntroduce;
    TextView classComment;
    LinearLayout matchTab;
    LinearLayout matchCommentMust;
    ScrollView scrollView;
    TextView matchCollect;
    TextView matchSendComment;
    TextView matchShare;
    TextView matchApplyCommit;
    TextView tvMatchComment;
    ItemListView matchCommentList;
    TextView matchTitleKnow;
    TextView matchTitleComment;
    LinearLayout matchBottom;
    CustomViewPager viewpager;
    CycleIconPageIndicator iconPageIndicator;
    TextView tvCalsstype;
    LabelsView labels;
    LabelsView schoollabels;
    TextView tvFitPeople;
    TextView tvJiChu;
    TextView tvClassTime;
    RatingBar ratingbarSynthesize;
    TextView tvSchoolname;
    TextView tvEnvironment;
    TextView tvTeachers;
    TextView tvService;
    TextView tvAddress;
    ImageView imgPhone;
    LinearLayout llClassintroduce;
    FloatingActionButton fab;
    RelativeLayout rlClass;
    LinearLayout llClass;
    Banner homeBanner;
    LinearLayout llClasslist;
    TextView tvCoursePrice;
    TextView tvOriginalcost;
    TextView tvSchool;
    LinearLayout llOriginalcost;

    /**
     * Holds -1 when the intent has no "extra_id"; that value is still sent in the requests.
     */
    protected int id;
    /**
     * Stays null until the first response, and onClick returns early while it is null.
     */
    protected WGetCourseInfoResp info;
    /**
     * Owned by this activity and shared with subclasses; everything added here is disposed in
     * onDestroy.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private CommentAdapterV2 commentAdapter;
    private ShareDialog shareDialog;
    /**
     * Created on the first show and kept, so a later show reloads the same view instead of adding
     * another one.
     */
    private NoScrollWebView introduce;

    /**
     * Subclasses override this to use their own layout, which must still contain every view used
     * here.
     */
    protected int layoutId() {
        return R.layout.activity_course_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before any view field is
        // touched.
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        id = getIntent().getIntExtra("extra_id", -1);
        commentAdapter = new CommentAdapterV2(this);
        matchCommentList.setAdapter(commentAdapter);
        matchCommentMust.setOnClickListener(v -> CommentListActivity.startActivity(this, id, TYPE_COURSE));
        shareDialog = new ShareDialog(this);
        // Registered before the loads start, and unregistered in onDestroy so the bus holds no
        // finished activity.
        EventBus.getDefault().register(this);
        loadInfo();
        loadComments();
    }

    WGetClassInfoReq infoReq() {
        WGetClassInfoReq req = new WGetClassInfoReq();
        req.setId(id);
        req.setAccId(UserSession.getAccountId());
        return req;
    }

    /**
     * The result arrives on the main thread and goes to show; a failure goes to ErrorConsumer, and
     * info stays null.
     */
    protected void loadInfo() {
        disposables.add(getRestMethod().WZhaoXueLessonGetInfoRequest(infoReq())
                .compose(RxUtils.<WGetCourseInfoResp>io_main(this))
                .subscribe(this::show, new ErrorConsumer()));
    }

    protected void show(WGetCourseInfoResp info) {
        // Hides the progress indicator once the data has arrived.
        showProgress(false);
        this.info = info;
        setTitle(info.getClassName());
        matchTitle.setText(info.getClassName());
        tvCalsstype.setText(info.getTypeName() + "  " + info.getClasstype());
        labels.setLabels(info.getLable());
        tvFitPeople.setText(info.getFitPeople());
        tvJiChu.setText(info.getJiChu());
        tvClassTime.setText(info.getClassTime());
        matchCollect.setSelected(info.isIsshoucang());
        WGetCourseInfoResp.CampusInfoBean campus = info.getCampusInfo();
        tvSchoolname.setText(campus.getCampusName());
        // The star string must parse as a float, or this line throws NumberFormatException.
        ratingbarSynthesize.setStar(Float.parseFloat(campus.getStar()));
        showScores(campus.getFuwu(), tvEnvironment, tvTeachers, tvService);
        tvAddress.setText(campus.getAdress());
        schoollabels.setLabels(campus.getLable());
        if (introduce == null) {
            introduce = new NoScrollWebView(this);
            llClassintroduce.addView(introduce);
        }
        // A null base URL and a "text/html" MIME type render the introduction string as HTML.
        introduce.loadDataWithBaseURL(null, info.getClassintroduce(), "text/html", "utf-8", null);
        showPhotos(this, viewpager, iconPageIndicator, info.getPhotos());
        showPrice(info);
        for (WGetCourseInfoResp.SectioninfosBean s : info.getSectioninfos()) {
            // A row reads, for example, "A班  周六 09:00-10:30  余0名额". A disabled view does not fire
            // its click listener, so a class with 0 places left is listed but can't be chosen.
            addChoice(classList(), s.getSectionname() + "  " + s.getSchooltime() + " " + s.getTimestart() + "-"
                    + s.getTimeend() + "  余" + s.getSurplusquota() + "名额", s).setEnabled(s.getSurplusquota() > 0);
        }
        // The shared link becomes Constants.BASE_URL plus, for id 12, "/wap/course?id=12".
        share(shareDialog, info.getClassName(), info.getPhotos(), "/wap/course?id=" + id);
    }

    protected void showPrice(WGetCourseInfoResp info) {
        tvCoursePrice.setText("¥" + PriceFormatter.getPrice("" + info.getSalescost()));
        tvOriginalcost.setText("¥" + PriceFormatter.getPrice("" + info.getOriginalcost()));
        // The original-price row shows only when it is above the sale price. For example, 300
        // against 200 shows both prices, while 200 against 200 hides the row.
        llOriginalcost.setVisibility(info.getOriginalcost() > info.getSalescost() ? View.VISIBLE : View.GONE);
    }

    /** Where the course's classes are listed. */
    protected LinearLayout classList() {
        return llClasslist;
    }

    /** The order screen for the chosen class, or null when something is missing. */
    protected Intent orderIntent() {
        // A null section is allowed only when the course lists no classes. The order screen then
        // gets null under "order_section" and falls back to course-wide values.
        Object section = chosen(classList());
        if (!info.getSectioninfos().isEmpty() && section == null) {
            showToast("请选择班级");
            return null;
        }
        Intent intent = new Intent(this, CourseOrderActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_data", info);
        intent.putExtra("order_section", (Serializable) section);
        return intent;
    }

    /**
     * Builds the order intent only for a user who is logged in, and starts nothing when
     * orderIntent returns null.
     */
    protected void apply() {
        if (UserSession.isLogin(this)) {
            Intent intent = orderIntent();
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    public void onClick(View view) {
        if (info == null) {
            return;
        }
        // Read before the switch, which is safe only because info is non-null past the guard.
        WGetCourseInfoResp.CampusInfoBean campus = info.getCampusInfo();
        switch (view.getId()) {
            case R.id.class_introduce:
                selectTab(view, llClassintroduce);
                break;
            case R.id.class_apply:
                selectTab(view, llClass);
                break;
            case R.id.class_comment:
                selectTab(view, matchCommentMust);
                break;
            case R.id.fab:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.match_collect:
                if (UserSession.isLogin(this)) {
                    disposables.add(collect(TYPE_COURSE, id, matchCollect));
                }
                break;
            case R.id.match_send_comment:
                if (UserSession.isLogin(this)) {
                    SendCommentActivityV2.startSendCommentActivity(this, id, 0, TYPE_COURSE, info.getClassName());
                }
                break;
            case R.id.match_share:
                shareDialog.show();
                break;
            case R.id.match_apply_commit:
            // Two view ids lead to the same action here, and also for the phone case below.
            case R.id.img_order:
                apply();
                break;
            case R.id.tv_address:
                navigate(this, campus.getLat(), campus.getLng(), campus.getAdress());
                break;
            case R.id.imgPhone:
            case R.id.img_phone:
                DeviceUtils.callPhone(this, campus.getContactTel());
                break;
            case R.id.tv_school:
                startActivity(new Intent(this, SchoolInfoActivity.class).putExtra("extra_id", campus.getCid()));
                break;
        }
    }

    /**
     * Marks only the tapped tab as selected, then scrolls so the section starts just below the tab
     * bar. For example, a section top of 1200 and a bar height of 120 scroll to 1080.
     */
    private void selectTab(View tab, View section) {
        classIntroduce.setSelected(tab == classIntroduce);
        classApply.setSelected(tab == classApply);
        classComment.setSelected(tab == classComment);
        scrollView.smoothScrollTo(0, section.getTop() - matchTab.getHeight());
    }

    /**
     * Reloads the three-comment preview, and runs again whenever a comment is published or
     * changed.
     */
    private void loadComments() {
        disposables.add(loadComments(TYPE_COURSE, id, commentAdapter, tvMatchComment));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentType3PublishedEvent event) {
        loadComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentChangedEvent event) {
        loadComments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share dialog's callbacks finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Requests are disposed before unregistering, so no response or event reaches the views
        // after destruction.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Adds a row that can be chosen; one row of the parent is chosen at a time. */
    protected TextView addChoice(final LinearLayout parent, String text, Object tag) {
        TextView row = new TextView(this);
        // 8 dp converted to pixels for this screen's density.
        int pad = DeviceUtils.dip2px(this, 8);
        row.setPadding(pad, pad, pad, pad);
        row.setText(text);
        row.setTag(tag);
        row.setOnClickListener(v -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                child.setSelected(child == v);
                child.setBackgroundResource(child == v ? R.color.btn_bg : 0);
            }
        });
        parent.addView(row);
        return row;
    }

    /**
     * Returns the tag of the first selected child, or null when no row has been chosen.
     */
    static Object chosen(LinearLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).isSelected()) {
                return parent.getChildAt(i).getTag();
            }
        }
        return null;
    }

    static void showScores(WGetCourseInfoResp.CampusInfoBean.FuwuBean fuwu, TextView environment, TextView teachers, TextView service) {
        // The environment line shows getJiaoxue.
        environment.setText("环境 " + fuwu.getJiaoxue());
        teachers.setText("师资 " + fuwu.getShizi());
        service.setText("服务 " + fuwu.getFuwu());
    }

    /** Pictures in the pager; a tap opens them in the album from that picture. */
    static void showPhotos(final Activity activity, CustomViewPager pager, CycleIconPageIndicator indicator, List<String> photos) {
        // With no photos the pager keeps its current adapter.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        final ArrayList<String> urls = new ArrayList<>(photos);
        MatchInfoImageAdapter adapter = new MatchInfoImageAdapter(activity) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = (View) super.instantiateItem(container, position);
                // Maps a pager position to a list index with the formula (position - 1 + size) %
                // size. For three photos, position 1 gives 0, 3 gives 2, 0 wraps to 2 and 4 wraps
                // to 0; a single photo always gives 0.
                final int index = urls.size() == 1 ? 0 : (position - 1 + urls.size()) % urls.size();
                page.setOnClickListener(v -> AlbumActivity.startAlbumActivity(activity, urls, index));
                return page;
            }
        };
        // The adapter gets its own copy, apart from the list the click handler uses.
        adapter.setData(new ArrayList<>(photos));
        pager.setAdapter(adapter);
        // Starts at page 1, which the index formula maps to the first photo.
        indicator.setViewPager(pager, 1);
    }

    static void share(ShareDialog dialog, String title, List<String> photos, String path) {
        dialog.setShareTitle(title);
        dialog.setCircleTitle(title);
        // Without photos, the dialog's image URL is left as it was.
        if (photos != null && !photos.isEmpty()) {
            dialog.setShareImageUrl(photos.get(0));
        }
        dialog.setShareContent("【" + dialog.getContext().getString(R.string.app_name) + "】" + title);
        dialog.setShareSinaContent("【" + dialog.getContext().getString(R.string.app_name) + "】" + title);
        dialog.setTargetUrl(Constants.BASE_URL + path);
    }

    static void navigate(BaseActivity activity, String lat, String lng, String address) {
        // Opens a route plan in the app with package com.autonavi.minimap, using the encoded
        // address as the destination name. Without that app the user only gets a toast.
        if (DensityUtil.isAvilible(activity, "com.autonavi.minimap")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=" + lat
                    + "&dlon=" + lng + "&dname=" + Uri.encode(address) + "&dev=0&t=0")));
        } else {
            activity.showToast("请安装高德地图");
        }
    }

    /** The server toggles the favourite; the view shows the state it answers. */
    static Disposable collect(int type, int objectId, final TextView view) {
        WShoucangOpreateReq req = new WShoucangOpreateReq();
        req.setAccId(UserSession.getAccountId());
        req.setObjectid(objectId);
        req.setType(type);
        // The caller owns the returned Disposable. The button state changes only when the server
        // answers, and a failure leaves it as it was.
        return ApiClient.getRestMethod().WShoucangOpreateRequest(req).compose(RxUtils.io_main())
                .subscribe(resp -> view.setSelected(resp.isIsshoucang()), new ErrorConsumer());
    }

    /** The first three comments; the hint tells whether there are any. */
    static Disposable loadComments(int type, int objectId, final CommentAdapterV2 adapter, final TextView hint) {
        // Asks for page 1 with a page size of 3, for the given comment type and object.
        WGetCommentListReq req = new WGetCommentListReq();
        req.setAccId(UserSession.getAccountId());
        req.setCommentType(type);
        req.setObjectId(objectId);
        req.setPageIndex(1);
        req.setPageSize(3);
        return ApiClient.getRestMethod().WGetCommentListRequestV2(req).compose(RxUtils.io_main())
                .subscribe(result -> {
                    // The old rows are cleared first, so a reload replaces the preview instead of
                    // appending to it.
                    adapter.removeAllData();
                    adapter.addData(result.getData().getItem());
                    hint.setText(adapter.getCount() == 0 ? "暂无评价" : "查看全部评价");
                }, new ErrorConsumer());
    }
}
