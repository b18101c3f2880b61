package app.ui.launch;

import android.webkit.PermissionRequest;

import app.zenrenia.com.ui.activity.ToolActivity;

import e.l.e.j_2;
import e.l.e.k_2;

import java.util.List;

/**
 * Permission listener bound to one web permission request, which receives the result.
 */
public final class PermissionRequestListener implements k_2{
    public final PermissionRequest permissionRequest;

    public PermissionRequestListener(PermissionRequest permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void a(List list, boolean b) {
        // This callback goes to the shared default in j_2.
        j_2.a(this,list,b);
    }

    @Override
    public final void b(List list, boolean b) {
        // The bound request and the permission list with its flag are handed to the tool callback.
        ToolActivity.ToolCallback.handlePermissionResult(this.permissionRequest,list,b);
    }
}
