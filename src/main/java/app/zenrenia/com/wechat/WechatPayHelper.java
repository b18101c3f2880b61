/*
 * Creating the helper registers the app id with the WeChat API once. Each pay call builds a PayReq
 * from the server's order fields and sends it. When WeChat isn't installed, it shows a toast and
 * sends nothing.
 */
package app.zenrenia.com.wechat;

import android.app.Activity;
import android.widget.Toast;

import app.zenrenia.com.R;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: hands the server's prepaid order to the WeChat app; its answer comes back to
 * WXPayEntryActivity.
 */
public class WechatPayHelper {

    private final Activity activity;
    private final IWXAPI api;

    public WechatPayHelper(Activity activity, String appId) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
    }

    public void pay(String appId, String partnerId, String prepayId, String packageValue,
                    String nonceStr, String timeStamp, String sign) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, R.string.you_haven_t_installed_the_wechat_client_yet, Toast.LENGTH_SHORT).show();
            return;
        }
        // The fields are passed through unchanged, in the form the server returned them.
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
