package app.mine.personalcenter;

import android.content.Intent;

import androidx.annotation.Nullable;

import e.l.b.d_2;

/**
 * @desc : 线上陪练返回后刷新数据
 */
public class ReloadOnResult implements d_2.a_2 {

    private final SparringOnlineFragment fragment;

    public ReloadOnResult(SparringOnlineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(int resultCode, @Nullable Intent data) {
        // Only result code 1016 triggers a reload.
        if (1016 == resultCode){
            fragment.loadUserInfo();
        }
    }
}
