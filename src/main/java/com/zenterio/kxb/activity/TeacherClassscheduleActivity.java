/*
 * Shows a teacher's lessons at one school, picked by the "cid" and "tid" extras. loadMonth fetches
 * a whole month, markDays fills lessonsByDay and marks the days that have lessons, and showDay
 * lists the lessons of the selected day. Picking a day in another month loads that month, while a
 * day in the shown month only reads the map. Tapping a list item opens the class or course detail
 * with the extras that screen needs.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.CalendarAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetKebiaoCalendarReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WKebiaoCalendarResp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A teacher's timetable at one school: the month's lesson days are marked on the calendar and the chosen
 * day's lessons are listed. Extras "cid", "tid".
 */
public class TeacherClassscheduleActivity extends BaseActivity {
    private CalendarView calendarView;
    private TextView tvMonth;
    private CalendarAdapter adapter;
    private String cid;
    private String tid;
    /**
     * shownYear and shownMonth hold the month whose lessons are in lessonsByDay. They are set when
     * a load starts, so selecting a day within that month needs no request.
     */
    private int shownYear;
    private int shownMonth;
    /**
     * Lessons keyed by the day string from MyClassscheduleActivity.day; markDays fills it for the
     * loaded month.
     */
    private final Map<String, List<WKebiaoCalendarResp.MyCalendarsBean>> lessonsByDay = new HashMap<>();
    /**
     * The month request in flight, if any; each loadMonth replaces it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_classschedule);
        setTitle("课表");
        cid = getIntent().getStringExtra("cid");
        tid = getIntent().getStringExtra("tid");
        tvMonth = findViewById(R.id.tv_month);
        calendarView = findViewById(R.id.calendarView);
        RecyclerView recycler = findViewById(R.id.recycler_kebiao);
        adapter = new CalendarAdapter(R.layout.item_calendar, new ArrayList<WKebiaoCalendarResp.MyCalendarsBean>());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The empty layout shows when showDay finds no lessons for the day.
        adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recycler.getParent());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                WKebiaoCalendarResp.MyCalendarsBean item = adapter.getItem(position);
                // The class-detail button opens the section's class detail with cid, tid and
                // sectionid. Any other child opens the course detail with workid, cid and
                // sectionId. All ids are passed as strings.
                if (view.getId() == R.id.tv_detailofclass) {
                    IntentUtils.startActivity(TeacherClassscheduleActivity.this, DetailOfClassActivity.class,
                            "cid", cid, "tid", tid, "sectionid", item.getSectionid() + "");
                } else {
                    IntentUtils.startActivity(TeacherClassscheduleActivity.this, DetailOfCourseActivity.class,
                            "workid", item.getWorkid() + "", "cid", cid, "sectionId", item.getSectionid() + "");
                }
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // A date outside the shown month starts a new load, and the new reply then shows
                // the selected day itself.
                if (calendar.getYear() != shownYear || calendar.getMonth() != shownMonth) {
                    loadMonth(calendar.getYear(), calendar.getMonth());
                } else {
                    showDay(calendar);
                }
            }
        });
        // Starts on the calendar's current month.
        loadMonth(calendarView.getCurYear(), calendarView.getCurMonth());
    }

    private void loadMonth(final int year, final int month) {
        // Recorded before the reply comes back, so a second pick in the same month reads the map
        // even while its lessons are still on the way.
        shownYear = year;
        shownMonth = month;
        tvMonth.setText(year + "年" + month + "月");
        WGetKebiaoCalendarReq req = new WGetKebiaoCalendarReq();
        // The string extras are converted to numbers here, so both must hold integers.
        req.setCid(Integer.valueOf(cid));
        req.setTid(Integer.valueOf(tid));
        // The range runs from the first to the last day of the month, using the day strings from
        // MyClassscheduleActivity.
        req.setStartTime(MyClassscheduleActivity.day(year, month, 1));
        req.setEndTime(MyClassscheduleActivity.lastDay(year, month));
        req.setPageIndex(1);
        // A single page of up to 200 lessons is asked for the month.
        req.setPageSize(200);
        // Cancels the previous month's request so that a late reply can't overwrite the new
        // month's marks.
        RxUtils.dispose(disposable);
        disposable = getRestMethod().WjiaoshikebiaoListRequest(req)
                .compose(RxUtils.<RESTResult<WKebiaoCalendarResp>>io_main(this))
                .subscribe(new Consumer<RESTResult<WKebiaoCalendarResp>>() {
                    @Override
                    public void accept(RESTResult<WKebiaoCalendarResp> result) throws Exception {
                        showProgress(false);
                        // markDays groups the items by lessontime into lessonsByDay and marks
                        // those days; the selected day's list is then refreshed.
                        MyClassscheduleActivity.markDays(calendarView, lessonsByDay, result.getData().getItem(), b -> b.getLessontime());
                        showDay(calendarView.getSelectedCalendar());
                    }
                }, new ErrorConsumer());
    }

    private void showDay(Calendar calendar) {
        adapter.setNewData(lessonsByDay.get(MyClassscheduleActivity.day(calendar.getYear(), calendar.getMonth(), calendar.getDay())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends a request still in flight.
        RxUtils.dispose(disposable);
    }
}
