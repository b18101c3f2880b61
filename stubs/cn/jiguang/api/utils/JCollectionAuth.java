package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JCore's data-collection switch (the JPush SDK is not served).
 */
public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    /**
     * Does nothing; the flag is not kept.
     */
    public static void setAuth(Context context, boolean auth) {
    }
}
