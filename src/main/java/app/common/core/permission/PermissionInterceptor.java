package app.common.core.permission;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * The app's interceptor of permission requests, handed to each XXPermissions request.
 */
public final class PermissionInterceptor implements IPermissionInterceptor {
}
