/*
 * Shows one lesson from the student's side. onCreate parses "workid" and "kid", sets up the
 * remarks list with an empty view, and requests the lesson by both ids. The answer goes to bind,
 * which fills the text views and the make-up block. Remarks are fetched through
 * DetailOfCourseActivity.loadComments only when the lesson is flagged as reviewed. Both
 * subscriptions share one CompositeDisposable, which is cleared in onDestroy.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.WorkCommentSimpleAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.KeciInfobystudentReq;
import com.zenterio.kxb.http.response.KeciInfobystudentResp;
import com.zenterio.kxb.util.DeviceUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * One lesson of the student (extras "kid", "workid"): when and where, the teacher to call, the attendance and the
 * make-up lesson arranged for it, and the teacher's remarks on the lesson.
 */
public class DetailOfKeciActivity extends BaseActivity {
    /**
     * Kept as a field because loadComments runs later, from inside the response callback.
     */
    private int workid;
    private WorkCommentSimpleAdapter commentAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_of_keci);
        setTitle("课次详情");
        // Integer.parseInt throws NumberFormatException on a missing or non-numeric extra, so both
        // extras must be decimal strings.
        workid = Integer.parseInt(getIntent().getStringExtra("workid"));
        int kid = Integer.parseInt(getIntent().getStringExtra("kid"));
        RecyclerView comments = findViewById(R.id.recycler_comment);
        comments.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new WorkCommentSimpleAdapter(R.layout.item_work_comment_simple);
        comments.setAdapter(commentAdapter);
        // The empty view shows whenever the adapter holds no items, including when remarks are
        // never requested.
        commentAdapter.setEmptyView(R.layout.layout_listempty, (ViewGroup) comments.getParent());
        disposables.add(getRestMethod().WkeciInfobystudentRequest(new KeciInfobystudentReq(workid, kid))
                .compose(RxUtils.<KeciInfobystudentResp>io_main(this))
                .subscribe(new Consumer<KeciInfobystudentResp>() {
                    @Override
                    public void accept(KeciInfobystudentResp resp) throws Exception {
                        showProgress(false);
                        bind(resp);
                        // Skips the remarks request when the lesson is not flagged, which leaves
                        // the empty view showing.
                        if (resp.isIsdianping()) {
                            loadComments();
                        }
                    }
                }, new ErrorConsumer()));
    }

    private void bind(final KeciInfobystudentResp resp) {
        text(R.id.tv_lessonname, resp.getLessonname());
        text(R.id.tv_sectionname, "班级：" + resp.getSectionname());
        text(R.id.tv_lessontime, "时间：" + resp.getLessontime() + " (" + resp.getLessonweek() + ") "
                + resp.getTimezonestart() + "-" + resp.getTimezoneend());
        text(R.id.tv_schoolname, "地点：" + resp.getSchoolname() + " " + resp.getRoomname());
        text(R.id.tv_teacher, "教师：" + resp.getTeachername() + " " + resp.getTeacherphone());
        // The listener captures this response, and each call to bind replaces the previous
        // listener.
        findViewById(R.id.tv_teacher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.callPhone(DetailOfKeciActivity.this, resp.getTeacherphone());
            }
        });
        // Example: status "A", reason "B" and make-up status "C" produce the prefix, then "A（B）",
        // then two spaces, the make-up label and "C". An empty reason or an empty make-up status
        // drops that piece.
        String status = "考勤：" + resp.getKaoqingstatus();
        if (!TextUtils.isEmpty(resp.getKaoqingreason())) {
            status += "（" + resp.getKaoqingreason() + "）";
        }
        if (!TextUtils.isEmpty(resp.getBukestatus())) {
            status += "  补课：" + resp.getBukestatus();
        }
        text(R.id.tv_kaoqinstatus, status);
        TextView chaban = findViewById(R.id.tv_chaban);
        // Three cases, in priority order: a make-up class name shows the full three-line block;
        // otherwise a make-up note shows on its own; otherwise the view is hidden.
        if (!TextUtils.isEmpty(resp.getChabanbanji())) {
            chaban.setText("补课班级：" + resp.getChabanbanji()
                    + "\n补课时间：" + resp.getChabanshangketime() + " (" + resp.getChabanweek() + ") "
                    + resp.getChabantimestart() + "-" + resp.getChabantimeend()
                    + "\n补课教师：" + resp.getChabanteacher() + "  教室：" + resp.getChabanroom());
            chaban.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(resp.getChabanbiaojimark())) {
            chaban.setText("补课说明：" + resp.getChabanbiaojimark());
            chaban.setVisibility(View.VISIBLE);
        } else {
            chaban.setVisibility(View.GONE);
        }
    }

    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    private void loadComments() {
        disposables.add(DetailOfCourseActivity.loadComments(this, workid, commentAdapter));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the pending requests but, unlike dispose, leaves the container usable.
        disposables.clear();
    }
}
