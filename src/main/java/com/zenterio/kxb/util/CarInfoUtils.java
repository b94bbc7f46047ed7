/*
 * Derives the birth date, the age in whole years and the sex from an ID card number, reading fixed
 * character positions.
 */
package com.zenterio.kxb.util;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Reads birthday, age and sex from a Chinese ID card number (18 digits, or the old 15). */
public class CarInfoUtils {

    /** "birthday" (yyyy-MM-dd), "age" (Integer) and "sex" (Integer, 1 male, 2 female). */
    public static Map<String, Object> getCarInfo(String idCardNo) {
        String id = idCardNo.trim();
        String birth;
        int sexDigit;
        if (id.length() == 15) {
            // Fifteen-digit numbers hold a two-digit year at indexes 6..11, so "19" is put in
            // front. Eighteen-digit numbers hold yyyyMMdd at indexes 6..13.
            birth = "19" + id.substring(6, 12);
            sexDigit = id.charAt(14) - '0';
        } else {
            birth = id.substring(6, 14);
            // The sex digit is at index 14 or 16, and an odd digit means male. Input that is too
            // short, or date parts that are not digits, make substring or parseInt throw.
            sexDigit = id.charAt(16) - '0';
        }
        int year = Integer.parseInt(birth.substring(0, 4));
        int month = Integer.parseInt(birth.substring(4, 6));
        int day = Integer.parseInt(birth.substring(6, 8));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // The age is one less until this year's birthday has come. For example, if the birthday is
        // month 8, day 15 and today is month 8, day 14, the result is the year difference minus
        // one.
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("birthday", birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8));
        map.put("age", age);
        map.put("sex", sexDigit % 2 == 1 ? 1 : 2);
        return map;
    }

    /** Same entries as getCarInfo, for the number typed into the contact form. */
    public static Map<String, Object> inputCardcode(String idCardNo) {
        // Delegates directly, so the results are the same as getCarInfo.
        return getCarInfo(idCardNo);
    }
}
