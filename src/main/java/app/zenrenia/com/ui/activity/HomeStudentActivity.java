/*
 * Shows a paged list of students and lets the user invite one, either by tapping a row or by
 * typing a mobile number, then enters the resulting room and opens the video-call screen. Pull
 * gestures go through onRefresh or onLoadMore, then after a delay to refresh or loadMore, and both
 * end in requestStudentList, which rebuilds or extends the adapter according to the shared page
 * counter. An invite runs two chained requests: requestInviteStudent stores the room, teacher and
 * student ids it receives, then calls requestEnterRoom, which starts the call screen and finishes
 * this activity. Every request shares one lazily built wait dialog and the uid and token read in
 * loadFirstPage.
 */
package app.zenrenia.com.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.classroom.TeacherIntoRoomApi;
import app.zenrenia.com.http.api.mine.online.HomeStudentApi;
import app.zenrenia.com.http.api.mine.online.InviteStudentApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.adapter.HomeStudentAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;
import com.hjq.widget.view.RegexEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import timber.log.Timber;

/**
 * 功能：首页学生活动
 */
public class HomeStudentActivity extends AppActivity implements OnRefreshLoadMoreListener {

    /**
     * Timber tag for the success and failure logs of the three requests.
     */
    private static final String TAG = HomeStudentActivity.class.getSimpleName();

    /** 下拉上拉加载布局 */
    private SmartRefreshLayout refreshLayout;

    /** 手机号码编辑框 */
    private RegexEditText mobileEdit;

    /** 请求邀请学生布局 */
    private TextView inviteView;

    /** 适配器列表布局 */
    private RecyclerView recyclerView;

    /** 列表适配器 */
    private HomeStudentAdapter adapter;

    /** 空布局 */
    private LinearLayout emptyLayout;

    /** 页码 */
    private int page = 1;

    /** 加载等待框 */
    private BaseDialog waitDialog;

    /** 个人信息获取uid */
    private int uid;

    /** token */
    private String token;

    /** 被邀请学生id */
    private Integer studentId;

    /** item的id */
    private Integer itemId;

    /** 被邀请的号 */
    private String mobile;

    /** 登录手机号码 */
    private String loginPhone;

    /** 请求邀请学生房间id */
    private int roomId;

    /** 老师id */
    private int teacherId;


    @Override
    public int getLayoutId() {                                            // 注册布局
        return R.layout.activity_home_student;
    }

    /**
     * Finds the views; initData and every request handler use these fields.
     */
    @Override
    public void initView() {                                           // 注册控件

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.home_student_refresh_layout);
        mobileEdit = (RegexEditText) findViewById(R.id.home_student_edt_mobile);
        inviteView = (TextView) findViewById(R.id.home_student_tv_invite_student);
        recyclerView = (RecyclerView) findViewById(R.id.home_student_recycler_view);
        emptyLayout = (LinearLayout) findViewById(R.id.home_student_ll_empty);

        // The activity receives both the pull-to-refresh and the load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);    // 设置刷新监听器

