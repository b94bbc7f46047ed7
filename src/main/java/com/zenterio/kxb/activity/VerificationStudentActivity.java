/*
 * Shows the verified-students screen. After binding its views, it sends one list request for the
 * signed-in account and offers two entry points, which open ScanActivity or InputCodeActivity. The
 * request's subscription is kept in disposable and released in onDestroy.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.ScavengingverificationListReq;
import com.zenterio.kxb.http.response.RESTResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VerificationStudentActivity extends BaseActivity {

    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_inputcode)
    LinearLayout llInputcode;
    private Disposable disposable;

    /**
     * 1-based page number put into the list request; it starts at the first page.
     */
    private int pageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_student);
        // Binding must follow setContentView because the bound views are looked up in the layout
        // just set, and the request starts only after both.
        ButterKnife.bind(this);

        setTitle("已验证学员");
        loadVerifiedStudents();
    }

    // requests one page of the verified students list
    private void loadVerifiedStudents() {
        ScavengingverificationListReq req = new ScavengingverificationListReq();
        // The account id comes from UserSession, so the list belongs to the signed-in account;
        // each page asks for 20 rows.
        req.setAccId(UserSession.getAccountId());
        req.setPageSize(20);
        req.setPageIndex(pageIndex);

        // The subscription is stored so onDestroy can dispose it if the response is still pending
        // when the screen closes.
        disposable = getRestMethod().WVerificationListRequest(req).compose(RxUtils.<RESTResult>io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                });
    }

    @OnClick({R.id.ll_scan, R.id.ll_inputcode})
    public void onViewClicked(View view) {
        // Both bound layouts share this handler, so the view id decides which screen opens; any
        // other id falls through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.ll_scan:
                IntentUtils.startActivity(this, ScanActivity.class);
                break;
            case R.id.ll_inputcode:
                IntentUtils.startActivity(this,InputCodeActivity.class);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the list request subscription so its callbacks no longer run after the activity
        // is gone.
        RxUtils.dispose(disposable);
    }

}
