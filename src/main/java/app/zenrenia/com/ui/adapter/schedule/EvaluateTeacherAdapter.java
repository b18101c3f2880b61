/*
 * Lists student evaluations, one row per ScoreBean with the name, the content text, a read-only
 * star bar and the numeric score. A score of exactly 0 hides the whole score area. Any other value
 * shows the area, with the stars set by setGrade and the number shown as text.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.SparringAppointDateApi;

import com.hjq.base.BaseAdapter;
import com.hjq.widget.view.SimpleRatingBar;

public class EvaluateTeacherAdapter extends AppAdapter<SparringAppointDateApi.Bean.ScoreBean> {
    public EvaluateTeacherAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public EvaluateTeacherAdapter.EvaluateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EvaluateViewHolder();
    }

    public final class EvaluateViewHolder extends BaseAdapter<?>.ViewHolder {
        private final TextView nameText;
        private final TextView contentText;
        private final TextView scoreText;
        private final SimpleRatingBar ratingBar;
        private final LinearLayout scoreLayout;

        private EvaluateViewHolder() {
            super(R.layout.item_student_evaluate);
            nameText = findViewById(R.id.item_student_evaluate_tv_name);
            ratingBar = findViewById(R.id.item_student_evaluate_bar_scores);
            // Disabled at creation so the stars only display the grade; onBindView disables the
            // bar again after setGrade.
            ratingBar.setEnabled(false);
            scoreLayout = findViewById(R.id.item_student_evaluate_ll_scores);
            contentText = findViewById(R.id.item_student_evaluate_tv_content);
            scoreText = findViewById(R.id.item_student_evaluate_tv_scores);
        }

        @Override
        public void onBindView(int position) {
            SparringAppointDateApi.Bean.ScoreBean data = getItem(position);
            float score = data.getCore();
            String content = data.getEvaluate();
            String name = data.getName();

            // Exact float comparison: 0.0 hides the area and 0.5 shows it. Both branches set the
            // visibility, so a recycled row never keeps a hidden score area.
            if (score == 0) {
                scoreLayout.setVisibility(View.GONE);
            } else {
                scoreLayout.setVisibility(View.VISIBLE);
            }

            ratingBar.setGrade(score);
            // Example: a score of 4.5 shows "4.5", and a score of 4 shows "4.0" because the value
            // is a float.
            scoreText.setText(String.valueOf(score));
            ratingBar.setEnabled(false);

            contentText.setText(content);
            nameText.setText(name);
        }
    }
}
