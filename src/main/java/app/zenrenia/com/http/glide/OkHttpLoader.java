/*
 * Lets Glide fetch network images through a given OkHttpClient. The Factory is what Glide's
 * registry builds loaders from, and each loader shares that one client. For every image the loader
 * makes an OkHttpFetcher. The fetcher copies the GlideUrl's address and headers into an OkHttp
 * request, sends it without blocking, and hands the body stream or a failure to Glide's callback.
 * Glide later calls cleanup to close the stream and body, or cancel to stop the call.
 */
package app.zenrenia.com.http.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 说明：Glide 的网络加载走 OkHttp：每张图片的地址（连同它的请求头）由给定的 OkHttpClient 请求。
 */
public final class OkHttpLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Shared by every fetcher this loader makes; nothing here closes it.
     */
    private final OkHttpClient client;

    private OkHttpLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself is the key of the load data. A new fetcher is made for each load, so
        // fetchers never share state.
        return new LoadData<>(model, new OkHttpFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Claims every GlideUrl, so all network loads of that model take this path.
        return true;
    }

    /**
     * Makes the loader for Glide's registry.
     */
    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each build gives a new loader, but all of them use the client passed to the factory.
            return new OkHttpLoader(client);
        }

        /**
         * Empty: the factory owns nothing it must release, and the client stays open.
         */
        @Override
        public void teardown() {
        }
    }

    /**
     * Fetches one picture: a failed reply ends in an HttpException with its status code.
     */
    private static final class OkHttpFetcher implements DataFetcher<InputStream>, Callback {

        private final OkHttpClient client;
        private final GlideUrl url;
        private DataCallback<? super InputStream> callback;
        /**
         * volatile because cancel may run on a different thread than loadData; cancel reads the
         * latest call without a lock.
         */
        private volatile Call call;
        private InputStream stream;
        private ResponseBody body;

        OkHttpFetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            // Copies every header of the GlideUrl, so header-dependent image addresses get their
            // headers too.
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // The callback is stored before enqueue. A reply arriving on OkHttp's thread right
            // away still finds it.
            this.callback = callback;
            call = client.newCall(builder.build());
            // Asynchronous: the result arrives through onFailure or onResponse, never as a return
            // value.
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // The body is kept even on failure, so cleanup can close it later.
            body = response.body();
            if (response.isSuccessful() && body != null) {
                // Wraps the stream with the reported length so a reader can check the size. The
                // length is -1 when the reply gives none.
                stream = ContentLengthInputStream.obtain(body.byteStream(), body.contentLength());
                callback.onDataReady(stream);
            } else {
                // A non-2xx reply, or one without a body, fails with its message and status. For
                // example, a 404 becomes an HttpException with code 404.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // The stream is closed first, and a failure to close it is ignored so the body still
            // gets closed.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // 关闭失败时无需处理
            }
            if (body != null) {
                body.close();
            }
            // Clears the callback so the fetcher keeps no reference to Glide's request after
            // cleanup.
            callback = null;
        }

        @Override
        public void cancel() {
            // Reads the volatile field once, so the null check and the cancel act on the same
            // call.
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the bytes came over the network, which Glide uses in its
            // disk-cache choices.
            return DataSource.REMOTE;
        }
    }
}
