/*
 * Holds the keys shared between screens and the web host, plus helpers that build the cached
 * avatar path and a match share link.
 */
package com.zenterio.kxb;

import java.io.File;

/** App-wide keys, the web host and local file paths. */
public final class Constants {
    public static final String BASE_URL = "https://m.edu-portal.example";

    // The key of the scan mode that ScanActivity reads.
    public static final String SCAN_TYPE = "scan_type";

    // One key for the order list tab of MyOrderActivity.
    public static final String ORDER_STATUS_KEY = "order_status";
    /**
     * Alias of ORDER_STATUS_KEY, so either name reads and writes the same extra.
     */
    public static final String EXTRA_ORDER_STATUS = ORDER_STATUS_KEY;

    private Constants() {
    }

    public static String getHeadLocalPath() {
        // Relies on KxbApplication.onCreate having run, since getContext returns the instance
        // stored there.
        return new File(KxbApplication.getContext().getCacheDir(), "head.jpg").getAbsolutePath();
    }

    public static String getMatchShareUrl(int matchId) {
        // Example: matchId 42 gives BASE_URL followed by /wap/match?mid=42.
        return BASE_URL + "/wap/match?mid=" + matchId;
    }
}
