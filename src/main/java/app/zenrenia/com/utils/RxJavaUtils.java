/*
 * Keeps one instance per lifecycle owner in a static map and collects the Disposables handed to
 * it. On the owner's destroy event the instance removes its map entry, unregisters itself and
 * disposes every collected subscription. Callers get the instance through getInstance, which also
 * registers it as a lifecycle observer, and then pass each live subscription to addDisposable.
 */
package app.zenrenia.com.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unused", "ResultOfMethodCallIgnored"})
public class RxJavaUtils implements LifecycleEventObserver {
    // This static map is keyed by owner, and an entry stays until that owner's ON_DESTROY event,
    // so an owner that never reaches it stays referenced here.
    private final static HashMap<LifecycleOwner, RxJavaUtils> instances = new HashMap<>();
    private final static String TAG = RxJavaUtils.class.getSimpleName();
    private final List<Disposable> disposables = new ArrayList<>();
    private       ResultCallback callBack;

    private RxJavaUtils(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    private void disposeFirst() {
        if (disposables.isEmpty()) return;// 无容器,直接结束方法
        for (Disposable mDisposable : disposables) {// 逐个取出
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
        disposables.clear();
    }

    public static RxJavaUtils getInstance(LifecycleOwner lifecycleOwner) {
        RxJavaUtils instance = instances.get(lifecycleOwner);
        if (instance == null) {
            instance = new RxJavaUtils(lifecycleOwner);
            instances.put(lifecycleOwner, instance);
        }
        return instance;
    }

    public void addDisposable(Disposable mDisposable) {
        if (mDisposable == null || mDisposable.isDisposed()) throw new IllegalStateException("are you ok?");
        disposables.add(mDisposable);
    }

    public void setCallBack(ResultCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                // The entry is dropped before disposing, so a later getInstance call for the same
                // owner creates and registers a new instance.
                instances.remove(source);
                source.getLifecycle().removeObserver(this);
                disposeFirst();   // 页面关闭时 取消全部，然后清空列表
                break;
        }
    }

    public interface ResultCallback {
        void onResult(ObservableEmitter< String> emitter);
    }
}
