/*
 * Lets the user create a course or edit an existing one, depending on the "status" extra ("add" or
 * "fix"). initData reads uid and token from MMKVUtils and, when a course bean is passed, fills the
 * form and seeds the picked type list from it. It writes into views bound in initView, so it
 * relies on initView having run first. Tapping the type row fetches course categories, marks
 * already picked branches and opens a FilterAllDialog whose result rewrites the type list and
 * text. Confirm checks the four fields, then posts an add or a fix request behind a shared wait
 * dialog.
 */
package app.zenrenia.com.ui.activity.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.listener.course.AddCourseFilterListener;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.AddCourseApi;
import app.zenrenia.com.http.api.course.CourseManagementApi;
import app.zenrenia.com.http.api.course.CourseTypesApi;
import app.zenrenia.com.http.api.course.FixCourseApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.dialog.FilterAllDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.TypesBranchBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.sdk.util.SdkUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

// 添加课程界面
public class AddCourseActivity extends AppActivity {

    /**
     * Tag used by the Timber logs written when a request fails.
     */
    private static final String TAG = AddCourseActivity.class.getSimpleName();

    private LinearLayout bottomLayout;

    private EditText nameEdit;

    private LinearLayout typeLayout;

    private TextView typeText;

    private EditText introduceEdit;

    private EditText priceEdit;

    private TextView confirmText;

    /**
     * User id and token read once in initData and sent with every request below.
     */
    private int uid;
    private String token;
    private String title;
    private String price;
    /**
     * Comma-joined form of the picked types, as sent to the server; for example ["Jazz","Ballet"]
     * becomes "Jazz,Ballet".
     */
    private String type;
    private String blurb;
    private BaseDialog waitDialog;
    /**
     * Names of the currently picked type branches; starts empty, is replaced by the bean's list
     * when editing and by each dialog result, and is used to pre-mark branches in the picker.
     */
    private List<String> types;
    /**
     * Either "add" or "fix"; with any other value or none, confirm still checks the fields but
     * sends no request.
     */
    private String status;
    private CourseManagementApi.Bean bean;
    /**
     * Id of the edited course, taken from the bean; stays 0 when no bean is passed.
     */
    private int cid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_course;
    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        types = new ArrayList<>();

        Bundle bundle;
        bundle = getIntent().getExtras();

