/*
 * Builds a request for the index/Teacher/technical_education path from a token and uid, each set
 * through a setter that returns the same object. Bean models one returned option: a title, a var
 * String and an isSelect flag that starts false and, within this class, is written only by
 * setIsSelect.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/Teacher/technical_education
 * 功能：老师学历和职称信息
 */
public class TeacherEducationApi implements IRequestApi {

    private String token;

    private int uid;

    public TeacherEducationApi setToken(String token) {
        this.token = token;
        return this;
    }

    public TeacherEducationApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/technical_education";
    }

    public static final class Bean {

        /** 标题 */
        private String title;

        /**
         * Stored and returned unchanged; nothing here relates it to title.
         */
        private String var;

        /** 是否选中 */
        private boolean isSelect;

        public String getTitle() {
            return title;
        }

        public String getVar() {
            return var;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean select) {
            isSelect = select;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVar(String var) {
            this.var = var;
        }
    }
}
