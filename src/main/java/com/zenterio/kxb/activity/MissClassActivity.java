/*
 * Shows a paged, refreshable list of missed lessons for one class and teacher, filtered by student
 * name and by makeup status, and opens screens or sends requests to act on each row.
 * loadMissedLessons is the single loading path. Pull-to-refresh, search and status submit reset
 * pageIndex to 1 before calling it, while the adapter's load-more calls it with the page left by
 * the previous success. Each query reads classId, teacherId, bukeStatus and the search text, so
 * these must be set first. Row buttons branch on the row's status text, and two EventBus events
 * rewrite a row's status in place.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrovio.mybase.popup.CustomPopupWindow;
import com.velrovio.mybase.util.AnimationUtils;
import com.velrovio.mybase.util.CustomDialog;
import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.MissClassAdapter;
import com.zenterio.kxb.adapter.PopupBukeAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.event.PositionHolder;
import com.zenterio.kxb.event.PositionHolderS;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WBukeOpreateReq;
import com.zenterio.kxb.http.request.WquekemanageListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.TestBean;
import com.zenterio.kxb.http.response.WquekemanageListResp;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MissClassActivity extends BaseActivity {
  @BindView(R.id.statusBar)
  View statusBar;


  @BindView(R.id.search_edit)
  EditText searchEdit;
  @BindView(R.id.search)
  TextView search;
  @BindView(R.id.tv_smartrank)
  TextView tvSmartrank;
  @BindView(R.id.tv_young)
  TextView tvYoung;

  private CustomPopupWindow popupHelper;


  @BindView(R.id.rl_rank)
  RelativeLayout rlRank;
  @BindView(R.id.gray_layout)
  View grayLayout;
  @BindView(R.id.recycler_misslessonlist)
  RecyclerView recyclerMisslessonlist;
  @BindView(R.id.refreshlayout)
  VerticalRefreshLayout refreshlayout;
  @BindView(R.id.img_back)
  ImageView imgBack;


  /**
   * Built on the first status click and reused afterwards, so its views, listeners and adapter are
   * wired only once.
   */
  CustomPopupWindow bukePopup;
  List<TestBean> listData = new ArrayList<>();
  /**
   * The five status choices shown in the popup. Their list order gives the position that submit
   * turns into bukeStatus.
   */
  List<TestBean> rankOptions = new ArrayList<>();
  PopupBukeAdapter smartRankAdapter;
  private RecyclerView smartRankList;
  private String selectedRankName;
  TextView tvSubmit;
  TextView tvReset;
  CustomDialog dialog;
  CustomDialog.Builder dialogBuilder;
  private MissClassAdapter missClassAdapter;
  private Disposable loadDisposable, bukeDisposable;
  private int classId;
  private int teacherId;
  /**
   * Status filter sent with every query. It stays empty until a choice is submitted, then holds
   * the chosen position as a decimal string.
   */
  private String bukeStatus = "";


  /**
   * Next page to request. It is set to 1 for a fresh load and grows only after a page returns
   * items, so a failed or empty load leaves it unchanged.
   */
  private int pageIndex = 1;//页面索引,分页时使用

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_miss_class);
    ButterKnife.bind(this);
    // Registered here and unregistered in onDestroy; the two onEvent methods receive updates only
    // while registered.
    EventBus.getDefault().register(this);
    hideActionBar();
    // Sizes the placeholder view to the device's status bar height.
    statusBar.getLayoutParams().height = DeviceUtils.getStatusBarHeight(this);
    setContentViewStyle(1);
    dialogBuilder = new CustomDialog.Builder(this);
    setupList();
    // The cid and tid extras must hold decimal integer strings; a missing or non-numeric extra
    // throws here, before any loading.
    classId = Integer.valueOf(this.getIntent().getStringExtra("cid"));
    teacherId = Integer.valueOf(this.getIntent().getStringExtra("tid"));
    // The first load runs with pageIndex 1, an empty bukeStatus and an empty search text.
    loadMissedLessons();

  }

  private void setupList() {

    missClassAdapter = new MissClassAdapter(R.layout.item_missclass);

    recyclerMisslessonlist.setLayoutManager(new LinearLayoutManager(this));
    recyclerMisslessonlist.setAdapter(missClassAdapter);

    // Reuses the current pageIndex, which after a successful load already points one past the last
    // page received.
    missClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        loadMissedLessons();
      }
    });

    refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Resetting first makes the success handler replace the data rather than append to it.
        pageIndex = 1;
        loadMissedLessons();
      }
    });


    missClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
          case R.id.tv_anpai:
            WquekemanageListResp.Item item = ((WquekemanageListResp.Item) missClassAdapter.getData().get(position));
            showOperateDialog(item, position);
            break;
          case R.id.tv_bukeanpai:
            WquekemanageListResp.Item items = ((WquekemanageListResp.Item) missClassAdapter.getData().get(position));

            // Only these two status texts open a detail screen; any other status makes this button
            // do nothing.
            if (TextUtils.equals(items.getBukestatus(), "标记已补")) {
              IntentUtils.startActivity(MissClassActivity.this, MarkBukeActivity.class, "flag", "2", "reason", items.getReason());
            } else if (TextUtils.equals(items.getBukestatus(), "已安排")) {

              IntentUtils.startActivity(MissClassActivity.this, BukeActivity.class, "flag", "2",
                      "sectionname", items.getSectionname(), "keciname", items.getLessontime() + " " + items.getTimestart() + "~" + items.getTimeend());

            }


            break;

          case R.id.tv_cancel:
            WquekemanageListResp.Item item3 = ((WquekemanageListResp.Item) missClassAdapter.getData().get(position));

            if (TextUtils.equals(item3.getBukestatus(), "标记已补")) {

              // The status code sent depends on the row's text: 3 for the first text checked and 4
              // for the second. Any other status sends no request.
              updateBukeStatus(item3, 3, position);
            } else if (TextUtils.equals(item3.getBukestatus(), "已安排")) {

              updateBukeStatus(item3, 4, position);
            }
            break;
        }
      }
    });


  }

  private void updateBukeStatus(final WquekemanageListResp.Item item, int status, final int position) {
    WBukeOpreateReq req = new WBukeOpreateReq(item.getId(), status,
            "", item.getContactid(), item.getOrderid(), item.getSectionid(), item.getWorkid());

    // On success the row is set locally to the pending status text and redrawn, with no reload, so
    // paging state is kept. A failure goes to ErrorConsumer and leaves the row as it was.
    bukeDisposable = getRestMethod().ZhaoXueBukeOpreateRequest(req)
            .compose(RxUtils.io_main())
            .subscribe(new Consumer<RESTResult>() {
              @Override
              public void accept(RESTResult restResult) throws Exception {
                showToast("取消成功");
                ((WquekemanageListResp.Item) missClassAdapter.getItem(position)).setBukestatus("待安排");
                missClassAdapter.notifyItemChanged(position);

              }
            }, new ErrorConsumer());
  }

  /**
   * Rebuilds the dialog from the shared builder on every call. Its handlers capture this row and
   * position and pass the row's ids to the next screen as string extras, together with flag 1.
   */
  private void showOperateDialog(final WquekemanageListResp.Item item, final int position) {
    dialog = dialogBuilder.cancelTouchout(false)
            .view(R.layout.dialog_puke)
            .widthdp(260)
            .heightParams(ViewGroup.LayoutParams.WRAP_CONTENT)
            .cancelTouchout(true)
            .style(R.style.MyDialog_with_bg)
            .addViewOnclick(R.id.tv_cancel, new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                dialog.dismiss();
              }
            }).addViewOnclick(R.id.tv_chaban, new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                IntentUtils.startActivity(MissClassActivity.this, BukeActivity.class, "position", position + "",
                        "flag", "1", "lessonid", item.getLessonid() + "", "sectionid",
                        item.getSectionid() + "", "kid", item.getId() + "", "contactid",
                        item.getContactid() + "", "orderid", item.getOrderid() + "");
                dialog.dismiss();
              }
            }).addViewOnclick(R.id.tv_benci, new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                dialog.dismiss();
                IntentUtils.startActivity(MissClassActivity.this, MarkBukeActivity.class,
                        "position", position + "",
                        "flag", "1", "workid", item.getWorkid() + "", "sectionid", item.getSectionid() + "",
                        "kid", item.getId() + "", "contactid", item.getContactid() + "",
                        "orderid", item.getOrderid() + "");

              }
            })
            .build();
    dialog.show();

  }


  /**
   * Builds the query for pageIndex with a fixed page size of 20.
   */
  private void loadMissedLessons() {

    WquekemanageListReq req = new WquekemanageListReq();
    req.setCid(classId);
    req.setTid(teacherId);
    req.setBukestatus(bukeStatus);
    req.setContactname(searchEdit.getText().toString());
    req.setPageIndex(pageIndex);
    req.setPageSize(20);

    // Disposing the previous load first keeps a slower earlier response from clearing or appending
    // to the list after this request starts.
    RxUtils.dispose(loadDisposable);
    loadDisposable = getRestMethod().WquekemanageListRequest(req)
            .compose(RxUtils.io_main())
            .subscribe(new Consumer<RESTResult<WquekemanageListResp>>() {
              @Override
              public void accept(RESTResult<WquekemanageListResp> resp) throws Exception {
                showProgress(false);
                // Example: on refresh pageIndex is 1, so the list is cleared. A page of 20 items
                // is then added, pageIndex becomes 2, and the next load-more asks for page 2. An
                // empty first page shows the empty layout and leaves pageIndex at 1.
                if (pageIndex == 1) {
                  refreshlayout.setRefreshing(false);
                  missClassAdapter.setNewData(null);
                  if (resp.getData().getItem() == null || resp.getData().getItem().size() == 0) {
                    missClassAdapter.setEmptyView(R.layout.layout_listempty, (ViewGroup) recyclerMisslessonlist.getParent());
                    return;
                  } else {
                    missClassAdapter.addData(resp.getData().getItem());
                    pageIndex++;
                  }

                } else {
                  // An empty later page tells the adapter there is no more data, so it stops
                  // requesting more.
                  if (resp.getData().getItem() == null || resp.getData().getItem().size() == 0) {
                    missClassAdapter.loadMoreEnd();
                    return;
                  } else {
                    missClassAdapter.addData(resp.getData().getItem());
                    pageIndex++;
                    missClassAdapter.loadMoreComplete();
                  }
                }
              }
            }, new ErrorConsumer() {
              @Override
              public void accept(Throwable throwable) throws Exception {


                super.accept(throwable);
                // pageIndex above 1 means at least one page has loaded, so the failure belongs to
                // a load-more and only the footer is told. Otherwise the refresh spinner and the
                // progress indicator are stopped.
                if (pageIndex > 1) {
                  //加载更多时 加载失败
                  missClassAdapter.loadMoreFail();
                } else {
                  refreshlayout.setRefreshing(false);
                  showProgress(false);
                }


              }
            });


  }


  @OnClick({R.id.img_back, R.id.search, R.id.tv_young})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.search:
        // An empty box does not reload; a refresh, which also reads the box, is the way to load
        // without a name filter.
        if (TextUtils.isEmpty(searchEdit.getText())) {
          showToast("请输入学员姓名");
          return;
        } else {
          pageIndex = 1;
          loadMissedLessons();
        }
        break;

      case R.id.tv_young:
        showBukeStatusPopup();
        break;

    }
  }

  private void showBukeStatusPopup() {

    // The first call builds the popup, shows it under rlRank and attaches every listener and the
    // adapter. Later calls only show it again and fade the gray overlay in.
    if (bukePopup == null) {
      bukePopup = new CustomPopupWindow.CustomPopupWindowBuilder(this)
              .setContentView(R.layout.popu_buke)
              .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
              .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
              .setFouse(true)
              .setOutSideCancel(true)
              .setBackgroundtransprent(true)
              .setAnimationStyle(R.style.smartrankpopwindow_anim_style)
              .builder()
              .showAsLaction(rlRank);

      tvSubmit = (TextView) bukePopup.getItemView(R.id.tv_submit);
      tvReset = (TextView) bukePopup.getItemView(R.id.tv_reset);
      tvSubmit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          bukePopup.dismiss();
          // Positions 0 to 4 map to the same number as a string; for example, position 2 sends
          // "2". Any other position leaves bukeStatus as it was.
          switch (smartRankAdapter.getmSelectedPos()) {
            case 0:
              bukeStatus = 0 + "";
              break;
            case 1:
              bukeStatus = 1 + "";
              break;
            case 2:
              bukeStatus = 2 + "";
              break;
            case 3:
              bukeStatus = 3 + "";
              break;
            case 4:
              bukeStatus = 4 + "";
              break;

          }


          // The selector label takes the chosen option's name, and the list restarts from page 1
          // with the new filter.
          selectedRankName = smartRankAdapter.items.get(smartRankAdapter.getmSelectedPos()).getName();
          tvYoung.setText(selectedRankName);
          pageIndex = 1;
          loadMissedLessons();
        }
      });
      tvReset.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Reset clears only the adapter's selection and the stored name. bukeStatus and the list
          // stay unchanged until submit.
          smartRankAdapter.resetmSelectedPos();
          selectedRankName = "补课状态";
        }
      });
      // Added only inside the first-open branch, so the options are never duplicated.
      rankOptions.add(new TestBean("待安排", true));
      rankOptions.add(new TestBean("已安排", false));
      rankOptions.add(new TestBean("已补课", false));
      rankOptions.add(new TestBean("标记已补", false));
      rankOptions.add(new TestBean("不可补课", false));

      smartRankList = (RecyclerView) bukePopup.getItemView(R.id.list_smartrank);
      smartRankList.setLayoutManager(new LinearLayoutManager(this));
      smartRankAdapter = new PopupBukeAdapter(rankOptions, this, smartRankList);
      smartRankList.setAdapter(smartRankAdapter);
      // However the popup is dismissed, the gray overlay fades out over 200 ms, pairing with the
      // fade-in on each show.
      bukePopup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          AnimationUtils.showAndHiddenAnimation(grayLayout,
                  AnimationUtils.AnimationState.STATE_HIDDEN, 200L);
        }
      });
      AnimationUtils.showAndHiddenAnimation(grayLayout,
              AnimationUtils.AnimationState.STATE_SHOW, 200L);
    } else {
      bukePopup.showAsLaction(rlRank);//show
      AnimationUtils.showAndHiddenAnimation(grayLayout,
              AnimationUtils.AnimationState.STATE_SHOW, 200L);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing both requests stops their callbacks from touching the adapter and views after the
    // activity is gone.
    RxUtils.dispose(loadDisposable);
    RxUtils.dispose(bukeDisposable);
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs on the main thread because it changes adapter data and redraws. The event's position must
   * still index a row in the list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PositionHolder holder) {
    ((WquekemanageListResp.Item) missClassAdapter.getItem(holder.getPostion())).setBukestatus("已安排");
    missClassAdapter.notifyItemChanged(holder.getPostion());

  }

  /**
   * Same as the handler above, but writes the other status text taken from its own event type.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PositionHolderS s) {
    ((WquekemanageListResp.Item) missClassAdapter.getItem(s.getPostion())).setBukestatus("标记已补");
    missClassAdapter.notifyItemChanged(s.getPostion());

  }
}
