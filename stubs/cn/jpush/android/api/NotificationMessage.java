package cn.jpush.android.api;

/**
 * Plain stand-in for JPush's notification message (the JPush Android SDK is not served): the
 * notification's extras, a JSON text.
 */
public class NotificationMessage {

    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
