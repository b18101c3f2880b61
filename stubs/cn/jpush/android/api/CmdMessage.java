package cn.jpush.android.api;

import android.os.Bundle;

/**
 * Plain stand-in for JPush's command result (the JPush Android SDK is not served): the command
 * number and its extras.
 */
public class CmdMessage {

    public int cmd;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", extra=" + extra + "}";
    }
}
