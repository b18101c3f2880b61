package com.hjq.http.model;

/**
 * Replacement for EasyHttp (not served): the HTTP method of a download.
 */
public enum HttpMethod {
    GET, POST
}
