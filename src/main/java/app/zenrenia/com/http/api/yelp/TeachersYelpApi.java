/*
 * Requests one page of the tlist path for a token and user id. Each reply item is held in a Bean
 * that has only an int id.
 */
package app.zenrenia.com.http.api.yelp;

import com.hjq.http.config.IRequestApi;

public class TeachersYelpApi implements IRequestApi {
    /**
     * Starts at 0 unless setPage is called, so a request built without setPage carries page 0.
     */
    private int page;
    private String token;
    private int uid;

    public TeachersYelpApi setPage(int page) {
        this.page = page;
        return this;
    }

    public TeachersYelpApi setToken(String token) {
        this.token = token;
        return this;
    }

    public TeachersYelpApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    public String getApi() {
        return "index/Yelp/tlist";
    }

    public static final class Bean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
