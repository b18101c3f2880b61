/*
 * Describes one request to the schedule template endpoint and the shape of its reply. A caller
 * chains setUid and setToken on one instance and passes it to the com.hjq.http layer, which takes
 * the relative path from getApi. Each template entry in the reply is read into a Bean.
 */
package app.zenrenia.com.http.api.schedule;

import com.hjq.http.config.IRequestApi;

/**
 * 时间模板
 */
public final class ScheduleTemplateApi implements IRequestApi {
    /**
     * Account id for the request. It stays 0 if setUid is never called, because int fields default
     * to zero.
     */
    private int uid;
    /**
     * Session token. It is null until setToken is called.
     */
    private String token;
    /**
     * Each setter stores its argument and returns this, so calls chain in any order. Calling a
     * setter again overwrites the earlier value.
     */
    public ScheduleTemplateApi setToken(String token){
        this.token=token;
        return this;
    }
    public ScheduleTemplateApi setUid(int uid){
        this.uid=uid;
        return this;
    }

    // 接口路径
    @Override
    public String getApi() {
        // Path relative to the HTTP layer's base address, returned by the IRequestApi contract.
        return "index/Teaching/get_mould";
    }

    /**
     * One template slot. startTime, endTime, minute and timeSlot are kept as the strings received,
     * and min as a raw int. Nothing here parses or range-checks them, so comparing times is left
     * to callers.
     */
    public static final class Bean{

        private String endTime;
        private int id;
        private int min;
        private String minute;
        private String startTime;
        private int tid;
        private String timeSlot;
        private int uid;

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public int getMin() {
            return min;
        }

        public String getMinute() {
            return minute;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getTid() {
            return tid;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public int getUid() {
            return uid;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setTimeSlot(String timeSlot) {
            this.timeSlot = timeSlot;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
