package com.tencent.liteav.demo.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the LiteAV demo's intent helper: starts an activity unless none answers.
 */
public class IntentUtils {

    public static void safeStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
