/*
 * Signs the user out of the app. It ends the QQ session, removes the push alias and stops push,
 * deletes the saved login info, closes every open activity and opens HomeActivity. A single shared
 * instance keeps whichever Context or Activity the first getInstance call supplied; later calls
 * return it unchanged.
 */
package app.zenrenia.com.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import app.zenrenia.com.manager.ActivityManager;
import app.zenrenia.com.ui.activity.HomeActivity;

import cn.jpush.android.api.JPushInterface;

import com.tencent.tauth.Tencent;

public class LogoutUtils {
    private static final String TAG = "LogoutUtils";
    @SuppressLint("StaticFieldLeak")
    private static volatile LogoutUtils instance;
    private Context context;
    private Activity activity;
    public LogoutUtils(Context context){
        this.context = context;
    }
    public LogoutUtils(Activity activity){
        this.activity = activity;
    }
    public static synchronized LogoutUtils getInstance(Activity activity) {
        // 懒汉式初始化
        if (instance == null){
            instance = new LogoutUtils(activity);
        }
        return instance;
    }
    public static synchronized LogoutUtils getInstance(Context context) {
        // 懒汉式初始化
        if (instance == null){
            instance = new LogoutUtils(context);
        }
        return instance;
    }
    public void logout() {
        // The uid is read before the login info is cleared, because after clearLoginBean getUid
        // returns 0 and the alias removal would use that value.
        int accountsAlias= MMKVUtils.getInstance().getUid();
        // Each constructor sets only one of the two fields, so the branch taken follows the first
        // getInstance overload used.
        if (context !=null){
            String APP_ID = "YOUR_QQ_APP_ID";//官方获取的APPID
            String AUTHORITIES = "app.zenrenia.com.provider";
            Tencent mTencent = Tencent.createInstance(APP_ID, context, AUTHORITIES);
            if (mTencent.isSessionValid()) {
                mTencent.logout(context);
            }
            JPushInterface.deleteAlias(context,accountsAlias);
            JPushInterface.stopPush(context);
            MMKVUtils.getInstance().clearLoginBean("login_info");
            // Activities are finished before HomeActivity starts, so the home screen is the only
            // one left.
            ActivityManager.getInstance().finishAllActivities();
            HomeActivity.start(context);
        } else if (activity!=null) {
            String APP_ID = "YOUR_QQ_APP_ID";//官方获取的APPID
            String AUTHORITIES = "app.zenrenia.com.provider";
            Tencent mTencent = Tencent.createInstance(APP_ID, activity, AUTHORITIES);
            if (mTencent.isSessionValid()) {
                mTencent.logout(activity);
            }
            JPushInterface.deleteAlias(activity,accountsAlias);
            JPushInterface.stopPush(activity);
            MMKVUtils.getInstance().clearLoginBean("login_info");
            ActivityManager.getInstance().finishAllActivities();
            HomeActivity.start(activity);
        }
    }
}
