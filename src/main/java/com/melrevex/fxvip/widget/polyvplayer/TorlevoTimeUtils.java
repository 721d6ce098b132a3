/*
 * Formats date-time strings as relative Chinese phrases and millisecond durations as clock
 * strings. formatRelativeTime parses its input with a shared formatter, then compares it with now,
 * first by local calendar date and then by whole days. From that comparison it picks minutes,
 * hours, yesterday, the day before, a count of days, or the plain date.
 */
package com.melrevex.fxvip.widget.polyvplayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间相关操作的工具类
 */
public class TorlevoTimeUtils {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static String formatRelativeTime(String dateTime) {
        Date date = parseDate(dateTime);
        // parseDate returns null on any parse failure, which lands here.
        if (date == null) return "Unknown";

        Calendar calendar = Calendar.getInstance();
        String currentDate = dateFormat.format(calendar.getTime());
        String targetDate = dateFormat.format(date);

        if (currentDate.equals(targetDate)) {
            // Example: a time 2h59m earlier today gives hour 2. Anything under an hour uses
            // minutes instead, with a floor of 1, so a time seconds ago shows one minute.
            long hour = (int) ((calendar.getTimeInMillis() - date.getTime()) / (3600 * 1000));
            if (hour == 0) {
                long minuter = (calendar.getTimeInMillis() - date.getTime()) / 60000;
                minuter = minuter >= 1 ? minuter : 1;
                return minuter + "分钟前";
            }
            return hour + "小时前";
        } else {
            // The day count is the difference of whole days since the epoch, split at UTC midnight
            // rather than at local dates. Two different local dates can therefore still give 0 and
            // take the hours path below.
            int day = (int) (calendar.getTimeInMillis() / (1000 * 60 * 60 * 24) - date.getTime() / (1000 * 60 * 60 * 24));

            if (day == 0) {
                long hour = (int) ((calendar.getTimeInMillis() - date.getTime()) / (3600 * 1000));
                if (hour == 0) {
                    long minuter = (calendar.getTimeInMillis() - date.getTime()) / 60000;
                    minuter = minuter >= 1 ? minuter : 1;
                    return minuter + "分钟前";
                }
                return hour + "小时前";
            }
            if (day == 1) {
                return "昨天";
            } else if (day == 2) {
                return "前天";
            } else if (day > 2 && day <= 5) {
                return day + "天前";
            } else if (day > 5) {
                return dateFormat.format(date);
            }
        }
        // Reached only when day is negative, meaning the time falls on a later date than today.
        return "";
    }

    public static String formatDuration(long durationMs) {
        return formatDurationOptionalHours(durationMs, false);
    }

    public static String formatDurationOptionalHours(long durationMs, boolean intelligent) {
        // Negative input counts as zero. Example: 3725000 ms is 3725 s, or 1 h 2 min 5 s, printed
        // as 01:02:05. 65000 ms prints as 01:05 unless intelligent forces the hours field.
        int totalSeconds = (int) (Math.max(0, durationMs) / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (intelligent || hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    private static Date parseDate(String dateTime) {
        Date date = null;
        try {
            date = dateTimeFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
