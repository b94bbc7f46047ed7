/*
 * Teacher home screen. It shows the session user's avatar and phone, then fetches a per-school
 * summary with one request. For the selected school it shows the teacher name, a badge count, up
 * to two schedule entries, the date and a bar chart of getShoukekeshis values. The response and
 * the school-name list stay in fields; the school picker changes selectedIndex and redraws the
 * header, list and chart from them. Tile taps open other screens with the current classId and
 * teacherId. The "flag" extra decides whether leaving goes to MainActivity or simply finishes.
 */
package com.zenterio.kxb.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.adapter.KebiaoAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.jiaowuHomePageReq;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.http.response.WGetJiaoWuHomePageResp;
import com.zenterio.kxb.manager.BarChartManager;
import com.zenterio.kxb.manager.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MatchMerchantActivity extends BaseActivity {


    @BindView(R.id.tv_info_kxb)
    TextView tvInfoKxb;
    @BindView(R.id.tv_teachername)
    TextView tvTeachername;
    @BindView(R.id.tv_teacherphone)
    TextView tvTeacherphone;
    @BindView(R.id.tv_chooseschool)
    TextView tvChooseschool;
    @BindView(R.id.img_teacherhead)
    CircleImageView imgTeacherhead;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.ll_missclass)
    LinearLayout llMissclass;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.ll_calltheroll)
    LinearLayout llCalltheroll;
    @BindView(R.id.ll_arrangeclass)
    LinearLayout llArrangeclass;
    @BindView(R.id.recycler_kebiao)
    RecyclerView recyclerKebiao;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_detailofkeshi)
    TextView tvDetailofkeshi;
    @BindView(R.id.barchart)
    BarChart barChart;
    /**
     * Drawn over imgCall; updateSelectedSchool sets its number from the selected school's
     * getDianmingcount.
     */
    Badge badge;
    /**
     * Stays null until the request succeeds; updateSelectedSchool returns early while it is null.
     */
    private WGetJiaoWuHomePageResp homePageResp;

    private KebiaoAdapter scheduleAdapter;

    private OptionsPickerView picker;
    /**
     * Holds one getCname per school, in response order. Index i therefore means the same school
     * here, in the picker and in getXuexiaos.
     */
    private ArrayList<String> schoolNames = new ArrayList<>();
    /**
     * Index into getXuexiaos. It is reset to 0 when data arrives and changed only by the picker.
     */
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchmerchant);
        unbinder = ButterKnife.bind(this);
        setContentViewStyle(1);
        hideActionBar();
        hideActionBarShadow();
        // initTeacherHome creates the badge and schedule adapter that getTeacherData's success
        // callback writes into.
        initTeacherHome();
        getTeacherData();

    }
    /**
     * Set from the intent in initTeacherHome. TextUtils.equals treats a missing extra as unequal
     * to "0", so a missing flag leads to finish.
     */
    private String flag;

    /**
     * Reads the "flag" extra and sets up the badge, schedule list and
     * teacher header.
     */
    private void initTeacherHome() {
        flag=getIntent().getStringExtra("flag");
        //用圆点形式显示

        badge = new QBadgeView(this).bindTarget(imgCall).setBadgeTextSize(8, true).setGravityOffset(0, 0, true);
        scheduleAdapter = new KebiaoAdapter(R.layout.item_classschedule);
        recyclerKebiao.setLayoutManager(new LinearLayoutManager(this));
        recyclerKebiao.setAdapter(scheduleAdapter);
        UserInfo userInfo = UserSession.getUserInfo(this);

        bindTeacherInfo(userInfo);
    }

    private void bindTeacherInfo(UserInfo userInfo) {
        ImageLoader.displayImage(userInfo.getHeadImg(), imgTeacherhead, ImageLoader.getHeadOptions());
        tvTeacherphone.setText(userInfo.getPhone());
    }


    /**
     * index must be a valid position in getXuexiaos. Each entry i becomes a bar at x = i + 1 with
     * height getKeshi, and its getYuefen goes into monthsArray[i]. For example, three entries give
     * bars at x 1, 2, 3 and a four-slot label array. Each call wraps the same barChart in a new
     * BarChartManager holding one school's full data.
     */
    private void showScoreChart(WGetJiaoWuHomePageResp getJiaoWuHomePageResp,int index) {
        BarChartManager chart = new BarChartManager(barChart);
        int size = getJiaoWuHomePageResp.getXuexiaos().get(index).getShoukekeshis().size();
        String[] monthsArray = new String[size+1];
        List<BarEntry> entries = new ArrayList<>();
        List<String> monthsList = new ArrayList<>();
        entries.clear();
        for (int i = 0; i < size; i++) {
            entries.add(new BarEntry(i + 1, getJiaoWuHomePageResp.getXuexiaos().get(index).getShoukekeshis().get(i).getKeshi()));
            monthsArray[i] = getJiaoWuHomePageResp.getXuexiaos().get(index).getShoukekeshis().get(i).getYuefen();
            monthsList.add(getJiaoWuHomePageResp.getXuexiaos().get(index).getShoukekeshis().get(i).getYuefen());
        }
        // The unit label goes in the slot after the last month.
        monthsArray[size] = "月";
        chart.showBarChart(monthsArray, entries, "", Color.parseColor("#0FB1FF"));
    }

    @OnClick({R.id.tv_info_kxb, R.id.ll_arrangeclass, R.id.ll_calltheroll, R.id.ll_missclass, R.id.tv_detailofkeshi, R.id.tv_chooseschool, R.id.tv_calendar})
    public void onViewClicked(View view) {
        // classId and teacherId are sent as strings under the keys "cid" and "tid". Until the
        // response arrives they are still 0. ClassHistoryActivity serves two tiles, told apart by
        // flag "2" or "1".
        switch (view.getId()) {
            case R.id.tv_info_kxb:

                // Same rule as onBackPressed: flag "0" returns to MainActivity with flag "0", and
                // any other value just finishes.
                if (TextUtils.equals(flag, "0")) {
                    IntentUtils.startActivity(this,MainActivity.class,"flag","0");
                } else {
                    finish();
                }
                break;
            case R.id.ll_arrangeclass:
                //主教选课
                IntentUtils.startActivity(this, ClassHistoryActivity.class, "cid", "" + classId, "tid", "" + teacherId, "flag", "2");
                break;
            case R.id.ll_calltheroll:
                //点名
                IntentUtils.startActivity(this, ClassHistoryActivity.class, "cid", "" + classId, "tid", "" + teacherId, "flag", "1");
                break;
            case R.id.ll_missclass:
                IntentUtils.startActivity(this, MissClassActivity.class, "cid", "" + classId, "tid", "" + teacherId);
                break;
            case R.id.tv_calendar:
                IntentUtils.startActivity(this, TeacherClassscheduleActivity.class, "cid", "" + classId, "tid", "" + teacherId);
                break;
            case R.id.tv_chooseschool:
                // picker is built only after the data request succeeds, so a tap before that
                // does nothing.
                if (picker != null) {
                    picker.show(view);
                }
                break;
            case R.id.tv_detailofkeshi:
                IntentUtils.startActivity(this, DetailOfKeshiActivity.class, "cid", "" + classId, "tid", "" + teacherId);
                break;
            default:
                break;
        }
    }
    private Disposable disposable;


    /**
     * Requests the home data for UserSession.getUid(). On an error, ErrorConsumer handles it and
     * accept never runs. The picker then stays null, the ids stay 0 and only the user header is
     * shown.
     */
    public void getTeacherData() {
        jiaowuHomePageReq req = new jiaowuHomePageReq();
        req.setUid(UserSession.getUid());
        disposable = getRestMethod().WjiaowuHomePageRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<WGetJiaoWuHomePageResp>() {
                    @Override
                    public void accept(WGetJiaoWuHomePageResp getJiaoWuHomePageResp) throws Exception {

                        homePageResp=getJiaoWuHomePageResp;
                        selectedIndex=0;
                        // schoolNames must be filled before initSchoolPicker, which hands this
                        // list to the picker. After that, school 0 is drawn.
                        for (WGetJiaoWuHomePageResp.XuexiaosBean xuexiaosBean : getJiaoWuHomePageResp.getXuexiaos()) {
                            schoolNames.add(xuexiaosBean.getCname());
                        }
                        initSchoolPicker();
                        showScoreChart(homePageResp,selectedIndex);
                        updateSelectedSchool(homePageResp,selectedIndex);

                    }


                }, new ErrorConsumer());
    }
    private int classId;
    private  int teacherId;
    private void updateSelectedSchool(WGetJiaoWuHomePageResp getJiaoWuHomePageResp,int index) {
        // An empty school list leaves the header, badge and schedule unchanged.
        if (getJiaoWuHomePageResp == null || getJiaoWuHomePageResp.getXuexiaos().size() == 0) {
            return;
        }

        tvTeachername.setText(getJiaoWuHomePageResp.getXuexiaos().get(index).getTeachername());
        tvChooseschool.setText(schoolNames.get(index));

        badge.setBadgeNumber(getJiaoWuHomePageResp.getXuexiaos().get(index).getDianmingcount());
       // These become the ids that the tile taps send.
       classId= getJiaoWuHomePageResp.getXuexiaos().get(index).getCid();
       teacherId= getJiaoWuHomePageResp.getXuexiaos().get(index).getTid();
        // A school with 0 schedule entries shows the empty layout, and 1 or 2 entries are shown as
        // they are. With 3 or more only the first two are shown, so 5 entries show items 0 and 1.
        if (getJiaoWuHomePageResp.getXuexiaos().get(index).getKebiaos().size() == 0) {
            scheduleAdapter.setNewData(null);
            scheduleAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recyclerKebiao.getParent());

        } else if (getJiaoWuHomePageResp.getXuexiaos().get(index).getKebiaos().size() < 3) {
            scheduleAdapter.setNewData(getJiaoWuHomePageResp.getXuexiaos().get(index).getKebiaos());
        } else {
            // 最多显示前两节课
            List list = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                list.add(getJiaoWuHomePageResp.getXuexiaos().get(index).getKebiaos().get(i));
            }
            scheduleAdapter.setNewData(list);
        }


        // The date line joins getCurrenttime and getCurrentweek with no separator.
        tvDate.setText(getJiaoWuHomePageResp.getXuexiaos().get(index).getCurrenttime() + getJiaoWuHomePageResp.getXuexiaos().get(index).getCurrentweek());

    }

    /**
     * Builds the school picker; it needs schoolNames already filled.
     */
    private void initSchoolPicker() {
        // Only one option level is set, so p1 alone matters. It indexes schoolNames and
        // getXuexiaos alike.
        picker =new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int p1, int p2, int p3, View v) {
                //返回的分别是三个级别的选中位置
                selectedIndex = p1;
                tvChooseschool.setText(schoolNames.get(p1));
                updateSelectedSchool(homePageResp,selectedIndex);
                showScoreChart(homePageResp,selectedIndex);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("学校")//标题
                .isDialog(false)
                .build();
        picker.setPicker(schoolNames);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a still-running request from delivering into views after the screen is
        // destroyed.
        RxUtils.dispose(disposable);
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first. With flag "0", MainActivity is then started with
        // flag "0", matching the tv_info_kxb tap.
        super.onBackPressed();
        if (TextUtils.equals(flag, "0")) {
            IntentUtils.startActivity(this,MainActivity.class,"flag","0");
        } else {
            finish();
        }
    }

}
