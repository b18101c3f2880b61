/*
 * Supplies the home-page online-course rows from HomeCourseApi beans, one item_home_course row per
 * bean, with nothing bound per position.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.home.HomeCourseApi;

/**
 * 首页在线课程列表：每行有进入教室的按钮
 */
public final class HomeCourseAdapter extends AppAdapter<HomeCourseApi.Bean> {

    public HomeCourseAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeCourseViewHolder();
    }

    private final class HomeCourseViewHolder extends ViewHolder {

        /**
         * Every row inflates the same layout and keeps its texts, so rows differ only in which
         * bean sits behind their position.
         */
        private HomeCourseViewHolder() {
            super(R.layout.item_home_course);
        }

        /**
         * HomeCourseApi.Bean carries only the classroom and teacher ids, which the enter button
         * uses; the row shows the layout's own texts.
         */
        @Override
        public void onBindView(int position) {
        }
    }
}