        if (bundle != null) {
            status = bundle.getString("status");
            bean = (CourseManagementApi.Bean) bundle.getSerializable("bean");

            // Only these two values change the title bar; anything else leaves it as it is.
            if (TextUtils.equals(status, "add")) {
                getTitleBar().setTitle(getResources().getString(R.string.add_course_title));
            } else if (TextUtils.equals(status, "fix")) {
                getTitleBar().setTitle(getResources().getString(R.string.fix_course_title));
            }

            if (bean != null) {
                cid = bean.getId();
                title = bean.getTitle();
                price = bean.getPrice();
                blurb = bean.getBlurb();
                // The assignment inside the call both replaces types with the bean's list and
                // builds the joined text shown in typeText.
                type = StringUtils.join((types = bean.getType()), ",");

                nameEdit.setText(title);
                // Puts the cursor after the last character of the prefilled name.
                nameEdit.setSelection(title.length());
                introduceEdit.setText(blurb);
                priceEdit.setText(price);
                typeText.setText(type);
            }
        }

    }

    @Override
    public void initView() {
        bottomLayout = findViewById(R.id.add_course_ll_bottom);
        nameEdit = findViewById(R.id.add_course_edt_name);
        typeLayout = findViewById(R.id.add_course_ll_type);
        typeText = findViewById(R.id.add_course_tv_type);
        introduceEdit = findViewById(R.id.add_course_edt_introduce);
        priceEdit = findViewById(R.id.add_course_edt_price);
        confirmText = findViewById(R.id.add_course_tv_confirm);

        setOnClickListener(typeLayout, typeText, confirmText);

        // 调整软键盘适配方案
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        KeyboardUtils.fixAndroidBug5497(getWindow());

        // 软键盘显示/隐藏时切换底部布局的可见性
        SdkUtils.addKeyboardListener(this, new SdkUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
                bottomLayout.setVisibility(View.GONE);
            }
        });
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Keeps the base status bar setup and only adds a white navigation bar.
        return super.createStatusBarConfig().navigationBarColor(R.color.white);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts whatever font darkness the base class chooses.
        return !super.isStatusBarDarkFont();
    }

    /**
     * 点击控件
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        // The type row and its text both open the type picker.
        switch (view.getId()) {
            case R.id.add_course_ll_type:
            case R.id.add_course_tv_type: {
                // Shown before the request; both callbacks of requestCourseTypes dismiss it.
                showWaitDialog();
                // 发起请求，请求课程类别
                requestCourseTypes();
                break;
            }
            case R.id.add_course_tv_confirm: {
                // 获取名称、类型、简介、价格
                title = nameEdit.getText().toString().trim();
                blurb = introduceEdit.getText().toString().trim();
                price = priceEdit.getText().toString().trim();
                type = typeText.getText().toString().trim();

                // Fields are checked in form order: name, type, intro, price. The first empty one
                // shows its own hint as a toast and nothing is sent; since values are trimmed, a
                // field of only spaces counts as empty.
                if (TextUtils.isEmpty(title)) {
                    toast(nameEdit.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    toast(typeText.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(blurb)) {
                    toast(introduceEdit.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    toast(priceEdit.getHint().toString());
                    return;
                }

                // The status given at launch decides which endpoint receives the form.
                if (TextUtils.equals(status, "fix")) {
                    // 修改课程
                    showWaitDialog();
                    fixCourse();
                } else if (TextUtils.equals(status, "add")) {
                    showWaitDialog();
                    // 添加课程
                    addCourse();
                }
                break;
            }
        }

    }

    /**
     * 请求添加课程
     */
    private void addCourse() {
        // Sends the values just read in onClick; a failure logs and toasts the error message, then
        // closes the wait dialog.
        EasyHttp.post(this)
                .api(new AddCourseApi().setUid(uid).setToken(token).setTitle(title).setBlurb(blurb).setType(type).setPrice(price))
                .request(new OnHttpListener<HttpData<AddCourseApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG).d("请求添加课程接口失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<AddCourseApi.Bean> data) {
                        dismissWaitDialog();
                        if (data != null) {
                            // Only code 200 counts as success; it hands result code 1001 back to
                            // the launching activity and closes this screen. Other codes toast the
                            // server message and keep the form open.
                            if (data.getCode() == 200) {
                                setResult(1001);
                                finish();
                            } else {
                                toast(data.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as addCourse, but it also sends the course id; the reply is read with the
     * AddCourseApi response type.
     */
    private void fixCourse() {
        EasyHttp.post(this)
                .api(new FixCourseApi()
                        .setUid(uid)
                        .setToken(token)
                        .setCid(cid)
                        .setTitle(title)
                        .setBlurb(blurb)
                        .setType(type)
                        .setPrice(price))
                .request(new OnHttpListener<HttpData<AddCourseApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG).d("请求添加课程接口失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<AddCourseApi.Bean> data) {
                        dismissWaitDialog();
                        if (data != null) {
                            if (data.getCode() == 200) {
                                setResult(1001);
                                finish();
                            } else {
                                toast(data.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Builds the dialog once and reuses it; if it is already showing it is dismissed and shown
     * again, so repeated calls never stack dialogs. Does nothing while the activity is finishing.
     */
    public void showWaitDialog() {
        if (!isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
            }
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    /**
     * Skipped while finishing; if dismiss throws, the reference is dropped so the next
     * showWaitDialog builds a fresh dialog.
     */
    public void dismissWaitDialog() {
        if (!isFinishing()) {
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

    /**
     * 请求课程类别
     */
    public void requestCourseTypes() {
        // Fetches every category with its branch names, then opens the picker.
        EasyHttp.post(this)
                .api(new CourseTypesApi().setToken(token).setUid(uid))
                .request(new OnHttpListener<HttpListData<CourseTypesApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG).d("请求课程类别接口API失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<CourseTypesApi.Bean> data) {
                        dismissWaitDialog();

                        List<CourseTypesApi.Bean> beanList;
                        // Each returned bean has a category title and a list of branch name
                        // strings.
                        beanList = data.getData();

                        List<TypesBranchBean> dataList = new ArrayList<>();

                        TypesBranchBean typeBean;
                        List<TypesBranchBean.DataBean> branchList;
                        // Every category becomes one TypesBranchBean and every item becomes an
                        // unselected branch; for example "Dance" with items ["Jazz","Ballet"]
                        // becomes one group with two unselected branches.
                        for (CourseTypesApi.Bean bean : beanList) {
                            typeBean = new TypesBranchBean();
                            branchList = new ArrayList<>();
                            typeBean.setTypesName(bean.getTitle());

                            TypesBranchBean.DataBean branchBean;
                            for (String branch : bean.getItems()) {
                                branchBean = new TypesBranchBean.DataBean();
                                branchBean.setSelect(false);
                                branchBean.setBranchName(branch);
                                branchList.add(branchBean);
                                // The same list object is passed on each pass, so the group ends
                                // up holding every branch added to it.
                                typeBean.setData(branchList);
                            }
                            dataList.add(typeBean);
                        }

                        // A branch is marked when its name equals any picked name, checked across
                        // all categories; with types ["Jazz"], every branch named "Jazz" is
                        // marked, even in more than one category.
                        if (types != null && types.size() != 0) {
                            for (TypesBranchBean bean : dataList) {
                                for (String s : types) {
                                    for (TypesBranchBean.DataBean datum : bean.getData()) {
                                        if (TextUtils.equals(s, datum.getBranchName())) {
                                            datum.setSelect(true);
                                        }
                                    }
                                }
                            }
                        }

                        // Here this is the HTTP listener, which is why onTypesSelected is declared
                        // inside it; the dialog closes itself after a choice.
                        new FilterAllDialog.Builder(AddCourseActivity.this)
                                .setTitle(getString(R.string.list_course_type))
                                .setTypesList(dataList)
                                .setSelectList(types)
                                .setAutoDismiss(true)
                                .setListener(new AddCourseFilterListener(this::onTypesSelected))
                                .show();
                    }

                    /**
                     * 筛选课程类别方法
                     */
                    private void onTypesSelected(BaseDialog dialog, List<String> list) {
                        // Keeping the dialog's list lets the next opening pre-mark the same
                        // branches.
                        types = list;
                        LogUtils.i(new Gson().toJson(list));
                        // A null or empty choice clears the text, so confirm then stops at the
                        // type check.
                        if (list == null || list.size() == 0) {
                            type = "";
                        } else {
                            type = String.join(",", list);
                        }
                        typeText.setText(type);
                    }

                });
    }

    /** The type picker's confirm: the dialog and the picked branches. */
    public interface FilterCallback {
        void onFilterConfirm(BaseDialog dialog, List<String> list);
    }
}
