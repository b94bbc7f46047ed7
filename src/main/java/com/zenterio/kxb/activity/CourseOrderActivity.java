/*
 * Builds the order for one course. onCreate reads the course response, the chosen class and an
 * optional group-buy tier from the intent, and fills the fixed rows. Students arrive through
 * EventBus from the contact screens. Every change to the list redraws the rows, recomputes the
 * price and rechecks the old-student discount for the first student. unitPrice and lessons choose
 * between the tier, the lesson package, the class and the course, in that order. Submitting sends
 * the order and hands the amount shown on screen to PayActivity.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.event.ContactInfoHolder;
import com.zenterio.kxb.event.ContactsListHolder;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.OrderCreateReq;
import com.zenterio.kxb.http.request.WAddContactsReq;
import com.zenterio.kxb.http.request.WisstartoldyouhuiReq;
import com.zenterio.kxb.http.response.OrderCreateResp;
import com.zenterio.kxb.http.response.WGetContactsListResp;
import com.zenterio.kxb.http.response.WGetCourseInfoResp;
import com.zenterio.kxb.http.response.WisstartoldyouhuiResp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交订单 of a course ("extra_id", "extra_data"), for the class chosen on the detail screen ("order_section") and,
 * for a group buy, its tier ("order_tuan"): one student, the lessons bought, the merchant and old-student
 * discounts, then the order and its payment.
 */
