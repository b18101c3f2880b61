/*
 * Static string helpers; the private constructor keeps the class from being instantiated.
 */
package app.common.core.util;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text without the line breaks and spaces before and after it. */
    public static String normalize(String text) {
        // trim drops every char up to U+0020, tabs and other control characters included; null
        // stays null.
        return text == null ? null : text.trim();
    }
}
