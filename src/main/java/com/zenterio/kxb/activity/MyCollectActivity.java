/*
 * Fills the list from the cached account info at once, then fetches fresh account info, stores it
 * with UserSession.bindUserInfo and refills from the stored copy. A CollectChangedEvent repeats
 * the fetch, so collecting or uncollecting elsewhere updates this list while it is open. EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.adapter.MyCollectMatchListAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.event.CollectChangedEvent;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.response.UserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The matches the user collected, from the account info; reloaded when a collect state changes.
 */
public class MyCollectActivity extends BaseActivity {
    private MyCollectMatchListAdapter adapter;
    private Disposable accountDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        setTitle("我的收藏");
        ListView dataList = findViewById(R.id.data_list);
        dataList.setEmptyView(findViewById(R.id.empty_view));
        adapter = new MyCollectMatchListAdapter(this);
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the match by the mid of the tapped entry.
                MatchInfoActivity.startActivity(MyCollectActivity.this, adapter.getItem(position).getMid());
            }
        });
        // Runs before the fetch so cached collects show while the request is under way;
        // getShoucan() must be non-null in the cached info.
        showCollects();
        EventBus.getDefault().register(this);
        loadUserInfo();
    }

    private void showCollects() {
        // Clearing first makes each call a full replace, so repeated refreshes never duplicate
        // rows.
        adapter.removeAllData();
        adapter.addData(UserSession.getUserInfo(this).getShoucan().getWGetMatchLists());
    }

    private void loadUserInfo() {
        MyAccountReq req = new MyAccountReq();
        req.setAccId(UserSession.getAccountId());
        accountDisposable = getRestMethod(false).WMyAccountRequest(req)
                .compose(RxUtils.<UserInfo>io_main())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo info) throws Exception {
                        // Binding before showCollects matters, because showCollects reads the
                        // session copy, not the info passed here.
                        UserSession.bindUserInfo(MyCollectActivity.this, info);
                        showCollects();
                    }
                }, new ErrorConsumer());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectChangedEvent event) {
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the last fetch so its callback cannot touch the list after the screen is gone.
        RxUtils.dispose(accountDisposable);
    }
}
