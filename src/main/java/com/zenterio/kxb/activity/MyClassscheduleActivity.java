/*
 * Loads one month of lessons at a time. loadMonth asks the server for the first to the last day of
 * a month, markDays groups the reply by day string into lessonsByDay and marks those days, and
 * showDay feeds the chosen day's group to the list. shownYear and shownMonth record which month
 * lessonsByDay holds, so picking a day in that month only reads the map, while a day elsewhere
 * triggers a fresh load.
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
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.adapter.LessonCalendarAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetMyKebiaoCalendarReq;
import com.zenterio.kxb.http.response.WMyLessonCalendarResp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The lesson calendar of the account's students: the month's lesson days are marked and the chosen day's lessons
 * listed, each opening that lesson.
 */
public class MyClassscheduleActivity extends BaseActivity {
    private CalendarView calendarView;
    private TextView tvMonth;
    private LessonCalendarAdapter adapter;
    private int shownYear;
    private int shownMonth;
    /**
     * Keys are day() strings, and the map holds only the month last loaded.
     */
    private final Map<String, List<WMyLessonCalendarResp.MyLessonCalendarsBean>> lessonsByDay = new HashMap<>();
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_classschedule);
        setTitle("课表");
        tvMonth = findViewById(R.id.tv_month);
        calendarView = findViewById(R.id.calendarView);
        RecyclerView recycler = findViewById(R.id.recycler_lesson);
        adapter = new LessonCalendarAdapter(R.layout.item_lesson_calendar, new ArrayList<WMyLessonCalendarResp.MyLessonCalendarsBean>());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recycler.getParent());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                WMyLessonCalendarResp.MyLessonCalendarsBean item = adapter.getItem(position);
                IntentUtils.startActivity(MyClassscheduleActivity.this, DetailOfKeciActivity.class,
                        "kid", item.getKid() + "", "workid", item.getWorkid() + "");
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // A day outside the loaded month, such as one reached by paging the calendar,
                // reloads first, and showDay then runs from the response.
                if (calendar.getYear() != shownYear || calendar.getMonth() != shownMonth) {
                    loadMonth(calendar.getYear(), calendar.getMonth());
                } else {
                    showDay(calendar);
                }
            }
        });
        loadMonth(calendarView.getCurYear(), calendarView.getCurMonth());
    }

    static String day(int year, int month, int day) {
        // Month and day are zero-padded to two digits, so month 3 day 5 gives year-03-05. Every
        // map key and request bound uses this form.
        return String.format(Locale.US, "%d-%02d-%02d", year, month, day);
    }

    static String lastDay(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() drops the current time, so only the fields set next count.
        c.clear();
        // java.util.Calendar months start at 0, hence month - 1. getActualMaximum then gives 28 to
        // 31, e.g. 29 for month 2 of a leap year.
        c.set(year, month - 1, 1);
        return day(year, month, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Puts each lesson under its day in byDay and marks those days on the calendar. */
    static <T> void markDays(CalendarView calendarView, Map<String, List<T>> byDay, List<T> lessons, Function<T, String> dayOf) throws Exception {
        // The map is emptied first and the scheme map is built new, so marks and lessons from the
        // previously loaded month are replaced, not added to.
        byDay.clear();
        Map<String, Calendar> schemes = new HashMap<>();
        for (T lesson : lessons) {
            String d = dayOf.apply(lesson);
            // dayOf must give exactly the padded form that day() builds. A different form makes
            // showDay's lookup miss, and any extra text after the day makes parseInt throw.
            if (!byDay.containsKey(d)) {
                byDay.put(d, new ArrayList<T>());
                String[] ymd = d.split("-");
                Calendar scheme = new Calendar();
                scheme.setYear(Integer.parseInt(ymd[0]));
                scheme.setMonth(Integer.parseInt(ymd[1]));
                scheme.setDay(Integer.parseInt(ymd[2]));
                // The calendar widget looks scheme days up by each Calendar's toString, so that
                // string is the key.
                schemes.put(scheme.toString(), scheme);
            }
            byDay.get(d).add(lesson);
        }
        calendarView.setSchemeDate(schemes);
    }

    private void loadMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        tvMonth.setText(year + "年" + month + "月");
        WGetMyKebiaoCalendarReq req = new WGetMyKebiaoCalendarReq();
        req.setAccId(UserSession.getAccountId());
        req.setStartTime(day(year, month, 1));
        req.setEndTime(lastDay(year, month));
        // Disposing the earlier request keeps a slower reply for a month no longer shown from
        // overwriting the map.
        RxUtils.dispose(disposable);
        disposable = getRestMethod().WGetMyLessonCalendarRequest(req)
                .compose(RxUtils.<WMyLessonCalendarResp>io_main(this))
                .subscribe(new Consumer<WMyLessonCalendarResp>() {
                    @Override
                    public void accept(WMyLessonCalendarResp resp) throws Exception {
                        showProgress(false);
                        markDays(calendarView, lessonsByDay, resp.getMyLessonCalendars(), b -> b.getLessontime());
                        showDay(calendarView.getSelectedCalendar());
                    }
                }, new ErrorConsumer());
    }

    private void showDay(Calendar calendar) {
        // A day with no lessons has no key, so the adapter receives null and the empty view set in
        // onCreate shows.
        adapter.setNewData(lessonsByDay.get(day(calendar.getYear(), calendar.getMonth(), calendar.getDay())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(disposable);
    }
}
