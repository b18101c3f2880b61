/*
 * Shows the signed-in user's profile (avatar, nickname, gender, age and city) and lets each field
 * be edited. initData reads the uid and token from MMKVUtils and calls loadPersonalData, which
 * fetches the profile, fills the fields and views, and closes the wait dialog. Gender, nickname,
 * birthday and city edits store the new value in a field, show the wait dialog and post a
 * dedicated update request. On success that request calls loadPersonalData again, so the screen
 * always shows the server's copy. The avatar is changed in ModifyPhotoActivity, and this screen
 * only reloads when that activity returns result code 1006.
 */
package app.zenrenia.com.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.FixBirthdayApi;
import app.zenrenia.com.http.api.mine.FixGenderApi;
import app.zenrenia.com.http.api.mine.FixHabitationApi;
import app.zenrenia.com.http.api.mine.FixNicknameApi;
import app.zenrenia.com.http.api.mine.PersonalDataApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.common.CityActivity;
import app.zenrenia.com.ui.activity.mine.ModifyPhotoActivity;
import app.zenrenia.com.ui.dialog.DateDialog;
import app.zenrenia.com.ui.dialog.PlainTextDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.aop.SingleClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.base.BaseDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

/**
 *    desc   : 基本资料页面
 */
public final class PersonalDataActivity extends AppActivity {



    private static final String TAG = PersonalDataActivity.class.getSimpleName();

    /**
     * Set once in initData and sent with every request, so no request may run before initData.
     */
    private int uid;//用户UID
    private String avatarUrl;//头像链接
    /**
     * The next four fields are overwritten by each successful profile load and also set by the
     * edit handlers just before the matching update request reads them.
     */
    private String habitation;//所在地
    private String birthday;//生日
    private String gender;//性别
    private String nickname;//昵称
    private String token;//token
    private LinearLayout avatarLayout;//头像布局容器
    private ImageView avatarImage;//头像图片
    private LinearLayout femaleLayout;//女性布局容器
    private ImageView femaleImage;
    private LinearLayout maleLayout;//男性布局容器
    private ImageView maleImage;
    private TextView nicknameText;//昵称内容
    private TextView clickHint;//头像点击提示
    private TextView ageText;
    private TextView cityText;
    /**
     * Created lazily by showWaitDialog and reused across requests; reset to null if dismissing it
     * throws.
     */
    private BaseDialog waitDialog;
    private Intent intent;
    /**
     * Rebuilt on every open, and its own callbacks dismiss it through this field.
     */
    private PlainTextDialog.Builder nicknameDialog;


    @Override
    public int getLayoutId() {
        return R.layout.personal_data_activity;
    }

