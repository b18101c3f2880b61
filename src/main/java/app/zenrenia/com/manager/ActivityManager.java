/*
 * Tracks activities through the lifecycle callbacks: each one is added on create and removed on
 * destroy. Only these two callbacks keep the list, and the other callbacks are empty. The list is
 * the shared state behind getApplication and finishAllActivities. It stays in creation order, so
 * the first entry is the oldest activity still alive.
 */
package app.zenrenia.com.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (the Application registers it for their lifecycle callbacks),
 * so that they can all be closed at once, e.g. on logout.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile together with the double check in getInstance means at most one instance is made,
     * and other threads see it fully built.
     */
    private static volatile ActivityManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    /** The application of the open activities, or null while none is open. */
    public Application getApplication() {
        // Any open activity gives the same Application, so the first one is used. With no activity
        // open, the result is null.
        return activities.isEmpty() ? null : activities.get(0).getApplication();
    }

    /** Finishes every open activity. */
    public void finishAllActivities() {
        // Walks a copy so that removals by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Skips activities already finishing, so finish is not called twice on them.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removes by identity. An activity that was never added is simply not found.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
