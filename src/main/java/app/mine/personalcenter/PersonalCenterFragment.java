/*
 * Shows the signed-in user's profile and lets them edit nickname, gender, birthday and city, start
 * real-person identity verification, unbind linked WeChat or QQ logins, and open related screens.
 * loadUserSession reads uid and token from MMKVUtils, and every request sends that pair, so it
 * must run before any request. requestPersonalData copies the server profile into fields and views
 * and closes the wait dialog. Each edit stores the chosen value in a field, shows the wait dialog
 * and posts an update, and its success handler calls requestPersonalData again so the screen shows
 * the server's state. Identity verification chains three steps: a status check, then a token
 * request, then the RPVerify flow.
 */
package app.mine.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.IsPRVerifyApi;
import app.zenrenia.com.http.api.mine.FixBirthdayApi;
import app.zenrenia.com.http.api.mine.FixGenderApi;
import app.zenrenia.com.http.api.mine.FixHabitationApi;
import app.zenrenia.com.http.api.mine.FixNicknameApi;
import app.zenrenia.com.http.api.mine.PRVerifyTokenApi;
import app.zenrenia.com.http.api.mine.PersonalDataApi;
import app.zenrenia.com.http.api.mine.UnbindingApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.PersonalDataActivity;
import app.zenrenia.com.ui.activity.common.CityActivity;
import app.zenrenia.com.ui.activity.course.CourseCommentsActivity;
import app.zenrenia.com.ui.activity.course.CourseManagementActivity;
import app.zenrenia.com.ui.activity.mine.DynamicsActivity;
import app.zenrenia.com.ui.activity.mine.IdentityVerifyActivity;
import app.zenrenia.com.ui.activity.mine.IncomeRecordActivity;
import app.zenrenia.com.ui.activity.mine.ModifyPhotoActivity;
import app.zenrenia.com.ui.activity.mine.MyCoursesActivity;
import app.zenrenia.com.ui.activity.mine.OnlineCoursesActivity;
import app.zenrenia.com.ui.activity.mine.OnlineTeachActivity;
import app.zenrenia.com.ui.activity.mine.PurchasedCoursesActivity;
import app.zenrenia.com.ui.activity.mine.SettingActivity;
import app.zenrenia.com.ui.activity.mine.TeacherDataActivity;
import app.zenrenia.com.ui.activity.schedule.ScheduleManageActivity;
import app.zenrenia.com.ui.activity.schedule.SparringOnlineActivity;
import app.zenrenia.com.ui.dialog.DateDialog;
import app.zenrenia.com.ui.dialog.InputDialog;
import app.zenrenia.com.ui.dialog.SelectDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.utils.WechatUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.utils.LoginUtils;

import com.alibaba.security.realidentity.ErrorCode;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 *    desc   : 个人中心
 */
public class PersonalCenterFragment extends AppFragment<HomeActivity> implements OnRefreshListener {

    /**
     * Takes no arguments; uid, token and all profile state are filled in later by initData through
     * loadUserSession.
     */
    public static PersonalCenterFragment newInstance() {
        return new PersonalCenterFragment();
    }
    /**
     * 标签行
     */
    private static final String TAG = PersonalCenterFragment.class.getSimpleName();

    /**
     * 用户的id
     */
    private int uid;

    /**
     * 用户的token
     */
    private String token;

    /**
     * Opens customer service through WechatUtils when clicked.
     */
    private ImageView imgCustomerService;

    private ImageView imgSetting;

    /**
     * This fragment is its refresh listener; refreshPage calls finishRefresh before reloading the
     * profile.
     */
    private SmartRefreshLayout refreshLayout;

