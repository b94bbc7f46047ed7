/*
 * Runs one lesson screen for a teacher. onCreate parses the three id extras, sets up four lists
 * and the date picker, and then loads the lesson and its remarks. Each write action (roll call,
 * remark, comment, rescheduling) sends one request and on success calls loadKeci again, so the
 * header counts and the roll list always come from the server and never from local edits. keci
 * holds the last loaded lesson and gates the rescheduling panel. tiaokeDate holds the date whose
 * teacher and room choices are shown, and tiaoke later sends that date. All subscriptions go into
 * one CompositeDisposable that is disposed in onDestroy.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrovio.mybase.util.CustomDialog;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.adapter.AttendanceAdapter2;
import com.zenterio.kxb.adapter.RoomSelectAdapter;
import com.zenterio.kxb.adapter.TeacherSearchAdapter;
import com.zenterio.kxb.adapter.WorkCommentAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.KaoqinOpreateReq;
import com.zenterio.kxb.http.request.KeciInfoReq;
import com.zenterio.kxb.http.request.TeacherSearchListReq;
import com.zenterio.kxb.http.request.WWorklessonCommentReq;
import com.zenterio.kxb.http.request.WjiaoshitiaokeReq;
import com.zenterio.kxb.http.request.WorklessonCommentListReq;
import com.zenterio.kxb.http.response.KeciInfoResp;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WRoomSearchListResp;
import com.zenterio.kxb.http.response.WTeacherSearchListResp;
import com.zenterio.kxb.http.response.WorklessonCommentListResp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One lesson for the teacher: roll call of its students, lesson notes, and moving it to another day,
 * teacher or room. Extras "workid", "cid", "sectionId".
 */
