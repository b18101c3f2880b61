/*
 * Wraps one boolean flag, false by default, read through isWechat and set through setWechat.
 */
package app.zenrenia.com.ui.entity;

public class WechatLoginBean {

    private boolean isWechat;

    public boolean isWechat() {
        return isWechat;
    }

    public void setWechat(boolean wechat) {
        isWechat = wechat;
    }
}
