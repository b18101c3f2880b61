/*
 * Sends only a mobile number to the sms path. Bean has no fields, so nothing from the reply is
 * kept.
 */
package app.zenrenia.com.http.api.index;

import com.hjq.http.config.IRequestApi;

public class SmsApi implements IRequestApi {

    private String mobile;
    //获取验证码

    /**
     * 设置手机号码
     */
    public SmsApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    public String getApi() {
        return "index/index/sms";
    }

    public static final class Bean {
    }
}
