/*
 * The course detail screen. initView builds four tab pages in matching order. initData copies the
 * login state from MMKV and the course id from the intent, and loadCourse fetches the course for
 * showCourse to fill the views and the page fragments. The fragments call back onSectionClick and
 * onDownloadClick. Taps on the bottom bar are ignored until a course has loaded, and every button
 * but the teacher and share ones needs a login. The login, payment and teacher screens report back
 * through result codes, after which the course is loaded again with the current ids.
 */
package app.zenrenia.com.ui.activity.course;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.listener.course.SuperPlayerConfirmListener;
import app.listener.course.SuperPlayerInputListener;
import app.ui.coursehours.CourseHoursDirectoryFragment;
import app.ui.coursehours.CourseHoursDownloadFragment;
import app.ui.coursehours.CourseHoursIntroduceFragment;
import app.ui.coursehours.CourseHoursNoticeFragment;
import app.ui.dialog.helper.ShareDialogs;
import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.http.api.display.AddCollectCourseApi;
import app.zenrenia.com.http.api.display.AddCourseCommentApi;
import app.zenrenia.com.http.api.display.AddCoursePostApi;
import app.zenrenia.com.http.api.display.CancelCollectCourseApi;
import app.zenrenia.com.http.api.display.DisplayDetailsApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;
import app.zenrenia.com.ui.adapter.TabAdapter;
import app.zenrenia.com.ui.dialog.InputDialog;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.entity.CoursesIntroductionInfo;
import app.zenrenia.com.utils.MMKVUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

/**
 * 课程详情界面: the course's player, its details and teacher, and its course-hour tabs.
 */
