/*
 * Starts the RPVerify face verification flow with a token supplied by the caller, running it from
 * the Activity stored on the shared instance.
 */
package app.zenrenia.com.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;

/**
 * Shared instance. startVerify uses the Activity field, which is set by the most recent
 * getInstance call that passed an Activity.
 */
public class RPVerifyUtils {
    private static final String TAG = "RPVerifyUtils";
    private static volatile RPVerifyUtils instance;
    private Context context;
    private Activity activity;
    public RPVerifyUtils(Context context){
        this.context = context;
    }
    public RPVerifyUtils(Activity activity){
        this.activity = activity;
    }
    public static synchronized RPVerifyUtils getInstance(Activity activity) {
        // 懒汉式初始化
        if (instance == null){
            instance = new RPVerifyUtils(activity);
        }
        instance.activity = activity;
        return instance;
    }
    public static synchronized RPVerifyUtils getInstance(Context context) {
        // 懒汉式初始化
        if (instance == null){
            instance = new RPVerifyUtils(context);
        }
        return instance;
    }

    /**
     * 启动刷脸
     */
    public void startVerify(String verifyToken) {
        // The Context overload never sets the activity field, so getInstance(Activity) must have
        // been called before this for the flow to get an Activity.
        RPVerify.start(activity, verifyToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                // AUDIT_PASS and AUDIT_FAIL both mean the check finished with a verdict, while
                // AUDIT_NOT means the user did not complete it; the code and msg values are not
                // read.
                if (auditResult == RPResult.AUDIT_PASS || auditResult == RPResult.AUDIT_FAIL) {
                    //认证已完成（通过或未通过）
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    //刷脸未完成
                }
            }
        });
    }

}
