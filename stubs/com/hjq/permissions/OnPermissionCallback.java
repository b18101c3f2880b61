package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Replacement for XXPermissions (not served): the result of a permission request.
 */
public interface OnPermissionCallback {

    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
