/*
 * Shows the user's remaining online-teaching minutes and a notice image, and sends the
 * teacher-entry button either to the student home screen or to a prompt to buy more time. Loading
 * is one chain: loadUserInfo reads uid and token from MMKV, shows the shared wait dialog and
 * requests the remaining time. That request's callback, on success or failure, requests the
 * notice, and the notice callback loads the image and dismisses the dialog. Pull-to-refresh and a
 * return from VideoDurationActivity with request code 1021 rerun the chain from the remaining-time
 * request. The uid and token fields must be filled by loadUserInfo before any request is sent.
 */
package app.ui.fragment.mastercourses;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.NoticeApi;
import app.zenrenia.com.http.api.mine.online.IsCreateRoomApi;
import app.zenrenia.com.http.api.mine.online.TimeRemainingApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.HomeStudentActivity;
import app.zenrenia.com.ui.activity.course.VideoDurationActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.utils.LoginUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import timber.log.Timber;

/**
 * Implements OnRefreshListener so the SmartRefreshLayout pull gesture reaches onRefresh. Clicks
 * arrive through the base class's onClick for the views registered in initView.
 */
public class HomeTeachVideoFragment extends AppFragment<AppActivity>
        implements OnRefreshListener {

    private static final String TAG = HomeTeachVideoFragment.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;

    private BaseDialog waitDialog;

    private MessageDialog.Builder messageDialogBuilder;

    private TextView minuteView;

    private TextView buyView;

    private TextView teacherEnterView;

    private ImageView photoView;

    private int uid;

    private String token;

    private String category;

    private Intent pendingIntent;

    /**
     * Does nothing when the fragment has no activity or the activity is finishing. If dismissing
     * throws, the reference is dropped so that showWaitDialog builds a fresh dialog next time.
     */
    private void dismissWaitDialog() {
        AppActivity activity = getAttachActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            waitDialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_teach_video;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.home_teach_video_refresh);
        //设置刷新监听
        refreshLayout.setOnRefreshListener(this);

        minuteView = findViewById(R.id.home_teach_video_tv_minute);
        buyView = findViewById(R.id.home_teach_video_tv_buy);
        teacherEnterView = findViewById(R.id.home_teach_video_tv_teacher_enter);
        photoView = findViewById(R.id.home_teach_video_img_photo);

        // Only the buy and teacher-entry views are registered, and onClick handles exactly these
        // two.
        setOnClickListener(teacherEnterView, buyView);
    }

    @Override
    public void onFragmentVisible(boolean first) {
        // The first visibility is already handled by lazyLoad, so only later visibilities reload
        // here. This refreshes the minutes when the user comes back to this fragment.
        if (!first) {
            loadUserInfo();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        loadUserInfo();
    }

    public void loadUserInfo() {
        // Cached in fields because every later request, including checkCanCreateCourse, reads them
        // instead of querying MMKV again.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        // Sent as the notice sign in requestNotice to choose which notice image is returned.
        category = "zxsk";
        showWaitDialog();
        // 请求剩余时间
        requestRemainingTime();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (buyView.equals(view)) {
            pendingIntent = new Intent(getAttachActivity(), VideoDurationActivity.class);
            // The result callback only refreshes the minutes when the returned request code is
            // 1021.
            startActivityForResult(pendingIntent, (requestCode, data) -> handleActivityResult(requestCode, data));
        } else if (teacherEnterView.equals(view)) {
            // Teachers go straight to HomeStudentActivity without the remaining-time or server
            // check.
            if (LoginUtils.isTeacher()) {
                Intent intent = new Intent();
                intent.setClass(getAttachActivity(), HomeStudentActivity.class);
                startActivity(intent);
            } else {
                // The text was written by requestRemainingTime as a decimal integer. For example,
                // "12" parses to 12, which is greater than 0, so the server check runs; "0" shows
                // the purchase prompt instead.
                if (Integer.parseInt(minuteView.getText().toString()) > 0) {
                    // 有剩余时长时检查是否可以创建课堂
                    showWaitDialog();
                    checkCanCreateCourse();
                } else {
                    // 没有剩余时长时弹窗提醒购买
                    showRemainingTimeDialog();
                }
            }
        }
    }

    private void handleActivityResult(int requestCode, Intent data) {
        // Any other request code is ignored, and the displayed minutes stay as they were.
        if (requestCode == 1021) {
            // 重新请求剩余时长
            requestRemainingTime();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits one second before reloading, and the pull indicator stays visible during that
        // delay.
        postDelayed(this::refreshData, 1000);
    }

    private void refreshData() {
        // Ends the pull indicator first, so the wait dialog alone shows progress while the
        // requests run.
        this.refreshLayout.finishRefresh();

        // 显示弹窗
        showWaitDialog();

        requestRemainingTime();
    }

    /**
     * 判断是否可以创建课程
     */
    private void checkCanCreateCourse() {
        IsCreateRoomApi api = new IsCreateRoomApi();
        api.setUid(uid);
        api.setToken(token);
        // The target id is the user's own uid, so the server checks the current user.
        api.setAimid(uid);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<IsCreateRoomApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<IsCreateRoomApi.Bean> response) {
                        dismissWaitDialog();

                        // A teacher flag of 1 opens the student home screen and 0 shows a toast
                        // asking the user to apply. Any other value does nothing beyond dismissing
                        // the dialog.
                        if (response.getData().getTeacher() == 1) {
                            Intent intent = new Intent();
                            intent.setClass(getAttachActivity(), HomeStudentActivity.class);
                            startActivity(intent);
                        } else if (response.getData().getTeacher() == 0) {
                            toast(getAttachActivity().getResources().getString(R.string.please_apply_to_be_a_teacher));
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Dismisses the dialog here too, so a failed check does not leave the wait
                        // dialog on screen.
                        Timber.tag(TAG).d("请求是否可以创建课程API失败原因：%s", throwable.getMessage());
                        // 提示错误信息
                        toast(throwable.getMessage());
                        // 隐藏等待弹窗
                        dismissWaitDialog();
                    }

                });
    }

    /**
     * 请求剩余时长
     */
    private void requestRemainingTime() {
        TimeRemainingApi api = new TimeRemainingApi();
        api.setUid(uid);
        api.setToken(token);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<TimeRemainingApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<TimeRemainingApi.Bean> response) {
                        // The value is stored as the view's text, and onClick later parses it to
                        // decide between checking the server and offering a purchase.
                        int minute = response.getData().getMinute();
                        minuteView.setText(String.valueOf(minute));
                        // 获取剩余时长完成后，获取公告API接口
                        requestNotice();
                    }

                    // Requests the notice even on failure, because only the notice callbacks
                    // dismiss the wait dialog that loadUserInfo or refreshData opened.
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG).d("请求获取剩余时间API失败原因：%s", throwable.getMessage());
                        // 提示错误信息
                        toast(throwable.getMessage());
                        // 获取剩余时长失败后，获取公告API接口
                        requestNotice();
                    }

                });
    }

    /**
     * 请求获取公告API接口
     */
    public void requestNotice() {
        NoticeApi api = new NoticeApi();
        api.setSign(category);
        // Tied to the activity rather than the fragment, unlike the two other requests.
        EasyHttp.post(getAttachActivity())
                .api(api)
                .request(new OnHttpListener<HttpData<NoticeApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<NoticeApi.Bean> data) {
                        if (data != null && data.getData() != null) {
                            NoticeApi.Bean bean = data.getData();

                            // Fits the image in the view, then rounds its corners with radius 5
                            // and margin 5. It loads at the original size, caches every variant on
                            // disk, uses the same drawable as placeholder and error image, and
                            // disables the fade-in.
                            RequestOptions options = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new MultiTransformation<>(new FitCenter(), new RoundedCornersTransformation(5, 5)))
                                    .error(R.drawable.image_loading_ic)
                                    .placeholder(R.drawable.image_loading_ic)
                                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    .dontAnimate();

                            Glide.with(getAttachActivity())
                                    .load(bean.getImageUrl())
                                    .apply(options)
                                    .into(photoView);
                        }
                        // Runs whether or not the response has data, since this is the end of the
                        // loading chain.
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG).d("请求获取公告API接口失败原因：%s", throwable.getMessage());
                        // 提示错误信息
                        toast(throwable.getMessage());
                        // 隐藏等待弹窗
                        dismissWaitDialog();
                    }

                });
    }

    private void showRemainingTimeDialog() {
        // A new builder is made on each call and kept in a field so onConfirm can dismiss it.
        messageDialogBuilder = new MessageDialog.Builder(getAttachActivity());
        // 提示内容
        messageDialogBuilder.setMessage(getResources().getString(R.string.dialog_remaining_usage_time));
        // 内容垂直居中、靠左
        messageDialogBuilder.setMessageGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // 确定按钮文本
        messageDialogBuilder.setConfirm(getString(R.string.common_determine));
        // 取消按钮文本
        messageDialogBuilder.setCancel(getString(R.string.common_cancel));
        // 设置点击按钮后不关闭对话框
        messageDialogBuilder.setAutoDismiss(false);
        // Auto-dismiss is off, so each button closes the dialog itself. Cancel closes it through
        // the dialog it is given, and confirm closes it through the builder.
        messageDialogBuilder.setListener(new MessageDialog.OnListener() {

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                messageDialogBuilder.dismiss();
                pendingIntent = new Intent(getAttachActivity(), VideoDurationActivity.class);
                // Reacts to request code 1021 the same way handleActivityResult does, by reloading
                // the minutes, which in turn reloads the notice.
                startActivityForResult(pendingIntent, (requestCode, data) -> {
                    if (requestCode == 1021) {
                        requestRemainingTime();
                    }
                });
            }

        });
        messageDialogBuilder.show();
    }

    private void showWaitDialog() {
        // 显示等待框
        AppActivity activity = getAttachActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Built once and reused by every loading path, so all paths show and dismiss the same
        // dialog.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // Dismissing before showing restarts an already-visible dialog instead of stacking
        // another, for example when a refresh starts while a click check is still pending.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

}
