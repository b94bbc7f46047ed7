/*
 * Lists one teacher's teaching hours at one school. onCreate builds the list and sends one request
 * with "cid" and "tid" parsed to integers. The returned entries go, together with the adapter and
 * the list, to ChooseKeciActivity.showList. The single subscription is disposed in onDestroy.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.DepartmentInfoAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WkeshiInfoReq;
import com.zenterio.kxb.http.response.WKeshiInfoListResp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Teaching hours of a teacher at one school, month by month. Extras "cid", "tid". */
public class DetailOfKeshiActivity extends BaseActivity {
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_of_keshi);
        setTitle("课时明细");
        // Declared final because the response callback reads both recycler and adapter.
        final RecyclerView recycler = findViewById(R.id.recycler_keshi);
        final DepartmentInfoAdapter adapter = new DepartmentInfoAdapter(R.layout.item_department_info);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Both extras must be decimal strings; otherwise Integer.valueOf throws
        // NumberFormatException.
        WkeshiInfoReq req = new WkeshiInfoReq(Integer.valueOf(getIntent().getStringExtra("cid")),
                Integer.valueOf(getIntent().getStringExtra("tid")));
        disposable = getRestMethod().WkeshiInfoRequest(req)
                .compose(RxUtils.<WKeshiInfoListResp>io_main(this))
                .subscribe(new Consumer<WKeshiInfoListResp>() {
                    @Override
                    public void accept(WKeshiInfoListResp resp) throws Exception {
                        showProgress(false);
                        ChooseKeciActivity.showList(adapter, recycler, resp.getKeshiinfos());
                    }
                }, new ErrorConsumer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late answer from reaching the list after the activity is gone.
        RxUtils.dispose(disposable);
    }
}
