/*
 * Runtime annotation for methods, carrying a minimum gap in milliseconds between handled clicks.
 */
package app.zenrenia.com.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that should not run twice within the given milliseconds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /**
     * One second when no value is given.
     */
    long value() default 1000;
}
