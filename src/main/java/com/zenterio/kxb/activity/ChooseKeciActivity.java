/*
 * Loads the coming lessons of a section and lets the user mark exactly one. On save it posts a
 * LessonTimeInfo with the chosen lesson's work id and times on the default EventBus, then closes.
 * The section id arrives as a string extra under sectionid. The request runs through
 * RxUtils.io_main, and its subscription is disposed in onDestroy. The choice is held both in each
 * item's choose flag and in the adapter's selected position; the item click keeps the two in step,
 * and save reads the position.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.LessonChooseAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.event.LessonTimeInfo;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WbukekeciListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WbukechooseListResp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** Picks the make-up lesson among the coming lessons of a class; the choice goes back as LessonTimeInfo. */
public class ChooseKeciActivity extends BaseActivity {
    private LessonChooseAdapter adapter;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_keci);
        setTitle("选择补课课次");
        final RecyclerView recycler = findViewById(R.id.recycler_keci);
        adapter = new LessonChooseAdapter(R.layout.item_lesson_choose);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Sets every other item's flag to false, so only the tapped item is chosen;
                // tapping the chosen item again keeps it chosen.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((WbukechooseListResp.Item) adapter.getData().get(i)).setIschoose(i == position);
                }
                adapter.setmSelectedPos(position);
                // A full refresh redraws both the previous and the new choice.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is the no-choice value; saving is refused until an item has been tapped.
                if (adapter.getmSelectedPos() == -1) {
                    showToast("请选择补课课次");
                    return;
                }
                WbukechooseListResp.Item item = (WbukechooseListResp.Item) adapter.getItem(adapter.getmSelectedPos());
                // EventBus.post is not sticky, so the receiving screen must already be registered
                // when this runs.
                EventBus.getDefault().post(new LessonTimeInfo(item.getWorkid(), item.getLessontime(), item.getTimestart(), item.getTimeend()));
                finish();
            }
        });
        // The extra must be a decimal number string; a missing or non-numeric value throws here
        // during onCreate.
        WbukekeciListReq req = new WbukekeciListReq(Integer.valueOf(getIntent().getStringExtra("sectionid")));
        disposable = getRestMethod().ZhaoXueBukeXuanzeKeciListRequest(req)
                .compose(RxUtils.<RESTResult<WbukechooseListResp>>io_main(this))
                .subscribe(new Consumer<RESTResult<WbukechooseListResp>>() {
                    @Override
                    public void accept(RESTResult<WbukechooseListResp> result) throws Exception {
                        showProgress(false);
                        showList(adapter, recycler, result.getData().getItem());
                    }
                }, new ErrorConsumer());
    }

    /**
     * Replaces the list and, when the new data is empty, shows the empty layout inside the
     * recycler's parent.
     */
    static void showList(BaseQuickAdapter adapter, RecyclerView recycler, List<?> items) {
        adapter.setNewData(items);
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recycler.getParent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(disposable);
    }
}