    @Override
    public void initView() {
        avatarLayout = findViewById(R.id.personal_data_ll_avatar);
        avatarImage = findViewById(R.id.personal_data_img_avatar);
        clickHint = findViewById(R.id.personal_data_tv_click);
        nicknameText = findViewById(R.id.personal_data_tv_nickname);
        femaleImage = findViewById(R.id.personal_data_img_female);
        femaleLayout = findViewById(R.id.personal_data_ll_female);
        maleImage = findViewById(R.id.personal_data_img_male);
        maleLayout = findViewById(R.id.personal_data_ll_male);
        ageText = findViewById(R.id.personal_data_tv_age);
        cityText = findViewById(R.id.personal_data_tv_city);
        // Gender clicks reach onClick through the two images; the two gender layouts are not
        // registered here.
        setOnClickListener(avatarLayout, clickHint, femaleImage, maleImage, nicknameText, ageText, cityText);
    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        // loadPersonalData dismisses this dialog in both its success and failure paths.
        showWaitDialog();
        loadPersonalData();
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == avatarLayout || view == clickHint) {//修改用户头像
            intent = new Intent();
            intent.setClass(this, ModifyPhotoActivity.class);
            intent.putExtra("img_url", avatarUrl);
            intent.putExtra("status", "personal");
            // Only result code 1006 triggers a reload; any other result leaves the screen as it
            // is.
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == 1006) {
                    loadPersonalData();
                }
            });
        } else if (view == femaleLayout || view == femaleImage) {//修改用户性别为女性
            // The localized resource string is both the value posted and the value
            // loadPersonalData compares against. The images switch before the request; if it
            // fails, they keep the new choice because the failure path only closes the dialog.
            gender = getResources().getString(R.string.female);
            femaleImage.setImageDrawable(ContextCompat.getDrawable(PersonalDataActivity.this, R.mipmap.icon_circle_per));
            maleImage.setImageDrawable(ContextCompat.getDrawable(PersonalDataActivity.this, R.mipmap.icon_circle_nor));
            showWaitDialog();
            updateGender();
        } else if (view == maleLayout || view == maleImage) {//修改用户性别为男性
            gender = getResources().getString(R.string.male);
            femaleImage.setImageDrawable(ContextCompat.getDrawable(PersonalDataActivity.this, R.mipmap.icon_circle_nor));
            maleImage.setImageDrawable(ContextCompat.getDrawable(PersonalDataActivity.this, R.mipmap.icon_circle_per));
            showWaitDialog();
            updateGender();

        } else if (view == nicknameText) {//修改用户昵称
            // Seeds the dialog with the nickname currently displayed.
            nickname = nicknameText.getText().toString();
            showNicknameDialog();
        } else if (view == ageText) {//修改用户年龄
            showBirthdayDialog();
        } else if (view == cityText) {//修改用户所在地
            intent = new Intent();
            intent.setClass(this, CityActivity.class);
            intent.putExtra("habitation", habitation);
            startActivityForResult(intent, (resultCode, data) -> {
                // The city screen must return 1004 with a "habitation" extra; the chosen city
                // replaces the field before it is posted.
                if (resultCode == 1004 && data != null) {
                    habitation = data.getExtras().getString("habitation");
                    showWaitDialog();
                    updateHabitation();
                }
            });
        }
    }

    /**
     * 修改性别API接口
     */
    public void updateGender() {
        // Sends uid, token and the gender string already stored by onClick; success reloads the
        // profile, which also closes the wait dialog.
        FixGenderApi api = new FixGenderApi();
        api.setUid(uid);
        api.setToken(token);
        api.setGender(gender);
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpData<FixGenderApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<FixGenderApi.Bean> data) {
                loadPersonalData();
            }

            @Override
            public void onHttpFail(Throwable e) {
                // On failure, logs the error, toasts its message and closes the dialog. The edited
                // field keeps the unsaved value until the next successful load.
                Timber.tag(TAG).d("请求修改性别API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 修改所在地API接口
     */
    public void updateHabitation() {
        // Same flow as updateGender, with the city text coming from the city screen's result.
        FixHabitationApi api = new FixHabitationApi();
        api.setUid(uid);
        api.setToken(token);
        api.setCity(habitation);
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpData<FixHabitationApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<FixHabitationApi.Bean> data) {
                loadPersonalData();
            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求修改所在地API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 修改生日API接口
     */
    public void updateBirthday() {
        // Same flow, posting the birthday string built in onBirthdaySet; the screen later shows
        // the age the server returns.
        FixBirthdayApi api = new FixBirthdayApi();
        api.setUid(uid);
        api.setToken(token);
        api.setBirthday(birthday);
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpData<FixBirthdayApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<FixBirthdayApi.Bean> data) {
                loadPersonalData();
            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求修改生日API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 修改昵称API接口
     */
    public void updateNickname() {
        // Same flow, posting whatever text the dialog confirmed.
        FixNicknameApi api = new FixNicknameApi();
        api.setUid(uid);
        api.setToken(token);
        api.setNickname(nickname);
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpData<FixNicknameApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<FixNicknameApi.Bean> data) {
                loadPersonalData();
            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求修改昵称API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 请求获取个人信息API接口
     */
    public void loadPersonalData() {
        PersonalDataApi api = new PersonalDataApi();
        api.setToken(token);
        api.setUid(uid);
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpData<PersonalDataApi.Bean>>() {

            @Override
            public void onHttpSuccess(HttpData<PersonalDataApi.Bean> data) {
                // Result 1009 is set for the caller whenever the request succeeds at the transport
                // level, before the body's code is checked.
                setResult(1009);//设置回调返回值
                if (data != null) {
                    int code = data.getCode();
                    // Only code 200 updates the fields and views. Any other code leaves them
                    // untouched but still reaches the dismiss below.
                    if (code == 200) {//请求成功
                        PersonalDataApi.Bean userDataBean = data.getData();
                        habitation = userDataBean.getCity();
                        gender = userDataBean.getGender();
                        avatarUrl = userDataBean.getHead();
                        nickname = userDataBean.getNickname();
                        int age = userDataBean.getAge();
                        cityText.setText(habitation);
                        // A gender that matches neither string leaves both images as they were.
                        if (TextUtils.equals(gender, getString(R.string.female))) {
                            femaleImage.setImageDrawable(ContextCompat.getDrawable(PersonalDataActivity.this, R.mipmap.icon_circle_per));
                            maleImage.setImageDrawable(ContextCompat.getDrawable(PersonalDataActivity.this, R.mipmap.icon_circle_nor));
                        } else if (TextUtils.equals(gender, getString(R.string.male))) {
                            femaleImage.setImageDrawable(ContextCompat.getDrawable(PersonalDataActivity.this, R.mipmap.icon_circle_nor));
                            maleImage.setImageDrawable(ContextCompat.getDrawable(PersonalDataActivity.this, R.mipmap.icon_circle_per));
                        }
                        nicknameText.setText(nickname);
                        // The age comes straight from the server; the birthday string itself is
                        // never displayed.
                        ageText.setText(String.valueOf(age));
                        // The default avatar serves as both placeholder and error image. The image
                        // is center-cropped first, then its corners are rounded by dp_5 converted
                        // to pixels.
                        Glide.with(PersonalDataActivity.this)
                                .load(avatarUrl)
                                .error(R.mipmap.icon_default_avatar)
                                .placeholder(R.mipmap.icon_default_avatar)
                                .transform(new MultiTransformation<>(new CenterCrop(),
                                        new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                                .into(avatarImage);
                    }
                }
                dismissWaitDialog();
            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求获取个人信息API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 显示修改昵称弹窗
     */
    private void showNicknameDialog() {
        // Pre-filled with the nickname field that onClick just set.
        nicknameDialog = new PlainTextDialog.Builder(this);
        nicknameDialog.setText(nickname);
        nicknameDialog.setButtonText(getString(R.string.common_step_complete));
        nicknameDialog.setHint(getString(R.string.please_enter_your_nickname));
        nicknameDialog.setBackgroundDimEnabled(false);
        nicknameDialog.setCanceledOnTouchOutside(true);
        nicknameDialog.setFocusable(true);
        nicknameDialog.setListener(new PlainTextDialog.OnTextListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                nicknameDialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog, String content) {
                // The content is stored and posted without checks, so an empty string is sent
                // as-is.
                nicknameDialog.dismiss();
                nickname = content;
                showWaitDialog();
                updateNickname();
            }
        });
        // Keeps the soft keyboard tied to the dialog: shown when it opens, hidden when it closes.
        nicknameDialog.addOnDismissListener(dialog -> KeyboardUtils.hideSoftInput(dialog.getContentView()));
        nicknameDialog.addOnShowListener(dialog -> KeyboardUtils.showSoftInput());
        nicknameDialog.show();
    }


    /**
     * 显示修改年龄弹窗
     */
    private void showBirthdayDialog() {
        // The picker opens on today's month and day, 30 years back. MONTH is zero-based, so June
        // (5) becomes 6.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) - 30;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The selectable range is 100 to 18 years before the current year. For a current year Y,
        // that is Y-100 through Y-18, with the initial Y-30 falling inside it.
        int minYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100;
        int maxYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 18;
        new DateDialog.Builder(this, minYear, maxYear)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setYear(year)
                .setMonth(month)
                .setDay(day)
                .setListener((dialog, selectedYear, selectedMonth, selectedDay) ->
                        onBirthdaySet(dialog, selectedYear, selectedMonth, selectedDay))
                .show();
    }

    /**
     * Joins the parts unpadded, so month 3 and day 7 of year Y give "Y-3-7". The month is used
     * exactly as the dialog passes it.
     */
    public void onBirthdaySet(BaseDialog dialog, int year, int month, int day) {
        birthday = year + "-" + month + "-" + day;
        showWaitDialog();
        updateBirthday();
    }

    /**
     * 弹出等待提示框
     */
    private void showWaitDialog() {
        // Skips dialog work while the activity is finishing, because the window is going away.
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // A dialog already open for another request is closed and reopened, so overlapping
        // requests share one dialog, and the first one to finish closes it.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    private void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }
        // If dismiss throws, dropping the reference makes the next showWaitDialog build a fresh
        // dialog.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Inverts the base class's setting for this screen.
        return !super.isSwipeBackEnabled();
    }
}
