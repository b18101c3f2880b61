/*
 * Requests index/Curriculum/get_type with a screen string, uid and token. Each reply entry maps
 * into a Bean that holds a title and a list of strings.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class CourseTypesApi implements IRequestApi {

    private String screen;
    private int uid;
    private String token;

    public CourseTypesApi setScreen(String screen) {
        this.screen = screen;
        return this;
    }

    public CourseTypesApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CourseTypesApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    public String getApi() {
        return "index/Curriculum/get_type";
    }

    public static final class Bean {

        private String title;
        /**
         * Stored under the field name var but exposed as getItems and setItems. The list is handed
         * out and taken in as the same reference, not copied, and it is null until set.
         */
        private List<String> var;

        public String getTitle() {
            return title;
        }

        public List<String> getItems() {
            return var;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setItems(List<String> items) {
            this.var = items;
        }
    }
}
