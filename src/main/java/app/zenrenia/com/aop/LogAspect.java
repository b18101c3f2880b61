/*
 * Wraps a call: times it with nanoTime, runs it, logs its signature and milliseconds under the
 * "LogTrace" tag, and returns its result.
 */
package app.zenrenia.com.aop;

import org.aspectj.lang.ProceedingJoinPoint;

import timber.log.Timber;

/**
 * The aspect of {@link LogTrace}: logs the advised method's call and how long it took.
 */
public final class LogAspect {

    private static final LogAspect INSTANCE = new LogAspect();

    public static LogAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, LogTrace logTrace) throws Throwable {
        long start = System.nanoTime();
        Object result = joinPoint.proceed();
        // Integer division truncates, so 2,500,000 ns logs as 2 ms; if proceed throws, nothing is
        // logged.
        Timber.tag("LogTrace").d("%s (%d ms)", joinPoint.getSignature(), (System.nanoTime() - start) / 1_000_000);
        return result;
    }
}
