/*
 * Only three getters here; the library's interface also has getBoolean, getLong and others.
 */
package com.hjq.base.action;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Replacement for the AndroidProject base library (not served): reads the extras of a screen.
 */
public interface BundleAction {

    Bundle getBundle();

    default String getString(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(name);
    }

    default int getInt(String name, int defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getInt(name, defaultValue);
    }

    @SuppressWarnings("unchecked")
    default <P extends Parcelable> P getParcelable(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : (P) bundle.getParcelable(name);
    }
}
