/*
 * Connects SearchFragment's fields and handlers to views in its inflated layout, and undoes that
 * link. The constructor looks up each id as a required view and assigns the typed fields. It
 * attaches debounced click listeners for the search button, the clear icon and the history-delete
 * view, all routed to the fragment's single onClick, plus a text watcher on the search field.
 * Views that get listeners are kept in fields so unbind can detach them, and unbind may run only
 * once.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;
import com.zenterio.kxb.widget.FlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * These views hold listeners and are kept only so unbind can remove them.
     */
    private View searchView;
    private View searchEditView;
    private TextWatcher searchEditWatcher;
    private View searchDeleteView;
    private View historyDeleteView;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'",
                ViewPager.class);
        target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        View view;
        // The description given to each lookup names the field and method it serves, and it
        // appears in the failure if the id is missing.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        searchView = view;
        // Debounced, so a rapid repeat tap is dropped; the fragment's onClick then tells the three
        // clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'afterTextChanged'");
        target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
        searchEditView = view;
        // Only onTextChanged forwards anything. It passes the new text, cast by castParam to
        // Editable, to the fragment's afterTextChanged; the other two callbacks do nothing.
        searchEditWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable
                        .class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(searchEditWatcher);
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'",
                TabLayout.class);
        target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onClick'");
        target.searchDelete = Utils.castView(view, R.id.search_delete, "field 'searchDelete'", ImageView.class);
        searchDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchHistoryList = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field " +
                "'searchHistoryList'", FlowLayout.class);
        target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'",
                RelativeLayout.class);
        // history_delete has no field in the fragment; it is looked up only to receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.history_delete, "method 'onClick'");
        historyDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null here makes a second unbind fail at the check above.
        this.target = null;

        // Fields are nulled so the fragment keeps no views once its view is gone.
        target.tabViewpager = null;
        target.dataList = null;
        target.statusBar = null;
        target.search = null;
        target.searchEdit = null;
        target.tabIndicator = null;
        target.headBar = null;
        target.searchDelete = null;
        target.searchHistoryList = null;
        target.searchHistory = null;

        // Listeners and the text watcher are detached so the views stop calling into the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
        ((TextView) searchEditView).removeTextChangedListener(searchEditWatcher);
        searchEditWatcher = null;
        searchEditView = null;
        searchDeleteView.setOnClickListener(null);
        searchDeleteView = null;
        historyDeleteView.setOnClickListener(null);
        historyDeleteView = null;
    }
}
