/*
 * Drives the sparring booking screen: it loads the user's uid, token and register stage from MMKV
 * storage, sends them to the sparring home API and shows today's classes. It also switches between
 * two teacher pages through a tab bar and a ViewPager that mirror each other. Tapping a class
 * stores its id in roomId, asks the server whether the room may be entered and, if so, opens the
 * video call screen. Switching tabs is gated on login, and a finished login is reported to the
 * host activity through LoginResultListener. initView must run before initData, since initData
 * fills the views it finds.
 */
package app.mine.personalcenter;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.hjq.base.BaseActivity;
import com.hjq.base.FragmentPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppFragment;
import app.ui.fragment.schedule.sparring.SparringMyTeachersFragment;
import app.ui.fragment.schedule.sparring.SparringTeachersFragment;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.IsEnterRoomApi;
import app.zenrenia.com.http.api.schedule.SparringOnlineApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.AboutActivity;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;
import app.zenrenia.com.ui.activity.schedule.SparringAllTeacherActivity;
import app.zenrenia.com.ui.adapter.TabAdapter;
import app.zenrenia.com.ui.adapter.schedule.ScheduleTodayAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.utils.WechatUtils;

import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import timber.log.Timber;

/**
 *  描述　陪练预约
 */
public class SparringNewOnlineFragment extends AppFragment<SparringAllTeacherActivity> implements OnRefreshListener,
        TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {


    /**
     * 定义日志标记
     */
    private static final String TAG = SparringNewOnlineFragment.class.getSimpleName();

    /**
     * 用户id
     */
    private int uid;

    /**
     * 注册状态
     */
    private int register;

    /**
     * token
     */
    private String token;

    /**
     * 等待对话框
     */
    private BaseDialog waitDialog;

    /***
     * 今日上课列表部分
     * */
    // 刷新视图
    private SmartRefreshLayout refreshLayout;
    // 客服图标
    private ImageView customerServiceImage;
    // 关于页面图标
    private ImageView aboutImage;
    // 今日上课布局
    private LinearLayout todayLayout;
    // 今日上课列表视图
    private RecyclerView classList;

    /***
     * 师资、我的师资切换按钮
     * */
    // TAB视图
    private RecyclerView tabRecyclerView;
    // 渲染切换师资、我的师资列表
    private ViewPager viewPager;

    /**
     * 今日上课适配
     * */
    private ScheduleTodayAdapter todayAdapter;

    /**
     * TAB切换器
     * */
    private TabAdapter tabAdapter;

    /**
     * 分页管理者
     * */
    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;

    /**
     * 声明师资页面
     * */
    private SparringTeachersFragment teacherPage;

    /**
     * 声明我的师资页面
     * */
    private SparringMyTeachersFragment myTeacherPage;


    /**
     * 进入房间时的房间id
     * */
    private int roomId;

    /**
     * Takes no arguments, so each call yields a fresh fragment with no saved state.
     */
    public static SparringNewOnlineFragment newInstance() {
        return new SparringNewOnlineFragment();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the parent's setting rather than a fixed value.
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Also inverts the parent's setting, in the same way as the status bar flag.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sparring_new_online;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.sparring_new_online_refresh_layout);
        customerServiceImage = findViewById(R.id.sparring_new_online_img_kf);
        aboutImage = findViewById(R.id.sparring_new_online_img_about);
        todayLayout = findViewById(R.id.sparring_new_online_ll_today);
        // Stays hidden until requestSparringHome gets back a non-empty today list.
        todayLayout.setVisibility(View.GONE);
        classList = findViewById(R.id.sparring_new_online_rv_class);
        tabRecyclerView = findViewById(R.id.sparring_new_online_rv_tab);
        viewPager = findViewById(R.id.sparring_new_online_vp_pager);
        // A pull-down lands in onRefresh, which reloads the screen after a delay.
        refreshLayout.setOnRefreshListener(this);

        teacherPage = new SparringTeachersFragment();
        myTeacherPage = new SparringMyTeachersFragment();

        // The order of addFragment fixes the page indexes: 0 is the teacher page and 1 is
        // my-teacher page.
        pagerAdapter = new FragmentPagerAdapter<>(this);

        pagerAdapter.addFragment(teacherPage);
        pagerAdapter.addFragment(myTeacherPage);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        // Both icons are routed to onClick, which tells them apart by identity.
        setOnClickListener(customerServiceImage, aboutImage);
    }

    @Override
    public void initData() {

        // 切换器适配
        tabAdapter = new TabAdapter(getAttachActivity(),5,true);
        // Tabs are added in the same order as the pager pages, so a tab position is also a page
        // index.
        String tab1 = getResources().getString(R.string.tab_sparring_teacher);
        String tab2 = getResources().getString(R.string.tab_sparring_my_teacher);
        tabAdapter.addItem(tab1);
        tabAdapter.addItem(tab2);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnTabListener(this);
        // Must run before requestSparringHome, so the request carries the stored uid and token
        // rather than the defaults of 0 and null.
        loadUserInfo();

        // 今日上课列表
        todayAdapter = new ScheduleTodayAdapter(getAttachActivity());
        classList.setAdapter(todayAdapter);
        // The adapter gives back only a position, which onTodayItemClick turns back into an item.
        todayAdapter.setListener((view, position) -> {
            onTodayItemClick(view, position);
        });
        // 请求陪练预约首页数据
        requestSparringHome();
    }


    /**
     * 加载登录用户信息
     * */
    private void loadUserInfo() {

        // 用户id
        uid = MMKVUtils.getInstance().getUid();
        // 用户注册阶段
        register = MMKVUtils.getInstance().getRegister();
        // token
        token = MMKVUtils.getInstance().getToken();
    }



    @Override
    protected void onFragmentResume(boolean first) {
        // The first showing is already covered by initData; later ones only re-read the stored
        // user so a login made meanwhile is used by the next request, without reloading the home
        // data.
        if(!first) {
            // 非首次显示时重新加载用户信息
            loadUserInfo();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 1000 ms before refreshData, which is also where the refresh indicator is closed.
        postDelayed(this::refreshData, 1000);
    }


    /**
     * Any listener set before the fragment attaches is overwritten in onAttach by the host
     * activity.
     */
    public void setLoginListener(LoginResultListener listener) {
        this.loginListener = listener;
    }

    private LoginResultListener loginListener;

    /**
     * 点击今日上课item
     * */
    private void onTodayItemClick(View view, int position) {
        // roomId is kept in a field because requestEnterRoom reads it there rather than taking a
        // parameter.
        SparringOnlineApi.Bean.TodayBean item = todayAdapter.getItem(position);
        roomId = item.getId();
        // 显示等待对话框
        showWaitDialog();
        // 请求是否可以进入房间
        requestEnterRoom();
    }

    /**
     * 刷新数据
     * */
    private void refreshData() {

        // The pull indicator is closed at once and the wait dialog covers the loading time that
        // follows.
        refreshLayout.finishRefresh();
        // 显示等待对话框
        showWaitDialog();
        // 加载登录用户信息
        loadUserInfo();
        // 请求陪练预约首页数据
        requestSparringHome();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity is stored as the listener, so whatever activity hosts this fragment is
        // expected to implement LoginResultListener.
        loginListener = getAttachActivity();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // 联系客服
        if(customerServiceImage.equals(v)) {
            // Opens customer service through the WeChat helper, built on the host activity.
            WechatUtils.getInstance(getAttachActivity()).openCustomerService();
        }
        // 关于页面
        else if(aboutImage.equals(v)) {
            // An explicit intent that opens the about screen.
            Intent intent = new Intent();
            intent.setClass(getAttachActivity(), AboutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // Page events can come before initData has built the tab adapter, because the listener is
        // added in initView.
        if(tabAdapter == null) {
            return;
        }
        // Keeps the highlighted tab in step when the user swipes pages rather than tapping tabs.
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // 未登录时不能切换
        token = MMKVUtils.getInstance().getToken();
        // Values are read again from storage rather than the cached fields, so the check sees the
        // current login.
        uid = MMKVUtils.getInstance().getUid();
        register = MMKVUtils.getInstance().getRegister();
        // Any one condition sends the user to login: an empty token, a uid of 0, or a register
        // stage of 1; with token "abc", uid 5 and register 1 the login screen still opens.
        if(TextUtils.isEmpty(token) || uid == 0 || register == 1) {
            // 打开登录界面
            Intent intent = new Intent(getAttachActivity(), LoginAccountActivity.class);
            startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, @Nullable Intent data) {

                    // Only result code 1016 is treated as a finished login; any other code is
                    // ignored and the tab stays put.
                    if (resultCode == 1016) {
                        if(loginListener != null)
                            loginListener.onLoginResult();
                    }
                }
            });
            // Returns false with the pager left where it was; true is returned only after the
            // pager has moved.
            return false;
        }
        viewPager.setCurrentItem(position);
        return true;
    }

    /**
     * 请求是否可以进入房间
     * */
    private void requestEnterRoom() {
        // The room check is keyed by teid, set to the id of the tapped today item.
        IsEnterRoomApi api = new IsEnterRoomApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTeid(roomId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<IsEnterRoomApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<IsEnterRoomApi.Bean> result) {
                        // 隐藏等待对话框
                        dismissWaitDialog();
                        IsEnterRoomApi.Bean data = result.getData();
                        // 是否可以进入
                        int ifX = data.getIfX();
                        String txt = data.getTxt();
                        // A value of 1 opens the call; any other value shows the server's text
                        // instead.
                        if (ifX == 1) {
                            Intent intent = new Intent();
                            intent.setClass(getAttachActivity(), NerTcVideoCallActivity.class);
                            // Ids go as strings, and whereFrom is the fixed string "3".
                            intent.putExtra("room_id", String.valueOf(roomId));
                            intent.putExtra("user_id", String.valueOf(uid));
                            intent.putExtra("whereFrom", "3");
                            startActivity(intent);
                        } else {
                            toast(txt);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        // On failure the error message is both logged and shown, and the wait
                        // dialog is closed either way.
                        Timber.tag(TAG).d("请求是否可以进入房间API失败原因：%s", t.getMessage());
                        toast(t.getMessage());
                        // 隐藏等待对话框
                        dismissWaitDialog();
                    }

                });

    }

    /**
     * 请求获取陪练预约首页数据
     * */
    private void requestSparringHome() {
        // Sends the uid and token cached by the last loadUserInfo call, not fresh values from
        // storage.
        SparringOnlineApi api = new SparringOnlineApi();
        api.setUid(uid);
        api.setToken(token);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<SparringOnlineApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<SparringOnlineApi.Bean> result) {
                        // 隐藏等待对话框
                        dismissWaitDialog();
                        SparringOnlineApi.Bean data = result.getData();
                        // A reply without data, as for a user not logged in, leaves the screen as it is.
                        if (data == null) {
                            return;
                        }
                        // 我的预约数量
                        data.getMyorder();
                        // 我的老师数量
                        data.getMyteacher();
                        // 老师列表
                        data.getTeacher();
                        // 今日上课列表
                        List<SparringOnlineApi.Bean.TodayBean> todayList = data.getToday();
                        // A null or empty list hides the whole today section rather than showing
                        // an empty list.
                        if(todayList == null || todayList.size() == 0) {
                            todayLayout.setVisibility(View.GONE);
                        }else {
                            todayLayout.setVisibility(View.VISIBLE);
                        }
                        // The list is handed to the adapter in both branches, null included.
                        todayAdapter.setData(todayList);
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        Timber.tag(TAG).d("请求获取陪练预约首页API接口失败原因：%s", t.getMessage());
                        toast(t.getMessage());
                        // 隐藏等待对话框
                        dismissWaitDialog();
                    }
                });
    }


    /**
     * 显示等待对话框
     * */
    private void showWaitDialog() {
        // Nothing is shown while the host is missing or finishing; the dialog is built once and
        // reused.
        if(getAttachActivity() != null && !getAttachActivity().isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }

            // An open dialog is closed before show, so repeated calls end with one showing dialog.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    /**
     * 隐藏等待对话框
     * */
    private void dismissWaitDialog() {
        if(getAttachActivity() != null && !getAttachActivity().isFinishing()) {
            try {
                // If dismissing throws, the reference is dropped so the next showWaitDialog builds
                // a new dialog.
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }catch (Exception e) {
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the host activity and called only when login returns result code 1016.
     */
    public interface LoginResultListener {
        void onLoginResult();
    }
}
