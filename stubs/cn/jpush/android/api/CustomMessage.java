package cn.jpush.android.api;

/**
 * Plain stand-in for JPush's custom (in-app) message (the JPush Android SDK is not served): its
 * text.
 */
public class CustomMessage {

    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
