/*
 * Runs a checkout screen for four kinds of purchase, chosen by the "status" extra: a course ("1"),
 * a review ("2"), per-session sparring appointments ("3") and video classroom minutes ("4").
 * initData reads the extras, fills either the course panel or the price and times panel, and posts
 * a notice request whose content is shown as HTML. onClick toggles between the two pay ways; on
 * the pay button it checks the mode's key field, shows the wait dialog and posts the matching
 * purchase request. A successful response goes to the Alipay or WeChat helper, and an EventBus
 * payment event later closes the screen with result 1008.
 */
package app.zenrenia.com.ui.activity.course;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.classroom.VideoDurationBuyApi;
import app.zenrenia.com.http.api.display.PurchaseCourseApi;
import app.zenrenia.com.http.api.index.NoticeApi;
import app.zenrenia.com.http.api.schedule.SparringAppointBuyApi;
import app.zenrenia.com.http.api.yelp.PurchaseYelpApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.AlipayPayBean;
import app.zenrenia.com.ui.entity.WechatPayBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.alipay.AlipayHelper;
import app.zenrenia.com.wechat.WechatPayHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 支付界面
 */
public class PaymentActivity extends AppActivity {

    /**
     * Chosen pay channel, "alipay" or "weixin". initData always sets "alipay" and only onClick
     * changes it, so it is never empty. Every purchase request sends it as the type, and the
     * success handlers branch on it to pick the payment helper.
     */
    private String payWay;

    /**
     * The icon and its row are both click targets for the same channel. onClick swaps the per and
     * nor images, so only the selected channel shows the selected state.
     */
    private ImageView alipayImage;
    private LinearLayout alipayLayout;
    private ImageView wechatImage;
    private LinearLayout wechatLayout;

    /**
     * Pay button. Its click dispatches on status to one of the four purchase requests.
     */
    private TextView immediateRechargeView;

    // 课程相关
    private LinearLayout courseLayout;
    /**
     * Filled only in mode "1". That mode shows the course panel and hides the video panel.
     */
    private TextView courseTitleView;
    private TextView coursePriceView;

    /**
     * Teacher avatar. Glide loads it with a centre crop and then a circle crop, and uses the
     * loading drawable both as placeholder and on error.
     */
    private ImageView teacherHeadView;
    private TextView teacherNameView;
    private TextView teacherJobView;

    // 视频教室时长
    private LinearLayout videoLayout;
    /**
     * Used by modes "3" and "4". priceView shows the price followed by the currency unit string,
     * and timesView shows the session count or the minutes. Mode "2" hides timesView.
     */
    private TextView priceView;
    private TextView timesView;

    /**
     * Receives the notice content, parsed as HTML by loadNotice.
     */
    private TextView agreementView;

    /**
     * Read from MMKVUtils once in initData and sent with every purchase request, so a change made
     * while the screen is open is not seen.
     */
    private int userId;
    private String token;

    /**
     * Purchase mode, kept as a string and compared again in onClick. A value outside "1" to "4",
     * or a launch with no extras, leaves it unmatched, and the pay button then does nothing.
     */
    private String status;
    // 课程
    private int courseId;
    private String coursePrice;
    private String courseName;

    // 点评
    private int teacherId;

    // 陪练预约相关
    private int totalTimes;
    /**
     * Price as text. It comes from the "total_price" extra in mode 3 and the "price" extra in mode
     * 4, and mode 4 refuses to pay when it is empty.
     */
    private String price;
    /**
     * Order ids from the "oidS" extra, sent to the server unchanged. Mode 3 refuses to pay when
     * this is empty.
     */
    private String orderIds;
    private String subjects;
    /**
     * Live flag from the extras. "0" selects the sparring times text and any other value the
     * teaching times text. It is also sent with the sparring purchase.
     */
    private String live;

    // 视频教室
    private String minute;

    private String teacherHead;
    private String teacherName;
    private String teacherProfessional;

    /**
     * Sign passed to NoticeApi. Each mode sets it just before calling loadNotice. Mode 2 requests
     * no notice, so it stays null there.
     */
    private String noticeType;

