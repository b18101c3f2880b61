/*
 * Collects a star rating and a written review for one course and posts them to the comment API.
 * initData reads the user id and token from MMKVUtils and the course id from the launching intent.
 * onClick checks the rating and text, then shows the wait dialog and calls requestAddComment. On
 * success the page sets result code 1005 and closes; on failure it shows the error message and
 * stays open so the user can try again.
 */
package app.zenrenia.com.ui.activity.course;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.display.AddCourseCommentApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.ErrorBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;

import com.hjq.base.BaseDialog;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.widget.view.SimpleRatingBar;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

/**
 * @describe : 添加课程评论页面
 */
public class AddCourseCommentActivity extends AppActivity {
    private static final String TAG = AddCourseCommentActivity.class.getSimpleName();

    private SimpleRatingBar ratingBar;
    private ShapeEditText contentEdit;
    private TextView submitView;
    private int uid;
    private int courseId;
    private String token;
    /**
     * score and content are set by onClick just before the request, so requestAddComment sends
     * whatever the latest tap read and checked.
     */
    private int score;
    private String content;
    private BaseDialog waitDialog;

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts whatever AppActivity reports, so this page uses the opposite status-bar icon
        // colour from the default.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_course_comment;
    }

    @Override
    public void initView() {
        ratingBar = findViewById(R.id.add_course_comment_bar_scores);
        contentEdit = findViewById(R.id.add_course_comment_edt_content);
        submitView = findViewById(R.id.add_course_comment_tv_submit);
        setOnClickListener(submitView);

        // onClick casts the grade to int, which drops any fraction (3.5 would be sent as 3), so
        // the bar is set to whole steps.
        ratingBar.setGradeStep(SimpleRatingBar.GradleStep.ONE);
    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // Without extras, courseId keeps its default of 0, and 0 is then sent as the course id.
        if (getIntent().getExtras() != null) {
            courseId = getIntent().getExtras().getInt("course_id");
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // A bar the user never touched gives 0, which the check below rejects.
        score = (int) ratingBar.getGrade();
        content = contentEdit.getText().toString().trim();

        if (score == 0) {
            toast("请对课程评分");
            return;
        }

        // The text is trimmed first, so input made only of spaces counts as empty; the field's
        // hint text is used as the prompt.
        if (TextUtils.isEmpty(content)) {
            toast(contentEdit.getHint().toString());
            return;
        }

        showWaitDialog();
        requestAddComment();
    }

    /**
     * 请求添加评论API接口
     */
    public void requestAddComment() {
        // The score goes to the API as a string, and uid and token identify the signed-in user.
        EasyHttp.post(this)
                .api(new AddCourseCommentApi()
                        .setUid(uid)
                        .setToken(token)
                        .setCid(courseId)
                        .setCore(String.valueOf(score))
                        .setEvaluate(content))
                .request(new OnHttpListener<HttpData<AddCourseCommentApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<AddCourseCommentApi.Bean> bean) {
                        dismissWaitDialog();
                        // Reports result code 1005 to the launching screen, then closes this page.
                        setResult(1005);
                        finish();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求添加评论Api失败原因：%s", e.getMessage());
                        // The failure message is parsed as JSON into an ErrorBean, but only the
                        // raw message reaches the user. Malformed JSON here is caught and
                        // ignored.
                        String errorBeanStr = e.getMessage();
                        Gson gson = new Gson();
                        try {
                            ErrorBean errorBean = gson.fromJson(errorBeanStr, ErrorBean.class);
                        } catch (JsonParseException ignored) {
                        }
                        // The user sees the raw failure message whether or not it parsed as JSON.
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    private void showWaitDialog() {
        // Does nothing while the activity is finishing, so no dialog is attached to a closing
        // window.
        if (isFinishing()) return;

        // The dialog is built once and reused; a showing dialog is dismissed and shown again
        // rather than stacked.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        if (waitDialog.isShowing()) waitDialog.dismiss();
        waitDialog.show();
    }

    private void dismissWaitDialog() {
        if (isFinishing()) return;

        try {
            if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }
}
