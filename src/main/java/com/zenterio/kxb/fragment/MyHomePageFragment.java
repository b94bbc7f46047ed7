/*
 * Drives the account home tab: it inflates and binds its layout once, fills the header from the
 * session's user info, and keeps two badges, one for unread messages and one for unpaid orders, on
 * their target views. Each resume queries the account over the API again to refresh the unpaid
 * count, and an AccountEvent.UserInfoChanged event rebinds the whole header. Scrolling the content
 * fades the status and title bars in. Clicks on the bound views open other screens, most of them
 * only after a login check.
 */
package com.zenterio.kxb.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrovio.mybase.popup.CustomPopupWindow;
import com.velrovio.mybase.util.IntentUtils;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.ApplyInfoListActivity;
import com.zenterio.kxb.activity.FeedbackActivity;
import com.zenterio.kxb.activity.LocalWebActivity;
import com.zenterio.kxb.activity.MatchMerchantActivity;
import com.zenterio.kxb.activity.MerchantActivity;
import com.zenterio.kxb.activity.MessageActivity;
import com.zenterio.kxb.activity.MyCardActivity;
import com.zenterio.kxb.activity.MyCollectActivity;
import com.zenterio.kxb.activity.MyOrderActivity;
import com.zenterio.kxb.activity.SettingActivity;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.event.AccountEvent;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.NotchScreenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MyHomePageFragment extends BaseEventFragment {

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// rootView outlives view re-creation, so inflating, binding, badge creation and the first
		// refresh happen only the first time; later calls return the same view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_my_homepage, container, false);
			unbinder = ButterKnife.bind(this, rootView);
			// On system versions above 19 the status bar placeholder takes the height from
			// NotchScreenUtil; on 19 or lower it collapses to 0.
			statusBar.getLayoutParams().height = DeviceUtils.getSystemVersion() > 19 ? NotchScreenUtil.getNatchScreenHeight(context) : 0;
			// The bars start fully transparent; scrollListener raises their alpha as the content
			// scrolls.
			setActionBarAlpha(0);
			scrollView.setOnScrollChangeListener(scrollListener);
			// Both badges must exist before refreshUserInfo runs, because bindUserInfo writes
			// counts into them.
			messageBadge = new QBadgeView(getActivity()).bindTarget(imgMessage).setBadgeTextSize(8, true).setGravityOffset(7, 25, true);
			waitPayBadge = new QBadgeView(getActivity()).bindTarget(homepageOrderWaitpay).setBadgeTextSize(10, true).setGravityOffset(25, 10, true);
			refreshUserInfo();
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.i("onResume uid==" + UserSession.getUid());
		// Runs on every resume, so the unpaid count is refreshed whenever the user comes back to
		// this tab from another screen.
		loadAccountInfo();
	}

	private void loadAccountInfo() {
		// Requests the account for the session's account id through RxUtils.io_main. Only the
		// unpaid-order badge is updated from the reply, and errors go to ErrorConsumer. The
		// subscription replaces whatever accountDisposable held before.
		MyAccountReq req = new MyAccountReq();
		req.setAccId(UserSession.getAccountId());
		accountDisposable = getApi(false).WMyAccountRequest(req).compose(RxUtils.<UserInfo>io_main()).subscribe(new Consumer<UserInfo>() {
			@Override
			public void accept(UserInfo info) throws Exception {
				waitPayBadge.setBadgeNumber(info.getPaidCount());
			}
		}, new ErrorConsumer());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void setActionBarAlpha(int alpha) {
		// alpha is expected in 0..255 and is divided by 255f to get a view alpha in 0..1; for
		// example 128 gives about 0.502.
		Log.i("test", "setActionBarAlpha: " + alpha);
		BaseActivity.getActionBarColor(alpha);
		statusBar.setAlpha(alpha / 255f);
		titleBar.setAlpha(alpha / 255f);
	}

	/**
	 * The event is delivered on the main thread, which the view updates in refreshUserInfo need.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AccountEvent.UserInfoChanged event) {
		refreshUserInfo();
	}

	private void refreshUserInfo() {
		// When nobody is logged in, null is bound, which resets the header to its empty state.
		if (UserSession.isLogin()) {
			bindUserInfo(UserSession.getUserInfo(context));
		} else {
			bindUserInfo((UserInfo) null);
		}
	}

	private void bindUserInfo(UserInfo info) {
		// The empty state shows the placeholder avatar, blank name and phone, a collect count of
		// "0" and an unpaid badge of 0.
		if (info == null) {
			homepageAvatar.setImageResource(R.mipmap.headplacehodler_circle);
			homepageName.setText("");
			waitPayBadge.setBadgeNumber(0);
			tvShoucangnum.setText("0");
			tvPhone.setText("");
		} else {
			ImageLoader.displayImage(info.getHeadImg(), homepageAvatar, ImageLoader.getHeadOptions());
			homepageName.setText(info.getNickName());
			// Both badge counts are taken from the user info rather than fetched separately.
			messageBadge.setBadgeNumber(info.getNoticcount());
			waitPayBadge.setBadgeNumber(info.getPaidCount());
			// The collect count is the size of the match list held by the user info's shoucan
			// object.
			tvShoucangnum.setText("" + info.getShoucan().getWGetMatchLists().size());
			// The phone line is the country code, two spaces, then the number.
			tvPhone.setText(info.getCountryCode() + "  " + info.getPhone());

			// The merchant entry and its title are visible only when the session marks the user as
			// a teacher.
			if(UserSession.getIsTeacher()){
				llMerchant.setVisibility(View.VISIBLE);
				tvTitleMerchant.setVisibility(View.VISIBLE);
			}else {
				llMerchant.setVisibility(View.GONE);
				tvTitleMerchant.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Inflated once in onCreateView and reused; it is also the anchor the contact popup is shown
	 * against.
	 */
	View rootView;

	/**
	 * Built on the first showContactPopup call and reused afterwards, together with its three
	 * buttons.
	 */
	CustomPopupWindow contactPopup;
	TextView qqButton;
	TextView phoneButton;
	TextView cancelButton;
	Badge messageBadge;
	Badge waitPayBadge;

	@BindView(R.id.statusBar)
	View statusBar;
	@BindView(R.id.img_message)
	ImageView imgMessage;
	@BindView(R.id.titleBar)
	RelativeLayout titleBar;
	@BindView(R.id.homepage_avatar)
	CircleImageView homepageAvatar;
	@BindView(R.id.homepage_name)
	TextView homepageName;
	@BindView(R.id.homepage_all_order)
	RelativeLayout homepageAllOrder;
	@BindView(R.id.homepage_order_waitpay)
	TextView homepageOrderWaitpay;
	@BindView(R.id.homepage_order_paying)
	TextView homepageOrderPaying;
	@BindView(R.id.homepage_order_complete)
	TextView homepageOrderComplete;
	@BindView(R.id.homepage_coupon)
	LinearLayout homepageCoupon;
	@BindView(R.id.homepage_collect)
	LinearLayout homepageCollect;
	@BindView(R.id.scrollView)
	NestedScrollView scrollView;
	@BindView(R.id.homepage_student_info)
	TextView homepageStudentInfo;
	@BindView(R.id.homepage_feedback)
	TextView homepageFeedback;
	@BindView(R.id.homepage_help)
	TextView homepageHelp;
	@BindView(R.id.homepage_agreement)
	TextView homepageAgreement;
	@BindView(R.id.homepage_about)
	TextView homepageAbout;
	@BindView(R.id.homepage_set)
	TextView homepageSet;
	@BindView(R.id.homepage_notification_ic)
	ImageView homepageNotificationIc;
	@BindView(R.id.homepage_notification_title)
	TextView homepageNotificationTitle;
	@BindView(R.id.homepage_notification_status)
	TextView homepageNotificationStatus;

	@BindView(R.id.tv_kaquannum)
	TextView tvKaquannum;
	@BindView(R.id.tv_shoucangnum)
	TextView tvShoucangnum;
	@BindView(R.id.tv_merchant)
	TextView tvMerchant;
	@BindView(R.id.img_merchant)
	ImageView imgMerchant;
	@BindView(R.id.ll_merchant)
	TextView llMerchant;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.tv_merchant_title)
	TextView tvTitleMerchant;


	/**
	 * Holds the latest account request started in loadAccountInfo.
	 */
	private Disposable accountDisposable;
	/**
	 * Holds the latest request started in clearNoticeBadge.
	 */
	private Disposable noticeDisposable;

	// Fades the status bar and title bar in over the first 255px of scrolling
	private NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {
		@Override
		public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
			// Clamps the scroll offset to 0..255: y = 300 gives 255, y = -10 gives 0, and y = 100
			// gives 100, so the bars end up at about 0.39 alpha.
			int alpha = y > 255 ? 255 : y;
			alpha = alpha < 0 ? 0 : alpha;
			setActionBarAlpha(alpha);
		}
	};

	private void showContactPopup() {
		// The first call builds the popup, shows it at the bottom of rootView and wires its
		// buttons; later calls only show it again.
		if (contactPopup == null) {
			contactPopup = new CustomPopupWindow.CustomPopupWindowBuilder(getActivity())
					.setContentView(R.layout.layout_contactserver)
					.setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
					.setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
					.setFouse(true)
					.setOutSideCancel(true)
					.setBackgroundtransprent(false)
					.setAnimationStyle(R.style.rankpopwindow_anim_style)
					.builder()
					.showAsLaction(rootView, Gravity.BOTTOM, 0, 0);
			// The buttons are looked up from the popup's own content view, so this must follow the
			// build.
			qqButton = (TextView) contactPopup.getItemView(R.id.btn_qq);
			phoneButton = (TextView) contactPopup.getItemView(R.id.btn_phone);
			cancelButton = (TextView) contactPopup.getItemView(R.id.btn_cancel);
			qqButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// If the QQ client is installed, a chat is opened through the mqqwpa URI
					// scheme; otherwise a toast asks the user to install the client.
					if (isQQClientAvailable(getActivity())) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789" +
										"&version=1"));
						startActivity(intent);
					} else {
						showToast("请安装QQ客户端");
					}
				}
			});
			phoneButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the dialer with a fixed number through IntentUtils.
					IntentUtils.toDialActivity(getActivity(), "02700000000");
				}
			});
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					contactPopup.dismiss();
				}
			});
		} else {
			contactPopup.showAsLaction(rootView, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * 判断qq是否可用
	 */
	public static boolean isQQClientAvailable(Context context) {
		// Walks every installed package and returns true on the first name match; a null list or
		// no match returns false.
		final PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mobileqq")) {
					return true;
				}
			}
		}
		return false;
	}

	@OnClick({
			R.id.img_message, R.id.homepage_all_order, R.id.homepage_order_waitpay, R.id.homepage_order_paying, R.id.homepage_order_complete,
			R.id.homepage_coupon, R.id.homepage_collect, R.id.homepage_student_info, R.id.homepage_feedback,
			R.id.homepage_help, R.id.homepage_agreement, R.id.homepage_about, R.id.homepage_set, R.id.homepage_avatar,R.id.ll_merchant, R.id.tv_merchant_title,
			R.id.homepage_notification_ic, R.id.homepage_notification_status, R.id.homepage_notification_title})
	public void onClick(View view) {
		// Dispatches on the clicked view's id; ids listed in @OnClick but missing a case fall to
		// default and do nothing.
		switch (view.getId()) {
			case R.id.img_message:
				// Every branch guarded by UserSession.isLogin(context) does nothing when it
				// returns false.
				if (UserSession.isLogin(context)) {
					IntentUtils.startActivity(getActivity(), MessageActivity.class);
					// Called right after the message screen is started, so the server is told the
					// notices were read and the badge then clears.
					clearNoticeBadge();
				}
				break;
			case R.id.homepage_avatar:
			case R.id.homepage_set:
				if (UserSession.isLogin(context)) {
					startActivity(new Intent(context, SettingActivity.class));
				}
				break;
			case R.id.homepage_all_order:
				if (UserSession.isLogin(context)) {
					startActivity(new Intent(context, MyOrderActivity.class));
				}
				break;
			case R.id.homepage_order_waitpay:
				if (UserSession.isLogin(context)) {
					// Order screens open filtered by ORDER_STATUS_KEY: "1" for waiting to pay, "3"
					// for paying, "4" for complete; the all-orders entry passes no status.
					IntentUtils.startActivity(context, MyOrderActivity.class, Constants.ORDER_STATUS_KEY, "1");
				}
				break;
			case R.id.homepage_order_paying:
				if (UserSession.isLogin(context)) {
					IntentUtils.startActivity(context, MyOrderActivity.class, Constants.ORDER_STATUS_KEY, "3");
				}
				break;
			case R.id.homepage_order_complete:
				if (UserSession.isLogin(context)) {
					IntentUtils.startActivity(context, MyOrderActivity.class, Constants.ORDER_STATUS_KEY, "4");
				}
				break;
			case R.id.homepage_coupon:
				if (UserSession.isLogin(context)) {
					IntentUtils.startActivity(getActivity(), MyCardActivity.class);
				}
				break;
			case R.id.homepage_collect:
				if (UserSession.isLogin(context)) {
					startActivity(new Intent(context, MyCollectActivity.class));
				}
				break;
			case R.id.homepage_student_info:
				// Student info, feedback, help, agreement and about open without any login check.
				ApplyInfoListActivity.startActivity(context, null, 0, 0, null, false, null);
				break;
			case R.id.homepage_feedback:
				startActivity(new Intent(context, FeedbackActivity.class));
				break;
			case R.id.homepage_help:
				// The help, agreement and about entries all open LocalWebActivity on a bundled
				// asset HTML page with a fixed title.
				IntentUtils.startActivity(getActivity(), LocalWebActivity.class, "url", "file:///android_asset/help.html", "title", "帮助中心");
				break;
			case R.id.homepage_agreement:
				IntentUtils.startActivity(getActivity(), LocalWebActivity.class, "url", "file:///android_asset/registrationProtocol.html", "title", "协议及声明");
				break;
			case R.id.homepage_about:
				IntentUtils.startActivity(getActivity(), LocalWebActivity.class, "url", "file:///android_asset/aboutUs.html", "title", "关于我们");
				break;
			case R.id.ll_merchant:
			case R.id.tv_merchant_title:
				// Teachers go to MatchMerchantActivity with flag "1"; everyone else goes to
				// MerchantActivity, which is given the avatar URL and nickname from the session's
				// user info.
				if (UserSession.getIsTeacher()) {
					IntentUtils.startActivity(context, MatchMerchantActivity.class, "flag", "1");
				}else {
					IntentUtils.startActivity(context, MerchantActivity.class, "photo", UserSession.getUserInfo(context).getHeadImg(),"name", UserSession.getUserInfo(context).getNickName());
				}
				break;
			default:
				break;
		}
	}

	private void clearNoticeBadge() {
		// Sends the notice operate request for the session's account; only on success is the
		// message badge set to 0, and errors go to ErrorConsumer.
		MyAccountReq req = new MyAccountReq();
		req.setAccId(UserSession.getAccountId());
		noticeDisposable = getApi(false).WMatchNoticeOpreateRequest(req).compose(RxUtils.<RESTResult>io_main()).subscribe(new Consumer<RESTResult>() {
			@Override
			public void accept(RESTResult restResult) throws Exception {
				messageBadge.setBadgeNumber(0);
			}
		}, new ErrorConsumer());
	}

}
