/*
 * Connects UpdateNickNameFragment to its layout. The constructor looks up the nickname box, delete
 * icon and commit button in the source view, assigns the first two to the fragment's fields, and
 * attaches listeners that call back into the fragment. The view references and the text watcher
 * are kept here so that unbind can detach exactly what was attached and clear the fragment's
 * fields. The constructor must run before any fragment code reads nickname or delete.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class UpdateNickNameFragment_ViewBinding implements Unbinder {
    private UpdateNickNameFragment target;

    private View viewNickname;
    private TextWatcher viewNicknameTextWatcher;
    private View viewDelete;
    private View viewCommit;

    @UiThread
    public UpdateNickNameFragment_ViewBinding(final UpdateNickNameFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, findRequiredView fails with this description,
        // which names the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'afterTextChanged'");
        target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", EditText.class);
        viewNickname = view;
        // Only onTextChanged forwards to the fragment. The fragment's afterTextChanged therefore
        // runs during the text-change phase, with the CharSequence cast to Editable. The other two
        // callbacks do nothing.
        viewNicknameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(viewNicknameTextWatcher);
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
        viewDelete = view;
        // The delete icon and the commit button both route to the same onClick, which tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
        // The commit button has no fragment field, so this reference exists only so that unbind
        // can remove its listener.
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateNickNameFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nickname = null;
        target.delete = null;

        ((TextView) viewNickname).removeTextChangedListener(viewNicknameTextWatcher);
        viewNicknameTextWatcher = null;
        viewNickname = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