    /**
     * Created lazily by the first showWaitDialog and then reused. It is set back to null if
     * dismissing throws, so the next show builds a fresh dialog.
     */
    private BaseDialog waitDialog;

    /**
     * Tag for the Timber logs written when a request fails.
     */
    private static final String logTag = PaymentActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView() {
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        alipayLayout = findViewById(R.id.payment_ll_alipay);
        alipayImage = findViewById(R.id.payment_img_alipay);
        wechatLayout = findViewById(R.id.payment_ll_wechat);
        wechatImage = findViewById(R.id.payment_img_wechat);
        immediateRechargeView = findViewById(R.id.payment_tv_immediate_recharge);

        courseLayout = findViewById(R.id.payment_ll_course);
        courseTitleView = findViewById(R.id.payment_tv_course_title);
        coursePriceView = findViewById(R.id.payment_tv_course_price);

        teacherHeadView = findViewById(R.id.payment_img_teacher_head);
        teacherNameView = findViewById(R.id.payment_tv_teacher_name);
        teacherJobView = findViewById(R.id.payment_tv_teacher_job);

        agreementView = findViewById(R.id.payment_tv_agreement);
        videoLayout = findViewById(R.id.payment_ll_video);
        priceView = findViewById(R.id.payment_tv_price);
        timesView = findViewById(R.id.payment_tv_times);

        // All five views share onClick. The course and teacher views get no listener.
        setOnClickListener(alipayImage, alipayLayout, wechatImage, wechatLayout, immediateRechargeView);
    }

    @Override
    public void initData() {
        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        // With no extras, status stays null and only the default pay way set below applies.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 1 课程购买、2 点评购买、3 陪练约课按次购买、4 视频教室按时长购买
            status = bundle.getString("status");
            if (TextUtils.equals(status, "1")) {
                // 课程
                courseId = bundle.getInt("course_id");
                coursePrice = bundle.getString("course_price");
                courseName = bundle.getString("course_name");
                teacherHead = bundle.getString("teacher_head");
                teacherName = bundle.getString("teacher_name");
                teacherProfessional = bundle.getString("teacher_professional");
                // The title bar may be absent from the layout, hence the null check before every
                // setTitle.
                if (getTitleBar() != null) {
                    getTitleBar().setTitle(getResources().getString(R.string.confirm_order));
                }
                // 加载课程数据
                coursePriceView.setText(coursePrice);
                courseTitleView.setText(courseName);
                // 加载老师头像
                Glide.with(getContext())
                        .load(teacherHead)
                        .placeholder(R.drawable.image_loading_ic)
                        .error(R.drawable.image_loading_ic)
                        .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                        .into(teacherHeadView);
                teacherNameView.setText(teacherName);
                teacherJobView.setText(teacherProfessional);
                courseLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);

                // 加载公告
                noticeType = "kcgmsm";
                loadNotice();
            } else if (TextUtils.equals(status, "2")) {
                // 点评
                teacherId = bundle.getInt("teacher_id");
                timesView.setVisibility(View.GONE);
                if (getTitleBar() != null) {
                    getTitleBar().setTitle(getResources().getString(R.string.yelp_buy_title));
                }
            } else if (TextUtils.equals(status, "3")) {
                // 陪练约课按次购买
                if (getTitleBar() != null) {
                    getTitleBar().setTitle(getResources().getString(R.string.sparring_appointment_pay));
                }
                price = bundle.getString("total_price");
                totalTimes = bundle.getInt("total_times");
                subjects = getIntent().getExtras().getString("subjects");
                orderIds = getIntent().getExtras().getString("oidS");
                live = getIntent().getExtras().getString("live");
                // For example, price "30" shows as "30" followed by the unit string.
                priceView.setText(String.format("%s%s", price, getString(R.string.unit_money_zh)));
                // TextUtils.equals treats null as unequal to "0", so a missing live extra selects
                // the teaching text.
                if (TextUtils.equals(live, "0")) {
                    timesView.setText(String.format(getString(R.string.sparring_appointment_times_price), totalTimes));
                } else {
                    timesView.setText(String.format(getString(R.string.teaching_appointment_times_price), totalTimes));
                }
                courseLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);

