/*
 * Shows the logged-in user's entries as markers on a month calendar, with the selected day's
 * entries listed below it. Months load on demand. loadMonth either reuses a reply cached under
 * "year-month" or requests that month from its first to its last day. applySchemes then marks
 * every day each entry spans and files the entries under "year-month-day" keys in eventsByDate,
 * and updateSelectedList reads the selected day's list from there. The first load waits until the
 * view exists and the fragment is visible. A Refresh event empties every cache and reloads the
 * selected month.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.event.CalendarEvent;
import com.zenterio.kxb.activity.MyOrderActivity;
import com.zenterio.kxb.adapter.ApplyMainAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetMyCalendarReq;
import com.zenterio.kxb.http.response.WGetMyCalendarResp;
import com.zenterio.kxb.util.DeviceUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApplyMainFragment extends BaseEventFragment {

    @BindView(R.id.head_year)
    TextView headYear;
    @BindView(R.id.head_month)
    TextView headMonth;
    @BindView(R.id.head_today)
    ImageView headToday;
    @BindView(R.id.head_date)
    RelativeLayout headDate;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.frame)
    LinearLayout frame;
    @BindView(R.id.statusBar)
    View statusBar;

    /**
     * Server replies keyed as year + "-" + month with no zero padding, so March gives a key ending
     * in "-3". A hit lets loadMonth skip the request entirely.
     */
    HashMap<String, WGetMyCalendarResp> responseCache = new HashMap<>();

    /**
     * Entries per day, keyed year-month-day without padding. applySchemes fills this only for days
     * inside the month it is applying. Because schemeCache stops a month from being applied twice,
     * no entry is filed twice until Refresh clears both maps together.
     */
    private Map<String, List<WGetMyCalendarResp.MyCalendarsBean>> eventsByDate = new HashMap<>();

    /**
     * Marker maps per "year-month" key, each keyed by Calendar.toString(). A map can hold days of
     * a neighbouring month when an entry runs across the month boundary.
     */
    private Map<String, Map<String, Calendar>> schemeCache = new HashMap<>();

    /** Month requests in flight; a Refresh drops them, so no reply from before it fills the cleared caches. */
    private final CompositeDisposable monthLoads = new CompositeDisposable();

    private View rootView;

    private ApplyMainAdapter adapter;

    boolean visibleToUser = false;
    boolean viewCreated = false;

    /**
     * The first load needs both visibleToUser and viewCreated; clearing needsLoad afterwards makes
     * it happen once per fragment instance.
     */
    boolean needsLoad = true;

    /**
     * The visibility hint can arrive before or after the view exists, so both this method and
     * onCreateView call loadInitialData. Whichever runs second, with both flags set, triggers the
     * load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        loadInitialData();
    }

    /**
     * Loads whatever month the calendar shows at the moment both conditions first hold.
     */
    private void loadInitialData() {
        if (viewCreated && visibleToUser && needsLoad) {
            loadMonth(calendarView.getCurYear(), calendarView.getCurMonth());
            needsLoad = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again if the view is requested anew. Binding,
        // list setup and the initial load therefore run only for the first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_apply_main, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initList();
            loadInitialData();
        }
        return rootView;
    }

    private void initList() {
        // Set here, after ButterKnife.bind, so loadInitialData only ever touches a bound
        // calendarView.
        viewCreated = true;
        // The empty view shows whenever the adapter has no rows. For example, this happens when
        // the selected day has no key in eventsByDate and updateSelectedList passes null.
        dataList.setEmptyView(emptyView);
        adapter = new ApplyMainAdapter(activity);
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WGetMyCalendarResp.MyCalendarsBean item = (WGetMyCalendarResp.MyCalendarsBean) parent.getAdapter().getItem(position);
                MyOrderActivity.startActivity(activity, MyOrderActivity.class);
            }
        });
        initCalendar();
    }

    /**
     * Uses getActualMaximum on a calendar set to the given date. For example, any date in a
     * leap-year February gives 29.
     */
    public static int getDaysOfMonth(Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initCalendar() {
        // Seeded from the calendar's current month, so a select callback for that same month does
        // not trigger a second load.
        currentMonth = calendarView.getCurMonth();
        currentYear = calendarView.getCurYear();
        headMonth.setText(calendarView.getCurMonth() + "月");
        headYear.setText(calendarView.getCurYear() + "年");
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int month = calendar.getMonth();
                Log.i("test", "onDateSelected: " + isClick + "  " + MyApplyMainFragment.this.currentMonth + "  " + month);
                // A tap refreshes the list at once. When the month changes, loadMonth also
                // refreshes the list, either immediately on a cache hit or when the reply arrives.
                if (isClick) {
                    updateSelectedList();
                }
                // Paging to another month both updates the header and loads that month;
                // currentMonth and currentYear track the month shown last, and both are compared.
                if (month != MyApplyMainFragment.this.currentMonth
                        || calendar.getYear() != MyApplyMainFragment.this.currentYear) {
                    headMonth.setText(calendar.getMonth() + "月");
                    headYear.setText(calendar.getYear() + "年");
                    loadMonth(calendar.getYear(), calendar.getMonth());
                }
                // Stored after the comparison, so the next select is compared against this one.
                MyApplyMainFragment.this.currentMonth = month;
                MyApplyMainFragment.this.currentYear = calendar.getYear();
            }
        });
    }

    private int currentMonth;

    private int currentYear;

    /**
     * Does nothing for a logged-out user. A cache hit applies markers and the list synchronously;
     * otherwise both happen when the request completes.
     */
    private void loadMonth(final int year, final int month) {
        if (!UserSession.isLogin()) {
            return;
        }
        if (responseCache.containsKey(year + "-" + month)) {
            applySchemes(year, month, responseCache.get(year + "-" + month).getMyCalendars());
            updateSelectedList();
        } else {
            WGetMyCalendarReq request = new WGetMyCalendarReq();
            request.setAccId(UserSession.getAccountId());
            // The month is not padded, for example "-3-01". Lenient SimpleDateFormat parsing still
            // accepts a single-digit month.
            String startDate = year + "-" + month + "-01";
            request.setStartTime(startDate);
            // The fallback end day, used only if parsing the start date throws.
            int days = 30;
            try {
                SimpleDateFormat template = new SimpleDateFormat("yyyy-MM-dd");
                Date startDateParsed = template.parse(startDate);
                days = getDaysOfMonth(startDateParsed);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The last day of the month, for example "-2-28" for February of a non-leap year.
            request.setEndTime(year + "-" + month + "-" + days);
            // The subscription joins monthLoads so a Refresh can drop it. The cast requires the
            // host activity to be a BaseActivity.
            monthLoads.add(getApi().WGetMyCalendarRequest(request).compose(RxUtils.io_main((BaseActivity) activity)).subscribe(new Consumer<WGetMyCalendarResp>() {
                @Override
                public void accept(WGetMyCalendarResp resp) throws Exception {
                    showProgress(false);
                    // The reply is cached before it is applied, so later visits to this month take
                    // the synchronous path.
                    responseCache.put(year + "-" + month, resp);
                    applySchemes(year, month, resp.getMyCalendars());
                    updateSelectedList();
                }
            }, new ErrorConsumer() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    super.accept(throwable);
                    // On failure the list is still redrawn for the selected day from whatever
                    // eventsByDate holds.
                    updateSelectedList();
                }
            }));
        }
    }

    /**
     * Marks each entry's days from start to end inclusive. On a cache hit it only re-shows the
     * stored map, and eventsByDate is left untouched.
     */
    private void applySchemes(int year, int month, List<WGetMyCalendarResp.MyCalendarsBean> myCalendars) {
        if (schemeCache.containsKey(year + "-" + month)) {
            calendarView.setSchemeDate(schemeCache.get(year + "-" + month));
        } else {
            Map<String, Calendar> schemeDate = new HashMap<>();
            // A null or empty list still produces an empty map that gets cached and shown. This
            // wipes the markers shown for the previous month.
            if (myCalendars != null && myCalendars.size() > 0) {
                for (WGetMyCalendarResp.MyCalendarsBean calendarsBean : myCalendars) {
                    // Each entry is parsed inside its own try, so a parse failure skips only that
                    // entry.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date dt = sdf.parse(calendarsBean.getMatchStartTime());
                        Date dt1 = sdf.parse(calendarsBean.getMatchEndTime());
                        int matchDays = DeviceUtils.differentDaysByMillisecond(dt, dt1);
                        // The loop visits matchDays + 1 days with the start day included. For
                        // example, if DeviceUtils reports 2, the start day and the next two days
                        // are visited.
                        for (int i = 0; i < matchDays + 1; i ++) {
                            // The 24L makes the product a long. Each step adds 86,400,000 ms to
                            // the start time.
                            long time = dt.getTime() + i * 24L * 60 * 60 * 1000;
                            int calTargetMonth = DeviceUtils.getMonth(time);
                            int calTargetYear = DeviceUtils.getYear(time);
                            int calTargetDay = DeviceUtils.getDay(time);

                            Calendar calendar = createCalendar(calTargetYear, calTargetMonth, calTargetDay);
                            String calKey = calendar.toString();
                            // A day covered by several entries keeps the first Calendar, so it
                            // gets one marker.
                            if (!schemeDate.containsKey(calKey)) {
                                schemeDate.put(calKey, calendar);
                            }

                            // 根据key存事件
                            String key = calTargetYear + "-" + calTargetMonth + "-" + calTargetDay;
                            // Days outside the requested month are marked but not filed here.
                            if (calTargetYear == year && calTargetMonth == month) {
                                List<WGetMyCalendarResp.MyCalendarsBean> eventCalendarList = eventsByDate.get(key);
                                if (eventCalendarList == null) {
                                    eventCalendarList = new ArrayList<>();
                                    eventsByDate.put(key, eventCalendarList);
                                }
                                eventCalendarList.add(calendarsBean);
                            }

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Cached before being shown, so the next visit to this month reuses the map.
            schemeCache.put(year + "-" + month, schemeDate);
            calendarView.setSchemeDate(schemeDate);
        }
    }

    private Calendar createCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void updateSelectedList() {
        String key = selectedDateKey();
        // Passes null when the selected day has no entries.
        adapter.setData(eventsByDate.get(key));
        // Scrolls the list back to its first row for the new day.
        dataList.setSelection(0);
    }

    /**
     * The format must match the keys built in applySchemes, which are year-month-day without
     * padding.
     */
    private String selectedDateKey() {
        Calendar select = calendarView.getSelectedCalendar();
        return select.getYear() + "-" + select.getMonth() + "-" + select.getDay();
    }

    @OnClick({R.id.head_month, R.id.head_today})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_month:
                break;
            case R.id.head_today:
                calendarView.scrollToCurrent();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CalendarEvent.Refresh event) {
        // Clears all three caches and the markers before reloading the shown month, so no stale
        // entries stay around.
        monthLoads.clear();
        responseCache.clear();
        schemeCache.clear();
        eventsByDate.clear();
        calendarView.clearSchemeDate();
        // The list is emptied before the reload, so old rows disappear even if the request fails
        // or the user is logged out.
        updateSelectedList();
        loadMonth(calendarView.getSelectedCalendar().getYear(), calendarView.getSelectedCalendar().getMonth());
    }
}
