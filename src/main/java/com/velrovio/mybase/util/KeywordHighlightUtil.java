/*
 * Returns a spannable copy of the text in which every case-insensitive, literal occurrence of each
 * non-empty keyword is coloured. Empty keywords are skipped.
 */
package com.velrovio.mybase.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Colours the keywords found in a text. */
public class KeywordHighlightUtil {

    /** Every case-insensitive match of each keyword in text gets the colour. */
    public static Spanned matcherSearchTitle(int color, String text, String[] keywords) {
        // Null text becomes an empty string, so the result is an empty Spanned.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            // Pattern.quote makes characters such as . or + match literally. A new span object is
            // made for each match because attaching the same span object again would move it
            // rather than add a copy.
            Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(spannable);
            while (matcher.find()) {
                spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
