/*
 * Requests index/Curriculum/get_crowd using only uid and token. Each reply entry maps into a Bean
 * with a title, a crowd string and a selection flag that can be changed after loading.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public final class TargetCrowdsApi implements IRequestApi {

    private int uid;
    private String token;

    public TargetCrowdsApi setToken(String token) {
        this.token = token;
        return this;
    }

    public TargetCrowdsApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    public String getApi() {
        return "index/Curriculum/get_crowd";
    }

    public static final class Bean {

        private String title;

        /**
         * The field is named var but is exposed through getCrowd and setCrowd, so the accessor
         * names do not match the field name.
         */
        private String var;

        /**
         * Starts false and changes only through setSelect. It is separate from title and var.
         */
        private boolean isSelect;

        public String getTitle() {
            return title;
        }

        public String getCrowd() {
            return var;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCrowd(String crowd) {
            this.var = crowd;
        }
    }
}
