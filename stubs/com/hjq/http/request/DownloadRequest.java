package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Replacement for EasyHttp (not served): downloads a URL into a file with OkHttp, telling the
 * listener its start, progress, success or failure and end on the main thread while the owner is
 * alive.
 */
public final class DownloadRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner owner;
    private HttpMethod method = HttpMethod.GET;
    private File file;
    private String url;
    private OnDownloadListener listener;

    public DownloadRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    public DownloadRequest method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        Request.Builder builder = new Request.Builder().url(url);
        if (method == HttpMethod.POST) {
            builder.post(new FormBody.Builder().build());
        }
        post(() -> listener.onDownloadStart(file));
        EasyConfig.getInstance().getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("cannot create " + parent);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                int progress = (int) (done * 100 / total);
                                post(() -> listener.onDownloadProgressChange(file, progress));
                            }
                        }
                    }
                    post(() -> {
                        listener.onDownloadSuccess(file);
                        listener.onDownloadEnd(file);
                    });
                } catch (IOException e) {
                    fail(e);
                }
            }
        });
    }

    private void fail(Throwable e) {
        post(() -> {
            listener.onDownloadFail(file, e);
            listener.onDownloadEnd(file);
        });
    }

    private void post(Runnable runnable) {
        MAIN.post(() -> {
            // This only drops listener calls once the owner is destroyed, and the download itself
            // runs on; EasyHttp cancels a request bound to an owner that is destroyed.
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }
}
