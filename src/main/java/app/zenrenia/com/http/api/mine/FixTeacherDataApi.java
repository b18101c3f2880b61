/*
 * Carries a teacher's whole profile in one request. The caller fills fields through chained
 * setters, each of which returns this, and the HTTP library sends the object's fields to the path
 * given by getApi. The single-field requests in this package each send one var value; this class
 * instead holds every profile entry together and adds tid next to uid. Any field left unset stays
 * null, or 0 for the two int ids.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 修改教练资料接口
 */
public class FixTeacherDataApi implements IRequestApi {

    /**
     * uid and tid are ints, so an unset id reads 0 and cannot be told apart from an id of 0.
     */
    private int uid;
    private String token;
    /**
     * tid is set separately from uid, and nothing here links or checks the two, so the caller
     * supplies each one.
     */
    private int tid;
    private String head;
    private String tname;
    private String gender;//性别
    private String city;
    private String education;//最高学历
    private String wx_on;//是否开通
    private String mobile;//手机号
    private String middle_school;//中学
    private String undergraduate;//本科
    private String master;//硕士
    private String doctor;//博士
    private String title;//技术职称
    private String is_overseas;//是否是海外留学生
    private String direction;//专业方向
    private String intro;//背景介绍

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/data_set";
    }

    /**
     * Each setter writes only its own field and returns this, so call order does not matter: new
     * FixTeacherDataApi().setTid(2).setUid(1) ends in the same state as the reverse order.
     */
    public FixTeacherDataApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public FixTeacherDataApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixTeacherDataApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public FixTeacherDataApi setHead(String head) {
        this.head = head;
        return this;
    }

    public FixTeacherDataApi setTname(String tname) {
        this.tname = tname;
        return this;
    }

    public FixTeacherDataApi setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public FixTeacherDataApi setCity(String city) {
        this.city = city;
        return this;
    }

    public FixTeacherDataApi setEducation(String education) {
        this.education = education;
        return this;
    }

    /**
     * The setter name drops the underscore, but the field keeps the name wx_on, which is the name
     * a field-based mapping uses.
     */
    public FixTeacherDataApi setWxOn(String wx_on) {
        this.wx_on = wx_on;
        return this;
    }

    public FixTeacherDataApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public FixTeacherDataApi setMiddleSchool(String middle_school) {
        this.middle_school = middle_school;
        return this;
    }

    public FixTeacherDataApi setUndergraduate(String undergraduate) {
        this.undergraduate = undergraduate;
        return this;
    }

    public FixTeacherDataApi setMaster(String master) {
        this.master = master;
        return this;
    }

    public FixTeacherDataApi setDoctor(String doctor) {
        this.doctor = doctor;
        return this;
    }

    public FixTeacherDataApi setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * is_overseas is a String rather than a boolean, so the flag goes out as whatever text the
     * caller passes.
     */
    public FixTeacherDataApi setIsOverseas(String is_overseas) {
        this.is_overseas = is_overseas;
        return this;
    }

    public FixTeacherDataApi setDirection(String direction) {
        this.direction = direction;
        return this;
    }

    public FixTeacherDataApi setIntro(String intro) {
        this.intro = intro;
        return this;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so a null head prints as head='null',
        // while uid and tid print unquoted.
        return "FixTeacherDataApi{" +
                "uid=" + uid +
                ", token='" + token + '\'' +
                ", tid=" + tid +
                ", head='" + head + '\'' +
                ", tname='" + tname + '\'' +
                ", gender='" + gender + '\'' +
                ", city='" + city + '\'' +
                ", education='" + education + '\'' +
                ", wx_on='" + wx_on + '\'' +
                ", mobile='" + mobile + '\'' +
                ", middle_school='" + middle_school + '\'' +
                ", undergraduate='" + undergraduate + '\'' +
                ", master='" + master + '\'' +
                ", doctor='" + doctor + '\'' +
                ", title='" + title + '\'' +
                ", is_overseas='" + is_overseas + '\'' +
                ", direction='" + direction + '\'' +
                ", intro='" + intro + '\'' +
                '}';
    }
}
