/*
 * Fetches the teacher's whole student list, with no page parameter. Besides id, name and mobile,
 * each Bean has a select flag. It is the one field with a setter, so a screen can mark students as
 * chosen without another request.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 * The teacher's students. The Bean is passed between screens in a Bundle, so it is Serializable.
 */
public final class StudentApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    public StudentApi setToken(String token) {
        this.token = token;
        return this;
    }

    public StudentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/student_list";
    }

    public static final class Bean implements Serializable {

        /** 学生id */
        private int id;
        /** 学生姓名 */
        private String sname;
        /** 学生手机号 */
        private String umobile;
        /** 是否选中 */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getSname() {
            return sname;
        }

        public String getUmobile() {
            return umobile;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this object in memory; nothing is sent to the server.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
