package com.hjq.permissions;

/**
 * Replacement for the XXPermissions library's request interceptor type (not served); the app's
 * interceptor is only handed to the request.
 */
public interface IPermissionInterceptor {
}
