/*
 * Supplies download rows with shared formatting and lookups: formatTime turns seconds into clock
 * text, two fixed maps turn a cache state code from 0 to 4 into a string or drawable resource, and
 * getQualityName defers to VideoQualityUtils. It also owns one SuperVodListLoader built from the
 * constructor's context. showNetError and resetNetError share a flag and a timestamp, so one
 * instance throttles network error toasts for every row that uses it.
 */
package app.ui.adapter;

import android.content.Context;

import app.zenrenia.com.R;

import app.sdk.util.ToastUtils;

import com.tencent.liteav.demo.superplayer.model.utils.VideoQualityUtils;
import com.tencent.liteav.demo.vodcommon.entity.SuperVodListLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频下载工具类
 */
public class DownloadHelper {
    /**
     * Minimum gap in milliseconds, 3000, between two network error toasts.
     */
    private static final long AUTO_HIDE_INTERVAL = 3 * 1000;      // 网络错误提示间隔
    public static final String DEFAULT_COVER_URL = "http://xiaozhibo-10055601.file.myqcloud.com/coverImg.jpg";
    private final SuperVodListLoader listLoader;
    private final String progressFormatter;
    private boolean netErrorToastEnabled = true;
    private long lastErrorTime = 0;

    /**
     * Codes 0 and 1 both map to the caching text; only keys 0 to 4 exist.
     */
    private static final Map<Integer, Integer> stateStrings = new HashMap<Integer, Integer>() {{
        put(0, R.string.superplayer_cache_state_cacheing);
        put(1, R.string.superplayer_cache_state_cacheing);
        put(2, R.string.superplayer_cache_state_pause);
        put(3, R.string.superplayer_cache_state_error);
        put(4, R.string.superplayer_cache_state_finish);
    }};
    private static final Map<Integer, Integer> stateIcons = new HashMap<Integer, Integer>() {{
        put(0, R.drawable.superplayer_cache_circle_status_caching);
        put(1, R.drawable.superplayer_cache_circle_status_caching);
        put(2, R.drawable.superplayer_cache_circle_status_pause);
        put(3, R.drawable.superplayer_cache_circle_status_pause);
        put(4, R.drawable.superplayer_cache_circle_status_finish);
    }};

    public DownloadHelper(String mProgressFormatter, Context context) {
        progressFormatter = mProgressFormatter;
        listLoader = new SuperVodListLoader(context);
    }

    /**
     * Example: 3725 gives 1 hour with 125 s left, then 2 min and 5 s, so "01:02:05"; 125 gives
     * "02:05" because a zero hour part is dropped.
     */
    public String formatTime(long second) {
        long hours = second / 3600;
        second = second % 3600;
        long minutes = second / 60;
        second %= 60;
        String strHour = hours < 10 ? "0" + hours : "" + hours;
        String strMinute = minutes < 10 ? "0" + minutes : "" + minutes;
        String strSecond = second < 10 ? "0" + second : "" + second;

        return hours > 0 ? (strHour + ":" + strMinute + ":" + strSecond) : (strMinute + ":" + strSecond);
    }

    public Integer getQualityName(int qualityId) {
        return VideoQualityUtils.getNameByCacheQualityId(qualityId);
    }

    public SuperVodListLoader getLoader() {
        return listLoader;
    }

    public String getProgressFormatter() {
        return progressFormatter;
    }

    /**
     * state must be a mapped key from 0 to 4; any other key gets null from the map, and unboxing
     * it to int throws NullPointerException.
     */
    public int getStateIcon(int state) {
        return stateIcons.get(state);
    }

    public int getStateText(int state) {
        return stateStrings.get(state);
    }

    public void showNetError(Context activity) {
        // After a toast the flag stays off until resetNetError, and even then 3000 ms must pass: a
        // toast at 10000 ms, a reset at 11000 and a call at 12000 show nothing.
        if (netErrorToastEnabled && System.currentTimeMillis() - lastErrorTime > AUTO_HIDE_INTERVAL) {
            lastErrorTime = System.currentTimeMillis();
            netErrorToastEnabled = false;
            ToastUtils.getInstance().show(activity, false, activity.getString(R.string.superplayer_net_error));
        }
    }

    public void resetNetError() {
        if (!netErrorToastEnabled)
            netErrorToastEnabled = true;
    }
}
