package com.hjq.permissions;

import java.util.List;

/**
 * Replacement for the XXPermissions library's result callback (not served).
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
