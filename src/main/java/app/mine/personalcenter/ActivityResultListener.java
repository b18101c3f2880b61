/*
 * Callback for the release-dynamics screen's result: on result code 1002 it refreshes whichever of
 * the host NoticeItem's two dynamics lists are present and already loaded.
 */
package app.mine.personalcenter;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.hjq.base.BaseActivity;

public class ActivityResultListener implements BaseActivity.OnActivityCallback {

    private final NoticeItem fragment;

    public ActivityResultListener(final NoticeItem fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int resultCode, @Nullable Intent data) {
        // 结果码为 1002 时刷新已加载的动态列表
        if (resultCode == 1002) {
            // Each list is skipped when its fragment is null or not yet loaded; the user list
            // reloads, while the interest list reruns its initial load.
            if (fragment.getUserFragment() != null && fragment.getUserFragment().isLoaded()) {
                fragment.getUserFragment().reloadData();
            }

            if (fragment.getInterestFragment() != null && fragment.getInterestFragment().isLoaded()) {
                fragment.getInterestFragment().loadInitialData();
            }
        }
    }
}
