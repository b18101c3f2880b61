/*
 * Activity-result callback that reloads the sparring fragment's user data, today panel and
 * adverts, but only when the returned result code is 1016; any other code is ignored.
 */
package app.mine.personalcenter;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.hjq.base.BaseActivity;

/**
 * @desc : 线上陪练返回后刷新数据
 */
public class ReloadOnResult implements BaseActivity.OnActivityCallback {

    private final SparringOnlineFragment fragment;

    public ReloadOnResult(SparringOnlineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int resultCode, @Nullable Intent data) {
        if (1016 == resultCode){
            fragment.loadUserInfo();
        }
    }
}
