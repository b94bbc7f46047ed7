/*
 * Reuses the course detail screen for a trial class. loadInfo fetches the class info, a
 * WGetCourseInfoResp, with the parent's request and hands it to the parent's show. showPrice puts
 * the gift text where the price would go, and apply books the trial. Booking needs a login; it
 * creates an order and, once the order exists, opens the booking success screen with the class
 * name and the campus's name, address and location.
 */
package com.zenterio.kxb.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.OrderCreateReq;
import com.zenterio.kxb.http.response.OrderCreateResp;
import com.zenterio.kxb.http.response.WGetClassInfoResp;
import com.zenterio.kxb.http.response.WGetCourseInfoResp;

/**
 * Trial class detail ("extra_id"): the course detail of a class with its gift; booking makes a
 * trial order (order type 2) and shows the booking.
 */
public class TrialClassInfoActivity extends CourseInfoActivity {

    TextView tvLiping;

    @Override
    protected int layoutId() {
        return R.layout.activity_trial_class_info;
    }

    @Override
    protected void loadInfo() {
        disposables.add(getRestMethod().WGetClassInfoRequest(infoReq())
                .compose(RxUtils.<WGetClassInfoResp>io_main(this))
                .subscribe(this::show, new ErrorConsumer()));
    }

    @Override
    protected void showPrice(WGetCourseInfoResp info) {
        // The cast holds because loadInfo here always fetches a WGetClassInfoResp.
        tvLiping.setText(((WGetClassInfoResp) info).getLiping());
    }

    @Override
    protected LinearLayout classList() {
        // The class rows go into llClass instead of the parent's list.
        return llClass;
    }

    @Override
    protected void apply() {
        // Without a login nothing is booked.
        if (!UserSession.isLogin(this)) {
            return;
        }
        OrderCreateReq req = new OrderCreateReq();
        req.setAccId(UserSession.getAccountId());
        // Creates order type 2 with source 2 and a quantity of one; id is the class id from
        // "extra_id".
        req.setOrderType(2);
        req.setOrderSource(2);
        req.setProductId(id);
        req.setProductName(info.getClassName());
        req.setQuantity(1);
        disposables.add(getRestMethod().OrderCreateRequest(req)
                .compose(RxUtils.<OrderCreateResp>io_main(this))
                .subscribe(resp -> {
                    // The order reply itself is not read; the success screen is filled from the
                    // loaded info.
                    showProgress(false);
                    WGetCourseInfoResp.CampusInfoBean campus = info.getCampusInfo();
                    IntentUtils.startActivity(this, TricalClassAppoinmentSuccessActivity.class,
                            "classname", info.getClassName(), "schoolname", campus.getCampusName(),
                            "address", campus.getAdress(), "lat", campus.getLat(), "lng", campus.getLng());
                }, new ErrorConsumer()));
    }
}
