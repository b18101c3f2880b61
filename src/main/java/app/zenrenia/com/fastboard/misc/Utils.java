/*
 * Static helpers shared by the app: JSON parsing through one shared Gson instance, plus lookups on
 * a Context's theme and resource configuration for the primary color, night mode and screen size
 * class.
 */
package app.zenrenia.com.fastboard.misc;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class Utils {
    /**
     * One Gson instance is reused for every call; Gson is thread-safe, so concurrent parsing
     * through it is fine.
     */
    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) throws JsonSyntaxException {
        return gson.fromJson(json, cls);
    }

    /**
     * Takes a Type rather than a Class so generic targets such as a List of beans keep their
     * element type, which a Class cannot carry after erasure.
     */
    public static <T> T fromJsonType(String json, Type type) throws JsonSyntaxException {
        return gson.fromJson(json, type);
    }

    public static int getThemeColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Passing true follows attribute references, so a theme entry that points at a color
        // resource resolves to the final value.
        theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true);

        // For a plain color the resolved value is the packed ARGB int held in data.
        return typedValue.data;
    }

    public static boolean isDarkMode(Context context) {
        // Masking drops the UI type bits, so only the night setting is compared; NO or UNDEFINED
        // both give false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNotLargeScreen(Context context) {
        // Size classes run UNDEFINED 0, SMALL 1, NORMAL 2, LARGE 3, XLARGE 4, so a phone at NORMAL
        // gives 2 < 3 and returns true, and UNDEFINED also counts as not large.
        return (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The exact complement of isNotLargeScreen: XLARGE gives 4 >= 3, so it returns true.
     */
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
