/*
 * Parses loose date strings by trying formats from longest to shortest. It classifies a date as
 * today, yesterday or the day before against the device clock, checks whether an expiry time is
 * still ahead, and formats durations. A new SimpleDateFormat is made per call, since that class is
 * not thread-safe. Text is read in the device's default time zone except for the UTC form in
 * compareWithToday.
 */
package com.zenmevan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * Longest first, because SimpleDateFormat.parse reads only a prefix: trying the date-only
     * pattern first would accept a full timestamp and drop its time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 解析日期，无法解析时返回 null
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
                // of failing.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException e) {
                // 尝试下一种格式
            }
        }
        return null;
    }

    public static boolean isToday(Date date) {
        return daysBeforeToday(date) == 0;
    }

    public static boolean isYesterday(Date date) {
        return daysBeforeToday(date) == 1;
    }

    public static boolean isDayBeforeYesterday(Date date) {
        return daysBeforeToday(date) == 2;
    }

    /**
     * 与今天相差的天数，date 为空时返回 -1
     */
    private static int daysBeforeToday(Date date) {
        if (date == null) {
            return -1;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        // Steps today back one day per pass and compares year and day of year, so 0, 1 or 2 days
        // back match; anything older, or a date in the future, gives -1.
        for (int i = 0; i <= 2; i++) {
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                return i;
            }
            today.add(Calendar.DAY_OF_YEAR, -1);
        }
        return -1;
    }

    /**
     * 过期时间（如 OSS token 的 Expiration，UTC 的 ISO 8601 格式）是否还在当前时间之后
     *
     * @return true 表示未过期
     */
    public static boolean compareWithToday(String expiration) {
        if (expiration == null) {
            return false;
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = iso.parse(expiration.trim());
        } catch (ParseException e) {
            // When the UTC ISO form fails, the local patterns are tried and read in the device's
            // time zone.
            date = parseDate(expiration);
        }
        // Text that cannot be parsed counts as expired.
        return date != null && date.after(new Date());
    }

    /**
     * 时长（秒）格式化为 mm:ss
     */
    public static String formatDuration(int seconds) {
        // Minutes are not capped at 59: 3725 seconds gives 62 and 5, printed as "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
