/*
 * Adapts a WebView PermissionRequest to a permission callback: the request is stored when the
 * listener is built, and a grant is forwarded with it to
 * ToolActivity.ToolCallback.handlePermissionResult.
 */
package app.ui.launch;

import android.webkit.PermissionRequest;

import app.zenrenia.com.ui.activity.ToolActivity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class PermissionRequestListener implements OnPermissionCallback {
    public final PermissionRequest permissionRequest;

    public PermissionRequestListener(PermissionRequest permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    @Override
    public final void onGranted(List<String> list, boolean b) {
        // The granted permission list and the boolean flag are passed through unchanged, with the
        // stored request first.
        ToolActivity.ToolCallback.handlePermissionResult(this.permissionRequest,list,b);
    }
}