    private LinearLayout llData;
    /**
     * Shown or hidden only by requestPersonalData, which hides it on request failure and otherwise
     * decides from login state and the display flag.
     */
    private LinearLayout llMyTeacher;
    private ImageView imgData;
    private ImageView imgHead;
    private TextView tvAge;
    private TextView tvCity;
    private TextView tvGender;
    private TextView tvName;
    private TextView tvBoughtCourse;
    private TextView tvMyReviews;
    private TextView tvOnlineCourses;
    private TextView tvLearnStudy;
    private TextView tvBrowseRecords;
    private TextView tvMyDynamic;
    private TextView tvThumbLeave;
    private TextView tvTeacherData;
    private TextView tvCourseManagement;
    private TextView tvOnlineTeach;
    private TextView tvScheduleManage;
    private TextView tvOnlinePracticePartner;
    private TextView tvCourseSales;

    private TextView tvMyData;
    private TextView tvIdentityVerify;
    private TextView tvIncomeRecords;
    private TextView tvExpendRecords;

    /**
     * The phone row's label in tvPhoneColon switches between bind_mobile and login_mobile,
     * depending on whether any third-party binding flag is set.
     */
    private LinearLayout llPhoneNumber;
    private TextView tvPhoneColon;
    private TextView tvPhoneNumber;

    /**
     * Each of these rows is visible only when its binding flag from the server is "1", and a click
     * on it unbinds that login.
     */
    private LinearLayout llWechat;
    private LinearLayout llQq;

    /**
     * 跳转的意图
     */
    private Intent jumpIntent;

    /**
     * Holds the city last loaded from the server or returned by CityActivity; it is passed to
     * CityActivity as the current value and sent by requestFixHabitation.
     */
    private String habitation;

    /**
     * Preselected row of the gender dialog: 0 for 女 and 1 for 男, matching the order given to
     * setList. Text matching neither keeps the previous index, which starts at 0.
     */
    private int genderIndex; // 性别下标

    /**
     * Set from the server profile or from the dialog selection, and read by requestFixGender when
     * it builds the request.
     */
    private String gender;

    /**
     * Loaded into imgHead by Glide and handed to ModifyPhotoActivity as the "img_url" extra.
     */
    private String avatarUrl;

    /**
     * Refreshed from tvName right before the nickname dialog opens, and set to the confirmed text
     * before requestFixNickname sends it.
     */
    private String nickname;

    /**
     * Written as year-month-day without zero padding by onBirthdaySelected, then read by
     * requestFixBirthday.
     */
    private String birthday;

    /**
     * Either "wx" or "qq". It is assigned just before requestUnbind, which reads it as the
     * unbinding type.
     */
    private String bindType;

