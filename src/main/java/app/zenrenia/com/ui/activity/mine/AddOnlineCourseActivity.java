/*
 * Collects a new online course (name, start date, start time, an integer duration and one or more
 * students) and posts it through AddOnlineCourseApi. The date and time pickers are handed listener
 * objects built with this activity, and the public onDateSelected and onTimeSelected write the
 * picked values into the text views that submission later reads. Students are picked in
 * StudentActivity and come back through onStudentResult, which fills students, studentIds and
 * studentNames. onClick checks the fields in a fixed order and toasts the hint of the first one
 * that fails; only then does it show the wait dialog and submit. A successful submission sets
 * result 1011 and finishes.
 */
package app.zenrenia.com.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.AddOnlineCourseApi;
import app.zenrenia.com.http.api.mine.online.StudentApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.TimeDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.listener.mine.AddOnlineCourseInputListener;
import app.listener.mine.AddOnlineCourseTimeListener;
import app.sdk.util.DateUtils;
import app.sdk.util.SdkUtils;
import app.ui.dialog.helper.DateChooseDialog;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.base.BaseDialog;

import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;
import com.hjq.http.listener.OnHttpListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class AddOnlineCourseActivity extends AppActivity {
    private EditText courseNameEdit, durationEdit;
    private TextView startDateView, startTimeView, studentView;
    private TextView submitView, cancelView;
    private LinearLayout bottomLayout;
    private int uid;
    private String token;
    /**
     * Stays null until the first student result arrives, and the submit check treats null the same
     * as an empty list.
     */
    private List<String> studentIds;
    private List<String> studentNames;
    /**
     * Starts as an empty list and is sent to StudentActivity on every open. After a result it is
     * replaced by whatever list came back.
     */
    private List<StudentApi.Bean> students;

    private static final String TAG = AddOnlineCourseActivity.class.getSimpleName();
    private BaseDialog waitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_online_course;
    }

    @Override
    public void initView() {
        courseNameEdit = findViewById(R.id.add_online_course_edt_name);
        startDateView = findViewById(R.id.add_online_course_tv_start_date);
        startTimeView = findViewById(R.id.add_online_course_tv_start_time);
        durationEdit = findViewById(R.id.add_online_course_edt_duration);
        studentView = findViewById(R.id.add_online_course_tv_student);
        submitView = findViewById(R.id.add_online_course_tv_submit);
        cancelView = findViewById(R.id.add_online_course_tv_cancel);
        bottomLayout = findViewById(R.id.add_online_course_ll_bottom);
        setOnClickListener(startDateView, startTimeView, studentView, cancelView, submitView);
        //运行时设置软盘模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //适配 Android 5497 输入法 bug
        KeyboardUtils.fixAndroidBug5497(getWindow());
        //添加软键盘展示状态监听
        SdkUtils.addKeyboardListener(this, new SdkUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                //显示键盘时的处理
                bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
               //隐藏键盘时的处理
                bottomLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        students = new ArrayList<>();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == startDateView) {
            showDatePicker();
        } else if (view == startTimeView) {
            showTimePicker();
        } else if (view == studentView) {
            Intent intent = new Intent();
            intent.setClass(this, StudentActivity.class);
            // The list is passed as a Serializable extra, which works because students is always
            // assigned an ArrayList here or a list deserialized from the returned extras.
            intent.putExtra("student", (Serializable) students);
            startActivityForResult(intent, (requestCode, data) -> {
                onStudentResult(requestCode, data);
            });
        } else if (view == submitView) {
            String date = startDateView.getText().toString().trim();
            String time = startTimeView.getText().toString().trim();
            String duration = durationEdit.getText().toString().trim();
            // Checks run in order: date, time, duration, then students. Each failure toasts that
            // view's own hint text and stops, so the remaining fields are not checked.
            if (TextUtils.isEmpty(date)) {
                toast(startDateView.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(time)) {
                toast(startTimeView.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(duration)) {
                toast(durationEdit.getHint().toString());
                return;
            } else {
                // Only the exact text "0" is refused here. Text that Integer.parseInt rejects,
                // such as "1.5" or a number beyond int range, is refused by the catch below, and
                // any other parseable string passes.
                if (TextUtils.equals(duration, "0")) {
                    toast(durationEdit.getHint().toString());
                    return;
                }
                try {
                    // The parsed value is thrown away, because this is only a check. submitCourse
                    // parses the text again.
                    Integer.parseInt(duration);
                } catch (NumberFormatException e) {
                    toast(durationEdit.getHint().toString());
                    return;
                }
            }

            if (studentIds == null) {
                toast(studentView.getHint().toString());
                return;
            } else {
                if (studentIds.size() == 0) {
                    toast(studentView.getHint().toString());
                    return;
                }
            }
            // The dialog is shown before the request, and both callbacks of submitCourse dismiss
            // it.
            showWaitDialog();
            submitCourse();
        } else if (view == cancelView) {
            finish();
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    private void onStudentResult(int requestCode, Intent data) {
        // Acts only on the code 1011 with non-null data. Both id and name lists are rebuilt from
        // scratch, so they stay index-aligned with students and a new pick replaces the old one
        // instead of adding to it.
        if (requestCode == 1011 && data != null) {
            students = (List<StudentApi.Bean>) data.getExtras().getSerializable("student");
            studentIds = new ArrayList<>();
            studentNames = new ArrayList<>();
            for (StudentApi.Bean bean : students) {
                // Appending "" turns the id into a String for the comma join.
                studentIds.add(bean.getId() + "");
                studentNames.add(bean.getSname());
            }
            Timber.tag(TAG).d("学生ID集合%s", String.join(",", studentIds));
            Timber.tag(TAG).d("学生NAME集合%s", String.join(",", studentNames));
            studentView.setText(String.join(",", studentNames));
        }
    }

    private void submitCourse() {
        PostRequest request = EasyHttp.post(this);
        AddOnlineCourseApi api = new AddOnlineCourseApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTitle(courseNameEdit.getText().toString().trim());
        api.setDate(startDateView.getText().toString().trim());
        api.setTime(startTimeView.getText().toString().trim());
        // Relies on the onClick checks having already made the duration text a parseable, non-"0"
        // integer.
        api.setDuration(Integer.parseInt(durationEdit.getText() == null ? "0" : durationEdit.getText().toString().trim()));
        // The ids are joined with commas, so students with ids 3 and 7 are sent as "3,7".
        api.setStudent(String.join(",", studentIds));

        request.api(api).request(new OnHttpListener<HttpData<AddOnlineCourseApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<AddOnlineCourseApi.Bean> beanHttpData) {
                dismissWaitDialog();
                // Any code other than 200 shows the server message and keeps the form open, so the
                // user can edit and submit again.
                if (beanHttpData == null || beanHttpData.getCode() != 200) {
                    toast(beanHttpData.getMessage());
                } else {
                    setResult(1011);
                    finish();
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求添加课程接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        DateChooseDialog.DateChooseDialogBuilder dateChooseDialogBuilder = new DateChooseDialog.DateChooseDialogBuilder(this);
        // Passing the current year as both bounds limits the picker to dates in the current year.
        dateChooseDialogBuilder.setTitle(getString(R.string.date_title))
                .setConfirmText(getString(R.string.common_confirm))
                .setYearRange(currentYear, currentYear)
                .setListener(new AddOnlineCourseInputListener(this))
                .show();
    }

    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar.get(Calendar.MINUTE);
        int currentSecond = calendar.get(Calendar.SECOND);
        // The picker opens at the current time, and setIgnoreSecond is applied to it.
        new TimeDialog.Builder(this)
                .setHour(currentHour)
                .setMinute(currentMin)
                .setSecond(currentSecond)
                .setIgnoreSecond()
                .setListener(new AddOnlineCourseTimeListener(this))
                .show();
    }

    public void onDateSelected(BaseDialog dialog, String year, String month, String day) {
        // The year, month and day strings are joined with hyphens exactly as the dialog passes
        // them. No padding is added here, unlike the time.
        String date = new StringBuilder().append(year).append("-").append(month).append("-").append(day).toString();
        startDateView.setText(date);
    }

    public void onTimeSelected(BaseDialog dialog, int hour, int minute, int second) {
        // Each part goes through DateUtils.padZero before being joined with ":". The
        // seconds are still appended even though the picker ignores them.
        String time = new StringBuilder().append(DateUtils.padZero(hour)).append(":")
                .append(DateUtils.padZero(minute)).append(":")
                .append(DateUtils.padZero(second)).toString();
        startTimeView.setText(time);
    }

    /**
     * Reuses one lazily built dialog, re-showing it if it is already visible. It is skipped while
     * the activity is finishing.
     */
    public void showWaitDialog() {
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }
        // If dismissing throws, the reference is cleared, so the next show builds a fresh dialog.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }
}
