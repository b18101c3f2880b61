/*
 * Models two levels: a type string plus a nested VarBean holding five string fields; var stays
 * null unless set, so callers must check it before reading any VarBean value.
 */
package app.zenrenia.com.ui.entity;

public class NotificationExtrasBean {

    private String type;

    private VarBean var;

    public String getType() {
        return type;
    }

    public VarBean getVar() {
        return var;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVar(VarBean var) {
        this.var = var;
    }

    /**
     * Static nested class, so instances exist apart from any outer bean and can be built on their
     * own; every field is a String, including roomid, teid and tid.
     */
    public static class VarBean {

        private String roomid;

        private String teid;

        private String tid;

        private String tname;

        private String tpic;

        public String getRoomid() {
            return roomid;
        }

        public String getTeid() {
            return teid;
        }

        public String getTid() {
            return tid;
        }

        public String getTname() {
            return tname;
        }

        public String getTpic() {
            return tpic;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public void setTeid(String teid) {
            this.teid = teid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setTpic(String tpic) {
            this.tpic = tpic;
        }
    }
}
