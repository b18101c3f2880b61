/*
 * Binds each course record into one item_course row. The adapter builds one holder per row, and
 * the holder looks up its views once in its constructor. On each bind, the holder reads the bean
 * at that position and fills text, counts, price, period and minutes, appending resource labels to
 * some of them. It hides the score block for a zero score and joins the type list with slashes. It
 * also picks the shelf button's text, enabled state, background and text color from the bean's
 * integer shelve code. No state is shared between rows.
 */
package app.zenrenia.com.ui.adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.course.CourseManagementApi;

import com.hjq.base.BaseAdapter;
import com.hjq.widget.view.SimpleRatingBar;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Items are CourseManagementApi.Bean values held by AppAdapter, and each holder reads its bean
 * through getItem(position) on every bind.
 */
public class CourseAdapter extends AppAdapter<CourseManagementApi.Bean> {

    public CourseAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is ignored, so every row is a new CourseViewHolder on the item_course
        // layout.
        return new CourseViewHolder();
    }

    public final class CourseViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @Nullable
        private final TextView name;
        @Nullable
        private final TextView time;
        @Nullable
        private final TextView status;
        @Nullable
        private final TextView description;
        @Nullable
        private final TextView types;
        @Nullable
        private final TextView price;
        @Nullable
        private final TextView browse;
        @Nullable
        private final TextView buy;
        @Nullable
        private final TextView comment;
        @Nullable
        private final TextView scores;
        @Nullable
        private final SimpleRatingBar scoresBar;
        @Nullable
        private final LinearLayout scoresLl;
        @Nullable
        private final TextView out;
        @Nullable
        private final TextView period;
        @Nullable
        private final TextView minute;

        /**
         * Each lookup runs once per holder, so onBindView only sets values. The layout must
         * contain every id, because onBindView uses the views without null checks.
         */
        private CourseViewHolder() {
            super(R.layout.item_course);
            name = findViewById(R.id.item_course_tv_name);
            time = findViewById(R.id.item_course_tv_time);
            status = findViewById(R.id.item_course_tv_status);
            description = findViewById(R.id.item_course_tv_des);
            types = findViewById(R.id.item_course_tv_types);
            price = findViewById(R.id.item_course_tv_price);
            browse = findViewById(R.id.item_course_tv_browse);
            buy = findViewById(R.id.item_course_tv_buy);
            comment = findViewById(R.id.item_course_tv_comment);
            scores = findViewById(R.id.item_course_tv_scores);
            scoresBar = findViewById(R.id.item_course_bar_scores);
            scoresLl = findViewById(R.id.item_course_ll_scores);
            out = findViewById(R.id.item_course_tv_out);
            period = findViewById(R.id.item_course_tv_period);
            minute = findViewById(R.id.item_course_tv_minute);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {
            CourseManagementApi.Bean bean = getItem(position);
            String mName = bean.getTitle();
            String mDescription = bean.getBlurb();
            String mTime = bean.getEstablish();
            String mPrice = bean.getPrice();
            int mBuy = bean.getBuy();
            int mBrowse = bean.getRead();
            int mPeriod = bean.getPeriod();
            int mMinute = bean.getMinute();
            int mScores = bean.getScore();
            int mComment = bean.getCritique();
            String mStatus = bean.getShelve();
            int mOut = bean.getShelve_code();
            List<String> mTypesList = bean.getType();

            name.setText(mName);

            // The label and the description are concatenated with nothing between them, so the
            // description text follows the course_des_colon label directly.
            description.setText(String.format("%s%s", getString(R.string.course_des_colon),
                    mDescription));
            time.setText(mTime);
            // The price string comes first and the unit second, so a price of "99" shows as 99
            // followed by unit_money_zh.
            price.setText(String.format("%s%s", mPrice, getString(R.string.unit_money_zh)));
            buy.setText(String.valueOf(mBuy));
            comment.setText(String.valueOf(mComment));
            browse.setText(String.valueOf(mBrowse));
            // Only a score of exactly 0 hides the score block. The text and the bar below are
            // updated in both cases.
            if (mScores == 0) {
                scoresLl.setVisibility(View.GONE);
            } else {
                scoresLl.setVisibility(View.VISIBLE);
            }
            scores.setText(String.valueOf(mScores));
            // The bar is disabled on every bind before its grade is set to the integer score.
            scoresBar.setEnabled(false);
            scoresBar.setGrade(mScores);
            // String.format uses the default locale for %d. A period of 12 gives "12" followed by
            // course_hours, and minutes are formatted the same way with unit_minute.
            period.setText(String.format("%d%s", mPeriod, getString(R.string.course_hours)));
            minute.setText(String.format("%d%s", mMinute, getString(R.string.unit_minute)));
            status.setText(mStatus);
            // The shelve code sets the button's look. Codes -2 and 1 give a disabled button with
            // on_shelf text, the bg_round_label_nor background and gray text. Codes -1 and 0 give
            // an enabled on_shelf button with the bg_round_label_per background and main-color
            // text. Code 2 gives the same enabled look with off_shelf text. Any other code changes
            // nothing on the button in this bind.
            if (mOut == -2) {
                out.setEnabled(false);
                out.setText(getString(R.string.on_shelf));
                out.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
                out.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_gray));
            } else if (mOut == -1) {
                out.setEnabled(true);
                out.setText(getString(R.string.on_shelf));
                out.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
                out.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
            } else if (mOut == 0) {
                out.setEnabled(true);
                out.setText(getString(R.string.on_shelf));
                out.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
                out.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
            } else if (mOut == 1) {
                out.setEnabled(false);
                out.setText(getString(R.string.on_shelf));
                out.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
                out.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_gray));
            } else if (mOut == 2) {
                out.setEnabled(true);
                out.setText(getString(R.string.off_shelf));
                out.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
                out.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
            }

            // A null or empty type list leaves the text empty. A list of ["A","B"] is joined with
            // "/" to give "A/B".
            types.setText("");
            // StringUtils.join works on the array copy, and it writes a null element as an empty
            // string, so ["A", null, "B"] gives "A//B".
            if (mTypesList != null) {
                if (mTypesList.size() != 0) {
                    String list = StringUtils.join(mTypesList.toArray(), "/");
                    types.setText(list);
                }
            }
        }
    }
}