        // Only the invite button is registered, so onClick handles that one view.
        setOnClickListener(inviteView);              // 设置点击监听器

    }

    @Override
    public void initData() {                                           // 初始化数据

        adapter = new HomeStudentAdapter(this);

        recyclerView.setAdapter(adapter);                           // 设置适配器

        // Tapping a row invites that row's student. It stores the row's uid, id and tid and clears
        // mobile, so the invite request carries the row id rather than a typed number.
        adapter.setOnItemClickListener(new HomeStudentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                studentId = adapter.getItem(position).getUid();
                itemId = adapter.getItem(position).getId();
                mobile = null;
                teacherId = adapter.getItem(position).getTid();
                showWaitDialog();                                       // 显示等待框
                requestInviteStudent();
            }
        });

        // Reads the credentials, then requests page 1.
        loadFirstPage();

    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Inverts the base class result, so swipe-back is on exactly when the base class reports
        // it off.
        return !super.isSwipeBackEnabled();
    }

    /**
     * 功能：初始化数据
     */
    private void loadFirstPage() {
        //获取uid
        uid = MMKVUtils.getInstance().getUid();
        //获取token
        token = MMKVUtils.getInstance().getToken();
        // Without a login bean, loginPhone stays null, and the self-invite check in onClick then
        // never matches a non-empty number.
        if (MMKVUtils.getInstance().getLoginBean() != null) {
            //获取登录手机号码
            loginPhone = MMKVUtils.getInstance().getLoginBean().getMobile();
        }
        //初始化页面为1
        page = 1;
        showWaitDialog();
        requestStudentList();
    }

    /**
     * 功能：显示等待框
     */
    private void showWaitDialog() {
        // The dialog is built once and reused. If it is already showing, it is dismissed and shown
        // again, so overlapping requests share one dialog.
        if (!isFinishing()) {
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
    }

    /**
     * 功能：加载更多
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // isLastPage was set by the previous list response, so the footer stops here without
        // sending a request.
        if (adapter.isLastPage()) {
            // 已是最后一页：结束加载并标记没有更多数据
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);

        } else {

            // Waits one second before asking for the next page.
            postDelayed(() -> loadMore(), 1000);              // 做短暂延迟响应
        }
    }

    /**
     * 功能：刷新
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Waits one second before reloading page 1.
        postDelayed(() -> refresh(), 1000);               // 做短暂延迟响应

    }

    /**
     * 功能：加载更多
     */
    private void loadMore() {
        // Closes the footer animation at once, before the response arrives. The page is raised
        // first, and onHttpFail lowers it again if the request fails.
        refreshLayout.finishLoadMore();
        page += 1;
        showWaitDialog();
        requestStudentList();
    }

    /**
     * 功能：刷新
     */
    private void refresh() {
        refreshLayout.finishRefresh();
        // Resetting page to 1 makes the success handler clear the adapter, so a refresh replaces
        // rows instead of appending them.
        page = 1;
        showWaitDialog();
        requestStudentList();
    }


    @SingleClick
    @Override
    public void onClick(View view) {

        /** 请求邀请学生 */
        if (inviteView.equals(view)) {
            // With an empty or blank number, the field's hint is shown as the toast and nothing is
            // sent.
            if (TextUtils.isEmpty(mobileEdit.getText().toString().trim())) {
                toast(mobileEdit.getHint().toString());                        // 手机号为空
                return;
            }
            mobile = mobileEdit.getText().toString().trim();
            // Clearing itemId makes the invite request carry only the typed number.
            itemId = null;
            // Inviting the logged-in user's own number is refused with a toast.
            if (!TextUtils.equals(mobile, loginPhone)) {                    // 非本人
                showWaitDialog();                                           // 显示等待框
                requestInviteStudent();
            } else {
                toast(getString(R.string.can_not_invite_yourself));
            }
        }
    }

    /**
     * 功能：请求学生列表接口
     */
    private void requestStudentList() {

        HttpRequest<?> findLiveCall = EasyHttp.post(this);
        HomeStudentApi homeStudentApi = new HomeStudentApi();
        // page is read when the request is built, so a later change to the counter does not affect
        // a request already sent.
        homeStudentApi.setUid(uid).setPage(page).setToken(token);                // 参数设置
        findLiveCall.api(homeStudentApi).request(new OnHttpListener<HttpListData<HomeStudentApi.Bean>>() {

            @Override
            public void onHttpSuccess(HttpListData<HomeStudentApi.Bean> result) {
                dismissWaitDialog();                                                // 关闭等待框
                // Only page 1 clears the adapter, which covers both the first load and a refresh.
                if (page == 1) {                                                      // 首页或刷新重置列表数据
                    adapter.clearData();
                }
                List<HomeStudentApi.Bean> data = result.getData();                  // 获取数据列表
                adapter.addData(data);                                   // 添加数据
                if (data != null && data.size() != 0) {                             // 有数据
                    // A page with a multiple of 10 rows may have more after it. For example, 10
                    // rows leave isLastPage false and 7 rows set it true.
                    adapter.setLastPage(data.size() % 10 == 0 ? false : true); // 强制判断分页布局
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // An empty response ends paging. On page 1 it shows the empty layout; on later
                    // pages the rows already loaded stay visible.
                    adapter.setLastPage(true);
                    if (page == 1){
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                dismissWaitDialog();
            }

            @Override
            public void onHttpFail(Throwable e) {
                // On failure page 1 shows the empty layout, while a later page keeps the rows
                // already loaded visible. A failed later page rolls the counter back, so the next
                // load-more asks for the same page again.
                if (page == 1){
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    page -= 1;
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                dismissWaitDialog();
                toast(e.getMessage());
                Timber.tag(TAG).d("请求刷新学生列表API失败原因：%s", e.getMessage());
            }
        });
    }

    /**
     * 功能：第一次请求被邀请学生
     */
    private void requestInviteStudent() {

        HttpRequest<?> findLiveCall = EasyHttp.post(this);
        InviteStudentApi inviteStudentApi = new InviteStudentApi();
        // Both paths share this request: a list tap sets itemId, the invite button sets mobile,
        // and each path clears the other's field so only the one just set is sent.
        inviteStudentApi.setToken(token).setUid(uid).setStudent(itemId).setUmobile(mobile);          // 参数设置
        findLiveCall.api(inviteStudentApi).request(new OnHttpListener<HttpData<InviteStudentApi.Bean>>() {

            @Override
            public void onHttpSuccess(HttpData<InviteStudentApi.Bean> result) {

                // The response's id becomes the room id and its uid replaces the teacherId taken
                // from the row.
                InviteStudentApi.Bean bean = result.getData();                    // 获取返回的数据
                if (bean != null){
                    roomId = bean.getId();
                    teacherId = bean.getUid();
                    // The first student's uid string overrides studentId when present. Otherwise
                    // studentId keeps whatever value it already had, such as one set by a row tap.
                    if (bean.getStudent() != null && bean.getStudent().size() != 0){
                        //学生id
                        String studentUserId = bean.getStudent().get(0).getUid();
                        if (!TextUtils.isEmpty(studentUserId)){
                            studentId = Integer.parseInt(studentUserId);
                        }
                    }
                    // The wait dialog stays open through the chained enter-room request, which
                    // closes it in both of its outcomes.
                    requestEnterRoom();
                } else {
                    // With no data, the chain stops and only the dialog is closed.
                    dismissWaitDialog();
                }

            }

            @Override
            public void onHttpFail(Throwable e) {
                toast(e.getMessage());
                dismissWaitDialog();
                Timber.tag(TAG).d("请求添加老师的单一授课列表Api失败原因：%s", e.getMessage());
            }
        });
    }

    /**
     * 功能：请求进入房间
     */
    private void requestEnterRoom() {

        HttpRequest<?> findLiveCall = EasyHttp.post(this);
        TeacherIntoRoomApi teacherIntoRoomApi = new TeacherIntoRoomApi();
        // Teid is the room id returned by the invite request, so this call must follow a
        // successful invite.
        teacherIntoRoomApi.setUid(uid).setToken(token).setTeid(roomId);             // 参数设置
        findLiveCall.api(teacherIntoRoomApi).request(new OnHttpListener<HttpData<TeacherIntoRoomApi.Bean>>() {

            @Override
            public void onHttpSuccess(HttpData<TeacherIntoRoomApi.Bean> result) {

                Timber.tag(TAG).d("请求获取老师进入房间API成功数据：%s", new Gson().toJson(result));
                dismissWaitDialog();                                                // 关闭等待框

                // Every id is passed to the call screen as a string, and whereFrom is the fixed
                // value 1.
                Intent intent = new Intent();
                intent.setClass(HomeStudentActivity.this, NerTcVideoCallActivity.class);
                intent.putExtra("room_id", String.valueOf(roomId));
                intent.putExtra("user_id", String.valueOf(uid));
                intent.putExtra("student_id", String.valueOf(studentId));
                intent.putExtra("teacher_id", String.valueOf(teacherId));
                intent.putExtra("whereFrom", "1");
                startActivity(intent);
                // Finishing here means that leaving the call screen does not return to this list.
                finish();

            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求老师进入房间API失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 功能：关闭等待框
     */
    private void dismissWaitDialog(){
        // If dismissing throws, the reference is dropped, so the next showWaitDialog builds a new
        // dialog.
        if (!isFinishing()){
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
}
