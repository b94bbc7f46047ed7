/*
 * Lists the account's saved contacts so the user can pick entrants for a group entry. Contacts are
 * fetched 20 per page through the REST service. They go into ApplyInfoListAdapter, wrapped by
 * EndlessLoadingAdapter, which asks for the next page through endlessListener. pageIndex is shared
 * state: each load advances it, and a deletion or a ContactInfoHolder event resets it to 1 and
 * reloads from the start. Tapping a row toggles its selection, and the row buttons delete or edit
 * a contact. Confirm checks that the selection count equals the group size, then posts the chosen
 * contacts on the EventBus and closes the host activity. All filtering rules arrive as fragment
 * arguments read in onActivityCreated.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.AddApplyInfoActivity;
import com.zenterio.kxb.adapter.ApplyInfoListAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.event.ContactInfoHolder;
import com.zenterio.kxb.event.ContactsListHolder;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WDeleteContactsReq;
import com.zenterio.kxb.http.request.WGetContactsListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WGetContactsListResp;
import com.zenterio.kxb.http.response.WGetContactsListResp.ItemBean;
import com.zenterio.kxb.listener.EndlessListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyInfoListFragment extends BaseEventFragment {

    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Holds only the latest list request; each loadContacts call replaces it.
     */
    private Disposable loadSubscription;

    private ApplyInfoListAdapter adapter;

    /**
     * One-based number of the next page to request. It rises by one after each non-empty page and
     * is set back to 1 before a full reload.
     */
    private int pageIndex = 1;
    private EndlessLoadingAdapter endlessAdapter;
    /**
     * Called by the endless adapter when it needs more rows; each call requests page pageIndex.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadContacts();
        }
    };

    @BindView(R.id.confirm)
    TextView confirm;

    private Disposable deleteSubscription;

    /**
     * Must equal the number of selected contacts for confirm to succeed. With the default 0, any
     * non-empty selection is rejected with a toast.
     */
    private int groupSize = 0; //组队人数
    /**
     * Replaced in onActivityCreated by the ids passed in the arguments, which the adapter uses as
     * the starting selection.
     */
    private ArrayList<Integer> chosenIds = new ArrayList<>();//选中的

    public ApplyInfoListFragment() {
    }

    public static Fragment getInstance(Bundle bundle) {
        ApplyInfoListFragment applyInfoListFragment = new ApplyInfoListFragment();
        applyInfoListFragment.setArguments(bundle);
        return applyInfoListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_info_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending load and delete requests are handed to RxUtils.dispose when the views go away,
        // so that their callbacks are not left running against released views.
        RxUtils.dispose(loadSubscription);
        RxUtils.dispose(deleteSubscription);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle("报名信息表");
        setHasOptionsMenu(true);

        // 判断是否显示确认按钮
        boolean showConfirm = getArguments().getBoolean("SHOW_CONFIRM", true);

        // 年龄策略
        String ageRule = getArguments().getString("AGE_RULE", "-1");

        // 性别策略
        int sex = getArguments().getInt("SEX_RULE", -1);

        // 科目标识
        ArrayList<String> limitlist = getArguments().getStringArrayList("LIMITLIST");

        // 组队人数
        groupSize = getArguments().getInt("CANSAINUM_RULE", 0);

        // 已选中的
        chosenIds = getArguments().getIntegerArrayList("CHOOSED_IDLIST");
        // Without SHOW_CONFIRM the button is shown, because the default is true.
        confirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);

        // The age rule, the sex rule, the limit list and the already chosen ids all go to the
        // adapter, which uses them when showing and selecting rows.
        adapter = new ApplyInfoListAdapter(context, ageRule, sex, limitlist, chosenIds);
        // loadContacts only starts the request; its callbacks use endlessAdapter, which is
        // assigned on the next line.
        loadContacts();
        endlessAdapter = new EndlessLoadingAdapter(context, adapter, endlessListener, false);
        dataList.setAdapter(endlessAdapter);
        dataList.setEmptyView(empty_view);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the row's selection in the adapter; nothing is submitted until
                // confirm.
                WGetContactsListResp.ItemBean infoBean = adapter.getItem(position);
                adapter.addOrRemoveSelectedData(infoBean);
            }
        });
        adapter.setOnDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's ItemBean is read from the clicked button's tag.
                WGetContactsListResp.ItemBean infoBean = (WGetContactsListResp.ItemBean) v.getTag();
                deleteContact(infoBean);
            }
        });
        adapter.setOnEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WGetContactsListResp.ItemBean infoBean = (WGetContactsListResp.ItemBean) v.getTag();
                Intent intent = new Intent(context, AddApplyInfoActivity.class);
                // The contact is passed under "extra_data" so that AddApplyInfoActivity opens with
                // it.
                intent.putExtra("extra_data", infoBean);
                startActivity(intent);
            }
        });
    }

    /**
     * A null bean is ignored. After a successful delete, the list is reloaded from page 1, and
     * failures go to ErrorConsumer.
     */
    private void deleteContact(WGetContactsListResp.ItemBean infoBean) {
        if (infoBean == null) {
            return;
        }
        WDeleteContactsReq req = new WDeleteContactsReq();
        req.setContactsId(infoBean.getContactsId());
        deleteSubscription = getRestMethod().WDeleteContactsRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult baseResp) throws Exception {
                        showToast("删除成功");
                        // Resetting to 1 makes the reload clear the adapter first, so the deleted
                        // row disappears.
                        pageIndex = 1;
                        loadContacts();
                    }
                }, new ErrorConsumer());
    }

    /**
     * Requests page pageIndex of size 20 for the logged-in account and shows progress until either
     * callback turns it off.
     */
    private void loadContacts() {
        showProgress(true);
        WGetContactsListReq req = new WGetContactsListReq();
        req.setAccId(UserSession.getAccountId());
        req.setPageIndex(pageIndex);
        req.setPageSize(20);
        loadSubscription = getRestMethod().WGetContactsListRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<RESTResult<WGetContactsListResp>>() {
                    @Override
                    public void accept(RESTResult<WGetContactsListResp> restResult) throws Exception {
                        List<ItemBean> list = restResult.getData().getItem();
                        // Page 1 clears the existing rows, so a reload replaces the list instead
                        // of appending to it.
                        if (pageIndex == 1) {
                            adapter.removeAllData();
                        }
                        // On an empty page the progress indicator is turned off before returning.
                        if (list == null || list.size() == 0) {//没有更多数据
                            // complete(true) is passed whenever this page ends the list, so no
                            // further page is requested.
                            endlessAdapter.complete(true);
                            showProgress(false);
                            return;
                        }
                        adapter.addData(list);
                        // For 45 contacts, two full pages of 20 each advance pageIndex and pass
                        // complete(false). The third page returns 5 rows, which passes
                        // complete(true). With exactly 40 contacts, the third page comes back
                        // empty and ends the list through the branch above.
                        pageIndex = pageIndex + 1;
                        endlessAdapter.complete(list.size() < 20);
                        showProgress(false);
                    }
                }, new ErrorConsumer(){
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends endless loading and turns off the progress indicator.
                        super.accept(throwable);
                        endlessAdapter.complete(true);
                        showProgress(false);
                    }
                });
    }

    /**
     * A ContactInfoHolder posted on the bus triggers a full reload from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactInfoHolder holder) {
        Logger.i("刷新列表");
        pageIndex = 1;
        loadContacts();
    }

    /**
     * Bound to the confirm button through ButterKnife.
     */
    @OnClick(R.id.confirm)
    public void onClick() {
        submitSelected();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_contact, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every menu item opens AddApplyInfoActivity without extras, for entering a new contact.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(context, AddApplyInfoActivity.class);
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    /**
     * 选中联系人确认提交
     */
    private void submitSelected() {
        // adapter is null until onActivityCreated has run.
        if (adapter == null) return;
        List<Integer> selectedIds = adapter.getSelectedIds();
        ArrayList<ItemBean> dataList = adapter.getDataList();

        // An empty selection, or an empty list, closes the screen without posting anything.
        if (selectedIds.size() == 0 || dataList == null || dataList.size() == 0) {
            getActivity().finish();
            return;
        }

        // Example: with groupSize 3 and 2 contacts selected, a toast is shown and the screen stays
        // open.
        if (selectedIds.size() != groupSize) {
            if (groupSize > 1)
                showToast("该组别为 " + groupSize + " 人组队报名");
            else
                showToast("该组别为 " + groupSize + " 人报名");
            return;
        }

        ArrayList<ItemBean> returnData = new ArrayList<>();

        // The result follows the order of selectedIds. Each id adds every loaded bean with a
        // matching contactsId, and ids not among the loaded rows add nothing.
        for (Integer id : selectedIds) {
            for (ItemBean bean : dataList) {
                if (id.intValue() == bean.getContactsId()) {
                    returnData.add(bean);
                }
            }
        }
        // The selection is posted as a ContactsListHolder for subscribers on the default bus
        // before the activity finishes.
        EventBus.getDefault().post(new ContactsListHolder(returnData));
        getActivity().finish();
    }
}