                // 加载公告
                noticeType = "zxpl";
                loadNotice();
            } else if (TextUtils.equals(status, "4")) {
                // 视频教室按时长购买
                if (getTitleBar() != null) {
                    getTitleBar().setTitle(getResources().getString(R.string.sparring_appointment_pay));
                }
                price = bundle.getString("price");
                minute = bundle.getString("minute");
                priceView.setText(String.format("%s%s", price, getString(R.string.unit_money_zh)));
                // minute is passed to the format as a String, whereas totalTimes in mode 3 is
                // passed as an int.
                timesView.setText(String.format(getString(R.string.video_class_duration), minute));

                courseLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                // 加载公告
                noticeType = "spsc";
                loadNotice();
            }
        }
        // The default channel is applied on every launch, whatever the mode. It runs after the
        // mode branches, so the icons always start in the Alipay-selected state.
        payWay = "alipay";
        alipayImage.setImageResource(R.mipmap.icon_pay_per);
        wechatImage.setImageResource(R.mipmap.icon_pay_nor);
    }

    /**
     * Returns early while the activity is finishing. A dialog that is already showing is dismissed
     * and shown again, so repeated calls still leave one visible dialog.
     */
    private void showWaitDialog() {
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
        }
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * Also returns early while finishing. An exception from dismiss is printed, and the reference
     * is dropped rather than rethrown.
     */
    private void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }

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
     * 点击事件
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        // The icon and the row select the same channel. The two images act like radio buttons
        // through the per and nor drawables.
        if (view == alipayLayout || view == alipayImage) {
            payWay = "alipay";
            alipayImage.setImageResource(R.mipmap.icon_pay_per);
            wechatImage.setImageResource(R.mipmap.icon_pay_nor);
        } else if (view == wechatLayout || view == wechatImage) {
            payWay = "weixin";
            alipayImage.setImageResource(R.mipmap.icon_pay_nor);
            wechatImage.setImageResource(R.mipmap.icon_pay_per);
        } else if (view == immediateRechargeView) {
            // Each mode checks its own key field first and the pay way second. Only then does it
            // show the wait dialog, so a failed check never leaves a dialog open.
            if (TextUtils.equals(status, "1")) {
                // 购买课程
                if (courseId == 0) {
                    toast("课程不存在");
                    return;
                }
                if (TextUtils.isEmpty(payWay)) {
                    toast(getString(R.string.please_choose_pay_way));
                    return;
                }
                showWaitDialog();
                purchaseCourse();
            } else if (TextUtils.equals(status, "2")) {
                // 点评
                if (teacherId == 0) {
                    toast("点评不存在");
                    return;
                }
                if (TextUtils.isEmpty(payWay)) {
                    toast(getString(R.string.please_choose_pay_way));
                    return;
                }
                showWaitDialog();
                purchaseYelp();
            } else if (TextUtils.equals(status, "3")) {
                // 陪练预约按次购买
                if (TextUtils.isEmpty(orderIds)) {
                    toast("约课订单不存在");
                    return;
                }
                if (TextUtils.isEmpty(payWay)) {
                    toast(getString(R.string.please_choose_pay_way));
                    return;
                }
                showWaitDialog();
                buySparringAppoint();
            } else if (TextUtils.equals(status, "4")) {
                // 视频教室按时长购买
                if (TextUtils.isEmpty(price)) {
                    toast("价格不能为空");
                    return;
                }
                if (TextUtils.isEmpty(payWay)) {
                    toast(getString(R.string.please_choose_pay_way));
                    return;
                }
                showWaitDialog();
                buyVideoDuration();
            }
        }
    }

    /**
     * 请求公告
     */
    public void loadNotice() {
        // Posts NoticeApi with the current noticeType. On success the content replaces the
        // agreement text; on failure the error message is toasted. The wait dialog is not touched.
        HttpRequest request = EasyHttp.post(this);
        NoticeApi api = new NoticeApi();
        api.setSign(noticeType);
        request.api(api).request(new OnHttpListener<HttpData<NoticeApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(logTag).d("请求获取公告API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<NoticeApi.Bean> result) {
                if (result != null) {
                    NoticeApi.Bean bean = result.getData();
                    if (bean != null) {
                        bean.getTitle();
                        String content = bean.getContent();
                        agreementView.setText(Html.fromHtml(content));
                    }
                }
            }
        });
    }

    /**
     * 请求购买课程
     */
    public void purchaseCourse() {
        // Sends the user id, token, course id and pay way. For Alipay the response's inner data
        // field is used as an order string; for weixin it is parsed as JSON.
        HttpRequest request = EasyHttp.post(this);
        PurchaseCourseApi api = new PurchaseCourseApi();
        api.setUid(userId);
        api.setToken(token);
        api.setCid(courseId);
        api.setType(payWay);
        request.api(api).request(new OnHttpListener<HttpData<PurchaseCourseApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(logTag).d("请求请求购买课程API接口失败原因：%s", e.getMessage());
                dismissWaitDialog();
                toast(e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<PurchaseCourseApi.Bean> result) {
                // A null result or a code other than 200 goes to the else branch, which toasts the
                // server message.
                if (result != null && result.getCode() == 200) {
                    PurchaseCourseApi.Bean bean = result.getData();
                    // payWay is read when the response arrives, not when the request was sent, so
                    // the channel selected at that moment picks the helper.
                    if (TextUtils.equals(payWay, "alipay")) {
                        String orderInfo = bean.getData();
                        // Only the constructor is called and nothing is kept. This screen learns
                        // the payment outcome solely through the EventBus handlers at the end of
                        // the class.
                        new AlipayHelper(PaymentActivity.this, orderInfo);
                    } else if (TextUtils.equals(payWay, "weixin")) {
                        // An empty data string skips the WeChat step, and no toast is shown.
                        if (!TextUtils.isEmpty(bean.getData())) {
                            Gson gson = new Gson();
                            // Gson parses the data string into WechatPayBean, and its seven fields
                            // are handed to pay in the order listed.
                            WechatPayBean wechatPayBean = gson.fromJson(result.getData().getData(), WechatPayBean.class);
                            WechatPayHelper payHelper = new WechatPayHelper(PaymentActivity.this, "YOUR_WECHAT_APP_ID");
                            payHelper.pay(
                                    wechatPayBean.getAppid(),
                                    wechatPayBean.getPartnerid(),
                                    wechatPayBean.getPrepayid(),
                                    wechatPayBean.getPackageX(),
                                    wechatPayBean.getNoncestr(),
                                    wechatPayBean.getTimestamp(),
                                    wechatPayBean.getSign());
                        }
                    }
                } else {
                    toast(result.getMessage());
                }
                // Here the dialog closes after the payment helper has started. The sparring and
                // video flows close it before branching.
                dismissWaitDialog();
            }
        });
    }

    /**
     * 请求购买点评
     */
    public void purchaseYelp() {
        // Sends the user id, token, teacher id and pay way. A failure closes the wait dialog and
        // toasts the error.
        HttpRequest request = EasyHttp.post(this);
        PurchaseYelpApi api = new PurchaseYelpApi();
        api.setUid(userId);
        api.setToken(token);
        api.setTid(teacherId);
        api.setType(payWay);
        request.api(api).request(new OnHttpListener<HttpData<PurchaseYelpApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(logTag).d("请求请求购买点评API接口失败原因：%s", e.getMessage());
                dismissWaitDialog();
                toast(e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<PurchaseYelpApi.Bean> result) {
                // Any successful response, whatever its code, just closes the wait dialog.
                dismissWaitDialog();
            }
        });
    }

    /**
     * 购买课陪练预约
     */
    public void buySparringAppoint() {
        // Sends the order ids, subjects and live flag along with the user and pay way. The
        // response is handled as in purchaseCourse, except that the wait dialog closes before the
        // result is examined.
        HttpRequest request = EasyHttp.post(this);
        SparringAppointBuyApi api = new SparringAppointBuyApi();
        api.setUid(userId);
        api.setToken(token);
        api.setOids(orderIds);
        api.setType(payWay);
        api.setSubjects(subjects);
        api.setLive(live);
        request.api(api).request(new OnHttpListener<HttpData<SparringAppointBuyApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(logTag).d("请求陪练约课购买API接口失败原因：%s", e.getMessage());
                dismissWaitDialog();
                toast(e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<SparringAppointBuyApi.Bean> result) {
                dismissWaitDialog();
                if (result != null && result.getCode() == 200) {
                    SparringAppointBuyApi.Bean bean = result.getData();
                    if (TextUtils.equals(payWay, "alipay")) {
                        String orderInfo = bean.getData();
                        new AlipayHelper(PaymentActivity.this, orderInfo);
                    } else if (TextUtils.equals(payWay, "weixin")) {
                        if (!TextUtils.isEmpty(bean.getData())) {
                            Gson gson = new Gson();
                            WechatPayBean wechatPayBean = gson.fromJson(result.getData().getData(), WechatPayBean.class);
                            WechatPayHelper payHelper = new WechatPayHelper(PaymentActivity.this, "YOUR_WECHAT_APP_ID");
                            payHelper.pay(
                                    wechatPayBean.getAppid(),
                                    wechatPayBean.getPartnerid(),
                                    wechatPayBean.getPrepayid(),
                                    wechatPayBean.getPackageX(),
                                    wechatPayBean.getNoncestr(),
                                    wechatPayBean.getTimestamp(),
                                    wechatPayBean.getSign());
                        }
                    }
                } else {
                    toast(result.getMessage());
                }
            }
        });
    }

    /**
     * 购买视频教室时长
     */
    public void buyVideoDuration() {
        // Sends the minutes and price as strings, together with the user and pay way.
        HttpRequest request = EasyHttp.post(this);
        VideoDurationBuyApi api = new VideoDurationBuyApi();
        api.setUid(userId);
        api.setToken(token);
        api.setType(payWay);
        // 单位：分钟
        api.setMinute(minute);
        api.setPrice(price);
        // The listener is typed with SparringAppointBuyApi.Bean, and its data field is read the
        // same way as in the sparring purchase.
        request.api(api).request(new OnHttpListener<HttpData<SparringAppointBuyApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(logTag).d("请求视频教室时长购买API接口失败原因：%s", e.getMessage());
                dismissWaitDialog();
                toast(e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<SparringAppointBuyApi.Bean> result) {
                dismissWaitDialog();
                if (result != null && result.getCode() == 200) {
                    SparringAppointBuyApi.Bean bean = result.getData();
                    if (TextUtils.equals(payWay, "alipay")) {
                        String orderInfo = bean.getData();
                        new AlipayHelper(PaymentActivity.this, orderInfo);
                    } else if (TextUtils.equals(payWay, "weixin")) {
                        if (!TextUtils.isEmpty(bean.getData())) {
                            Gson gson = new Gson();
                            WechatPayBean wechatPayBean = gson.fromJson(result.getData().getData(), WechatPayBean.class);
                            WechatPayHelper payHelper = new WechatPayHelper(PaymentActivity.this, "YOUR_WECHAT_APP_ID");
                            payHelper.pay(
                                    wechatPayBean.getAppid(),
                                    wechatPayBean.getPartnerid(),
                                    wechatPayBean.getPrepayid(),
                                    wechatPayBean.getPackageX(),
                                    wechatPayBean.getNoncestr(),
                                    wechatPayBean.getTimestamp(),
                                    wechatPayBean.getSign());
                        }
                    }
                } else {
                    toast(result.getMessage());
                }
            }
        });
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of the base class setting, so swipe-back is enabled here exactly
        // when the base default disables it.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister runs only after a matching register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 主线程EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlipayPayBean event) {
        // Only resultStatus "9000" closes the screen with result 1008. Any other status leaves the
        // screen open for another attempt and shows no message.
        if (TextUtils.equals(event.getResultStatus(), "9000")) {
            setResult(1008);
            finish();
        }
    }

    /**
     * 主线程EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatPayBean event) {
        // errCode 0 counts as success and finishes with the same result 1008 as the Alipay path.
        // Other codes are ignored, and the screen stays open.
        if (event.getErrCode() == 0) {
            setResult(1008);
            finish();
        }
    }
}
