package com.calravo.www.calravo.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server and the screens write them: "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd".
 */
public class DateFormatter {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd" of the date. */
    public static String formatDate(Date date) {
        return format(date, DATE);
    }

    /**
     * The date part of a server time, e.g. "2016-05-12 10:20:30" gives "2016-05-12". Text that
     * does not start with a date is returned as it is ("" for null).
     */
    public static String formatDate(String time) {
        Date date = parse(time, DATE);
        if (date == null) {
            return time == null ? "" : time;
        }
        return formatDate(date);
    }

    /** "yyyy-MM-dd" text as a date; null if it is not one. */
    public static Date parseDate(String date) {
        return parse(date, DATE);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time (a bare date counts from its midnight); 0 if
     * the text is neither.
     */
    public static long parseTime(String time) {
        Date date = parse(time, DATE_TIME);
        if (date == null) {
            date = parse(time, DATE);
        }
        return date == null ? 0 : date.getTime();
    }

    public static Date addYears(Date date, int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    /** Days in the month; month counts from 1, so (2016, 2) gives 29. */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Time left until the given "yyyy-MM-dd HH:mm:ss" time, as "2天03:04:05" or, under a day,
     * "03:04:05". Empty once the time has passed or when there is no time.
     */
    public static String getCountdown(String time) {
        long left = parseTime(time) - System.currentTimeMillis();
        if (left <= 0) {
            return "";
        }
        long seconds = left / Constants.ONE_SECOND_MILLIS;
        long days = seconds / (24 * 3600);
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d",
                seconds % (24 * 3600) / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + clock : clock;
    }

    private static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