    /**
     * 正在加载的对话框
     */
    private BaseDialog waitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    /**
     * onClick matches views by identity against these fields, so a view only reacts if it is both
     * looked up here and passed to setOnClickListener below.
     */
    @Override
    public void initView() {
        imgCustomerService = findViewById(R.id.personal_center_img_customer_service);
        imgSetting = findViewById(R.id.personal_center_img_setting);
        refreshLayout = findViewById(R.id.personal_center_refresh);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setOnRefreshListener(this);
        llData = findViewById(R.id.personal_center_ll_data);
        llMyTeacher = findViewById(R.id.personal_center_ll_my_teacher);
        imgData = findViewById(R.id.personal_center_img_data);
        imgHead = findViewById(R.id.personal_center_img_head);
        tvAge = findViewById(R.id.personal_center_tv_age);
        tvCity = findViewById(R.id.personal_center_tv_city);
        tvGender = findViewById(R.id.personal_center_tv_gender);
        tvName = findViewById(R.id.personal_center_tv_name);
        tvBoughtCourse = findViewById(R.id.personal_center_tv_bought_course);
        tvMyReviews = findViewById(R.id.personal_center_tv_my_yelp);
        tvOnlineCourses = findViewById(R.id.personal_center_tv_online_courses);
        tvLearnStudy = findViewById(R.id.personal_center_tv_learn_study);
        tvBrowseRecords = findViewById(R.id.personal_center_tv_browse_records);
        tvMyDynamic = findViewById(R.id.personal_center_tv_my_dynamic);
        tvThumbLeave = findViewById(R.id.personal_center_tv_thumb_leave);
        tvTeacherData = findViewById(R.id.personal_center_tv_teacher_data);
        tvCourseManagement = findViewById(R.id.personal_center_tv_course_management);
        tvOnlineTeach = findViewById(R.id.personal_center_tv_online_teach);
        tvCourseSales = findViewById(R.id.personal_center_tv_course_sales);
        tvMyData = findViewById(R.id.personal_center_tv_my_data);
        tvIdentityVerify = findViewById(R.id.personal_center_tv_identity_verify);
        tvIncomeRecords = findViewById(R.id.personal_center_tv_income_records);
        tvExpendRecords = findViewById(R.id.personal_center_tv_expend_records);
        tvOnlinePracticePartner = findViewById(R.id.personal_center_tv_online_practice_partner);
        tvScheduleManage = findViewById(R.id.personal_center_tv_schedule_manage);

        tvPhoneColon = findViewById(R.id.personal_center_tv_phone_colon);
        llPhoneNumber = findViewById(R.id.personal_center_ll_phone_number);
        tvPhoneNumber = findViewById(R.id.personal_center_tv_phone_number);

        llWechat = findViewById(R.id.personal_center_ll_wechat);
        llQq = findViewById(R.id.personal_center_ll_qq);

        // Only the views listed here reach onClick; llPhoneNumber and llMyTeacher are looked up
        // but get no listener.
        setOnClickListener(imgCustomerService, imgSetting,
                llData, imgData, imgHead, tvName, tvCity, tvAge, tvGender,
                tvBoughtCourse, tvMyReviews, tvOnlineCourses, tvLearnStudy,
                tvBrowseRecords, tvMyDynamic, tvThumbLeave, tvTeacherData,
                tvCourseManagement, tvOnlineTeach, tvScheduleManage, tvOnlinePracticePartner,
                tvCourseSales, tvMyData, tvIdentityVerify, tvIncomeRecords, tvExpendRecords,
                llWechat, llQq);
    }

    /**
     * First load when the fragment is set up; onFragmentVisible skips its first call so the
     * profile is not fetched twice.
     */
    @Override
    public void initData() {
        loadUserSession();
    }

