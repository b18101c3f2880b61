package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain stand-in for JPush's common service (the JPush Android SDK is not served): the app
 * declares a subclass of it for JCore to bind; no push core runs here, so it does nothing.
 */
public class JCommonService extends Service {

    /**
     * Returns no binder, so JCore gets nothing to bind.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
