/*
 * Whenever a broadcast it is registered for arrives, creates a WeChat API handle for the app id
 * and registers that id with WeChat.
 */
package app.zenrenia.com.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 类描述：微信注册
 */
public class WechatRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new handle is built on every broadcast, and the true flag makes the SDK check the app
        // signature.
        final IWXAPI api = WXAPIFactory.createWXAPI(context,
                                                    "YOUR_WECHAT_APP_ID",
                                                    true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
