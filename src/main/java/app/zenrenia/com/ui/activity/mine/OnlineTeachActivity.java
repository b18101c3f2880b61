/*
 * Shows a screen with three course tabs (today, not yet held, ended), each backed by a fragment in
 * a ViewPager, and an add button that first asks the server whether the logged-in user is a
 * teacher. The tab strip and the pager keep each other in step: picking a tab moves the pager, and
 * a page change marks the matching tab. A click on the add button goes through a repeat-click
 * filter in handleSingleClick, then startTeacherCheck and requestIsTeacher. Teachers are sent to
 * the add-course screen, and a matching result code reloads the visible tab.
 */
package app.zenrenia.com.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.SingleClickAspect;
import app.zenrenia.com.http.api.index.IsTeacherApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.adapter.TabAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.ui.fragment.course.TeachClosedFragment;
import app.ui.fragment.course.TeachTodayFragment;
import app.ui.fragment.course.TeachWaitingFragment;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseDialog;

import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * 名称：OnlineTeachActivity
 * 描述： 在线授课Activity
 */
public class OnlineTeachActivity extends AppActivity
        implements ViewPager.OnPageChangeListener,
        TabAdapter.OnTabListener {
    private static final String TAG = OnlineTeachActivity.class.getSimpleName();
    public static String getTag() {
        return TAG;
    } // End of getTag method

    /**
     * Static accessor so the result lambda in requestIsTeacher can read the tab adapter and get
     * the position that is showing.
     */
    public static TabAdapter getTabAdapter(OnlineTeachActivity activity) {
        return activity.tabAdapter;
    } // End of getTabAdapter method

    private RecyclerView tabRecyclerView;
    private ViewPager viewPager;
    // 标签适配器
    private TabAdapter tabAdapter;
    // 分页适配器
    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;
    private TextView addButton;

    // 登陆的 用户 ID
    private int uid;

    // 登陆的 口令
    private String token;

    // 请求是否是老师
    private void requestIsTeacher() {
        IsTeacherApi api = new IsTeacherApi();
        api.setUid(uid);
        api.setToken(token);
        api.setId(uid);
        // The callbacks arrive after showWaitDialog has run in startTeacherCheck, so each path has
        // to close the wait dialog itself.
        EasyHttp.post(OnlineTeachActivity.this)
                .api(api)
                .request(new OnHttpListener<HttpData<IsTeacherApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求是否是老师API失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    } // End of a method

                    @Override
                    public void onHttpSuccess(HttpData<IsTeacherApi.Bean> result) {
                        dismissWaitDialog();
                        // Only 0 and 1 are handled; any other flag value closes the dialog and
                        // does nothing else.
                        if (result.getData().getIfTeacher() == 1) {
                            Intent intent = new Intent();
                            intent.setClass(OnlineTeachActivity.this, AddOnlineCourseActivity.class);
                            // The add-course screen reports back through this callback; only
                            // result code 1011 triggers a reload.
                            startActivityForResult(intent, (resultCode, data) -> {
                                if (resultCode == 1011) {
                                    // Reloads whichever tab is current when the add screen
                                    // returns, for example position 1 reloads the not-yet-held
                                    // fragment.
                                    refreshItem(getTabAdapter(OnlineTeachActivity.this).getCurrentPosition());
                                }
                            });
                        } else if (result.getData().getIfTeacher() == 0) {
                            toast(getResources().getString(R.string.please_apply_to_be_a_teacher));
                        } // End of if
                    } // End of f method
                }); // End of e_2
    } // End of requestIsTeacher method

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_teach;
    }

    @Override
    public void initView() {
        tabRecyclerView = findViewById(R.id.online_teach_rv_tab);
        viewPager = findViewById(R.id.online_teach_vp_pager);
        addButton = findViewById(R.id.online_teach_tv_add);
        // The add button is the only view wired to onClick, so onClick needs no view check.
        setOnClickListener(addButton);
        // 初始化分页控件
        pagerAdapter = new FragmentPagerAdapter<>(OnlineTeachActivity.this);
        // 添加分页
        pagerAdapter.addFragment(new TeachTodayFragment());
        // Fragment order here must match the tab labels added in initData, so index 0 is today, 1
        // is not yet held and 2 is ended.
        pagerAdapter.addFragment(new TeachWaitingFragment());
        pagerAdapter.addFragment(new TeachClosedFragment());
        viewPager.setAdapter(pagerAdapter);

        // 事件监听事件
        viewPager.addOnPageChangeListener(this);

        // 初始化标签栏控件
        tabAdapter = new TabAdapter(OnlineTeachActivity.this, 1, true);
        // tabAdapter is created here and used in initData and onPageSelected, so initData relies
        // on initView having run first.
        tabRecyclerView.setAdapter(tabAdapter);
    } // End of initView method

    @Override
    public void initData() {
        tabAdapter.addItem("今日");
        tabAdapter.addItem("未进行");
        tabAdapter.addItem("已结束");
        // Registered after the three labels are added, so the pager can only be moved to an index
        // that has a label.
        tabAdapter.setOnTabListener(OnlineTeachActivity.this);
    } // End of initData method

    /**
     * 改变 tab item 刷新数据
     * @param tab tab index
     */
    public void refreshItem(int tab) {
        // Looks up the fragment by pager index. A fragment that has not loaded yet is skipped,
        // because its first load will fetch fresh data anyway.
        AppFragment<?> item = pagerAdapter.getItem(tab);
        if (item instanceof TeachTodayFragment) {
            TeachTodayFragment todayFragment = ((TeachTodayFragment) item);
            if (todayFragment.isLoaded()) {
                todayFragment.reloadData();
            } // End of if
        } else if (item instanceof TeachWaitingFragment) {
            TeachWaitingFragment waitingFragment = ((TeachWaitingFragment) item);
            if (waitingFragment.isLoaded()) {
                waitingFragment.reloadData();
            } // End of if
        } else if (item instanceof TeachClosedFragment) {
            TeachClosedFragment closedFragment = ((TeachClosedFragment) item);
            if (closedFragment.isLoaded()) {
                // The ended tab is refreshed through loadData, while the other two use reloadData.
                closedFragment.loadData();
            } // End of if
        } // End of if
    } // End of refreshItem method

    /**
     * Static click metadata shared by every instance; it is filled once by initJoinPoints in the
     * static initializer.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Caches the SingleClick annotation after the first reflective lookup, so later clicks skip
     * getDeclaredMethod.
     */
    private static Annotation onClickAnnotation;
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // Wraps this click (target, this and the view argument) as a join point whose
            // signature and arguments feed the repeat-click key.
            JoinPoint joinPoint =
                    Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint point = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = onClickAnnotation;
            // Only the first click pays for the reflection; the result is then stored in the
            // static field.
            if (annotation == null) {
                annotation = OnlineTeachActivity.class.
                        getDeclaredMethod("onClick",
                                new Class[]{View.class}).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            handleSingleClick(this, view, joinPoint, aspect,
                    point, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is passed on unchanged through rethrow instead
            // of being wrapped.
            throw rethrow(throwable);
        }
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that declares none; the
        // method never actually returns.
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory =
                new Factory("OnlineTeachActivity.java",
                        OnlineTeachActivity.class);
        // Describes the public onClick(View) method that returns void; the click key later built
        // from this signature starts with the class name plus ".onClick".
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "app.zenrenia.com.ui.activity.mine.OnlineTeachActivity",
                        "android.view.View", "view",
                        "", "void"), 105);
    }

    /**
     * Reads uid and token at click time, so a login change after the screen opened is picked up.
     * The wait dialog is shown before the request starts.
     */
    private static final void startTeacherCheck(OnlineTeachActivity activity, View view, JoinPoint joinPoint) {
        // uid
        activity.uid = MMKVUtils.getInstance().getUid();
        // token
        activity.token = MMKVUtils.getInstance().getToken();
        activity.showWaitDialog();
        activity.requestIsTeacher();
    }

    private static final void handleSingleClick(OnlineTeachActivity activity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // Builds a key from the declaring class, the method name and the arguments, for example
        // "…OnlineTeachActivity.onClick(<view text>)".
        CodeSignature signature = (CodeSignature)proceedingJoinPoint.getSignature();
        String declaringTypeName = signature.getDeclaringType().getName();
        String methodName = declaringTypeName + "." + signature.getName();
        StringBuilder stringBuilder = new StringBuilder(methodName);
        stringBuilder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;

        // Arguments are joined with ", " and no separator comes before the first one; here there
        // is one argument, the clicked view.
        for(int index = 0; index < length; ++index) {
            Object obj = args[index];
            if (index == 0) {
                stringBuilder.append(obj);
            } else {
                stringBuilder.append(", ");
                stringBuilder.append(obj);
            }
        }

        stringBuilder.append(")");
        String s = stringBuilder.toString();
        long currentTime = System.currentTimeMillis();
        // A click is dropped only when both tests hold: it comes less than value() ms after the
        // last accepted click, and its key equals the last key. With value() 1000, a second click
        // on the same view after 400 ms is dropped, while one after 1200 ms goes through.
        if (currentTime - SingleClickAspect.ajc$inlineAccessFieldGet$app_zenrenia_com_aop_SingleClickAspect$app_zenrenia_com_aop_SingleClickAspect$mLastTime(singleClickAspect) < singleClick.value() && s.equals(SingleClickAspect.ajc$inlineAccessFieldGet$app_zenrenia_com_aop_SingleClickAspect$app_zenrenia_com_aop_SingleClickAspect$mLastTag(singleClickAspect))) {
            // Sets the tag for the next Timber call only, so the log line below carries
            // "SingleClick".
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), s);
        } else {
            // Last time and key are stored on the aspect instance, and only accepted clicks update
            // them, so the window is measured from the last click that ran.
            SingleClickAspect.ajc$inlineAccessFieldSet$app_zenrenia_com_aop_SingleClickAspect$app_zenrenia_com_aop_SingleClickAspect$mLastTime(singleClickAspect, currentTime);
            SingleClickAspect.ajc$inlineAccessFieldSet$app_zenrenia_com_aop_SingleClickAspect$app_zenrenia_com_aop_SingleClickAspect$mLastTag(singleClickAspect, s);
            startTeacherCheck(activity, view, proceedingJoinPoint);
        }
    }

    static {
        // Must run before any onClick, because onClick passes onClickJoinPoint to makeJP.
        initJoinPoints();
    } // End of static

    private BaseDialog waitDialog;

    /**
     * 显示等待对话框
     */
    public void showWaitDialog() {
        // No dialog is shown once the activity is finishing, so no window is attached to a closing
        // activity.
        if (isFinishing()) {
            return;
        } // End of if
        // One dialog per activity, built lazily on first use and reused after that.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        } // End of if
        // A dialog that is already showing is closed and shown again instead of being stacked.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        } // End of if
        waitDialog.show();
    } // End of showWaitDialog method

    /**
     * 隐藏等待对话框
     */
    public void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        } // End of if
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            } // End of if
        } catch (Exception e) {
            // If dismissing fails, the reference is dropped so the next showWaitDialog builds a
            // fresh dialog.
            waitDialog = null;
            e.printStackTrace();
        } // End of try ~ catch
    } // End of dismissWaitDialog method

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of the superclass setting.
        return !super.isSwipeBackEnabled();
    } // End of isSwipeBackEnabled method

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the pager adapter and the listeners so the pager and tab adapter no longer call
        // back into this destroyed activity.
        viewPager.setAdapter(null);
        viewPager.removeOnPageChangeListener(this);
        tabAdapter.setOnTabListener(null);
    } // End of onDestroy method

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    } // End of onPageScrolled method

    @Override
    public void onPageSelected(int position) {
        // Guards a page event that arrives before the tab adapter exists or after it is gone.
        if (tabAdapter == null) {
            return;
        } // End of if
        tabAdapter.setSelectedPosition(position);
    } // End of onPageSelected method

    @Override
    public void onPageScrollStateChanged(int state) {
    } // End of onPageScrollStateChanged method

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        viewPager.setCurrentItem(position);
        // Returning true accepts the tab selection; the pager move then fires onPageSelected,
        // which marks the same tab.
        return true;
    } // End of onTabSelected method
} // End of OnlineTeachActivity class
