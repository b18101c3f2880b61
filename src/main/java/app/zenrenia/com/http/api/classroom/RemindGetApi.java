/*
 * Builds the reminder query for one timetable entry, given by teid with the caller's token and
 * uid, and maps the reply into Bean. Bean carries the value c, read and written through getCode
 * and setCode, and a list of ListBean rows, each with its own id, teid, sign and rtime.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 查询是否开启直播间，和 打卡时间 （如果时间没到则是预备，时间到了则显示 进入直播间）
 */
public class RemindGetApi implements IRequestApi {
    /**
     * 课表ID
     */
    private int teid;

    /**
     * 令牌
     */
    private String token;

    /**
     * 用户uid
     */
    private int uid;

    /**
     * Returns the same instance, so teid, token and uid can be set in one chained expression
     * before the request goes out.
     */
    public RemindGetApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public RemindGetApi setToken(String token) {
        this.token = token;
        return this;
    }

    public RemindGetApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/get_remind";
    }

    public final static class Bean {

        /**
         * Reached only through getCode and setCode, whose names differ from the field name c.
         */
        private int c;
        /**
         * Stays null unless set, so code iterating getList has to cope with null as well as an
         * empty list.
         */
        private List<ListBean> list;

        public int getCode() {
            return c;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCode(int c) {
            this.c = c;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            /**
             * Kept as the raw string from the reply; nothing in this class parses it into a time
             * value.
             */
            private String rtime;
            private int sign;
            private int teid;

            public int getId() {
                return id;
            }

            public String getRtime() {
                return rtime;
            }

            public int getSign() {
                return sign;
            }

            public int getTeid() {
                return teid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRtime(String rtime) {
                this.rtime = rtime;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public void setTeid(int teid) {
                this.teid = teid;
            }
        }
    }
}
