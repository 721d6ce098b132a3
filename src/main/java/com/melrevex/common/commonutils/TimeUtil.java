package com.melrevex.common.commonutils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time text: parsing, formatting, durations and "how long ago" labels, in the device's
 * time zone unless said otherwise.
 */
public class TimeUtil {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_PATTERN = DEFAULT_FORMAT;
    public static final String PATTERN_DATE_TIME = DEFAULT_FORMAT;
    public static final String TIME_PATTERN = DEFAULT_FORMAT;
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = DATE_FORMAT;
    public static final String dateFormatYMD = DATE_FORMAT;

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Null when the text is empty or does not match the pattern.
     */
    public static Date parseDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text to epoch millis; 0 when it cannot be read.
     */
    public static long parseToMillis(String time) {
        Date date = parseDate(time, DEFAULT_FORMAT);
        return date == null ? 0L : date.getTime();
    }

    /**
     * @throws IllegalArgumentException when the text does not match the pattern
     */
    public static long parseToMillis(String pattern, String time) {
        Date date = parseDate(time, pattern);
        if (date == null) {
            throw new IllegalArgumentException("not a " + pattern + " time: " + time);
        }
        return date.getTime();
    }

    public static String formatTime(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text shown to the minute; text in another form is returned as it is.
     */
    public static String formatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Rewrites "yyyy-MM-dd HH:mm:ss" text in another pattern; text in another form is returned
     * as it is.
     */
    public static String format(String time, String pattern) {
        Date date = parseDate(time, DEFAULT_FORMAT);
        return date == null ? time : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getCurrentTime(String pattern) {
        return formatTime(pattern, System.currentTimeMillis());
    }

    /**
     * True when the text's "yyyy-MM-dd" part is today's date.
     */
    public static boolean isToday(String time) {
        if (time == null || time.length() < DATE_FORMAT.length()) {
            return false;
        }
        return time.substring(0, DATE_FORMAT.length()).equals(getCurrentTime(DATE_FORMAT));
    }

    /**
     * True when the epoch millis fall on today's date.
     */
    public static boolean isToday(long millis) {
        return isSameDay(new Date(millis), new Date());
    }

    public static boolean isSameDay(Date first, Date second) {
        return formatTime(DATE_FORMAT, first.getTime()).equals(formatTime(DATE_FORMAT, second.getTime()));
    }

    /**
     * The day of epoch millis as 今天, 明天 or "MM月dd日".
     */
    public static String formatDay(long millis) {
        if (isToday(millis)) {
            return "今天";
        }
        if (isSameDay(new Date(millis), new Date(System.currentTimeMillis() + DAY))) {
            return "明天";
        }
        return formatTime("MM月dd日", millis);
    }

    /**
     * Milliseconds as "dd天HH时mm分ss秒"; a negative duration counts as zero.
     */
    public static String formatDuration(long millis) {
        long total = Math.max(0L, millis) / 1000L;
        return String.format(Locale.getDefault(), "%02d天%02d时%02d分%02d秒",
                total / 86400, total % 86400 / 3600, total % 3600 / 60, total % 60);
    }

    /**
     * How long ago a time was: 刚刚, N分钟前, N小时前 (same day), 昨天, MM-dd (same year) or
     * yyyy-MM-dd. Takes "yyyy-MM-dd HH:mm:ss" text or an epoch timestamp in seconds or
     * milliseconds; other text is returned as it is, null as "".
     */
    public static String formatPublishTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        if (TextUtils.isDigitsOnly(time)) {
            long value = Long.parseLong(time);
            date = new Date(time.length() <= 10 ? value * 1000L : value);
        } else {
            date = parseDate(time, DEFAULT_FORMAT);
        }
        if (date == null) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        long ago = now.getTimeInMillis() - date.getTime();
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (ago >= 0 && ago < MINUTE) {
            return "刚刚";
        }
        if (ago >= 0 && ago < HOUR) {
            return ago / MINUTE + "分钟前";
        }
        if (ago >= 0 && sameYear && dayDiff == 0) {
            return ago / HOUR + "小时前";
        }
        if (ago >= 0 && ago < 2 * DAY && sameYear && dayDiff == 1) {
            return "昨天";
        }
        return new SimpleDateFormat(sameYear ? "MM-dd" : DATE_FORMAT, Locale.getDefault()).format(date);
    }

    /**
     * For an ISO-8601 UTC expiry such as "2024-01-01T12:00:00Z": true once it has passed, and
     * when the text is missing or unreadable.
     */
    public static boolean isExpired(String utcTime) {
        if (TextUtils.isEmpty(utcTime)) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utcTime).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }
}
