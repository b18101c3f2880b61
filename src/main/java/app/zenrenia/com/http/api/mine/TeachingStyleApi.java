/*
 * Builds a request for the index/Teaching/get_style path from a token and uid set through
 * chainable setters, and models each returned style as a Bean. Bean pairs a title with a var
 * String and an isSelect flag that starts false and, within this class, is written only by
 * setIsSelect; it matches TeacherEducationApi.Bean field for field but is a separate type.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/Teaching/get_style
 * 功能：教学风格
 */
public class TeachingStyleApi implements IRequestApi {

    private String token;

    private int uid;

    public TeachingStyleApi setToken(String token) {
        this.token = token;
        return this;
    }

    public TeachingStyleApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/get_style";
    }

    public static final class Bean {

        /** 标题 */
        private String title;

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
