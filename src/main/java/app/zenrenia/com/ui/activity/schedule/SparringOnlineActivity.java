/*
 * Acts as the entry screen for online sparring. initView looks up the title bar, shortcut images,
 * reserved, teacher and lecture tiles, banners and the appoint button, then registers this
 * activity as the one click listener for the tappable ones. onClick tells the views apart by
 * comparing each against the clicked view, then opens customer service or starts
 * ScheduledCoursesActivity, SparringTeacherActivity or SparringAllTeacherActivity. A tile counts
 * as tapped whether its frame, inner container or number text gets the click. The wait-dialog
 * helpers share one dialog, built lazily and held in a field.
 */
package app.zenrenia.com.ui.activity.schedule;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.WechatUtils;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;

public class SparringOnlineActivity extends AppActivity {

    /**
     * Reused by every navigation branch of onClick; each branch replaces it with a new Intent
     * before setting the target class, so no extras carry over between taps.
     */
    private Intent intent;
    private FrameLayout barLayout;
    private TitleBar titleBar;
    private ImageView serviceImage;
    private ImageView aboutImage;
    private RecyclerView classList;
    private FrameLayout reservedLayout;
    private LinearLayout reservedContainer;
    private TextView reservedNum;
    private FrameLayout teacherLayout;
    private LinearLayout teacherContainer;
    private TextView teacherNum;
    private FrameLayout lectureLayout;
    private LinearLayout lectureContainer;
    private TextView lectureNum;
    private RecyclerView bannerList;
    private LinearLayout bannerContainer;
    private ImageView bannerOneImage;
    private ImageView bannerTwoImage;
    private TextView appointView;
    /**
     * Built on first use by showWaitDialog and kept for later calls; reset to null when dismissing
     * it throws.
     */
    private BaseDialog waitDialog;

    /**
     * Returns the opposite of the base class answer, so swipe-back on this screen is the inverse
     * of the default.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sparring_online;
    }

    @Override
    public void initView() {
        barLayout = (FrameLayout) findViewById(R.id.sparring_online_fl_bar);
        titleBar = (TitleBar) findViewById(R.id.sparring_online_title_bar);
        serviceImage = (ImageView) findViewById(R.id.sparring_online_img_kf);
        aboutImage = (ImageView) findViewById(R.id.sparring_online_img_about);
        classList = (RecyclerView) findViewById(R.id.sparring_online_rv_class);
        reservedLayout = (FrameLayout) findViewById(R.id.sparring_online_fl_reserved);
        reservedContainer = (LinearLayout) findViewById(R.id.sparring_online_ll_reserved);
        reservedNum = (TextView) findViewById(R.id.sparring_online_tv_reserved_num);
        teacherLayout = (FrameLayout) findViewById(R.id.sparring_online_fl_teacher);
        teacherContainer = (LinearLayout) findViewById(R.id.sparring_online_ll_teacher);
        teacherNum = (TextView) findViewById(R.id.sparring_online_tv_teacher_num);
        lectureLayout = (FrameLayout) findViewById(R.id.sparring_online_fl_lecture);
        lectureContainer = (LinearLayout) findViewById(R.id.sparring_online_ll_lecture);
        lectureNum = (TextView) findViewById(R.id.sparring_online_tv_lecture_num);
        bannerList = (RecyclerView) findViewById(R.id.sparring_online_rv_banner);
        bannerContainer = (LinearLayout) findViewById(R.id.sparring_online_ll_banner);
        bannerOneImage = (ImageView) findViewById(R.id.sparring_online_img_banner_one);
        bannerTwoImage = (ImageView) findViewById(R.id.sparring_online_img_banner_two);
        appointView = (TextView) findViewById(R.id.sparring_online_tv_appoint);
        // Only the views passed here reach onClick below; a view left out of this list never
        // triggers its branch.
        setOnClickListener(serviceImage, aboutImage, reservedLayout, reservedContainer, reservedNum,
                teacherLayout, teacherContainer, teacherNum, lectureLayout, lectureContainer, lectureNum,
                bannerOneImage, bannerTwoImage, appointView);
    }

    @Override
    public void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Branches match on the view instance, checked top to bottom, and the first match wins.
        if (serviceImage.equals(v)) {
            WechatUtils.getInstance(this).openCustomerService();
        } else if (aboutImage.equals(v)) {
        } else if (reservedLayout.equals(v) || reservedContainer.equals(v) || reservedNum.equals(v)) {
            intent = new Intent();
            intent.setClass(this, ScheduledCoursesActivity.class);
            startActivity(intent);
        } else if (teacherLayout.equals(v) || teacherContainer.equals(v) || teacherNum.equals(v)) {
            intent = new Intent();
            intent.setClass(this, SparringTeacherActivity.class);
            startActivity(intent);
        } else if (lectureLayout.equals(v) || lectureContainer.equals(v) || lectureNum.equals(v) ||
                bannerOneImage.equals(v) || bannerTwoImage.equals(v)) {
        } else if (appointView.equals(v)) {
            intent = new Intent();
            intent.setClass(this, SparringAllTeacherActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 显示等待对话框
     */
    private void showWaitDialog() {
        // All work is skipped while the activity is finishing, as a dialog cannot be shown on a
        // closing window.
        if (!isFinishing()) {
            // The dialog is created only once, with the shared loading message, so repeated calls
            // reuse the same instance.
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // A dialog that is already visible is dismissed and shown again, so back-to-back calls
            // end with it showing once.
            if (waitDialog.isShowing()){
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    /**
     * 销毁等待对话框
     **/
    private void dismissWaitDialog() {
        if (!isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }catch (Exception e){
                // Dropping the reference after a failed dismiss makes the next showWaitDialog
                // build a new dialog instead of reusing the one that threw.
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }
}
