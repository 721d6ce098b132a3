/*
 * Writes course live sessions into the device calendar through the CalendarContract content
 * provider. addLivingToCalendar streams the beans on an IO thread, and each one reaches
 * addEventToCalendar. That method finds or creates a calendar, deletes earlier events whose
 * description matches the bean's uuid, then inserts the event and a reminder. Storing the uuid in
 * the description is what lets repeated calls replace an event instead of duplicating it.
 */
package com.melrevex.fxvip.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.melrevex.common.baseapp.BaseApplication;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.bean.MyCourseLivingBean;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import rx.Notification;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalendarUtil {
    private static String calendarsUri = "content://com.android.calendar/calendars";
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";
    private static String calendarName = "huskar.name";
    private static String calendarDisplayName = "huskar.display.name";
    private static String accountName = "huskar.account.name";
    private static String accountType = "huskar.account.type";

    /**
     * Creates a local calendar under the fixed account name and type and returns its row id, or -1
     * when the provider returns no URI.
     */
    private static long insertCalendar(Context cxt) {
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // The provider accepts calendar inserts only from a sync adapter, so the URI marks the
        // caller as one and repeats the account name and type as query parameters.
        Uri calendarUri = Uri.parse(calendarsUri);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();

        Uri result = cxt.getContentResolver().insert(calendarUri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void addEventToCalendar(Context context, MyCourseLivingBean myCourseCalendarBean, int id) {

        // A null context, or a missing calendar that cannot be created, skips the bean with no
        // error.
        if (context == null) {
            return;
        }

        int calId = getOrCreateCalendarId(context);
        if (calId < 0) {
            return;
        }

        // Runs before the insert so a bean added again replaces its old event; an empty or null
        // uuid deletes nothing.
        deleteEventsByUuid(context, myCourseCalendarBean.getUuid());


        Date start_date = TimeUtil.parseDate(myCourseCalendarBean.getStart_time(), TimeUtil.DEFAULT_FORMAT);
        Date end_date = TimeUtil.parseDate(myCourseCalendarBean.getEnd_time(), TimeUtil.DEFAULT_FORMAT);
        long start = start_date.getTime();
        long end = end_date.getTime();

        // Prefixes the teacher and a dash when a teacher name is present: teacher "T" and course
        // "C" give "T-C", and no teacher gives "C".
        String title = TextUtils.isEmpty(myCourseCalendarBean.getTeacher_name()) ? "" : myCourseCalendarBean.getTeacher_name() + "-";
        title = title + myCourseCalendarBean.getName();

        ContentValues event = new ContentValues();
        event.put("title", title);
        event.put("description", myCourseCalendarBean.getUuid());
        event.put("calendar_id", calId);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The start and end are epoch milliseconds, and the event's zone is fixed to Asia/Shanghai
        // rather than the device zone.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

        Uri newEvent = context.getContentResolver().insert(Uri.parse(eventsUri), event);
        if (newEvent == null) {
            return;
        }


        ContentValues values = new ContentValues();
        // The reminder is tied to the row id parsed from the new event's URI and fires as an alert
        // 15 minutes before the start.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        values.put(CalendarContract.Reminders.MINUTES, 15);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

        context.getContentResolver().insert(Uri.parse(remindersUri), values);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void addLivingToCalendar(List<MyCourseLivingBean> data) {
        // doOnEach does the calendar writes on the IO thread before the hand-off to the main
        // thread, so the subscriber only logs errors. An exception thrown for one bean ends the
        // stream, and the beans after it are not added.
        Observable.from(data)
                .doOnEach(CalendarUtil::addNotificationEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCourseLivingBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logErrorFormat(e, "CalendarUtil fun addLivingToCalendar");
                    }

                    @Override
                    public void onNext(MyCourseLivingBean myCourseLivingBean) {
                    }
                });

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static int getOrCreateCalendarId(Context context) {
        // Creates a calendar only when none exists, then queries again so the id comes from the
        // provider's own listing; -1 means both paths failed.
        int cal_id = queryCalendarId(context);
        if (cal_id >= 0) {
            return cal_id;
        } else {
            long result = insertCalendar(context);
            if (result >= 0) {
                return queryCalendarId(context);
            } else {
                return -1;
            }
        }
    }


    /**
     * Lists every calendar without a filter and returns the _ID of the first row, whichever
     * account it belongs to; it returns -1 when the cursor is null or empty.
     */
    private static int queryCalendarId(Context context) {
        Cursor userCursor = context.getContentResolver().query(
                Uri.parse(calendarsUri), null, null, null, null);
        if (userCursor == null) {//查询返回空值
            if (userCursor != null) {
                userCursor.close();
            }
            return -1;
        }
        try {
            int count = userCursor.getCount();
            if (count > 0) { //存在现有账户，取第一个账户的id返回
                userCursor.moveToFirst();
                int idCol = userCursor.getColumnIndex(CalendarContract.Calendars._ID);
                int id = userCursor.getInt(idCol);
                return id;
            } else {
                return -1;
            }
        } finally {
            // The cursor is closed in finally so it is released on both return paths and if a read
            // throws.
            userCursor.close();
        }
    }


    public static void deleteEventsByUuid(Context context, String uuid) {
        if (context == null) {
            return;
        }

        // Reads all events without a selection and matches descriptions in Java, so the cost grows
        // with the size of the whole calendar.
        Cursor userCursor = context.getContentResolver().query(
                Uri.parse(eventsUri), null, null, null, null);
        if (userCursor == null) {//查询返回空值
            if (userCursor != null) {
                userCursor.close();
            }
            return;
        }
        try {
            int count = userCursor.getCount();
            if (count > 0) {
                userCursor.moveToFirst();
                while (!userCursor.isAfterLast()) {
                    int descCol = userCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION);
                    String desc = userCursor.getString(descCol);


                    if (!TextUtils.isEmpty(uuid) && uuid.equals(desc)) {

                        int idCol = userCursor.getColumnIndex(CalendarContract.Events._ID);
                        int id = userCursor.getInt(idCol);

                        // Deletes by the row's own id appended to the events URI, so several
                        // matching events are all removed during one pass.
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) {
                            break;
                        }

                    }

                    userCursor.moveToNext();
                }
            }
        } finally {
            userCursor.close();
        }
    }

    /**
     * Called for every notification doOnEach delivers. Only notifications whose getValue() is non-null
     * reach the calendar.
     */
    private static void addNotificationEvent(Notification notification) {
        // doOnEach also receives the completion notification, which has no value, so the check
        // keeps it out of the calendar.
        if (notification.getValue() != null) {
            addEventToCalendar(BaseApplication.getAppContext(), (MyCourseLivingBean) notification.getValue(), 2);
        }
    }
}
