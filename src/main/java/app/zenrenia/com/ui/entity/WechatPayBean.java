/*
 * Holds the strings appid, noncestr, packageX, partnerid, prepayid, sign and timestamp, plus two
 * ints, errCode and type, all behind plain accessors with no logic.
 */
package app.zenrenia.com.ui.entity;

import com.google.gson.annotations.SerializedName;

public class WechatPayBean {

    private String appid;

    private int errCode;

    private String noncestr;

    /**
     * package is a reserved word in Java, so the field is named packageX, and this annotation
     * makes Gson read and write it under the key package; without it the key would become
     * packageX.
     */
    @SerializedName("package")
    private String packageX;

    private String partnerid;

    private String prepayid;

    private String sign;

    /**
     * Timestamp is kept as a String rather than a number, so no numeric conversion or range check
     * happens here.
     */
    private String timestamp;

    private int type;

    public String getAppid() {
        return appid;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
