package com.hjq.http.config;

/**
 * Replacement for EasyHttp (not served): the host a request's path is joined to.
 */
public interface IRequestServer {

    String getHost();
}
