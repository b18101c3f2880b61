package com.hjq.http.config;

import androidx.annotation.NonNull;

/**
 * Replacement for EasyHttp (not served): a request names its path; its fields are its parameters.
 */
public interface IRequestApi {

    @NonNull
    String getApi();
}
