package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

/**
 * Replacement for EasyHttp (not served): a request sent as a POST form.
 */
public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }
}
