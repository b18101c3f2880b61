package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Replacement for EasyHttp (not served): sends the API object's fields to its path on the
 * configured server (as a form, or as a multipart form when a field holds a file or a list of
 * files), parses the JSON reply with Gson into the listener's type and answers on the
 * main thread while the owner is alive.
 */
@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner owner;
    private IRequestApi api;

    protected HttpRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    public T api(IRequestApi api) {
        this.api = api;
        return (T) this;
    }

    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        Call call;
        try {
            call = EasyConfig.getInstance().getClient().newCall(createRequest());
        } catch (RuntimeException e) {
            MAIN.post(() -> callback.onHttpFail(e));
            return;
        }
        MAIN.post(() -> callback.onHttpStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                answer(call, callback, null, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // Parses the body with a new Gson into the listener's type, whereas EasyHttp
                    // passes the response to the IRequestHandler set in its config, which decides
                    // the result and the failures.
                    Object result = new Gson().fromJson(body == null ? "" : body.string(), resultType(listener));
                    if (result == null) {
                        throw new IOException("empty reply");
                    }
                    answer(call, callback, result, null);
                } catch (Exception e) {
                    answer(call, callback, null, e);
                }
            }
        });
    }

    private void answer(Call call, OnHttpListener<Object> callback, Object result, Throwable error) {
        MAIN.post(() -> {
            // This only drops the answer once the owner is destroyed, and the call itself is not
            // cancelled; EasyHttp cancels a request bound to an owner that is destroyed.
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (error == null) {
                // The cache flag is always false because this stub keeps no cache, unlike EasyHttp
                // with its cache modes.
                callback.onHttpSuccess(result, false);
            } else {
                callback.onHttpFail(error);
            }
            callback.onHttpEnd(call);
        });
    }

    private Request createRequest() {
        IRequestServer server = api instanceof IRequestServer ? (IRequestServer) api : EasyConfig.getInstance().getServer();
        Request.Builder builder = new Request.Builder().url(server.getHost() + api.getApi());
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value == null) {
                    continue;
                }
                HttpRename rename = field.getAnnotation(HttpRename.class);
                String name = rename != null ? rename.value() : field.getName();
                if (field.isAnnotationPresent(HttpHeader.class)) {
                    builder.addHeader(name, String.valueOf(value));
                } else {
                    names.add(name);
                    values.add(value);
                }
            }
        }
        return builder.post(createBody(names, values)).build();
    }

    private static RequestBody createBody(List<String> names, List<Object> values) {
        boolean multipart = false;
        for (Object value : values) {
            multipart |= isFiles(value);
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < names.size(); i++) {
                form.add(names.get(i), String.valueOf(values.get(i)));
            }
            return form.build();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < names.size(); i++) {
            Object value = values.get(i);
            if (isFiles(value)) {
                for (Object file : value instanceof List ? (List<?>) value : List.of(value)) {
                    body.addFormDataPart(names.get(i), ((File) file).getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), (File) file));
                }
            } else {
                body.addFormDataPart(names.get(i), String.valueOf(value));
            }
        }
        return body.build();
    }

    /** A file, or a list of files, is sent as file parts. */
    private static boolean isFiles(Object value) {
        return value instanceof File || value instanceof List && !((List<?>) value).isEmpty()
                && ((List<?>) value).get(0) instanceof File;
    }

    /** The type argument the listener gives OnHttpListener, e.g. HttpData&lt;Bean&gt;. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
