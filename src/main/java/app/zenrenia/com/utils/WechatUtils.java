/*
 * Opens WeChat features from the app through the WeChat Open SDK: offline payment and
 * customer-service chat. registerApp2 must run before jumpToOfflinePay, since only it creates the
 * shared api field. openCustomerService builds its own api object on each call and needs no
 * registration.
 */
package app.zenrenia.com.utils;

import android.content.Context;

import app.zenrenia.com.R;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelpay.JumpToOfflinePay;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.hjq.toast.Toaster;

public class WechatUtils {
    private static final String TAG = "WechatUtils";
    private static volatile WechatUtils instance;
    private IWXAPI api;
    private Context context;

    public WechatUtils(Context context){
        this.context = context;
    }

    public static synchronized WechatUtils getInstance(Context context) {
        if (instance == null){
            instance = new WechatUtils(context);
        }
        return instance;
    }

    /**
     * 跳转离线支付
     */
    public void jumpToOfflinePay() {
        // Sends the request only when the installed WeChat reports at least this API level;
        // otherwise a toast says it is not supported.
        if (api.getWXAppSupportAPI() >= 620823808) {
            JumpToOfflinePay.Req req = new JumpToOfflinePay.Req();
            api.sendReq(req);
        } else {
            Toaster.show("not supported");
        }
    }

    public void registerApp2() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void openCustomerService() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // The request is only sent when the installed WeChat reports at least this API level;
        // otherwise the user is told that WeChat is missing.
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        } else {
            Toaster.show(R.string.you_haven_t_installed_the_wechat_client_yet);
        }
    }

}
