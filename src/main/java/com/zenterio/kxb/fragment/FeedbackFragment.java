/*
 * Shows a feedback text box whose submit button checks the trimmed text, then shows a success
 * toast and closes the host activity. Empty or whitespace-only input only shows a prompt and
 * leaves the screen open.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.RxUtils;

import io.reactivex.disposables.Disposable;

public class FeedbackFragment extends BaseFragment {

    @BindView(R.id.feedback)
    EditText feedback;
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        // The unbinder is kept in the base class field, which releases the bound EditText when the
        // view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("意见反馈");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(disposable);
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        submitFeedback();
    }

    private void submitFeedback() {
        // Trimming first means input made only of spaces counts as empty and is rejected.
        String feedbackTitle = feedback.getText().toString().trim();
        if (TextUtils.isEmpty(feedbackTitle)) {
            showToast("请输入意见反馈");
            return;
        }
        showToast("意见反馈成功");
        // Finishing the activity closes the whole screen that holds this fragment, not just the
        // fragment.
        getActivity().finish();
    }
}