public class DetailOfCourseActivity extends BaseActivity {
    /**
     * Parsed from the "workid" extra and sent with every lesson, roll-call, comment and
     * rescheduling request.
     */
    private int workid;
    private int cid;
    private int sectionId;
    /**
     * Null until the first loadKeci answer arrives; until then onViewClicked will not open the
     * rescheduling panel.
     */
    private KeciInfoResp keci;
    /**
     * Holds either the yyyy-MM-dd string from the date picker or the lesson time copied from keci
     * when the panel opens; loadTiaokeChoices and tiaoke both send it unchanged.
     */
    private String tiaokeDate;
    private AttendanceAdapter2 attendanceAdapter;
    private WorkCommentAdapter commentAdapter;
    private TeacherSearchAdapter teacherAdapter;
    private RoomSelectAdapter roomAdapter;
    private TimePickerView datePicker;
    private CustomDialog remarkDialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_of_course);
        setTitle("课程详情");
        // Integer.valueOf throws NumberFormatException if any of the three extras is missing or
        // non-numeric, which ends onCreate.
        workid = Integer.valueOf(getIntent().getStringExtra("workid"));
        cid = Integer.valueOf(getIntent().getStringExtra("cid"));
        sectionId = Integer.valueOf(getIntent().getStringExtra("sectionId"));

        attendanceAdapter = new AttendanceAdapter2(R.layout.item_attendance);
        list(R.id.recycler_attendance, attendanceAdapter);
        // The three status views send status codes 1, 2 and 3 and keep the row's current reason
        // unchanged. The remarks icon instead opens a dialog that edits the reason.
        attendanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KeciInfoResp.KaoqinpeoplesBean people = (KeciInfoResp.KaoqinpeoplesBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_daoke:
                        rollCall(people, 1, people.getReason());
                        break;
                    case R.id.tv_kuangke:
                        rollCall(people, 2, people.getReason());
                        break;
                    case R.id.tv_qingjia:
                        rollCall(people, 3, people.getReason());
                        break;
                    case R.id.img_remarks:
                        showRemarkDialog(people);
                        break;
                }
            }
        });
        commentAdapter = new WorkCommentAdapter(R.layout.item_work_comment);
        list(R.id.recycler_comment, commentAdapter);
        teacherAdapter = new TeacherSearchAdapter(R.layout.item_teacher_search);
        list(R.id.recycler_teacher, teacherAdapter);
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Compares by identity, so only the clicked item is flagged and at most one
                // teacher carries ischoose; tiaoke reads that flag, not the selected position.
                for (Object o : adapter.getData()) {
                    ((WTeacherSearchListResp.Item) o).setIschoose(o == adapter.getItem(position));
                }
                teacherAdapter.setmSelectedPos(position);
                adapter.notifyDataSetChanged();
            }
        });
        roomAdapter = new RoomSelectAdapter(R.layout.item_room_select);
        list(R.id.recycler_room, roomAdapter);
        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Applies the same single-choice rule to rooms, which tiaoke also reads through
                // the ischoose flag.
                for (Object o : adapter.getData()) {
                    ((WRoomSearchListResp.Item) o).setIschoose(o == adapter.getItem(position));
                }
                roomAdapter.setmSelectedPos(position);
                adapter.notifyDataSetChanged();
            }
        });
        // On confirm the picked day is formatted as yyyy-MM-dd, and the teacher and room lists are
        // refetched for that day.
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tiaokeDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                loadTiaokeChoices();
            }
        }).setTitleText("调课日期").setSubmitText("确定").setCancelText("取消")
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();
        // One shared listener sends all four buttons through the switch on view id in
        // onViewClicked.
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        findViewById(R.id.tv_tiaoke).setOnClickListener(clicks);
        findViewById(R.id.tv_tiaokedate).setOnClickListener(clicks);
        findViewById(R.id.bt_tiaoke).setOnClickListener(clicks);
        findViewById(R.id.bt_comment).setOnClickListener(clicks);
        // The two loads run concurrently, and their order of arrival does not matter because they
        // fill different views.
        loadKeci();
        loadComments();
    }

    /**
     * All four lists share this setup: a vertical linear layout with nested scrolling turned off.
     */
    private void list(int id, BaseQuickAdapter adapter) {
        RecyclerView recycler = findViewById(id);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tiaoke:
                View panel = findViewById(R.id.ll_tiaoke);
                // Acts as a toggle. A second tap hides the panel, and each opening resets the date
                // to the lesson's own time and reloads the choices, discarding any date picked
                // earlier.
                if (panel.getVisibility() == View.VISIBLE) {
                    panel.setVisibility(View.GONE);
                } else if (keci != null) {
                    panel.setVisibility(View.VISIBLE);
                    tiaokeDate = keci.getLessontime();
                    loadTiaokeChoices();
                }
                break;
            case R.id.tv_tiaokedate:
                datePicker.show(view);
                break;
            case R.id.bt_tiaoke:
                tiaoke();
                break;
            case R.id.bt_comment:
                sendComment();
                break;
        }
    }

    private void loadKeci() {
        KeciInfoReq req = new KeciInfoReq();
        req.setWorkid(workid);
        // Each call adds another subscription to disposables, so repeated reloads accumulate there
        // until onDestroy.
        disposables.add(getRestMethod().WkeciInfoRequest(req)
                .compose(RxUtils.<KeciInfoResp>io_main(this))
                .subscribe(new Consumer<KeciInfoResp>() {
                    @Override
                    public void accept(KeciInfoResp resp) throws Exception {
                        showProgress(false);
                        // Kept so that opening the rescheduling panel can read the lesson time.
                        keci = resp;
                        text(R.id.tv_sectionname, resp.getSectionname());
                        text(R.id.tv_lessontime, resp.getLessontime() + " " + resp.getTimezonestart() + "~" + resp.getTimezoneend());
                        text(R.id.tv_roomname, "教室：" + resp.getRoomname());
                        // All five counts come straight from the server; this line sums or checks
                        // nothing.
                        text(R.id.tv_kaoqincount, "应到" + resp.getYingdaocount() + " 到课" + resp.getDaokecount()
                                + " 旷课" + resp.getKuankecount() + " 请假" + resp.getQingjiacount()
                                + " 未处理" + resp.getWeichulicount());
                        text(R.id.tv_dianping, resp.isIsdianping() ? "课堂点评（已点评）" : "课堂点评（未点评）");
                        // setNewData replaces the whole roll list, so every reload discards any
                        // local row state.
                        attendanceAdapter.setNewData(resp.getKaoqinpeoples());
                    }
                }, new ErrorConsumer()));
    }

    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    /**
     * Builds the request from the session uid, the row's kid, orderid and contactid, and this
     * lesson's workid and sectionId; the status and reason are whatever the caller passes.
     */
    private void rollCall(KeciInfoResp.KaoqinpeoplesBean people, int status, String reason) {
        KaoqinOpreateReq req = new KaoqinOpreateReq(UserSession.getUid(), people.getKid(), workid, people.getOrderid(),
                sectionId, people.getContactid(), status, reason);
        disposables.add(getRestMethod().ZhaoXueKaoqinOpreateRequest(req)
                .compose(RxUtils.<RESTResult>io_main(this))
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult result) throws Exception {
                        // Reloads the whole lesson so the counts and row statuses match the server
                        // after the change.
                        loadKeci();
                    }
                }, new ErrorConsumer()));
    }

    /**
     * The dialog is stored in remarkDialog so that its own buttons can dismiss it.
     */
    private void showRemarkDialog(final KeciInfoResp.KaoqinpeoplesBean people) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        remarkDialog = builder.view(R.layout.dialog_remarks)
                .widthdp(280)
                .heightParams(ViewGroup.LayoutParams.WRAP_CONTENT)
                .style(R.style.MyDialog_with_bg)
                .cancelTouchout(true)
                .addEditTextHintViewVaule(R.id.et_reason, people.getContactname() + " 的备注")
                .addViewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remarkDialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_submit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remarkDialog.dismiss();
                        // Resends the row's current status with the edited reason, so only the
                        // reason changes.
                        rollCall(people, people.getKaoqinstatus(),
                                ((EditText) builder.getView(R.id.et_reason)).getText().toString());
                    }
                })
                .build();
        ((EditText) builder.getView(R.id.et_reason)).setText(people.getReason());
        remarkDialog.show();
    }

    private void loadComments() {
        disposables.add(loadComments(this, workid, commentAdapter));
    }

    /** The remarks on the lesson into the adapter. */
    static Disposable loadComments(BaseActivity activity, int workid, final BaseQuickAdapter adapter) {
        return activity.getRestMethod(false).WWorklessonCommentListRequest(new WorklessonCommentListReq(workid))
                .compose(RxUtils.<WorklessonCommentListResp>io_main())
                .subscribe(resp -> adapter.setNewData(resp.getCommentInfolist()), new ErrorConsumer());
    }

    private void sendComment() {
        final EditText input = findViewById(R.id.et_comment);
        // Empty input stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(input.getText())) {
            showToast("请输入点评内容");
            return;
        }
        WWorklessonCommentReq req = new WWorklessonCommentReq(UserSession.getUid(), workid, input.getText().toString());
        disposables.add(getRestMethod().WWorklessonCommentRequest(req)
                .compose(RxUtils.<RESTResult>io_main(this))
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult result) throws Exception {
                        // The input is cleared only after the server accepts the comment, so a
                        // failed request leaves the text in place for another try.
                        input.setText("");
                        // loadKeci refreshes the reviewed flag in the header, and loadComments
                        // refreshes the remark list.
                        loadKeci();
                        loadComments();
                    }
                }, new ErrorConsumer()));
    }

    /**
     * Updates the date label first, then sends one request object to both the teacher search and
     * the room search; each answer arrives independently and replaces only its own list.
     */
    private void loadTiaokeChoices() {
        text(R.id.tv_tiaokedate, "调课日期：" + tiaokeDate);
        TeacherSearchListReq req = new TeacherSearchListReq(cid, workid, tiaokeDate);
        disposables.add(getRestMethod(false).ZhaoXueTeacherSearchListRequest(req)
                .compose(RxUtils.<RESTResult<WTeacherSearchListResp>>io_main())
                .subscribe(new Consumer<RESTResult<WTeacherSearchListResp>>() {
                    @Override
                    public void accept(RESTResult<WTeacherSearchListResp> result) throws Exception {
                        teacherAdapter.setNewData(result.getData().getItem());
                    }
                }, new ErrorConsumer()));
        disposables.add(getRestMethod(false).ZhaoXueRoomSearchtListRequest(req)
                .compose(RxUtils.<RESTResult<WRoomSearchListResp>>io_main())
                .subscribe(new Consumer<RESTResult<WRoomSearchListResp>>() {
                    @Override
                    public void accept(RESTResult<WRoomSearchListResp> result) throws Exception {
                        roomAdapter.setNewData(result.getData().getItem());
                    }
                }, new ErrorConsumer()));
    }

    private void tiaoke() {
        // If several items were flagged, the last one in list order wins, although the click
        // handlers keep at most one flagged.
        WTeacherSearchListResp.Item teacher = null;
        for (Object o : teacherAdapter.getData()) {
            if (((WTeacherSearchListResp.Item) o).isIschoose()) {
                teacher = (WTeacherSearchListResp.Item) o;
            }
        }
        WRoomSearchListResp.Item room = null;
        for (Object o : roomAdapter.getData()) {
            if (((WRoomSearchListResp.Item) o).isIschoose()) {
                room = (WRoomSearchListResp.Item) o;
            }
        }
        // A teacher and a room must both be chosen before any request is sent.
        if (teacher == null || room == null) {
            showToast("请选择老师和教室");
            return;
        }
        WjiaoshitiaokeReq req = new WjiaoshitiaokeReq(UserSession.getUid(), workid, tiaokeDate, teacher.getTid(), room.getRoomid());
        disposables.add(getRestMethod().WjiaoshitiaokeRequest(req)
                .compose(RxUtils.<RESTResult>io_main(this))
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult result) throws Exception {
                        showToast("调课成功");
                        // On success the panel closes and the lesson reloads to show its new slot.
                        findViewById(R.id.ll_tiaoke).setVisibility(View.GONE);
                        loadKeci();
                    }
                }, new ErrorConsumer()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike clear, dispose also disposes anything added afterwards, so a subscription created
        // after destroy is dropped at once.
        disposables.dispose();
    }
}
