/*
 * Runs the search screen: a text field with live suggestions, a saved search history, and four
 * result tabs fed from one query. Each text change calls requestSuggestions, whose latest request
 * is held in searchDisposable. Enter, the search button and the clear icon each call
 * performSearch. It hides the suggestions, records the query in historyList and passes it to every
 * child tab's searchRequest. historyList is read from preferences in onActivityCreated, shown as
 * tappable chips by showSearchHistory, and written back as JSON in onDestroyView, while the
 * extra_id argument picks the tab order.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.CourseInfoActivity;
import com.zenterio.kxb.activity.MatchInfoActivity;
import com.zenterio.kxb.activity.OrgHomePageActivity;
import com.zenterio.kxb.activity.SchoolInfoActivity;
import com.zenterio.kxb.activity.TrialClassInfoActivity;
import com.zenterio.kxb.adapter.PreviewSearchAdapter;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WirelessSearchReq;
import com.zenterio.kxb.http.response.WirelessSearchResp;
import com.zenterio.kxb.manager.PreferenceHelper;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.JsonUtils;
import com.zenterio.kxb.widget.CustomFragmentPagerAdapter;
import com.zenterio.kxb.widget.FlowLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {
    private CustomFragmentPagerAdapter pagerAdapter;
    private SearchMatchFragment matchFragment;
    private SearchOrgFragment orgFragment;
    private SearchClassFragment classFragment;
    private SearchTrialClassFragment trialClassFragment;
    /**
     * titles and fragments are parallel lists built by addTab: titles.get(i) labels
     * fragments.get(i), in the order the pager shows them.
     */
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Queries with the newest first and no duplicates. It is null until onActivityCreated parses
     * the saved history, and it becomes an empty list when parsing gives nothing.
     */
    private List<String> historyList;
    /**
     * Read from the extra_id argument; -1 when absent, which selects the default order in
     * initTabs.
     */
    private int initialTabType;
    @BindView(R.id.tab_viewpager)
    ViewPager tabViewpager;
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tab_indicator)
    TabLayout tabIndicator;
    @BindView(R.id.head_bar)
    LinearLayout headBar;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_history_list)
    FlowLayout searchHistoryList;

    @BindView(R.id.search_history)
    RelativeLayout searchHistory;

    private PreviewSearchAdapter previewAdapter;
    /**
     * The pending suggestion request. It is disposed before each new one, on empty text, on a full
     * search and in onDestroyView.
     */
    private Disposable searchDisposable;


    /**
     * The tab type is stored under extra_id, and onCreateView reads it back to choose the tab
     * order.
     */
    public static SearchFragment getInstance(int tabType) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Expects the fragment to have been built through getInstance, so that arguments are
        // present.
        initialTabType = getArguments().getInt("extra_id", -1);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An empty history is not written. The clear action removes the stored key itself, so no
        // old list stays behind.
        if (historyList != null && historyList.size() > 0) {
            PreferenceHelper.saveData("SEARCH_HISTORY", JsonUtils.toJSONString(historyList));
        }
        RxUtils.dispose(searchDisposable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The statusBar view takes the height of the system status bar.
        statusBar.getLayoutParams().height = DeviceUtils.getStatusBarHeight(context);
        setContentViewStyle(1);
        hideActionBar();
        // The child fragment manager is used because the tab fragments belong to this fragment.
        pagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        // Must run before setData, since initTabs fills fragments and titles.
        initTabs();
        pagerAdapter.setData(fragments);
        pagerAdapter.setTitle(titles);
        tabViewpager.setAdapter(pagerAdapter);
        tabIndicator.setupWithViewPager(tabViewpager);
        tabViewpager.setCurrentItem(0);
        // With four pages this limit keeps every tab created. That way each child has its adapters
        // ready when performSearch calls all four at once.
        tabViewpager.setOffscreenPageLimit(fragments.size());

        previewAdapter = new PreviewSearchAdapter(context);
        dataList.setAdapter(previewAdapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // Rows come from previewAdapter and carry a search type string. Each of the four
                // known types opens its own detail screen, and any other type falls back to course
                // details; every branch passes the item id as extra_id.
                WirelessSearchResp.SearchInfosBean item = (WirelessSearchResp.SearchInfosBean)
                        parent.getAdapter().getItem(position);
                if ("赛事".equals(item.getSearchType())) {
                    intent = new Intent(context, MatchInfoActivity.class);
                    intent.putExtra("extra_id", item.getId());
                } else if ("赛事协会".equals(item.getSearchType())) {
                    intent = new Intent(context, OrgHomePageActivity.class);
                    intent.putExtra("extra_id", item.getId());
                } else if ("体验课".equals(item.getSearchType())) {
                    intent = new Intent(context, TrialClassInfoActivity.class);
                    intent.putExtra("extra_id", item.getId());
                } else if ("培训机构".equals(item.getSearchType())) {
                    intent = new Intent(context, SchoolInfoActivity.class);
                    intent.putExtra("extra_id", item.getId());
                } else {
                    intent = new Intent(context, CourseInfoActivity.class);
                    intent.putExtra("extra_id", item.getId());
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search and is consumed; other keys go on to
                // the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // Loaded after the pager is set up and then drawn. If parsing gives null or an empty list,
        // showSearchHistory replaces it with an empty list.
        historyList = JsonUtils.parseArray((String) PreferenceHelper.getData("SEARCH_HISTORY", ""),
                String.class);
        showSearchHistory();
    }

    private void showSearchHistory() {
        // All chips are removed first, so calling this again after a change redraws the list
        // instead of adding duplicates.
        searchHistoryList.removeAllViews();
        if (historyList != null && !historyList.isEmpty()) {
            searchHistoryList.setVisibility(View.VISIBLE);
            for (int i = 0; i < historyList.size(); i++) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_tv, searchHistoryList,
                        false);
                tv.setText(historyList.get(i));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Filling the field fires afterTextChanged, which fetches suggestions for
                        // the chip's text. No full search runs until the user confirms.
                        TextView tv = (TextView) v;
                        searchEdit.setText(tv.getText().toString());
                        // Puts the cursor at the end of the inserted text.
                        searchEdit.setSelection(tv.getText().toString().length());
                        searchHistory.setVisibility(View.GONE);
                    }
                });
                searchHistoryList.addView(tv);
            }

        } else {
            // A fresh list replaces null so that addToHistory and the clear action can use
            // historyList directly.
            historyList = new ArrayList<>();
            searchHistoryList.setVisibility(View.GONE);

        }
    }

    /**
     * 初始化tabs
     */
    private void initTabs() {
        matchFragment = new SearchMatchFragment();
        orgFragment = new SearchOrgFragment();
        classFragment = new SearchClassFragment();
        trialClassFragment = new SearchTrialClassFragment();
        // Every branch adds all four tabs, and setCurrentItem(0) shows whichever comes first. Type
        // 1 starts with matchFragment, 2 with classFragment, 3 with orgFragment, and any other
        // value, including -1, with trialClassFragment.
        if (initialTabType == 1) {
            addTab("竞赛", matchFragment);
            addTab("课程", classFragment);
            addTab("体验课", trialClassFragment);
            addTab("机构", orgFragment);
        } else if (initialTabType == 2) {
            addTab("课程", classFragment);
            addTab("体验课", trialClassFragment);
            addTab("竞赛", matchFragment);
            addTab("机构", orgFragment);
        } else if (initialTabType == 3) {
            addTab("机构", orgFragment);
            addTab("课程", classFragment);
            addTab("体验课", trialClassFragment);
            addTab("竞赛", matchFragment);

        } else {
            addTab("体验课", trialClassFragment);
            addTab("课程", classFragment);
            addTab("机构", orgFragment);
            addTab("竞赛", matchFragment);

        }

    }

    /**
     * 添加tab
     */
    private void addTab(String title, Fragment f) {
        // Both lists are created together on the first call, which keeps them the same length.
        if (titles == null || fragments == null) {
            titles = new ArrayList<>();
            fragments = new ArrayList<>();
        }
        titles.add(title);
        fragments.add(f);
    }

    /**
     * The binding attaches this to the field's onTextChanged stage, so it runs on every edit. That
     * includes setText from a history chip or from the clear icon.
     */
    @OnTextChanged(R.id.search_edit)
    public void afterTextChanged(Editable s) {
        // Empty text cancels pending suggestions and swaps the dropdown for the history panel.
        // Otherwise a new suggestion request replaces the previous one.
        if (TextUtils.isEmpty(s.toString())) {
            RxUtils.dispose(searchDisposable);
            dataList.setVisibility(View.GONE);
            searchDelete.setVisibility(View.GONE);
            searchHistory.setVisibility(View.VISIBLE);

        } else {
            requestSuggestions(s.toString());
            searchDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.search, R.id.search_delete, R.id.history_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                performSearch();
                break;
            case R.id.search_delete:
                // Clearing the text first fires afterTextChanged with empty text. The empty search
                // that follows passes an empty title to each tab, and SearchClassFragment clears
                // its list for it.
                searchEdit.setText("");
                performSearch();
                break;
            case R.id.history_delete:
                // Clears both the in-memory list and the stored key; showSearchHistory then hides
                // the chip area.
                historyList.clear();
                PreferenceHelper.clearByKey("SEARCH_HISTORY");
                showSearchHistory();
                break;

        }

    }

    private void requestSuggestions(String s) {
        final WirelessSearchReq req = new WirelessSearchReq();
        req.setTitle(s);
        // An earlier request is disposed, so its late reply cannot replace newer suggestions; the
        // latest is kept in searchDisposable, for disposal in onDestroyView.
        RxUtils.dispose(searchDisposable);
        searchDisposable = getRestMethodWithProgress(false).WirelessSearchRequest(req)
                .compose(RxUtils.<WirelessSearchResp>io_main())
                .subscribe(new Consumer<WirelessSearchResp>() {
                    @Override
                    public void accept(WirelessSearchResp resp) throws Exception {
                        List<WirelessSearchResp.SearchInfosBean> list = resp.getSearchInfos();
                        // An empty reply hides the dropdown instead of leaving earlier rows on
                        // screen.
                        if (list != null && list.size() != 0) {
                            dataList.setVisibility(View.VISIBLE);
                            previewAdapter.setData(list);
                        } else {
                            dataList.setVisibility(View.GONE);
                        }
                    }
                }, new ErrorConsumer());
    }


    private void performSearch() {
        DeviceUtils.hideOrShowSoftKeyboard(context, searchEdit, true);
        // Whitespace is trimmed, so a query of only spaces counts as empty.
        String title = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            searchHistory.setVisibility(View.VISIBLE);

        } else {
            searchHistory.setVisibility(View.GONE);
            // Example: with history [b, a], searching c gives [c, b, a], and searching a leaves it
            // unchanged. The chips are then redrawn.
            addToHistory(title);
            showSearchHistory();
        }
        // A suggestion reply still in flight is cancelled and the dropdown hidden, so it cannot
        // reappear over the results.
        RxUtils.dispose(searchDisposable);
        dataList.setVisibility(View.GONE);
        // Every tab gets the same title, empty ones included. The tabs come from initTabs and must
        // already be attached by the pager.
        matchFragment.searchRequest(title);
        orgFragment.searchRequest(title);
        classFragment.searchRequest(title);
        trialClassFragment.searchRequest(title);
    }

    private void addToHistory(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // A repeated query is skipped, not moved, so it keeps its old position.
        if (historyList.contains(title)) {
            return;
        }
        historyList.add(0, title);
    }


}
