/*
 * Formats epoch milliseconds with a pattern and compares date strings. Each call parses with a
 * fresh SimpleDateFormat, so no formatter instance is shared between threads. Unparseable or null
 * input comes back as 0 or false instead of throwing.
 */
package com.velrovio.mybase.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Date formatting and comparison. */
public class DateUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    public static String getDateToString(long millis, String pattern) {
        // Formats in the device's default time zone and locale.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Seconds from start to end (both yyyy-MM-dd HH:mm:ss); 0 when either cannot be read. */
    public static long secondsBetween(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_TIME);
            // Example: 10:00:00 to 10:01:30 on the same day gives 90, and an end before the start
            // gives a negative count. Parsing reads only the leading part that fits the pattern,
            // so trailing text is ignored.
            return (format.parse(end).getTime() - format.parse(start).getTime()) / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Today as yyyy-MM-dd. */
    public static String getTodayDate() {
        return getDateToString(System.currentTimeMillis(), DATE);
    }

    /** True when the day of first is not after the day of second (both start with yyyy-MM-dd). */
    public static boolean comparedates(String first, String second) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE);
            // Only the yyyy-MM-dd prefix is read, so two strings on the same day with different
            // times count as equal and give true.
            return !format.parse(first).after(format.parse(second));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
