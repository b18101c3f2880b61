/*
 * Holds fixed settings for splash ad loads: no bid price of the app's own, and load parameters
 * that carry a scene name.
 */
package app.zenrenia.com.ad;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the splash ad requests.
 */
public final class AdConfigUtils {

    private AdConfigUtils() {
    }

    /** Whether the app sends its own bid price after an ad has loaded. */
    public static boolean isNeedSetBidEcpm() {
        return false;
    }

    /** Load parameters that tell the ad network which placement asks. */
    public static LoadAdParams getLoadAdParams(String scene) {
        LoadAdParams params = new LoadAdParams();
        Map<String, String> extra = new HashMap<>();
        // The caller's scene goes under the "scene" key of the developer extras sent with the
        // load.
        extra.put("scene", scene);
        params.setDevExtra(extra);
        return params;
    }
}
