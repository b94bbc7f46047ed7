/*
 * Runs the order-submission screen for one match group. It shows the match and group taken from
 * the fragment arguments, collects a list of entrants and any extra details the match asks for,
 * and sends a create-order request. The entrant list and the selected group arrive through
 * EventBus handlers, and each change redraws the entrant rows and recomputes the total shown in
 * practicalMoney. That total text also decides what happens after the order is created: "0" leads
 * to the success screen, and any other value leads to OrderPayFragment. limitList, filled from the
 * match info, controls which extra input rows are shown and which of them submitOrder requires,
 * while grade and region pickers feed the same request.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.velrovio.mybase.util.IntentUtils;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.R;
import com.zenterio.kxb.event.ContactInfoHolder;
import com.zenterio.kxb.event.OrderCreatedEvent;
import com.zenterio.kxb.event.ContactsListHolder;
import com.zenterio.kxb.event.MatchGroupHolder;
import com.zenterio.kxb.activity.AddApplyInfoActivity;
import com.zenterio.kxb.activity.ApplyInfoListActivity;
import com.zenterio.kxb.activity.ApplySuccessActivity;
import com.zenterio.kxb.activity.LocalWebActivity;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.bean.Address;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.dialog.GroupDetailDialog;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.OrderCreateReq;
import com.zenterio.kxb.http.request.WAddContactsReq;
import com.zenterio.kxb.http.response.OrderCreateResp;
import com.zenterio.kxb.http.response.WGetContactsListResp;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;
import com.zenterio.kxb.util.PriceFormatter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class MatchOrderFragment extends BaseEventFragment {
    /**
     * Holds the pending create-order call so onDestroyView can hand it to RxUtils.dispose; it is
     * null until the first submit.
     */
    private Disposable orderSubscription;
    @BindView(R.id.coupon_arrow)
    ImageView couponArrow;
    @BindView(R.id.red_packets_arrow)
    ImageView redPacketsArrow;
    @BindView(R.id.match_name)
    TextView matchName;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.apply_people)
    TextView applyPeople;
    @BindView(R.id.apply_add_people)
    TextView applyAddPeople;
    @BindView(R.id.apply_num)
    TextView applyNum;
    @BindView(R.id.apply_contact_parent)
    LinearLayout applyContactParent;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_group_price_1)
    TextView tvGroupPrice1;
    @BindView(R.id.tv_group_price_2)
    TextView tvGroupPrice2;
    @BindView(R.id.group_rule)
    TextView groupRule;
    @BindView(R.id.group_refund)
    TextView groupRefund;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_price)
    LinearLayout groupPrice;
    @BindView(R.id.ed_class)
    EditText edClass;
    @BindView(R.id.rl_condition_class)
    RelativeLayout rlConditionClass;
    @BindView(R.id.ed_shoolname)
    EditText edShoolname;
    @BindView(R.id.rl_condition_school)
    RelativeLayout rlConditionSchool;
    @BindView(R.id.ed_teachername)
    EditText edTeachername;
    @BindView(R.id.rl_condition_teacher)
    RelativeLayout rlConditionTeacher;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.clause)
    TextView clause;
    @BindView(R.id.practical_money)
    TextView practicalMoney;
    @BindView(R.id.group_detail)
    TextView groupDetail;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.rl_condition_grade)
    RelativeLayout rlConditionGrade;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_condition_address)
    RelativeLayout rlConditionAddress;
    /**
     * Product id read from the "extra_id" argument and sent unchanged with the order.
     */
    private int productId;
    private GroupDetailDialog groupDetailDialog;
    private ArrayList<WGetContactsListResp.ItemBean> contacts;//报名人列表
    private WGetMatchInfoResp.MatchGroupListBean matchGroup;//报名组别
    private WGetMatchInfoResp matchInfo;//赛事信息
    /**
     * Ids of the chosen province, city and zone. They stay 0 until a region is picked, and they
     * reach the request only when limitList contains "region".
     */
    private int provinceId;
    private int cityId;
    private int zoneId;
    /**
     * Names the extra fields the match demands, checked as "teacher", "class", "region", "grade"
     * and "school". It is replaced by the match info's list in onActivityCreated.
     */
    private List<String> limitList = new ArrayList<>();
    /**
     * 报名人编辑监听
     */
    private View.OnClickListener editContactListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row's edit icon carries its contact as the view tag, set in showContacts, so the
            // clicked row's entrant is passed to the editing screen under "extra_data".
            WGetContactsListResp.ItemBean contact = (WGetContactsListResp.ItemBean) v.getTag();
            Intent intent = new Intent(activity, AddApplyInfoActivity.class);
            intent.putExtra("extra_data", contact);
            startActivity(intent);
        }
    };

    /**
     * 删除列表人
     */
    private View.OnClickListener deleteContactListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the same object stored in contacts, so remove(Object) drops that entrant;
            // showContacts then rebuilds all rows and the total.
            WGetContactsListResp.ItemBean item = (WGetContactsListResp.ItemBean) v.getTag();
            contacts.remove(item);
            showContacts(contacts);
        }
    };
    /**
     * The bundle is expected to hold "extra_data" (match info), "order_group" (the chosen group)
     * and "extra_id" (product id), all read in onActivityCreated.
     */
    public static MatchOrderFragment getInstance(Bundle bundle) {
        MatchOrderFragment fragment = new MatchOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Three parallel lists for the region picker. addresses holds provinces, cityNames[i] holds
     * the city names of province i, and areaNames[i][j] holds the area names of city j in province
     * i, all filled by loadAddressData.
     */
    private ArrayList<Address> addresses = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_order, container, false);
        // Binding happens here, before onActivityCreated and the click handlers touch the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        loadAddressData();
        // Replaces the empty initial gradeList with the grade names from resources;
        // showGradePicker indexes into this list.
        gradeList = Arrays.asList(getResources().getStringArray(R.array.grade_list));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("提交订单");
        // All three arguments are cast without checks, so the bundle given to getInstance must
        // carry them with these types.
        matchInfo = (WGetMatchInfoResp) getArguments().getSerializable("extra_data");
        matchGroup = (WGetMatchInfoResp.MatchGroupListBean) getArguments().getSerializable("order_group");
        productId = getArguments().getInt("extra_id");
        limitList = matchInfo.getLimitList();
        // Each requested field makes the shared condition container visible plus its own row; rows
        // for fields not listed keep their layout visibility.
        if (limitList.contains("teacher")) {
            llCondition.setVisibility(View.VISIBLE);
            rlConditionTeacher.setVisibility(View.VISIBLE);
        }
        if (limitList.contains("class")) {
            llCondition.setVisibility(View.VISIBLE);
            rlConditionClass.setVisibility(View.VISIBLE);
        }
        if (limitList.contains("region")) {
            llCondition.setVisibility(View.VISIBLE);
            rlConditionAddress.setVisibility(View.VISIBLE);
        }
        if (limitList.contains("grade")) {
            llCondition.setVisibility(View.VISIBLE);
            rlConditionGrade.setVisibility(View.VISIBLE);
        }
        if (limitList.contains("school")) {
            llCondition.setVisibility(View.VISIBLE);
            rlConditionSchool.setVisibility(View.VISIBLE);
        }
        // Example: type name "Swim" and match name "Cup" give "【Swim】Cup".
        String s = "【" + matchInfo.getMatchTypeName() + "】" + matchInfo.getMatchName();
        matchName.setText(s);
        refreshGroupInfo();
        SpannableString spannableString = new SpannableString("我已阅读相关免责声明条款");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3291DA"));
        // Colours characters 6 to 9, the four characters 免责声明, in the link blue; the end index 10
        // is exclusive.
        spannableString.setSpan(colorSpan, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clause.setText(spannableString);
    }

    /**
     * Fills the group name, price, rule summary and total from matchGroup. It is called at start
     * and again whenever a MatchGroupHolder event swaps the group.
     */
    private void refreshGroupInfo() {
        groupName.setText(matchGroup.getGroupName());
        String money = PriceFormatter.getPrice(matchGroup.getMatchCost() + "");
        // When PriceFormatter returns "免费", both price decoration labels are hidden and only that
        // word is shown.
        tvGroupPrice1.setVisibility("免费".equals(money) ? View.GONE : View.VISIBLE);
        tvGroupPrice2.setVisibility("免费".equals(money) ? View.GONE : View.VISIBLE);
        tvGroupPrice.setText(money);
        // A sexRule of 0 reads as no limit, 1 as male only, and any other value as female only.
        String sex = matchGroup.getSexRule() == 0 ? "不限性别" : matchGroup.getSexRule() == 1 ? "限男参加" : "限女参加";
        // An age rule of "0-0岁" is shown as no age limit; any other value is shown as given.
        String age = "0-0岁".equals(matchGroup.getAgeRule()) ? "不限年龄" : matchGroup.getAgeRule();
        // Example: age rule "6-12岁", cansaiNumber 2 and sexRule 0 give "6-12岁 / 2人 / 不限性别".
        String groupRule = age + " / " + matchGroup.getCansaiNumber() + "人 / " + sex;
        this.groupRule.setText(groupRule);
        // The total is matchCost times the number of entrants, so a cost of 50 with 3 entrants
        // gives "150". It is "0" for a free group or before any entrant list arrives. submitOrder
        // later reads this text to pick the next screen.
        this.practicalMoney.setText("免费".equals(money) ? "0" : contacts == null ? "0" : matchGroup.getMatchCost() * contacts.size() + "");
    }

    /**
     * One handler serves all bound clicks, dispatched on view id.
     */
    @OnClick({R.id.apply_add_people, R.id.commit, R.id.group_detail, R.id.clause, R.id.group_refund, R.id.rl_grade, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                submitOrder();
                break;
            case R.id.apply_add_people:
                Logger.i("AGE_RULE=" + matchGroup.getAgeRule() + ";SEX_RULE=" + matchGroup.getSexRule());
                // Passes the group's age, sex and headcount rules and the match's limit list to
                // the entrant list screen.
                ApplyInfoListActivity.startActivity(activity, matchGroup.getAgeRule(),
                        matchGroup.getSexRule(), matchGroup.getCansaiNumber(), matchInfo.getLimitList(), true, null);
                break;
            case R.id.group_detail:
                // The dialog is created once and reused, but its data is set on every open so a
                // swapped group is shown.
                if (groupDetailDialog == null) groupDetailDialog = new GroupDetailDialog(activity);
                groupDetailDialog.setData(matchInfo, matchGroup);
                groupDetailDialog.show();
                break;
            case R.id.group_refund:
                onBack();
                break;
            case R.id.clause:
                // Opens the disclaimer page bundled in the app assets, passing url and title as
                // key-value pairs.
                IntentUtils.startActivity(getActivity(), LocalWebActivity.class, new String[]{"url",
                        "file:///android_asset/statement.html", "title", "免责声明"});
                break;
            case R.id.rl_grade:
                showGradePicker();
                break;
            case R.id.rl_address:
                showAddressPicker();
                break;
        }
    }


    /**
     * Validates input in a fixed order and stops at the first problem with a toast. Entrants are
     * checked first, then region, school, grade, class and teacher, each only if limitList names
     * it.
     */
    private void submitOrder() {
        if (contacts == null || contacts.size() == 0) {
            showToast("请添加报名人");
            return;
        }
        OrderCreateReq req = new OrderCreateReq();
        if (limitList.contains("region")) {
            if (TextUtils.isEmpty(tvAddress.getText())) {
                showToast("请选择所在地区");
                return;
            }
            // The location name and the three picker ids are sent only when region is required.
            req.setLocationName(tvAddress.getText().toString());
            req.setProvince(provinceId);
            req.setCity(cityId);
            req.setZone(zoneId);
        }
        if (limitList.contains("school")) {
            if (TextUtils.isEmpty(edShoolname.getText())) {
                showToast("请输入学校名称");
                return;
            }
            req.setSchool(edShoolname.getText().toString());
        }
        if (limitList.contains("grade")) {
            if (TextUtils.isEmpty(tvGrade.getText())) {
                showToast("请输入年级名称");
                return;
            }
            req.setGrade(tvGrade.getText().toString());
        }
        if (limitList.contains("class")) {
            if (TextUtils.isEmpty(edClass.getText())) {
                showToast("请输入班级名称");
                return;
            }
            req.setClasses(edClass.getText().toString());
        }
        if (limitList.contains("teacher")) {
            if (TextUtils.isEmpty(edTeachername.getText())) {
                showToast("请输入老师名称");
                return;
            }
            req.setTeacher(edTeachername.getText().toString());
        }
        // Each entrant becomes a request entry carrying just its id and name.
        ArrayList<OrderCreateReq.BaomingContactsBean> arrayList = new ArrayList<>();
        for (WGetContactsListResp.ItemBean item : contacts) {
            OrderCreateReq.BaomingContactsBean bean = new OrderCreateReq.BaomingContactsBean();
            bean.setContactsId(item.getContactsId());
            bean.setContactsName(item.getContactName());
            arrayList.add(bean);
        }
        req.setAccId(UserSession.getAccountId());
        // Fixed order type and order source values for every order made from this screen.
        req.setOrderType(1);
        req.setOrderSource(2);
        req.setProductId(productId);
        req.setProductName(matchInfo.getMatchName());
        req.setGId(matchGroup.getGid());
        req.setGroupName(matchGroup.getGroupName());
        // Quantity equals the number of entrants, the same multiplier used for the displayed
        // total.
        req.setQuantity(contacts.size());
        req.setBaomingContacts(arrayList);
        // These three are set again from their inputs regardless of limitList, so the request
        // carries their current text even when the match did not ask for them.
        req.setClasses(edClass.getText().toString());
        req.setGrade(tvGrade.getText().toString());
        req.setTeacher(edTeachername.getText().toString());
        // The call goes through RxUtils.io_main with the host cast to BaseActivity, so the host
        // must be one. Errors go to ErrorConsumer.
        orderSubscription = getApiService()
                .OrderCreateRequest(req)
                .compose(RxUtils.io_main((BaseActivity) activity))
                .subscribe(new Consumer<OrderCreateResp>() {
                    @Override
                    public void accept(OrderCreateResp orderCreateResp) throws Exception {
                        // The next step is chosen from the displayed total text, not from the
                        // response.
                        String price = practicalMoney.getText().toString();
                        if ("0".equals(price)) {
                            // A zero total skips both payment and OrderCreatedEvent.
                            goToApplySuccess();
                            return;
                        }
                        // The event is posted for any subscribers before this fragment is replaced
                        // on screen by the payment fragment.
                        EventBus.getDefault().post(new OrderCreatedEvent());
                        OrderPayFragment fragment = OrderPayFragment.getInstance(1002, orderCreateResp.getOrderId(),
                                price, 1, matchName.getText().toString());
                        toNewFragmentHideAndShow(MatchOrderFragment.this, fragment);
                    }
                }, new ErrorConsumer());
    }
    
    /**
     * Opens the success screen and finishes the hosting activity along with this fragment.
     */
    private void goToApplySuccess() {
        startActivity(new Intent(activity, ApplySuccessActivity.class));
        ((BaseActivity) activity).finish();
    }

    /**
     * Swaps in a newly chosen group and redraws group info. The entrant list is kept, so the total
     * is recomputed with the new cost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchGroupHolder holder) {
        this.matchGroup = holder.getGroup();
        refreshGroupInfo();
    }

    /**
     * Replaces the whole entrant list with the one carried by the event; showContacts stores that
     * list object itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactsListHolder holder) {
        showContacts(holder.getContacts());
    }

    /**
     * Copies edited details onto the entrant with the same contacts id and redraws. With no
     * entrants it returns without redrawing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactInfoHolder holder) {
        WAddContactsReq contactInfo = holder.getContactInfo();
        if (null == contacts || contacts.size() <= 0) return;
        for (WGetContactsListResp.ItemBean contact : contacts) {
            // Ids are compared with ==, and the loop stops at the first match; if none matches,
            // the list is redrawn unchanged.
            if (contactInfo.getContactsId() == contact.getContactsId()) {
                contact.setCardNumber(contactInfo.getCardNumber());
                contact.setCardType(contactInfo.getCardType());
                contact.setContactName(contactInfo.getContactName());
                contact.setCountryCode(contactInfo.getCountryCode());
                contact.setPhone(contactInfo.getPhone());
                contact.setSex(contactInfo.getSex());
                break;
            }
        }
        showContacts(contacts);
    }

    /**
     * Stores the given list as the current entrants and recomputes the total the same way
     * refreshGroupInfo does. It then rebuilds one row per entrant from scratch.
     */
    private void showContacts(ArrayList<WGetContactsListResp.ItemBean> contacts) {
        this.contacts = contacts;
        String money = PriceFormatter.getPrice(matchGroup.getMatchCost() + "");
        this.practicalMoney.setText("免费".equals(money) ? "0" : contacts == null ? "0" : matchGroup.getMatchCost() * contacts.size() + "");
        // Old rows are removed first so repeated calls never stack duplicate rows.
        applyContactParent.removeAllViews();
        // A null or empty list leaves no rows and shows a count of 0.
        if (contacts == null || contacts.size() == 0) {
            applyNum.setText("（0）");
            return;
        }
        applyNum.setText("（" + contacts.size() + "）");
        for (WGetContactsListResp.ItemBean item : contacts) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_contact_group, null);
            TextView name = view.findViewById(R.id.name);
            TextView sex = view.findViewById(R.id.sex);
            TextView countryCode = view.findViewById(R.id.country_code);
            TextView phone = view.findViewById(R.id.phone);
            TextView idcardNum = view.findViewById(R.id.idcard_num);
            TextView idcardType = view.findViewById(R.id.idcard_type);
            ImageView delete = view.findViewById(R.id.delete);
            ImageView edit = view.findViewById(R.id.edit);
            name.setText(item.getContactName());
            // A sex of 1 shows male and anything else female; a cardType of 1 shows ID card and
            // anything else passport.
            sex.setText(item.getSex() == 1 ? "男" : "女");
            idcardType.setText(item.getCardType() == 1 ? "身份证" : "护照");
            countryCode.setText(item.getCountryCode());
            // Keeps the first and last three characters around five asterisks, so "13812345678"
            // becomes "138*****678".
            phone.setText(item.getPhone().substring(0, 3) + "*****" + item.getPhone().substring(item.getPhone().length() - 3, item.getPhone().length()));
            // Keeps the first three and last four characters around eleven asterisks, so
            // "ABC1234567890WXYZ" becomes "ABC***********WXYZ".
            idcardNum.setText(item.getCardNumber().substring(0, 3) + "***********" + item.getCardNumber().substring(item.getCardNumber().length() - 4, item.getCardNumber().length()));
            // Both icons carry the entrant itself so the two shared listeners can find it.
            delete.setTag(item);
            edit.setTag(item);
            delete.setOnClickListener(deleteContactListener);
            edit.setOnClickListener(editContactListener);
            applyContactParent.addView(view);
        }
    }

    /**
     * Hands the pending order call to RxUtils.dispose as the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(orderSubscription);
    }

    /**
     * Builds a fresh three-wheel picker on each call over the parallel lists from loadAddressData.
     * options1, options2 and options3 index province, city and area.
     */
    private void showAddressPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The shown text joins the province, city and area names with no separator; for a
                // city with the placeholder area, the last part adds nothing.
                String tx = addresses.get(options1).getPickerViewText()
                        + cityNames.get(options1).get(options2)
                        + areaNames.get(options1).get(options2).get(options3);
                tvAddress.setText(tx);
                provinceId = addresses.get(options1).getId();
                cityId = addresses.get(options1).getCity().get(options2).getId();
                // A city given the empty placeholder area in loadAddressData has no real area
                // entry, so its zone is left at 0 when getArea() is null or empty.
                zoneId = addresses.get(options1).getCity().get(options2).getArea() == null
                        || addresses.get(options1).getCity().get(options2).getArea().size() == 0 ? 0
                        : addresses.get(options1).getCity().get(options2).getArea().get(options3).getId();
                Logger.i("provinceId=" + provinceId + ",cityId=" + cityId + ",zoneId=" + zoneId);
            }
        })
                .setTitleText("地区")
                .build();
        pvOptions.setPicker(addresses, cityNames, areaNames);
        pvOptions.show();
    }

    /**
     * Grade names from the grade_list resource, set in onCreateView.
     */
    private List<String> gradeList = new ArrayList<>();

    /**
     * Uses a single-wheel picker where only options1 matters; submitOrder later reads the chosen
     * name back from tvGrade.
     */
    private void showGradePicker() {
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String gradeName = gradeList.get(options1);
                tvGrade.setText(gradeName);
            }
        })
                .setTitleText("年级")
                .build();
        pvOptions.setPicker(gradeList);
        pvOptions.show();
    }


    /**
     * Reads selectAddress.json, parses it into provinces and derives the name lists the picker
     * wheels need, one list level per wheel.
     */
    private void loadAddressData() {
        String JSON = new com.velrovio.mybase.util.JsonFileUtil().getJson(activity, "selectAddress.json");
        ArrayList<Address> jsonBean = parseData(JSON);
        addresses = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int j = 0; j < jsonBean.get(i).getCity().size(); j++) {
                String cityName = jsonBean.get(i).getCity().get(j).getName();
                cityList.add(cityName);
                ArrayList<String> city_AreaList = new ArrayList<>();
                // A city without areas still gets one empty entry, so its third wheel has an item
                // and options3 is 0 for it.
                if (jsonBean.get(i).getCity().get(j).getArea() == null || jsonBean.get(i).getCity().get(j).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    for (int k = 0; k < jsonBean.get(i).getCity().get(j).getArea().size(); k++) {
                        city_AreaList.add(jsonBean.get(i).getCity().get(j).getArea().get(k).getName());
                    }
                }
                province_AreaList.add(city_AreaList);
            }
            cityNames.add(cityList);
            areaNames.add(province_AreaList);
        }

    }

    /**
     * Parses a JSON array of province objects one element at a time with Gson.
     */
    public ArrayList<Address> parseData(String result) {
        ArrayList<Address> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                Address entity = gson.fromJson(data.optJSONObject(i).toString(), Address.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
