package app.common.core.permission;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * The app's permission request interceptor, handed to XXPermissions with each request.
 */
public final class PermissionInterceptor implements IPermissionInterceptor {
}
