package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Replacement for XXPermissions' result callback (the library is not served).
 */
public interface OnPermissionCallback {

    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
