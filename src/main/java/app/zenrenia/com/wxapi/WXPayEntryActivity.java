/*
 * Receives WeChat payment results: onCreate and onNewIntent hand the intent to the IWXAPI, which
 * calls onResp. For a pay-type response it picks a message from the error code, posts a
 * WechatPayBean with the raw code on the default EventBus for other screens, shows a long toast
 * and finishes.
 */
package app.zenrenia.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.entity.WechatPayBean;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    public String payMessage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpayentry);

        // Created with a null app id.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent is dispatched to onResp just as in onCreate.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 第三方 App 发送到微信请求处理后的响应结果，会回调到该方法中。
     */
    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 gives pay_success; -1, -2 and any other code all show pay_failed, so
            // subscribers must read the posted errCode to tell them apart.
            if (resp.errCode == 0) {
                payMessage = getResources().getString(R.string.pay_success);
            } else if (resp.errCode == -1) {
                payMessage = getResources().getString(R.string.pay_failed);
            } else if (resp.errCode == -2) {
                payMessage = getResources().getString(R.string.pay_failed);
            } else {
                payMessage = getResources().getString(R.string.pay_failed);
            }
            WechatPayBean wechatPayBean = new WechatPayBean();
            wechatPayBean.setErrCode(resp.errCode);
            EventBus.getDefault().post(wechatPayBean);
            ToastUtils.showLong(payMessage);
            finish();

        }
    }
}
