package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Replacement for XXPermissions (not served): stands between a request's result and its callback.
 */
public interface IPermissionInterceptor {

    default void grantedPermissionRequest(@NonNull List<String> granted, boolean allGranted,
                                          @NonNull OnPermissionCallback callback) {
        callback.onGranted(granted, allGranted);
    }

    default void deniedPermissionRequest(@NonNull List<String> denied, boolean doNotAskAgain,
                                         @NonNull OnPermissionCallback callback) {
        callback.onDenied(denied, doNotAskAgain);
    }
}
