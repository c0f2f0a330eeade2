/*
 * Checks user-entered text: whether it contains undecodable or control characters, whether it
 * looks like a mainland mobile number, and whether an 18-character ID number is well formed. The
 * ID check runs format, then birth date, then check character, and returns the first failing
 * message.
 */
package com.zenmevan.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * One weight for each of the first 17 ID digits, used in order by IDCardValidate.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11, so it needs exactly 11 entries.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 是否乱码：为空或含有无法解码的字符（U+FFFD）、控制字符
     */
    public static boolean isMessyCode(String str) {
        // Null counts as garbled, but an empty string has no characters to test and returns false.
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Tabs, newlines and other whitespace controls are allowed. Any other control
            // character marks the text as garbled.
            if (c == '\uFFFD' || (Character.isISOControl(c) && !Character.isWhitespace(c))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否手机号：1 开头的 11 位数字
     */
    public static boolean isPhone(String phone) {
        // The whole string must match, so spaces or a "+86" prefix fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 校验 18 位身份证号：格式、出生日期、校验码
     *
     * @return 有效时返回""，否则返回错误提示
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
            return "身份证号码应为18位，最后一位可以是数字或X";
        }
        // Characters 6 to 13 hold the birth date as yyyyMMdd.
        String birth = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as month 13 or February 30 instead of rolling them
        // over.
        format.setLenient(false);
        Date birthDate;
        try {
            birthDate = format.parse(birth);
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthDate);
        if (calendar.get(Calendar.YEAR) < 1900 || birthDate.after(new Date())) {
            return "身份证出生日期不在有效范围";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already guaranteed digits here. For example, a weighted sum of 25
            // gives 25 % 11 = 3, so the last character must be ID_CHECK_CODES[3].
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lowercase x is accepted as X.
        if (Character.toUpperCase(idCard.charAt(17)) != ID_CHECK_CODES[sum % 11]) {
            return "身份证号码校验位错误，请核对";
        }
        // An empty result means valid, so callers test for an empty string rather than null.
        return "";
    }

    /**
     * 应用版本名
     */
    public static String getVersion(Context context) {
        return AppUtil.getAppVersion(context);
    }
}
