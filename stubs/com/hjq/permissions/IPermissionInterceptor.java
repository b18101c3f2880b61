package com.hjq.permissions;

/**
 * Replacement for XXPermissions' request interceptor (the library is not served); callers only
 * hand one to {@link XXPermissions#interceptor}.
 */
public interface IPermissionInterceptor {
}
