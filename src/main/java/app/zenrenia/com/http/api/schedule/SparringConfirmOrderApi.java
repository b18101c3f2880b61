/*
 * Builds the request for index/Teaching/affirm, carrying uid, token, live, oids and subjects, the
 * same fields as SparringAppointBuyApi except type. The reply has three levels: Bean holds count,
 * price and lists; each ListsBean is a date plus a list of ListBean; each ListBean is one priced
 * entry. Values are stored and returned unchanged, and no total is computed here.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 购课选择时间后进入的信息确认页面接口
 */
public final class SparringConfirmOrderApi implements IRequestApi {
    /**
     * Session token. It is null until setToken is called.
     */
    private String token;
    private int uid;
    private String live;
    /**
     * oids is a single String. Callers combine any group of values into it before setOids.
     */
    private String oids;
    private String subjects;
    /**
     * Each setter assigns its field and returns this, so the five calls chain in any order.
     */
    public SparringConfirmOrderApi setLive(String live) {
        this.live = live;
        return this;
    }

    public SparringConfirmOrderApi setOids(String oids) {
        this.oids = oids;
        return this;
    }

    public SparringConfirmOrderApi setSubjects(String subjects) {
        this.subjects = subjects;
        return this;
    }

    public SparringConfirmOrderApi setToken(String token) {
        this.token = token;
        return this;
    }

    public SparringConfirmOrderApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    // 接口路径
    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/affirm";
    }


    public final static class Bean{

        /**
         * count is stored as received. It is not recomputed from lists, so the two can disagree.
         */
        private int count;
        /**
         * The top-level price is a double, while each ListBean.price is a String. Checking the
         * total against the entries needs parsing and care with double rounding: for example, 0.1
         * + 0.2 gives 0.30000000000000004, not 0.3.
         */
        private double price;
        private List<ListsBean> lists;

        public int getCount() {
            return count;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public double getPrice() {
            return price;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Groups entries under one date string. Its list reads null when absent.
         */
        public static class ListsBean {

            private String date;
            private List<ListBean> list;

            public String getDate() {
                return date;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One priced entry. Its price is a String, its optional an int, and its date and time
             * parts separate strings kept as sent.
             */
            public static class ListBean {

                private String e_time;
                private String endDate;
                private int id;
                private int mins;
                private String o_date;
                private String o_time;
                private int optional;
                private String price;
                private String project;
                private String startDate;
                private int uid;

                public String getE_time() {
                    return e_time;
                }

                public String getEndDate() {
                    return endDate;
                }

                public int getId() {
                    return id;
                }

                public int getMins() {
                    return mins;
                }

                public String getO_date() {
                    return o_date;
                }

                public String getO_time() {
                    return o_time;
                }

                public int getOptional() {
                    return optional;
                }

                public String getPrice() {
                    return price;
                }

                public String getProject() {
                    return project;
                }

                public String getStartDate() {
                    return startDate;
                }

                public int getUid() {
                    return uid;
                }

                public void setE_time(String e_time) {
                    this.e_time = e_time;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMins(int mins) {
                    this.mins = mins;
                }

                public void setO_date(String o_date) {
                    this.o_date = o_date;
                }

                public void setO_time(String o_time) {
                    this.o_time = o_time;
                }

                public void setOptional(int optional) {
                    this.optional = optional;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setProject(String project) {
                    this.project = project;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }
            }
        }
    }
}
