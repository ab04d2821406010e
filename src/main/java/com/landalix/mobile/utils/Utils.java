package com.landalix.mobile.utils;

import com.landalix.mobile.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers for text, counts, times and sizes.
 */
public class Utils {

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean isStringEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * True for null and for "".
     */
    public static boolean isStringEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * A count as shown: below 10000 as is, from 10000 on in 万 with one decimal (12345 -> "1.2万").
     */
    public static String formateNumber(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(Locale.CHINA, "%.1f万", number / 10000.0);
    }

    /**
     * A creation time ("yyyy-MM-dd HH:mm:ss", or epoch seconds or milliseconds) as shown: 刚刚,
     * N分钟前, N小时前, N天前 within a week, else the date. Text that is no time is returned as is.
     */
    public static String getFormattedTimeString(String time) {
        if (isStringEmpty(time)) {
            return "";
        }
        Date date = parseTime(time.trim());
        if (date == null) {
            return time;
        }
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 7 * 86400) {
            return seconds / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static Date parseTime(String time) {
        if (time.matches("\\d+")) {
            long value = Long.parseLong(time);
            // below 10^11 it counts seconds
            return new Date(value < 100000000000L ? value * 1000 : value);
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (Exception e) {
                // try the next form
            }
        }
        return null;
    }

    public static int dip2px(float dpValue) {
        float scale = App.mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
