/*
 * Shares one cached thread pool for background work: it starts threads as tasks need them and
 * reuses idle ones.
 */
package app.shared.core.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具类
 */
public final class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    /**
     * 后台任务的线程池
     */
    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
