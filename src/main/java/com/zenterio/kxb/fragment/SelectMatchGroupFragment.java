/*
 * Lets the user pick one group of a match from a list and then continue, either to the order
 * screen or back to a caller waiting for the choice. onActivityCreated reads the match data, id
 * and start type from the arguments, fills the adapter, and sets the next button's text from the
 * match status. onClick then checks login, that text and the selection before acting on startType.
 * A FinishActivityEvent closes the host activity.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.MatchOrderActivity;
import com.zenterio.kxb.adapter.SelectMatchGroupAdpater;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.dialog.GroupDetailDialog;
import com.zenterio.kxb.event.FinishActivityEvent;
import com.zenterio.kxb.event.MatchGroupHolder;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择组别
 * */

public class SelectMatchGroupFragment extends BaseEventFragment {
	
	@BindView(R.id.data_list)
	ListView dataList;
	@BindView(R.id.next)
	TextView next;

	/**
	 * 0 opens MatchOrderActivity; 1 posts the chosen group on the EventBus and finishes the host;
	 * any other value makes next do nothing after its checks.
	 */
	private int startType;
    private int matchId;
	/**
	 * Stays at -1 until the adapter accepts a row; read by onClick.
	 */
	private int selectedPosition=-1;
    private WGetMatchInfoResp matchInfo;
	private SelectMatchGroupAdpater matchGroupAdapter;
	private GroupDetailDialog groupDetailDialog;

	public static SelectMatchGroupFragment getInstance(Bundle bundle) {
		SelectMatchGroupFragment fragment=new SelectMatchGroupFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root=inflater.inflate(R.layout.fragment_select_match_group, container, false);
		unbinder=ButterKnife.bind(this,root);
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle("选择组别");

		// matchInfo is used below without a null check, so the arguments must carry "extra_data".
		matchInfo= (WGetMatchInfoResp) getArguments().getSerializable("extra_data");
		matchId=getArguments().getInt("extra_id",-1);
		startType=getArguments().getInt("start_type",0);

		matchGroupAdapter=new SelectMatchGroupAdpater(context);
        dataList.setAdapter(matchGroupAdapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// The position is stored only when the adapter returns true, so a refused tap
            	// keeps the previous choice.
            	if (matchGroupAdapter.setSelectedPosition(position)){
		            selectedPosition=position;
	            }
            }
        });
		matchGroupAdapter.setGroupDetailClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The adapter must tag the detail view with its group; one dialog is created
				// lazily and then reused with new data.
				WGetMatchInfoResp.MatchGroupListBean group= (WGetMatchInfoResp.MatchGroupListBean) v.getTag();
				if (groupDetailDialog==null){
					groupDetailDialog=new GroupDetailDialog(context);
				}
				groupDetailDialog.setData(matchInfo,group);
				groupDetailDialog.show();
			}
		});

		// With a refund time of, say, "3天", the text becomes "3天内可退"; without one, the plain
		// refund rule is shown.
		String refund=TextUtils.isEmpty(matchInfo.getRefundRuleTime())?
				matchInfo.getRefundRule():
				matchInfo.getRefundRuleTime()+"内可退";
		matchGroupAdapter.setRefundRule(refund);
		matchGroupAdapter.setData(matchInfo.getMatchGroupList());
		// Both closed states mark the button selected. The label maps "报名结束" to itself, "未报名" to
		// "报名未开始" and anything else to "下一步", and onClick later branches on this label.
		next.setSelected("报名结束".equals(matchInfo.getSaishiStatus())||"未报名".equals(matchInfo.getSaishiStatus()));
		next.setText("报名结束".equals(matchInfo.getSaishiStatus())?"报名结束":"未报名".equals(matchInfo.getSaishiStatus())?"报名未开始":"下一步");
	}
	
	@OnClick(R.id.next)
	public void onClick() {
		// When UserSession.isLogin returns false, the click stops here, before any other check.
		if (!UserSession.isLogin(context)) return;
        if (next.getText().toString().equals("报名结束")){
            showToast("报名结束");
			return;
		}
        if (next.getText().toString().equals("报名未开始")){
			showToast("报名未开始");
            return;
        }
		if (selectedPosition==-1){
            showToast("请选择组别");
			return;
		}
		WGetMatchInfoResp.MatchGroupListBean groupInfo=matchGroupAdapter.getItem(selectedPosition);
		if (startType==0){
			MatchOrderActivity.startActivity(context,matchId,matchInfo,groupInfo);
		}else if (startType==1){
            // Subscribers to MatchGroupHolder receive the chosen group; the cast that follows
            // requires the host to be a BaseActivity.
            EventBus.getDefault().post(new MatchGroupHolder(groupInfo));
			((BaseActivity)context).finish();
		}
	}

	/**
	 * Runs on the main thread and finishes the host, which must be a BaseActivity.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishActivityEvent event){
		((BaseActivity)context).finish();
	}
}
