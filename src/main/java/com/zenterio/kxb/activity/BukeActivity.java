/*
 * Drives a make-up lesson request screen that opens in one of two modes, chosen by the "flag"
 * intent extra. With flag "1" it reads ids from the intent and fetches the candidate classes into
 * sectionNames and sectionListResp. The user then picks a class in an options picker and a lesson
 * through ChooseKeciActivity, and the screen submits both; the chosen lesson comes back as a
 * LessonTimeInfo EventBus event. In any other mode it only shows the class and lesson names passed
 * in and hides the save button. A class must be picked before a lesson, and the class list loads
 * asynchronously, so the picker can be opened before it is filled.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.velrovio.mybase.popup.CustomPopupWindow;
import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.event.LessonTimeInfo;
import com.zenterio.kxb.event.PositionHolder;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtil;
import com.zenterio.kxb.http.request.WBukeOpreateReq;
import com.zenterio.kxb.http.request.WbukeSectionListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WbukeSectionListResp;
import com.zenterio.kxb.widget.SegmentControl;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BukeActivity extends BaseActivity {

    SegmentControl segmentControl;
    @BindView(R.id.tv_creat)
    TextView tvCreat;
    @BindView(R.id.tv_choosedate)
    TextView tvChoosedate;
    @BindView(R.id.tv_choosetime)
    TextView tvChoosetime;
    @BindView(R.id.tv_choosetearcher)
    TextView tvChoosetearcher;
    @BindView(R.id.tv_chooseclassroom)
    TextView tvChooseclassroom;
    @BindView(R.id.tv_choosebukebanji)
    TextView tvChoosebukebanji;
    @BindView(R.id.tv_choosekeci)
    TextView tvChoosekeci;
    @BindView(R.id.btSave)
    Button btSave;
    private View anchorView;
    private TimePickerView timePicker;
    private OptionsPickerView optionsPicker;
    private WbukeSectionListResp sectionListResp;
    /**
     * Filled in the same order as sectionListResp.getItem(), so one picker index gives both the
     * name shown and the matching section id.
     */
    private ArrayList<String> sectionNames = new ArrayList<>();
    /**
     * -1 means no class is chosen; the lesson click and the save click both check for this value
     * before going on.
     */
    private int selectedSectionId=-1;
    /**
     * -1 means no lesson is chosen; it is reset to -1 whenever a different class is picked, and
     * set from LessonTimeInfo events.
     */
    private int selectedLessonId=-1;
    private int lessonId;
    private int sectionId;
    private int contactId;
    private int orderId;
    private int kid;
    private String flag;
    private Disposable sectionListSubscription;
    private Disposable submitSubscription;
    /**
     * Index received from the launching screen and sent back unchanged in the PositionHolder after
     * a successful submit.
     */
    private int position;
    private String sectionName;
    private String lessonName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buke);
        anchorView = View.inflate(this, R.layout.activity_buke, null);
        ButterKnife.bind(this);
        // This registration is undone by unregister in onDestroy; while registered, the activity
        // receives LessonTimeInfo through onEvent.
        EventBus.getDefault().register(this);
        setTitle("插班补课");
        flag = getIntent().getStringExtra("flag");

        // Only the editable mode reads numeric ids, and each of these extras must be present and
        // hold a decimal integer string; otherwise Integer.valueOf throws NumberFormatException
        // and onCreate fails.
        if(TextUtils.equals(flag,"1")){
            lessonId = Integer.valueOf(getIntent().getStringExtra("lessonid"));
            sectionId = Integer.valueOf(getIntent().getStringExtra("sectionid"));
            kid = Integer.valueOf(getIntent().getStringExtra("kid"));
            orderId = Integer.valueOf(getIntent().getStringExtra("orderid"));
            contactId = Integer.valueOf(getIntent().getStringExtra("contactid"));
            position = Integer.valueOf(getIntent().getStringExtra("position"));
            initTimePicker();
            loadSectionList();
            // The picker is built before the class list arrives and is given the same sectionNames
            // list that loadSectionList fills later.
            initSectionPicker();
            btSave.setVisibility(View.VISIBLE);
        }else {
            // Display-only mode: the names arrive ready-made as extras and the pickers are never
            // built, which is why the click handler checks flag before touching optionsPicker.
            sectionName = getIntent().getStringExtra("sectionname");
            lessonName = getIntent().getStringExtra("keciname");
            btSave.setVisibility(View.GONE);
            tvChoosebukebanji.setText(sectionName);
            tvChoosekeci.setText(lessonName);
        }

    }

    //申请插班补课
    private void submit() {
        // Both selected ids are sent here; onViewClicked calls this only after checking that
        // neither is -1.
        WBukeOpreateReq request = new WBukeOpreateReq(kid,1,"",contactId,orderId,selectedSectionId,selectedLessonId);
        submitSubscription = getRestMethod().ZhaoXueBukeOpreateRequest(request)
                .compose(RxUtil.io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult result) throws Exception {
                        // On success the position from the intent is posted as a PositionHolder so
                        // a subscriber can update that entry, and the screen closes; failures go
                        // to ErrorConsumer and the screen stays open.
                        EventBus.getDefault().post(new PositionHolder(position));
                        finish();
                    }
                }, new ErrorConsumer());
    }

    private void loadSectionList() {
        //获取插班补课班级列表数据
        WbukeSectionListReq request = new WbukeSectionListReq(lessonId,sectionId);
        // The Disposable is kept so onDestroy can cancel the request if the screen closes before
        // the answer arrives.
        sectionListSubscription = getRestMethod().ZhaoXueBukeSectionListRequest(request)
                .compose(RxUtil.io_main())
                .subscribe(new Consumer<RESTResult<WbukeSectionListResp>>() {
                    @Override
                    public void accept(RESTResult<WbukeSectionListResp> result) throws Exception {
                        // The whole response is stored because onOptionsSelect later reads section
                        // ids from it, using the same index as the names added below.
                        sectionListResp = result.getData();
                        for (int i=0;i<result.getData().getItem().size();i++){
                            sectionNames.add(sectionListResp.getItem().get(i).getSectionname());
                        }
                    }
                }, new ErrorConsumer());
    }

    private CustomPopupWindow popupWindow;

    /**
     * The class and lesson labels react only in mode "1"; in the other mode these taps do nothing,
     * and btSave is hidden (GONE), so it cannot be tapped.
     */
    @OnClick({R.id.tv_choosebukebanji, R.id.tv_choosekeci,R.id.btSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choosebukebanji:
                if(TextUtils.equals(flag,"1")){
                    optionsPicker.show(view);
                }
                break;
            case R.id.tv_choosekeci:
                //选择补课课次
                if(TextUtils.equals(flag,"1")) {
                    // The lesson list depends on the class, so a class must be chosen first; its
                    // id is passed as a string extra named "sectionid".
                    if (selectedSectionId == -1) {
                        showToast("请选择补课班级");
                    } else {
                        IntentUtils.startActivity(this, ChooseKeciActivity.class,"sectionid",selectedSectionId+"");
                    }
                }
                break;
            case R.id.btSave:
                // A missing class is reported before a missing lesson, and submit runs only when
                // both ids differ from -1.
                if (selectedSectionId == -1) {
                    showToast("请选择补课班级");
                } else {
                    if(selectedLessonId==-1){
                        showToast("请选择补课课次");
                    }else {
                        submit();
                    }
                }
                break;
        }
    }




    /**
     * Builds the popup on the first call and reuses it afterwards, so the wheel adapters are set
     * once and the wheels keep their positions between showings.
     */
    private void showChooseTimePopup() {
        if (popupWindow == null) {
            popupWindow = new CustomPopupWindow.CustomPopupWindowBuilder(this)
                    .setContentView(R.layout.popu_choosetime)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFouse(true)
                    .setOutSideCancel(true)
                    .setBackgroundtransprent(false)
                    .setAnimationStyle(R.style.rankpopwindow_anim_style)
                    .builder()
                    .showAsLaction(anchorView, Gravity.BOTTOM, 0, 0);
            // Hours and minutes come from string array resources; the start wheels and the end
            // wheels share the same two lists.
            ArrayList hours = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.time_hour)));
            ArrayList mins = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.time_min)));
            WheelView starthour = (WheelView) popupWindow.getItemView(R.id.starttime_hour);
            WheelView startmin = (WheelView) popupWindow.getItemView(R.id.starttime_min);
            WheelView endhour = (WheelView) popupWindow.getItemView(R.id.endtime_hour);
            WheelView endmin = (WheelView) popupWindow.getItemView(R.id.endtime_min);
            starthour.setTextSize(18);
            startmin.setTextSize(18);
            endhour.setTextSize(18);
            endmin.setTextSize(18);
            starthour.setAdapter(new ArrayWheelAdapter<>(hours));
            startmin.setAdapter(new ArrayWheelAdapter<>(mins));
            endhour.setAdapter(new ArrayWheelAdapter<>(hours));
            endmin.setAdapter(new ArrayWheelAdapter<>(mins));
        } else {
            popupWindow.showAsLaction(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void initTimePicker() {
        // Date-only picker: the type array shows the year, month and day columns and hides hour,
        // minute and second; the chosen date is written to tvChoosedate through formatDate.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvChoosedate.setText(formatDate(date));


            }
        }).setTitleText("选择日期").setSubmitText("确定").setCancelText("取消")
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();
    }

    private String formatDate(Date date) {
        // Produces a four-digit year and a two-digit month and day joined by hyphens, using the
        // default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }




    private void initSectionPicker() {
        // Picking a class updates its label and selectedSectionId. For example, with class 12 and
        // lesson 40 chosen, picking class 15 clears the lesson to -1 and resets its label, while
        // picking class 12 again keeps lesson 40.
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against a selection made before loadSectionList has filled the list; in
                // that case nothing changes.
                if (sectionNames.size() > 0) {
                    tvChoosebukebanji.setText(sectionNames.get(options1));
                    int newSectionId = sectionListResp.getItem().get(options1).getSectionid();
                    if (newSectionId != selectedSectionId) {
                        selectedLessonId = -1;
                        tvChoosekeci.setText("请选择");
                    }
                    selectedSectionId = newSectionId;
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("补课班级")
                .isDialog(false)
                .build();

        // sectionNames is handed over by reference while it may still be empty; its entries are
        // added later by loadSectionList.
        optionsPicker.setPicker(sectionNames);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both requests are cancelled so their callbacks do not update views or call finish after
        // the activity is gone.
        RxUtil.dispose(sectionListSubscription);
        RxUtil.dispose(submitSubscription);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to a view. For example, lessontime "Mon", start
     * "09:00" and end "10:30" give the label "Mon 09:00~10:30", and the event's id becomes the
     * lesson to submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessonTimeInfo info) {
        tvChoosekeci.setText(info.getLessontime()+" "+info.getTimestart()+"~"+info.getTimeend());
        selectedLessonId = info.getId();
    }



}
