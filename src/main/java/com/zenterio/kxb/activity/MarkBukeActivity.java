/*
 * Opens in one of two modes chosen by the "flag" extra: editable with a save button for "1",
 * otherwise read-only with the passed reason shown and the button hidden. Saving sends one operate
 * request built from numeric id extras. On success it posts the row position over EventBus and
 * closes.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.event.PositionHolderS;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WBukeOpreateReq;
import com.zenterio.kxb.http.response.RESTResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Marks a missed lesson as made up, with a note (flag "1"), or shows the note of one marked before
 * (flag "2", with the "reason" extra).
 */
public class MarkBukeActivity extends BaseActivity {
    private EditText etReason;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_buke);
        setTitle("标记已补");
        etReason = findViewById(R.id.et_reason);
        View btSave = findViewById(R.id.btSave);
        // Any flag other than "1", including a missing one, falls into the read-only branch.
        if (TextUtils.equals(getIntent().getStringExtra("flag"), "1")) {
            btSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }
            });
        } else {
            etReason.setText(getIntent().getStringExtra("reason"));
            etReason.setEnabled(false);
            btSave.setVisibility(View.GONE);
        }
    }

    private int extra(String key) {
        // All ids arrive as string extras, and a missing or non-numeric one makes Integer.valueOf
        // throw NumberFormatException. The caller must therefore supply kid, contactid, orderid,
        // sectionid, workid and position.
        return Integer.valueOf(getIntent().getStringExtra(key));
    }

    private void save() {
        // Only a fully empty field is rejected; whitespace passes.
        if (TextUtils.isEmpty(etReason.getText())) {
            showToast("请填写补课说明");
            return;
        }
        WBukeOpreateReq req = new WBukeOpreateReq(extra("kid"), 2, etReason.getText().toString(),
                extra("contactid"), extra("orderid"), extra("sectionid"), extra("workid"));
        disposable = getRestMethod().ZhaoXueBukeOpreateRequest(req)
                .compose(RxUtils.<RESTResult>io_main(this))
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult result) throws Exception {
                        // Posts the position extra so subscribers to PositionHolderS learn which
                        // entry was marked.
                        EventBus.getDefault().post(new PositionHolderS(extra("position")));
                        finish();
                    }
                }, new ErrorConsumer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the request if the screen closes first, so the success callback does not run on a
        // finished activity.
        RxUtils.dispose(disposable);
    }
}