    /**
     * The pull indicator stays visible for the one-second delay, until refreshPage calls
     * finishRefresh and hands off to the wait dialog.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        postDelayed(() -> refreshPage(), 1000);
    }

    /**
     * Returns the opposite of whatever AppFragment's default is for swipe-back.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    /**
     * Returns the opposite of whatever AppFragment's default is for the status bar.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onFragmentVisible(boolean first) {
        // The first time the fragment becomes visible, initData has already loaded the data.
        // Later visits reload it so changes made on other screens show up.
        if (!first) {
            loadUserSession();
        }
    }

    /**
     * Dispatches by comparing the clicked view with the fields from initView; each navigation
     * branch builds a fresh Intent in jumpIntent, and the profile fields open edit dialogs or
     * screens. The SingleClick annotation carries a 2000 ms value.
     */
    @SingleClick(2000L)
    @Override
    public void onClick(View view) {
        if (view == imgCustomerService) {
            // The attached activity is passed so WechatUtils has a context to open customer
            // service from.
            WechatUtils.getInstance(getAttachActivity()).openCustomerService();
        } else if (view == imgSetting) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), SettingActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvBoughtCourse) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), PurchasedCoursesActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvMyReviews) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), CourseCommentsActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvOnlineCourses) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), OnlineCoursesActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvLearnStudy) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), MyCoursesActivity.class);
            // tvLearnStudy and tvBrowseRecords open the same MyCoursesActivity and differ only in
            // this extra: 0 for the study list here, 1 below.
            jumpIntent.putExtra("fragment_index", 0);
            startActivity(jumpIntent);
        } else if (view == tvBrowseRecords) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), MyCoursesActivity.class);
            jumpIntent.putExtra("fragment_index", 1);
            startActivity(jumpIntent);
        } else if (view == tvMyDynamic) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), DynamicsActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvThumbLeave) {
            jumpIntent = new Intent();
            startActivity(jumpIntent);
        } else if (view == tvTeacherData) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), TeacherDataActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvCourseManagement) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), CourseManagementActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvOnlineTeach) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), OnlineTeachActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvScheduleManage) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), ScheduleManageActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvOnlinePracticePartner) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), SparringOnlineActivity.class);
            startActivity(jumpIntent);
        }  else if (view == tvCourseSales) {
            jumpIntent = new Intent();
            startActivity(jumpIntent);
        } else if (view == tvMyData || view == llData || view == imgData) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), PersonalDataActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvIdentityVerify) {
            // The wait dialog opened here stays up through the status check, token request and
            // RPVerify flow, and each end path of that chain closes it.
            showWaitDialog();
            requestRealNameCheck();
        } else if (view == tvIncomeRecords) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), IncomeRecordActivity.class);
            startActivity(jumpIntent);
        } else if (view == tvExpendRecords) {
            jumpIntent = new Intent();
            startActivity(jumpIntent);
        } else if (view == imgHead) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), ModifyPhotoActivity.class);
            // Passes the current avatar URL plus a "status" of "personal" so the photo screen
            // starts from the shown image.
            jumpIntent.putExtra("img_url", avatarUrl);
            jumpIntent.putExtra("status", "personal");
            startActivity(jumpIntent);
        } else if (view == tvName) {
            // Reads the name currently on screen, so the dialog is prefilled with what the user
            // sees even if the field was older.
            nickname = tvName.getText().toString();
            showNicknameDialog(nickname);
        } else if (view == tvCity) {
            jumpIntent = new Intent();
            jumpIntent.setClass(getAttachActivity(), CityActivity.class);
            jumpIntent.putExtra("habitation", habitation);
            // Uses the base class's callback form of startActivityForResult, so the city result
            // arrives in onHabitationResult rather than onActivityResult.
            startActivityForResult(jumpIntent, this::onHabitationResult);
        } else if (view == tvAge) {
            showBirthdayDialog();
        } else if (view == tvGender) {
            // The gender text currently on screen decides which row the dialog preselects.
            showGenderDialog(tvGender.getText().toString());
        } else if (view == llWechat) {
            // Nothing happens unless LoginUtils reports a login; when it does, no wait dialog is
            // shown first, and a successful unbind reloads the profile, which refreshes the
            // binding rows.
            if (LoginUtils.isLogin()) {
                bindType = "wx";
                requestUnbind();
            }
        } else if (view == llQq) {
            if (LoginUtils.isLogin()) {
                bindType = "qq";
                requestUnbind();
            }
        }
    }

    /**
     * 处理意图返回
     *
     * @param resultCode        结果码
     * @param data              意图对象
     */
    private void onHabitationResult(int resultCode, Intent data) {
        // Only result code 1004 with a non-null extras bundle updates habitation and posts the
        // change. Any other code, or missing data, leaves habitation as it was and sends nothing.
        // If the bundle lacks the key, getString yields null and that null is sent.
        if (resultCode == 1004) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    habitation = bundle.getString("habitation");
                    showWaitDialog();
                    requestFixHabitation();
                }
            }
        }
    }

    /**
     * 刷新界面
     */
    private void refreshPage() {
        // Closes the pull indicator first so the wait dialog becomes the only loading cue while
        // the profile reloads.
        refreshLayout.finishRefresh();
        showWaitDialog();
        requestPersonalData();
    }

    /**
     * 加载用户会话
     */
    private void loadUserSession() {
        // uid and token are re-read on every load, so a login or logout made on another screen is
        // used on the next visit; all requests read these two fields.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        showWaitDialog();
        requestPersonalData();
    }

    /**
     * 显示性别选择对话框
     */
    public void showGenderDialog(String selectGender) {
        // 初始化性别选择下标
        if (TextUtils.equals(selectGender, "女")) {
            genderIndex = 0;
        } else if (TextUtils.equals(selectGender, "男")) {
            genderIndex = 1;
        }
        // The dialog gets a HomeSelectDialogListener built with this fragment; applyGenderConfirm
        // below is the public entry that accepts a selection map.
        new SelectDialog.Builder(getAttachActivity())
                .setTitle(getResources().getString(R.string.select_gender))
                .setList("女", "男")
                .setSingleSelect()
                .setSelect(genderIndex)
                .setListener(new HomeSelectDialogListener(this))
                .show();
    }
    /**
     * Public entry for a confirmed gender selection, delegating to applyGender.
     */
    public void applyGenderConfirm(BaseDialog dialog, HashMap map) {
        applyGender(dialog, map);
    }
    /**
     * gender ends as the last value in the map's iteration order, so a single-entry map gives
     * exactly that entry. An empty map leaves gender unchanged, and the request is still sent with
     * the old value.
     */
    private void applyGender(BaseDialog dialog, HashMap data) {
        List<String> genderList = new ArrayList<>(data.values());
        for (String genderStr : genderList) {
            gender = genderStr;
        }
        showWaitDialog();
        requestFixGender();
    }


    /**
     * 显示昵称设置对话框
     */
    public void showNicknameDialog(String dialogContent) {
        String titleString = getResources().getString(R.string.set_nickname);
        String hintString = getResources().getString(R.string.please_enter_your_nickname);
        // The dialog opens prefilled with dialogContent. Its listener receives hintString so an
        // empty confirmation can be answered with the same hint text.
        new InputDialog.Builder(getAttachActivity())
                .setTitle(titleString)
                .setContent(dialogContent)
                .setHint(hintString)
                .setListener(new HomeInputDialogListener(this, hintString))
                .show();
    }
    /**
     * Public entry for a confirmed nickname, delegating to applyNickname with the hint used for
     * empty input.
     */
    public void applyNicknameConfirm(String hintString, BaseDialog dialog, String text) {
        applyNickname(hintString, dialog, text);
    }

    private void applyNickname(String hintString, BaseDialog dialog, String text) {
        // Empty text only shows the hint as a toast and returns, leaving nickname and the server
        // untouched. A string of spaces is not empty here and is sent as is.
        if (TextUtils.isEmpty(text)) {
            toast(hintString);
            return;
        }
        nickname = text;
        showWaitDialog();
        requestFixNickname();
    }

    /**
     * 选择生日对话框
     */
    private void showBirthdayDialog() {
        // The default picked date is thirty years before today, with today's month and day. One is
        // added to the month because Calendar.MONTH counts from 0, so January's 0 becomes 1.
        final Calendar calendar = Calendar.getInstance();

        int defaultYear = calendar.get(Calendar.YEAR) - 30;
        int defaultMonth = calendar.get(Calendar.MONTH) + 1;
        int defaultDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Selectable years run from 100 to 18 years before the current year. With current year Y
        // the range is Y-100 to Y-18, and the default Y-30 always falls inside it.
        int mMinYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100;
        int mMaxYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 18;

        new DateDialog.Builder(getAttachActivity(), mMinYear, mMaxYear)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setYear(defaultYear)
                .setMonth(defaultMonth)
                .setDay(defaultDay)
                .setListener(new HomeDateDialogListener(this))
                .show();
    }
    /**
     * Public entry for a confirmed date, delegating to onBirthdaySelected.
     */
    public void onBirthdayConfirm(BaseDialog dialog, int year, int month, int day) {
        onBirthdaySelected(dialog, year, month, day);
    }
    private void onBirthdaySelected(BaseDialog dialog, int year, int month, int day) {
        // Plain integer concatenation without padding: year Y, month 5, day 3 gives "Y-5-3", not
        // "Y-05-03".
        birthday = year + "-" + month + "-" + day;
        showWaitDialog();
        requestFixBirthday();
    }

    /**
     * 显示正在等待对话框
     */
    public void showWaitDialog() {
        // Returns without showing anything when there is no activity or it is finishing, since a
        // dialog cannot be shown on a window that is going away. The dialog is built once and
        // reused; if it is already up it is dismissed and shown again, so overlapping requests
        // share one instance.
        if (getAttachActivity() == null) { return;}
        if (getAttachActivity().isFinishing()) { return;}
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                 .setMessage(getString(R.string.common_loading)).create();
        }
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * 销毁正在等待对话框
     */
    public void dismissWaitDialog() {
        // Uses the same activity guards as showWaitDialog. If dismiss throws, the reference is
        // dropped so the next showWaitDialog builds a new dialog instead of reusing a broken one.
        if (getAttachActivity() == null) { return;}
        if (getAttachActivity().isFinishing()) { return;}
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }


    /**
     * 获取个人信息
     */
    public void requestPersonalData() {
        // Posts uid and token to fetch the profile. On code 200 it overwrites the local profile
        // fields and views; a null result or any other code only closes the dialog. Every update
        // request calls this on success, so this method is where their wait dialogs get closed.
        PostRequest httpRequest = EasyHttp.post(getAttachActivity());
        PersonalDataApi personalDataApi = new PersonalDataApi();
        personalDataApi.setToken(token);
        personalDataApi.setUid(uid);
        final HttpRequest<?> httpCall = httpRequest.api(personalDataApi);
        httpCall.request(new OnHttpListener<HttpData<PersonalDataApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                // A failed load hides the teacher section, so it never stays visible from earlier
                // data when the current state is unknown.
                llMyTeacher.setVisibility(View.GONE);
                dismissWaitDialog();
                Timber.tag(TAG).d("请求获取个人信息API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<PersonalDataApi.Bean> result) {
                if (result != null) {
                    if (result.getCode() == 200) {
                        PersonalDataApi.Bean bean = result.getData();
                        // Server values replace local ones here, so later edits and dialogs start
                        // from what the server holds.
                        habitation = bean.getCity();
                        gender = bean.getGender();
                        avatarUrl = bean.getHead();
                        nickname = bean.getNickname();
                        String mobile = bean.getMobile();
                        String qqBind = bean.getQqbd();
                        String wechatBind = bean.getWxbd();
                        String display = bean.getDisplay();
                        int age = bean.getAge();

                        tvCity.setText(habitation);
                        tvGender.setText(gender);
                        tvName.setText(nickname);
                        // The int age is turned into a String because setText with an int argument
                        // would be read as a string resource id.
                        tvAge.setText(String.valueOf(age));
                        tvPhoneNumber.setText(mobile);

                        // 加载头像
                        Glide.with(getAttachActivity())
                                .load(avatarUrl)
                                .error(R.mipmap.icon_default_avatar)
                                .placeholder(R.mipmap.icon_default_avatar)
                                .transform(new MultiTransformation<>(
                                        new CenterCrop(),
                                        new RoundedCorners((int)getResources().getDimension(R.dimen.dp_4))
                                )).into(imgHead);

                        // Either binding flag set to "1" switches the label to bind_mobile and
                        // shows just the matching rows; with neither set the label is login_mobile
                        // and both rows are hidden. For example, wxbd "1" with qqbd "0" shows only
                        // the WeChat row.
                        if (TextUtils.equals(wechatBind, "1") && TextUtils.equals(qqBind, "1")) {
                            tvPhoneColon.setText(getString(R.string.bind_mobile));
                            llWechat.setVisibility(View.VISIBLE);
                            llQq.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(wechatBind, "1")) {
                            tvPhoneColon.setText(getString(R.string.bind_mobile));
                            llWechat.setVisibility(View.VISIBLE);
                            llQq.setVisibility(View.GONE);
                        } else if (TextUtils.equals(qqBind, "1")) {
                            tvPhoneColon.setText(getString(R.string.bind_mobile));
                            llWechat.setVisibility(View.GONE);
                            llQq.setVisibility(View.VISIBLE);
                        } else {
                            tvPhoneColon.setText(getString(R.string.login_mobile));
                            llWechat.setVisibility(View.GONE);
                            llQq.setVisibility(View.GONE);
                        }

                        // When logged in the teacher section is always shown; otherwise display
                        // "1" shows it, and "0" or any other value hides it.
                        if (LoginUtils.isLogin()) {
                            llMyTeacher.setVisibility(View.VISIBLE);
                        } else {
                            if (TextUtils.equals(display, "0")) {
                                llMyTeacher.setVisibility(View.GONE);
                            } else if (TextUtils.equals(display, "1")) {
                                llMyTeacher.setVisibility(View.VISIBLE);
                            } else {
                                llMyTeacher.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Runs after every success callback, whatever the result code, so the dialog
                // closes even when the data was not applied.
                dismissWaitDialog();
            }
        });
    }

    /**
     * 校验是否进行过实人认证
     */
    public void requestRealNameCheck() {
        // uid is sent both as the caller and as verifyUid, so the status asked for is the current
        // user's own. Status 1 opens IdentityVerifyActivity directly; any other status moves on to
        // fetching a verification token. A null result or a non-200 code just closes the dialog.
        PostRequest httpRequest = EasyHttp.post(getAttachActivity());
        IsPRVerifyApi isPRVerifyApi = new IsPRVerifyApi();
        isPRVerifyApi.setToken(token);
        isPRVerifyApi.setUid(uid);
        isPRVerifyApi.setVerifyUid(uid);
        final HttpRequest<?> httpCall = httpRequest.api(isPRVerifyApi);
        httpCall.request(new OnHttpListener<HttpData<IsPRVerifyApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求否通过实人认证Api接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }

            @Override
            public void onHttpSuccess(HttpData<IsPRVerifyApi.Bean> result) {
                if (result != null) {
                    if (result.getCode() == 200) {
                        IsPRVerifyApi.Bean bean = result.getData();
                        int isTrue = bean.getVerifyStatus();
                         if (isTrue != 1) {
                            requestRealNameToken();
                        } else {
                             dismissWaitDialog();
                             jumpIntent = new Intent();
                             jumpIntent.setClass(getAttachActivity(), IdentityVerifyActivity.class);
                             startActivity(jumpIntent);
                        }
                    } else {
                        dismissWaitDialog();
                    }
                } else {
                    dismissWaitDialog();
                }
            }
        });
    }

    /**
     * 请求实人认证token
     */
    public void requestRealNameToken() {
        // A 200 response passes its token to startRealNameVerify and keeps the wait dialog open; a
        // null result or any other code ends the chain by closing it.
        PostRequest httpRequest = EasyHttp.post(getAttachActivity());
        PRVerifyTokenApi prVerifyTokenApi = new PRVerifyTokenApi();
        prVerifyTokenApi.setToken(token);
        prVerifyTokenApi.setUid(uid);
        final HttpRequest<?> httpCall = httpRequest.api(prVerifyTokenApi);
        httpCall.request(new OnHttpListener<HttpData<PRVerifyTokenApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求实人认证token API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }

            @Override
            public void onHttpSuccess(HttpData<PRVerifyTokenApi.Bean> result) {
                if (result != null) {
                    if (result.getCode() == 200) {
                        PRVerifyTokenApi.Bean bean = result.getData();
                        String verifyToken = bean.getVerifyToken();
                        startRealNameVerify(verifyToken);
                    } else {
                        dismissWaitDialog();
                    }
                } else {
                    dismissWaitDialog();
                }
            }
        });
    }

    /**
     * 开始实人认证
     */
    public void startRealNameVerify(String verifyToken) {
        // Starts RPVerify with the token from requestRealNameToken. AUDIT_PASS closes the dialog
        // and opens IdentityVerifyActivity, while AUDIT_FAIL and AUDIT_NOT only close the dialog.
        RPVerify.start(getAttachActivity(), verifyToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, ErrorCode errorCode) {
                if (auditResult == RPResult.AUDIT_PASS) {
                    dismissWaitDialog();
                    jumpIntent = new Intent();
                    jumpIntent.setClass(getAttachActivity(), IdentityVerifyActivity.class);
                    startActivity(jumpIntent);
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    dismissWaitDialog();
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    dismissWaitDialog();
                }
            }
        });
    }

    /**
     * 请求第三方登录解绑
     */
    public void requestUnbind() {
        // Sends bindType, "wx" or "qq", with uid and token. Success reloads the profile without
        // checking the result code, so the binding rows show the server's current state.
        PostRequest httpRequest = EasyHttp.post(getAttachActivity());
        UnbindingApi unbindingApi = new UnbindingApi();
        unbindingApi.setToken(token);
        unbindingApi.setUid(uid);
        unbindingApi.setType(bindType);
        final HttpRequest<?> httpCall = httpRequest.api(unbindingApi);
        httpCall.request(new OnHttpListener<HttpData<UnbindingApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                dismissWaitDialog();
                Timber.tag(TAG).d("请求第三方登录解绑API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<UnbindingApi.Bean> result) {
                requestPersonalData();
            }
        });
    }

    /**
     * 请求修改生日
     */
    public void requestFixBirthday() {
        // Sends the birthday string built by onBirthdaySelected. Success reloads the profile
        // without checking the code, which also updates the shown age; failure toasts the message
        // and closes the dialog.
        PostRequest httpRequest = EasyHttp.post(getAttachActivity());
        FixBirthdayApi fixBirthdayApi = new FixBirthdayApi();
        fixBirthdayApi.setUid(uid);
        fixBirthdayApi.setToken(token);
        fixBirthdayApi.setBirthday(birthday);
        final HttpRequest<?> httpCall = httpRequest.api(fixBirthdayApi);
        httpCall.request(new OnHttpListener<HttpData<FixBirthdayApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求修改生日API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }

            @Override
            public void onHttpSuccess(HttpData<FixBirthdayApi.Bean> result) {
                requestPersonalData();
            }
        });
    }

    /**
     * 请求修改性别
     */
    public void requestFixGender() {
        // Sends the gender text chosen in the dialog. Success reloads the profile, which closes
        // the wait dialog; failure toasts and closes it here.
        PostRequest httpRequest = EasyHttp.post(getAttachActivity());
        FixGenderApi fixGenderApi = new FixGenderApi();
        fixGenderApi.setUid(uid);
        fixGenderApi.setToken(token);
        fixGenderApi.setGender(gender);
        final HttpRequest<?> httpCall = httpRequest.api(fixGenderApi);
        httpCall.request(new OnHttpListener<HttpData<FixGenderApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求修改性别API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }

            @Override
            public void onHttpSuccess(HttpData<FixGenderApi.Bean> result) {
                requestPersonalData();
            }
        });
    }

    /**
     * 请求修改所在地
     */
    public void requestFixHabitation() {
        // Sends the city from CityActivity's result. The reload on success replaces habitation
        // with the server's value.
        PostRequest httpRequest = EasyHttp.post(getAttachActivity());
        FixHabitationApi fixHabitationApi = new FixHabitationApi();
        fixHabitationApi.setUid(uid);
        fixHabitationApi.setToken(token);
        fixHabitationApi.setCity(habitation);
        final HttpRequest<?> httpCall = httpRequest.api(fixHabitationApi);
        httpCall.request(new OnHttpListener<HttpData<FixHabitationApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求修改所在地API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }

            @Override
            public void onHttpSuccess(HttpData<FixHabitationApi.Bean> result) {
                // 刷新资料并关闭等待对话框
                requestPersonalData();
            }
        });
    }

    /**
     * 请求修改昵称
     */
    public void requestFixNickname() {
        // Sends the nickname checked as non-empty by applyNickname. Success reloads the profile so
        // tvName shows the stored name; failure toasts and closes the dialog.
        PostRequest httpRequest = EasyHttp.post(getAttachActivity());
        FixNicknameApi fixNicknameApi = new FixNicknameApi();
        fixNicknameApi.setUid(uid);
        fixNicknameApi.setToken(token);
        fixNicknameApi.setNickname(nickname);
        final HttpRequest<?> httpCall = httpRequest.api(fixNicknameApi);
        httpCall.request(new OnHttpListener<HttpData<FixNicknameApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求修改昵称API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }

            @Override
            public void onHttpSuccess(HttpData<FixNicknameApi.Bean> result) {
                requestPersonalData();
            }
        });
    }

}