public class SuperPlayerActivity extends AppActivity
        implements ViewPager.OnPageChangeListener, TabAdapter.OnTabListener,
        CourseHoursDirectoryFragment.DataNotifyListener, CourseHoursDownloadFragment.DataNotifyListener {

    /**
     * Log tag for the request failures below.
     */
    private static final String TAG = SuperPlayerActivity.class.getSimpleName();

    private SuperPlayerView playerView;
    private TextView courseNameView;
    private TextView priceView;
    private ImageView teacherHeadView;
    private TextView teacherNameView;
    private TextView teacherBriefView;
    private LinearLayout teacherDetailsLayout;
    private RecyclerView tabRecyclerView;
    private ViewPager viewPager;
    private TextView questionView;
    private TextView commentView;
    private TextView collectView;
    private TextView shareView;
    private TextView buyView;

    private TabAdapter tabAdapter;
    private CourseHoursDirectoryFragment directoryFragment;
    private CourseHoursIntroduceFragment introduceFragment;
    private CourseHoursDownloadFragment downloadFragment;

    /**
     * Copies of the login state from MMKV, read in initData and again after a login; isLoggedIn
     * and every request use these copies.
     */
    private int uid;
    private String token;
    private int register;
    /**
     * The course shown and sent in every request; replaced when another of the teacher's courses
     * is picked.
     */
    private int courseId;
    /** As its callers put it: the course id when the viewer is not its teacher, else 0. */
    private int status;
    /**
     * The last course loaded; null until the first successful load, and onClick ignores taps until
     * then.
     */
    private DisplayDetailsApi.Bean course;
    /** The bottom button whose input dialog is open: the comment or the question one. */
    private View inputView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vod_player;
    }

    @Override
    public void initView() {
        playerView = findViewById(R.id.player_vod_super_player_view);
        courseNameView = findViewById(R.id.player_vod_tv_course_name);
        priceView = findViewById(R.id.player_vod_tv_price);
        teacherHeadView = findViewById(R.id.player_vod_img_teacher_head);
        teacherNameView = findViewById(R.id.player_vod_tv_teacher_name);
        teacherBriefView = findViewById(R.id.player_vod_tv_teacher_brief);
        teacherDetailsLayout = findViewById(R.id.player_vod_ll_teacher_details);
        tabRecyclerView = findViewById(R.id.player_vod_rv_tab);
        viewPager = findViewById(R.id.player_vod_vp_pager);
        questionView = findViewById(R.id.player_vod_tv_question);
        commentView = findViewById(R.id.player_vod_tv_comment);
        collectView = findViewById(R.id.player_vod_tv_collect);
        shareView = findViewById(R.id.player_vod_tv_share);
        buyView = findViewById(R.id.player_vod_tv_buy);

        // Tab and page positions are the same: directory, introduction, purchase notes, files.
        directoryFragment = CourseHoursDirectoryFragment.newInstance();
        introduceFragment = CourseHoursIntroduceFragment.newInstance();
        downloadFragment = CourseHoursDownloadFragment.newInstance();
        FragmentPagerAdapter<AppFragment<?>> pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(directoryFragment);
        pagerAdapter.addFragment(introduceFragment);
        pagerAdapter.addFragment(CourseHoursNoticeFragment.newInstance());
        pagerAdapter.addFragment(downloadFragment);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        tabAdapter = new TabAdapter(this, 3, false);
        tabAdapter.addItem(getString(R.string.course_hours_directory));
        tabAdapter.addItem(getString(R.string.course_hours_introduce));
        tabAdapter.addItem(getString(R.string.course_hours_notice));
        tabAdapter.addItem(getString(R.string.course_hours_download));
        // Tab taps move the pager here, and page changes move the tab selection in onPageSelected,
        // which keeps the two in step.
        tabAdapter.setOnTabListener(this);
        tabRecyclerView.setAdapter(tabAdapter);

        // All six views are handled in onClick.
        setOnClickListener(teacherDetailsLayout, questionView, commentView, collectView, shareView, buyView);
    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        register = MMKVUtils.getInstance().getRegister();
        // Missing extras give 0.
        courseId = getIntent().getIntExtra("course_id", 0);
        status = getIntent().getIntExtra("status", 0);
        loadCourse();
    }

    /**
     * 请求课程详情
     */
    public void loadCourse() {
        DisplayDetailsApi api = new DisplayDetailsApi();
        api.setUid(uid);
        api.setToken(token);
        api.setCid(courseId);
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpData<DisplayDetailsApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<DisplayDetailsApi.Bean> result) {
                // A 200 code with no data counts as a failure and shows the server's message.
                if (result.getCode() == 200 && result.getData() != null) {
                    showCourse(result.getData());
                } else {
                    toast(result.getMessage());
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求课程详情API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
            }
        });
    }

    private void showCourse(DisplayDetailsApi.Bean bean) {
        // Stored before the views are filled; the click handlers and the payment and share steps
        // read it later.
        course = bean;
        courseNameView.setText(bean.getTitle());
        // The price followed by the currency unit string.
        priceView.setText(String.format("%s%s", bean.getPrice(), getString(R.string.unit_money_zh)));
        teacherNameView.setText(bean.getTname());
        teacherBriefView.setText(bean.getTintro());
        Glide.with(this)
                .load(bean.getTpic())
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                .into(teacherHeadView);
        // Only 1 means collected or bought; any other value shows the other label.
        collectView.setText(bean.getIs_collect() == 1 ? R.string.label_collected : R.string.label_collect);
        buyView.setText(bean.getIs_buy() == 1 ? R.string.label_bought : R.string.label_buy);

        CoursesIntroductionInfo info = new CoursesIntroductionInfo();
        info.setTitle(bean.getTitle());
        info.setBlurb(bean.getBlurb());
        info.setBlurbPic(bean.getBlurb_pic());
        info.setCover(bean.getCover());
        info.setMinute(bean.getMinute());
        info.setPeriod(bean.getPeriod());
        info.setPrice(bean.getPrice());
        info.setScore(bean.getScore());
        info.setType(bean.getType());
        // The introduction page gets its own object holding the course's summary fields.
        introduceFragment.setInfo(info);
        // Sections and files go to their pages together with the buy flag.
        directoryFragment.setSectionData(bean.getSection(), bean.getIs_buy());
        downloadFragment.setAnnexData(bean.getAnnex(), bean.getIs_buy());
    }

    /**
     * A course hour: the first is free to watch; the others need a login and the course bought.
     */
    @Override
    public void onSectionClick(DisplayDetailsApi.Bean.SectionBean bean, int position) {
        // Example: the first hour of an unbought course plays for anyone; its third hour asks a
        // guest to log in and asks a logged-in user to buy.
        if (course.getIs_buy() == 1 || position == 0) {
            playSection(bean);
        } else if (!isLoggedIn()) {
            startLogin();
        } else {
            askToBuy();
        }
    }

    /**
     * A course file is downloaded once logged in and the course bought.
     */
    @Override
    public void onDownloadClick(ImageView downImg, DisplayDetailsApi.Bean.AnnexBean bean, int position) {
        // The login check comes before the purchase check, so a guest is never asked to buy here.
        if (!isLoggedIn()) {
            startLogin();
        } else if (course.getIs_buy() != 1) {
            askToBuy();
        } else {
            // Hands the file's url and title to the download page.
            downloadFragment.downloadFile(bean.getUrl(), bean.getTitle());
        }
    }

    /** Logged in: a token and a user id, and registering finished (register 1 is a new user). */
    private boolean isLoggedIn() {
        // Example: a token, uid 7 and register 0 give true; the same with register 1 gives false.
        return !TextUtils.isEmpty(token) && uid != 0 && register != 1;
    }

    /**
     * 登录: once logged in (1016) the course is loaded again for this user.
     */
    private void startLogin() {
        // The callback runs when the login screen returns; any code other than 1016 leaves the
        // state as it was.
        startActivityForResult(new Intent(this, LoginAccountActivity.class), (resultCode, data) -> {
            if (resultCode == 1016) {
                // MMKV is read again so the new user's state applies, and the course is reloaded
                // because its request carries that user's id.
                uid = MMKVUtils.getInstance().getUid();
                token = MMKVUtils.getInstance().getToken();
                register = MMKVUtils.getInstance().getRegister();
                loadCourse();
            }
        });
    }

    private void askToBuy() {
        // The message names the course, and the confirm listener is given this screen.
        new MessageDialog.Builder(this)
                .setMessage(getString(R.string.confirm_buy_course, course.getTitle()))
                .setListener(new SuperPlayerConfirmListener(this))
                .show();
    }

    /** Plays one course hour in the player. */
    private void playSection(DisplayDetailsApi.Bean.SectionBean section) {
        // A new model is built for each hour from its title, url and cover image.
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = section.getTitle();
        model.url = section.getUrl();
        model.placeholderImage = section.getCover();
        // The file id is set only when present; otherwise the model carries just the url.
        if (!TextUtils.isEmpty(section.getFileId())) {
            model.videoId = new SuperPlayerVideoId();
            model.videoId.fileId = section.getFileId();
        }
        playerView.playWithModelNeedLicence(model);
    }

    @Override
    public void onClick(View view) {
        // Nothing responds until the course has loaded.
        if (course == null) {
            return;
        }
        // Teacher details and sharing come before the login check, so guests can use them; every
        // later branch needs a login.
        if (view == teacherDetailsLayout) {
            Intent intent = new Intent(this, TeacherDetailsActivity.class);
            intent.putExtra("teacher_id", course.getTid());
            intent.putExtra("course_id", courseId);
            startActivityForResult(intent, (resultCode, data) -> {
                // 1012: another of the teacher's courses was picked; it is shown here
                if (resultCode == 1012 && data != null) {
                    // Both fields are replaced before loading, so the whole screen switches to the
                    // picked course.
                    courseId = data.getIntExtra("course_id", 0);
                    status = data.getIntExtra("status", 0);
                    loadCourse();
                }
            });
        } else if (view == shareView) {
            // The dialog reports the chosen platform to onShare.
            new ShareDialogs.ShareDialogBuilder(this)
                    .setCallback(this::onShare)
                    .show();
        } else if (!isLoggedIn()) {
            startLogin();
        } else if (view == collectView) {
            // Toggles on the last loaded flag, which addCollect and cancelCollect update when they
            // succeed.
            if (course.getIs_collect() == 1) {
                cancelCollect();
            } else {
                addCollect();
            }
        } else if (view == buyView) {
            if (course.getIs_buy() == 1) {
                // A bought course only gets a notice.
                toast(R.string.course_already_bought);
                return;
            }
            askToBuy();
        } else if (view == commentView || view == questionView) {
            // Remembered so onInputConfirm knows which request to send.
            inputView = view;
            new InputDialog.Builder(this)
                    .setTitle(view == commentView ? R.string.common_comment : R.string.label_question)
                    .setHint(getString(R.string.write_comment))
                    .setListener(new SuperPlayerInputListener(this))
                    .show();
        }
    }

    /**
     * 确认购买: the order is paid on the payment screen.
     */
    public void onPayConfirm(BaseDialog dialog) {
        Intent intent = new Intent(this, PaymentActivity.class);
        // The payment screen gets the course's id, price, name and teacher as extras, with status
        // passed as a string.
        intent.putExtra("status", "1");
        intent.putExtra("course_id", course.getId());
        intent.putExtra("course_price", course.getPrice());
        intent.putExtra("course_name", course.getTitle());
        intent.putExtra("teacher_head", course.getTpic());
        intent.putExtra("teacher_name", course.getTname());
        intent.putExtra("teacher_professional", course.getTintro());
        startActivityForResult(intent, (resultCode, data) -> {
            // 1008: paid; the course is loaded again to show it bought
            if (resultCode == 1008) {
                loadCourse();
            }
        });
    }

    /**
     * The text of the comment or question dialog goes to the server as a comment or a question.
     */
    public void onInputConfirm(BaseDialog dialog, String text) {
        // One listener serves both requests.
        OnHttpListener<HttpData<Object>> listener = new OnHttpListener<HttpData<Object>>() {
            @Override
            public void onHttpSuccess(HttpData<Object> result) {
                // The server's message is shown whatever its code.
                toast(result.getMessage());
            }

            @Override
            public void onHttpFail(Throwable e) {
                toast(e.getMessage());
            }
        };
        // Only the comment button sends a comment; anything else, the question button included,
        // sends a question.
        if (inputView == commentView) {
            EasyHttp.post(this).api(new AddCourseCommentApi().setUid(uid).setToken(token)
                    .setCid(courseId).setEvaluate(text)).request(listener);
        } else {
            EasyHttp.post(this).api(new AddCoursePostApi().setUid(uid).setToken(token)
                    .setCid(courseId).setPost(text)).request(listener);
        }
    }

    private void onShare(String platform) {
        // Title and teacher name joined by a space; only the copy_link branch uses it.
        String content = course.getTitle() + " " + course.getTname();
        if (TextUtils.equals(platform, "wechat") || TextUtils.equals(platform, "circle")) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            // For wechat and circle, a missing client is reported by a toast.
            if (!api.isWXAppInstalled()) {
                toast(R.string.you_haven_t_installed_the_wechat_client_yet);
            }
        } else if (TextUtils.equals(platform, "copy_link")) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The label is only a description of the clipboard entry.
            clipboard.setPrimaryClip(ClipData.newPlainText("copy text", content));
            toast("复制成功");
        }
    }

    private void addCollect() {
        EasyHttp.post(this).api(new AddCollectCourseApi().setUid(uid).setToken(token).setCid(courseId))
                .request(new OnHttpListener<HttpData<AddCollectCourseApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<AddCollectCourseApi.Bean> result) {
                        if (result.getCode() == 200) {
                            // The local flag and label change only on 200, while the message is
                            // shown either way; cancelCollect works the same.
                            course.setIs_collect(1);
                            collectView.setText(R.string.label_collected);
                        }
                        toast(result.getMessage());
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        toast(e.getMessage());
                    }
                });
    }

    private void cancelCollect() {
        EasyHttp.post(this).api(new CancelCollectCourseApi().setUid(uid).setToken(token).setCid(courseId))
                .request(new OnHttpListener<HttpData<CancelCollectCourseApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<CancelCollectCourseApi.Bean> result) {
                        if (result.getCode() == 200) {
                            course.setIs_collect(0);
                            collectView.setText(R.string.label_collect);
                        }
                        toast(result.getMessage());
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip on the swiped page.
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Returning true accepts the tapped tab.
        viewPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the pager and tab listeners and frees the player when the screen goes away.
        viewPager.setAdapter(null);
        viewPager.removeOnPageChangeListener(this);
        tabAdapter.setOnTabListener(null);
        playerView.release();
    }
}
