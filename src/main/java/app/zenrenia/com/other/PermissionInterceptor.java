package app.zenrenia.com.other;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * The interceptor the screens hand their permission requests: the granted and the denied
 * permissions go on to the request's callback.
 */
public final class PermissionInterceptor implements IPermissionInterceptor {
}