public class CourseOrderActivity extends BaseActivity {
    TextView tvTypename;
    TextView matchName;
    TextView tvTimestar;
    TextView applyPeople;
    TextView applyAddPeople;
    ImageView couponArrow;
    ImageView redPacketsArrow;
    ImageView redPacketsArrow3;
    TextView clause;
    TextView practicalMoney;
    TextView commit;
    TextView tvType;
    TextView tvCourseprice;
    TextView tvCoursecount;
    TextView tvChange;
    TextView tvCoursename;
    TextView tvCourseinfo;
    LinearLayout applyContactParent;
    TextView tvPrice;
    TextView tvDiscounts;
    TextView tvTotalamount;
    LinearLayout llZhongtubaoban;
    TextView tvGoumailiang;
    TextView tvShangjiayouhui;
    TextView tvLaoshengjianjia;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private int courseId;
    private WGetCourseInfoResp info;
    private WGetCourseInfoResp.SectioninfosBean section;
    /**
     * The group-buy tier; null unless the order is a group buy, and when set it overrides the
     * package, the class and the course in pricing.
     */
    private WGetCourseInfoResp.TuaninfosBean tier;
    /** The lesson package bought instead of the whole class; null for the whole class. */
    private WGetCourseInfoResp.LessonpackagesBean lessonPackage;
    /**
     * Replaced as a whole whenever a ContactsListHolder event arrives, and edited in place by the
     * delete buttons and ContactInfoHolder events.
     */
    private ArrayList<WGetContactsListResp.ItemBean> contacts = new ArrayList<>();
    /**
     * Valid only for the first contact, and reset to false whenever the list changes.
     */
    private boolean oldStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_order);
        unbinder = ButterKnife.bind(this);
        setTitle("提交订单");
        courseId = getIntent().getIntExtra("extra_id", -1);
        info = (WGetCourseInfoResp) getIntent().getSerializableExtra("extra_data");
        section = (WGetCourseInfoResp.SectioninfosBean) getIntent().getSerializableExtra("order_section");
        tier = (WGetCourseInfoResp.TuaninfosBean) getIntent().getSerializableExtra("order_tuan");
        matchName.setText("【" + info.getTypeName() + "】" + info.getClassName());
        tvCoursename.setText(info.getClassName());
        tvTypename.setText(info.getTypeName());
        tvType.setText(info.getClasstype());
        // Without a class, the course-wide time, lesson count and sale cost are shown instead.
        if (section != null) {
            tvCourseinfo.setText(section.getSectionname() + "  " + section.getTeachername());
            tvTimestar.setText(section.getSchooltime() + " " + section.getTimestart() + "-" + section.getTimeend());
            tvCoursecount.setText("共" + section.getTotalclass() + "课时");
            tvCourseprice.setText("¥" + money(section.getTotalprice()));
        } else {
            tvCourseinfo.setText(info.getClassTime());
            tvTimestar.setText(info.getClassTime());
            tvCoursecount.setText("共" + info.getTotalclass() + "课时");
            tvCourseprice.setText("¥" + money(info.getSalescost()));
        }
        // The midway-joining row shows only for a class flagged iszhongtubaoming outside a group
        // buy.
        llZhongtubaoban.setVisibility(tier == null && section != null && section.isIszhongtubaoming() ? View.VISIBLE : View.GONE);
        // Without packages, the change button stays hidden, and so choosePackage is only reachable
        // when a section exists.
        tvChange.setVisibility(packages().isEmpty() ? View.GONE : View.VISIBLE);
        clause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(CourseOrderActivity.this, LocalWebActivity.class, new String[]{"url",
                        "file:///android_asset/statement.html", "title", "免责声明"});
            }
        });
        // Registered before showContacts, which with the empty starting list shows one count of
        // zero and zero prices.
        EventBus.getDefault().register(this);
        showContacts();
    }

    /** Packages that may be bought instead of the whole class: none for a group buy or when the class hides them. */
    private List<WGetCourseInfoResp.LessonpackagesBean> packages() {
        List<WGetCourseInfoResp.LessonpackagesBean> list = new ArrayList<>();
        if (tier == null && section != null && !section.isIshidepackage() && info.getLessonpackages() != null) {
            list.addAll(info.getLessonpackages());
        }
        return list;
    }

    /** Price of one student's lessons: the tier's, the package's, the remaining lessons' when joining midway, or the class's. */
    private float unitPrice() {
        if (tier != null) {
            return tier.getPrice();
        }
        if (lessonPackage != null) {
            return lessonPackage.getTotalprice();
        }
        if (section == null) {
            return info.getOriginalcost() > 0 ? info.getOriginalcost() : info.getSalescost();
        }
        return section.isIszhongtubaoming() ? section.getOrderprice() * section.getGoukecount() : section.getTotalprice();
    }

    /**
     * Uses the same order of cases as unitPrice, so the price and the lesson count always describe
     * the same purchase.
     */
    private int lessons() {
        if (tier != null) {
            return tier.getKeshi();
        }
        if (lessonPackage != null) {
            return lessonPackage.getKeshi();
        }
        if (section == null) {
            return info.getTotalclass();
        }
        return section.isIszhongtubaoming() ? section.getGoukecount() : section.getTotalclass();
    }

    /**
     * Example: a unit price of 300 for two students, a jianjia of 20, and an old-student discount
     * of 30 that applies. That gives a total of 600, a merchant discount of 40, an old-student
     * discount of 60, 100 off in all, and 500 to pay. The amount to pay is clamped at 0.
     */
    private void refreshPrice() {
        int count = contacts.size();
        float total = unitPrice() * count;
        float merchant = info.getJianjia() * count;
        float old = oldStudent && info.isIsstartoldyouhui() ? info.getOldpeopleyouhuijianjia() * count : 0;
        tvPrice.setText("¥" + money(unitPrice()));
        tvGoumailiang.setText(lessons() + "课时");
        tvTotalamount.setText("¥" + money(total));
        tvShangjiayouhui.setText("-¥" + money(merchant));
        tvLaoshengjianjia.setText("-¥" + money(old));
        tvDiscounts.setText("-¥" + money(merchant + old));
        practicalMoney.setText(money(Math.max(0, total - merchant - old)));
    }

    /**
     * Passing through Float.toString avoids the binary expansion of the float, so 199.5f prints
     * "199.5" and 200.0f prints "200".
     */
    private static String money(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_add_people:
                // The ids of the students already chosen are passed to the selection screen.
                ArrayList<Integer> chosen = new ArrayList<>();
                for (WGetContactsListResp.ItemBean c : contacts) {
                    chosen.add(c.getContactsId());
                }
                ApplyInfoListActivity.startActivity(this, "0-0岁", 0, 1, null, true, chosen);
                break;
            case R.id.tv_change:
                choosePackage();
                break;
            case R.id.commit:
                submitOrder();
                break;
        }
    }

    /**
     * Option 0 is the whole class, and option n is packages.get(n - 1). Picking an option sets
     * lessonPackage and updates the price at once.
     */
    private void choosePackage() {
        final List<WGetCourseInfoResp.LessonpackagesBean> packages = packages();
        List<String> names = new ArrayList<>();
        names.add("全部" + (section.isIszhongtubaoming() ? "剩余" + section.getGoukecount() : section.getTotalclass())
                + "课时  ¥" + money(section.isIszhongtubaoming() ? section.getOrderprice() * section.getGoukecount() : section.getTotalprice()));
        for (WGetCourseInfoResp.LessonpackagesBean p : packages) {
            names.add(p.getKeshi() + "课时  ¥" + money(p.getTotalprice()));
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                lessonPackage = options1 == 0 ? null : packages.get(options1 - 1);
                refreshPrice();
            }
        }).setTitleText("购买课时").build();
        picker.setPicker(names);
        picker.show();
    }

    private void submitOrder() {
        // At least one student is required; otherwise no request is sent.
        if (contacts.isEmpty()) {
            showToast("请添加报名人");
            return;
        }
        ArrayList<OrderCreateReq.BaomingContactsBean> people = new ArrayList<>();
        for (WGetContactsListResp.ItemBean item : contacts) {
            OrderCreateReq.BaomingContactsBean bean = new OrderCreateReq.BaomingContactsBean();
            bean.setContactsId(item.getContactsId());
            bean.setContactsName(item.getContactName());
            people.add(bean);
        }
        OrderCreateReq req = new OrderCreateReq();
        req.setAccId(UserSession.getAccountId());
        req.setOrderType(3);
        req.setOrderSource(2);
        req.setProductId(courseId);
        req.setProductName(info.getClassName());
        if (section != null) {
            // The class id and name are sent only when a class was chosen.
            req.setGId(section.getSid());
            req.setGroupName(section.getSectionname());
        }
        // 0 means no tier, and on the next line no package.
        req.setTuanId(tier == null ? 0 : tier.getId());
        req.setPackageId(lessonPackage == null ? 0 : lessonPackage.getId());
        req.setQuantity(contacts.size());
        req.setBaomingContacts(people);
        disposables.add(getRestMethod().OrderCreateRequest(req)
                .compose(RxUtils.<OrderCreateResp>io_main(this))
                .subscribe(new Consumer<OrderCreateResp>() {
                    @Override
                    public void accept(OrderCreateResp resp) throws Exception {
                        showProgress(false);
                        // The amount sent is the text of practicalMoney, so refreshPrice must have
                        // run after the last change. The payment code is 1005 for a group buy and
                        // 1004 otherwise.
                        PayActivity.startActivity(CourseOrderActivity.this, tier == null ? 1004 : 1005, resp.getOrderId(),
                                practicalMoney.getText().toString(), 3, info.getClassName());
                        finish();
                    }
                }, new ErrorConsumer()));
    }

    /** Whether the chosen student has studied here before, for the old-student discount of courses that give one. */
    private void checkOldStudent() {
        oldStudent = false;
        refreshPrice();
        if (contacts.isEmpty() || !info.isIsstartoldyouhui()) {
            return;
        }
        WisstartoldyouhuiReq req = new WisstartoldyouhuiReq();
        final int contactId = contacts.get(0).getContactsId();
        req.setContactid(contactId);
        disposables.add(getRestMethod(false).WisstartoldyouhuiRequest(req)
                .compose(RxUtils.<WisstartoldyouhuiResp>io_main())
                .subscribe(new Consumer<WisstartoldyouhuiResp>() {
                    @Override
                    public void accept(WisstartoldyouhuiResp resp) throws Exception {
                        // The answer is dropped if the first contact was removed or changed while
                        // the request ran.
                        if (contacts.isEmpty() || contacts.get(0).getContactsId() != contactId) {
                            return;
                        }
                        oldStudent = resp.isIsstartoldyouhui();
                        refreshPrice();
                    }
                }, new ErrorConsumer()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactsListHolder holder) {
        contacts = holder.getContacts();
        showContacts();
        checkOldStudent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactInfoHolder holder) {
        WAddContactsReq edited = holder.getContactInfo();
        for (WGetContactsListResp.ItemBean contact : contacts) {
            if (edited.getContactsId() == contact.getContactsId()) {
                contact.setContactName(edited.getContactName());
                contact.setCardNumber(edited.getCardNumber());
                contact.setCardType(edited.getCardType());
                contact.setPhone(edited.getPhone());
                contact.setSex(edited.getSex());
            }
        }
        showContacts();
    }

    /**
     * Rebuilds every row from contacts and always ends with refreshPrice, so the count, rows and
     * price stay in step.
     */
    private void showContacts() {
        applyPeople.setText("（" + contacts.size() + "）");
        applyContactParent.removeAllViews();
        for (final WGetContactsListResp.ItemBean item : contacts) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_contact_group, applyContactParent, false);
            ((TextView) view.findViewById(R.id.name)).setText(item.getContactName());
            ((TextView) view.findViewById(R.id.sex)).setText(item.getSex() == 1 ? "男" : "女");
            ((TextView) view.findViewById(R.id.idcard_type)).setText(item.getCardType() == 1 ? "身份证" : "护照");
            ((TextView) view.findViewById(R.id.country_code)).setText(item.getCountryCode());
            // Masks all but the ends, so "13812345678" shows as "138*****678". The phone needs at
            // least three characters, and the card number on the next lines at least four.
            String phone = item.getPhone();
            ((TextView) view.findViewById(R.id.phone)).setText(phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3));
            String card = item.getCardNumber();
            ((TextView) view.findViewById(R.id.idcard_num)).setText(card.substring(0, 3) + "***********" + card.substring(card.length() - 4));
            view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing a contact can change which one is first, so the discount is checked
                    // again.
                    contacts.remove(item);
                    showContacts();
                    checkOldStudent();
                }
            });
            view.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CourseOrderActivity.this, AddApplyInfoActivity.class).putExtra("extra_data", item));
                }
            });
            applyContactParent.addView(view);
        }
        refreshPrice();
    }

    @Override
    protected void onDestroy() {
        // Disposed before unregistering, so no pending answer touches the views after destruction.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
