package com.hjq.http.listener;

import java.io.File;

/**
 * Replacement for EasyHttp (not served): the course of a download, on the main thread.
 */
public interface OnDownloadListener {

    void onDownloadStart(File file);

    void onDownloadProgressChange(File file, int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail(File file, Throwable throwable);

    void onDownloadEnd(File file);
}
