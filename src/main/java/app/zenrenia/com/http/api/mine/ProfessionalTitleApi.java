/*
 * Builds a request for technical title data using uid and token. Each Bean item pairs a title text
 * with a var value and a local isSelect flag.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 获取教练技术职称接口
 */
public class ProfessionalTitleApi implements IRequestApi {
    //用户id
    private int uid;
    private String token;



    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/technical_title";
    }

    public ProfessionalTitleApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ProfessionalTitleApi setToken(String token) {
        this.token = token;
        return this;
    }

    public static final class Bean {
        /**
         * title : 教授
         * var : 1
         */

        private String title;
        private String var;
        /**
         * isSelect is not among the sample keys above; it starts false and changes only through
         * setSelect.
         */
        private boolean isSelect;//是否选中

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVar() {
            return var;
        }

        public void setVar(String var) {
            this.var = var;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * setSelect writes only this item's flag, so with two title items, selecting one does not
         * clear the other, and the caller resets the rest itself.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
