/*
 * Prepares app-wide services in order when the process starts: activity tracking, MMKV storage,
 * Toaster, then the HTTP client that EasyHttp requests use.
 */
package app.zenrenia.com.app;

import android.app.Application;

import app.zenrenia.com.http.server.RequestServer;
import app.zenrenia.com.manager.ActivityManager;

import com.hjq.http.EasyConfig;
import com.hjq.toast.Toaster;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Sets up the stores, the toasts and the HTTP client before the first screen.
 */
public final class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so the manager sees every activity, the first included.
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        MMKV.initialize(this);
        Toaster.init(this);
        // Connections and reads each give up after 10 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        EasyConfig.with(client).setServer(new RequestServer(this)).into();
    }
}
