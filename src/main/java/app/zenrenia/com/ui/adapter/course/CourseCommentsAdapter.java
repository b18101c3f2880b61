/*
 * Shows course comments, each with the commenter's avatar, name, date, text and a float score. The
 * holder finds its views once and disables the rating bar at construction. Each bind fills the
 * text fields and hides the score block when the score is 0. It then loads the avatar URL through
 * Glide, center-cropped and then circle-cropped, with icon_default_avatar as both the placeholder
 * and the error image. Only the row at position 0 shows the all view.
 */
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;


public class CourseCommentsAdapter extends AppAdapter<CourseCommentsApi.Bean> {

    public CourseCommentsAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CommentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentsViewHolder();
    }

    public final class CommentsViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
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
            // The bar is disabled once here, and onBindView disables it again on every bind.
            scoresBar.setEnabled(false);
            date = findViewById(R.id.item_course_comments_tv_date);
            content = findViewById(R.id.item_course_comments_tv_content);
            scores = findViewById(R.id.item_course_comments_tv_scores);
            scoresLl = findViewById(R.id.item_course_comments_ll_scores);
            all = findViewById(R.id.item_course_comments_tv_all);
        }

        @Override
        public void onBindView(int position) {
            CourseCommentsApi.Bean bean = getItem(position);
            float mScores = bean.getCore();
            String mDescription = bean.getEvaluate();
            String mImg = bean.getUhead();
            String mName = bean.getUname();
            String mDate = bean.getScore_time();

            // Only a score of exactly 0 hides the block, so any other value, even 0.5, shows it.
            if (mScores == 0) {
                scoresLl.setVisibility(View.GONE);
            } else {
                scoresLl.setVisibility(View.VISIBLE);
            }
            scoresBar.setGrade(mScores);
            // The score is a float, so String.valueOf always prints a decimal part: 4 becomes
            // "4.0" and 4.5 stays "4.5".
            scores.setText(String.valueOf(mScores));
            scoresBar.setEnabled(false);
            content.setText(mDescription);
            name.setText(mName);
            date.setText(mDate);

            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(mImg)
                    .error(R.mipmap.icon_default_avatar)).placeholder(R.mipmap.icon_default_avatar))
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))).into(avatar);
            // Every row other than position 0 hides the all view explicitly, so a recycled first
            // row doesn't leave it shown elsewhere.
            if (position == 0) {
                all.setVisibility(View.VISIBLE);
            } else {
                all.setVisibility(View.GONE);
            }
        }
    }
}
