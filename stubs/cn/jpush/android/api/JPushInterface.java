package cn.jpush.android.api;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Plain stand-in for the JPush SDK's entry point (the JPush Android SDK is not served): no push
 * service runs, so aliases go nowhere; it only remembers the alias it was given and whether the
 * app stopped push.
 */
public final class JPushInterface {

    private static boolean pushStopped;
    private static String alias;

    private JPushInterface() {
    }

    /**
     * Only stored: no alias reaches a server and no onAliasOperatorResult callback follows, unlike
     * the SDK.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /** The alias last set. */
    public static String getAlias(Context context) {
        return alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    /** 1 when the app's notifications are on, 0 when they are off. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }
}
