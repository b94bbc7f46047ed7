/*
 * One static timestamp is shared by every caller, so a tap anywhere throttles taps everywhere.
 */
package com.zenterio.kxb.util;

/** Drops taps that come too soon after the previous one. */
public class ClickUtils {
    private static long lastClickTime;

    /** True when the previous call was less than intervalMs ago. */
    public static boolean isFastDoubleClick(long intervalMs) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < intervalMs;
        // The time is stored even for rejected taps, so steady rapid tapping keeps being rejected.
        lastClickTime = now;
        return fast;
    }
}
