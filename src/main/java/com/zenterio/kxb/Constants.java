package com.zenterio.kxb;

import java.io.File;

/** App-wide keys, the web host and local file paths. */
public final class Constants {
    public static final String BASE_URL = "https://m.edu-portal.example";

    // One key for the scan mode, whichever name the sender or ScanActivity uses.
    public static final String SCAN_TYPE = "scan_type";
    public static final String EXTRA_ID = SCAN_TYPE;
    public static final String EXTRA_TYPE = SCAN_TYPE;

    // One key for the order list tab of MyOrderActivity.
    public static final String ORDER_STATUS_KEY = "order_status";
    public static final String EXTRA_ORDER_STATUS = ORDER_STATUS_KEY;

    private Constants() {
    }

    public static String getHeadLocalPath() {
        return new File(KxbApplication.getContext().getCacheDir(), "head.jpg").getAbsolutePath();
    }

    public static String getMatchShareUrl(int matchId) {
        return BASE_URL + "/wap/match?mid=" + matchId;
    }
}
