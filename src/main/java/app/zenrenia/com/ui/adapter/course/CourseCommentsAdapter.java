package app.zenrenia.com.ui.adapter.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.display.CourseCommentsApi;

import com.hjq.base.BaseAdapter;
import com.hjq.widget.view.SimpleRatingBar;

import e.d.a.n_2;
import e.d.a.t.h_2;
import e.d.a.t.r.d.l_2;

/**
 * Adapter for course comments, showing avatar, name, date, text and a score.
 */
public class CourseCommentsAdapter extends AppAdapter<CourseCommentsApi.Bean> {

    public CourseCommentsAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CommentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentsViewHolder();
    }

    public final class CommentsViewHolder extends BaseAdapter<BaseAdapter<?>.e_2>.e_2 {
        @Nullable
        private final ImageView avatar;
        @Nullable
        private final TextView name;
        @Nullable
        private final TextView date;
        @Nullable
        private final TextView content;
        @Nullable
        private final TextView scores;
        @Nullable
        private final SimpleRatingBar scoresBar;
        @Nullable
        private final LinearLayout scoresLl;
        @Nullable
        private final TextView all;

        private CommentsViewHolder() {
            super(R.layout.item_course_comments);
            avatar = findViewById(R.id.item_course_comments_img_head);
            name = findViewById(R.id.item_course_comments_tv_name);
            scoresBar = findViewById(R.id.item_course_comments_bar_scores);
            // Disabled once at creation and again on each bind, so the bar never takes user input.
            scoresBar.setEnabled(false);
            date = findViewById(R.id.item_course_comments_tv_date);
            content = findViewById(R.id.item_course_comments_tv_content);
            scores = findViewById(R.id.item_course_comments_tv_scores);
            scoresLl = findViewById(R.id.item_course_comments_ll_scores);
            all = findViewById(R.id.item_course_comments_tv_all);
        }

        @Override
        public void c(int position) {
            CourseCommentsApi.Bean bean = getItem(position);
            float mScores = bean.getScore();
            String mDescription = bean.getContent();
            String mImg = bean.getAvatar();
            String mName = bean.getName();
            String mDate = bean.getDate();

            // A score of exactly 0 hides the score row. Any fractional score, such as 3.5, keeps
            // it visible and is shown as "3.5".
            if (mScores == 0) {
                scoresLl.setVisibility(View.GONE);
            } else {
                scoresLl.setVisibility(View.VISIBLE);
            }
            scoresBar.d(mScores);
            scores.setText(String.valueOf(mScores));
            scoresBar.setEnabled(false);
            content.setText(mDescription);
            name.setText(mName);
            date.setText(mDate);

            ((n_2) ((n_2) ((n_2) e.d.a.c_2.E(getContext()).load(mImg)
                    .x(R.mipmap.icon_default_avatar)).w0(R.mipmap.icon_default_avatar))
                    .K0(new h_2<>(new l_2(), new e.d.a.t.r.d.n_2()))).n1(avatar);
            // Only the first row shows the "all" entry; every other row hides it, including rows
            // that were recycled from position 0.
            if (position == 0) {
                all.setVisibility(View.VISIBLE);
            } else {
                all.setVisibility(View.GONE);
            }
        }
    }
}
