/*
 * Request descriptor for the index/Teaching/get_all_prebook path, plus Bean, the shape its
 * response is parsed into. The setters fill the request fields and each returns this, so a request
 * is built in one chain. Bean holds a list of PrebookBean entries and a flag, each entry carrying
 * date parts and an int.
 */
package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class ScheduleAllAppointmentApi implements IRequestApi {
    private String live;
    private String token;
    private String type;
    /**
     * A primitive int, so if setUid is never called the request carries 0 rather than leaving the
     * field out.
     */
    private int uid;
    private String ym;

    public ScheduleAllAppointmentApi setLive(String live) {
        this.live = live;
        return this;
    }

    public ScheduleAllAppointmentApi setToken(String token) {
        this.token = token;
        return this;
    }

    public ScheduleAllAppointmentApi setType(String type) {
        this.type = type;
        return this;
    }

    public ScheduleAllAppointmentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ScheduleAllAppointmentApi setYm(String ym) {
        this.ym = ym;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/get_all_prebook";
    }

    /**
     * Gson fills Bean by field name, not through its setters, so the JSON keys must be prebook and
     * proximo.
     */
    public static final class Bean {

        /**
         * Null if the response has no prebook key; an empty JSON array gives an empty list.
         */
        private List<PrebookBean> prebook;
        private boolean proximo;
        public List<PrebookBean> getPrebook() {
            return prebook;
        }

        public boolean isProximo() {
            return proximo;
        }

        public void setPrebook(List<PrebookBean> prebook) {
            this.prebook = prebook;
        }

        public void setProximo(boolean proximo) {
            this.proximo = proximo;
        }

        /**
         * Static nested, so Gson can build entries without an enclosing Bean.
         */
        public static class PrebookBean {
            // Field names match the JSON keys
            private String D;
            private String date;
            private String M;
            /**
             * An int, so a missing key reads as 0.
             */
            private int optional;
            private String Y;

            /**
             * Accessor names differ from their fields (getDay, getMonth and getYear read D, M and
             * Y), so renaming an accessor is safe but renaming a field changes which key it binds
             * to.
             */
            public String getDay() {
                return D;
            }

            public String getDate() {
                return date;
            }

            public String getMonth() {
                return M;
            }

            public int getOptional() {
                return optional;
            }

            public String getYear() {
                return Y;
            }

            public void setDay(String day) {
                this.D = day;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setMonth(String month) {
                this.M = month;
            }

            public void setOptional(int optional) {
                this.optional = optional;
            }

            public void setYear(String year) {
                this.Y = year;
            }
        }
    }
}
