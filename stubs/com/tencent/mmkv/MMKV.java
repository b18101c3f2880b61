package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Replacement for Tencent MMKV (served only with Android-native code that the JVM can't load):
 * the members the app calls, kept in SharedPreferences. Parcelables are stored as JSON.
 */
public final class MMKV {

    private static Context appContext;

    private final String mmapId;

    private MMKV(String mmapId) {
        this.mmapId = mmapId;
    }

    private SharedPreferences preferences() {
        return appContext.getSharedPreferences("mmkv_" + mmapId, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapId) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapId);
    }

    public boolean encode(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, Parcelable value) {
        // Stored as Gson JSON rather than as a Parcel like MMKV, so only what Gson can serialize
        // and rebuild comes back from decodeParcelable.
        preferences().edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String json = preferences().getString(key, null);
        return json == null ? null : new Gson().fromJson(json, tClass);
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
