/*
 * Turns a numeric price string into display text: null when empty, a fixed label for zero,
 * otherwise two decimals with a trailing ".00" dropped.
 */
package com.zenterio.kxb.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class PriceFormatter {
    public static String getPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return null;
        }

        double value = Double.parseDouble(price);

        if (value == 0) {
            return "免费";
        }

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String formatPrice = decimalFormat.format(value);

        // For example, "12.5" formats to "12.50" and is kept, while "12" formats to "12.00" and
        // returns "12".
        String[] split = formatPrice.split("\\.");

        if (split.length == 2) {
            if (split[1].equals("00")) {
                return split[0];
            }
        }

        return formatPrice;
    }
}
