/*
 * Builds the request for index/Teaching/o_buy, carrying uid, token, live, oids, subjects and type,
 * all set through chained setters. The reply maps into a Bean holding a single string, data.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 课程预约支付
 */
public final class SparringAppointBuyApi implements IRequestApi {
    
    private String token;
    private int uid;
    private String live;
    /**
     * oids is one String. Any group of values must be combined into it by the caller before
     * setOids; this class sets no format.
     */
    private String oids;
    private String subjects;
    private String type;
    public SparringAppointBuyApi setLive(String live){
        this.live=live;
        return this;
    }
    public SparringAppointBuyApi setOids(String oids){
        this.oids=oids;
        return this;
    }
    public SparringAppointBuyApi setSubjects(String subjects){
        this.subjects=subjects;
        return this;
    }
    public SparringAppointBuyApi setToken(String token){
        this.token=token;
        return this;
    }
    public SparringAppointBuyApi setType(String type){
        this.type=type;
        return this;
    }
    public SparringAppointBuyApi setUid(int uid){
        this.uid=uid;
        return this;
    }
    
    

    // 接口路径
    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/o_buy";
    }

    /**
     * The reply carries one String field. This class does not parse data; it returns it as
     * received.
     */
    public static final class Bean {

        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
