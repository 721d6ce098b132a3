// Plain stand-in for JPush's NotificationMessage (cn.jpush.android.api): a pushed notification as
// the SDK would hand it to the app (the stand-in receives none).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
