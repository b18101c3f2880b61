/*
 * Describes a request to the index/Teaching/del_orders path, filled in by chaining setOids,
 * setToken and setUid, each of which stores its value and returns the same object. The nested Bean
 * holds a single cid integer.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class ScheduleManageSelectDelApi implements IRequestApi {
    private String oids ;
    private String token;
    /**
     * uid stays 0 until setUid is called.
     */
    private int uid ;

    public ScheduleManageSelectDelApi setOids(String oids) {
        this.oids = oids;
        return this;
    }

    public ScheduleManageSelectDelApi setToken(String token) {
        this.token = token;
        return this;
    }

    public ScheduleManageSelectDelApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public static final class Bean {
        private int cid;

        public int getCid() { return cid; }

        public void setCid(int id) { cid = id; }

    }
    @NonNull
    @Override
    public String getApi() {
        // Relative path only, with no leading slash, returned by getApi() from IRequestApi.
        return  "index/Teaching/del_orders" ;
    }


}
