/*
 * Shows the signed-in user's booked courses as a grouped list, loaded from the server with the
 * stored uid and token when the view is first set up, on each later resume and on pull-to-refresh.
 * Tapping a lesson asks the server whether its room may be entered and, if so, opens the
 * video-call screen. Long-pressing a lesson fetches the selectable time slots for that booking,
 * shows them in a picker, submits the chosen slot as a replacement and then reloads the list. The
 * uid, token and ids taken from clicks are kept in fields, so each request reads what the
 * preceding load or click stored. One shared wait dialog is shown before each request chain and
 * closed by its callbacks.
 */
package app.schedule.teach;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.IsEnterRoomApi;
import app.zenrenia.com.http.api.schedule.ScheduledAllApi;
import app.zenrenia.com.http.api.schedule.ScheduledTimeFixApi;
import app.zenrenia.com.http.api.schedule.SparringAppointTimeApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.activity.schedule.ScheduledCoursesActivity;
import app.zenrenia.com.ui.activity.schedule.SparringAllTeacherActivity;
import app.zenrenia.com.ui.adapter.schedule.ScheduleAllAdapter;
import app.zenrenia.com.ui.adapter.schedule.ScheduledAllAdapter;
import app.zenrenia.com.ui.dialog.SparringAppointTimeDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 已约课程：全部课程
 */
public class ScheduledAllFragment extends AppFragment<ScheduledCoursesActivity> implements OnRefreshListener {

    /**
     * Used only as the logger tag for the failure messages of the four requests.
     */
    private final String tag = ScheduledAllFragment.class.getSimpleName();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private TextView appointView;
    private Intent intent;

    /**
     * uid and token are reread from MMKV storage in loadUserInfo and sent with every request;
     * roomId is the tapped lesson's teid, sent to the room check and passed on to the video-call
     * screen; timeId holds the long-pressed lesson's oid as the booking being replaced.
     */
    private int uid, courseId,timeId, roomId;
    private String token;
    /**
     * selectedTime keeps the slot id last picked in the time dialog and is given back to the next
     * dialog as its preselected id; scheduleId is the oid used to fetch that lesson's selectable
     * slots.
     */
    private int selectedTime, scheduleId;
    private ScheduledAllAdapter adapter;
    /**
     * Built lazily on the first showLoadingDialog and reused afterwards; set back to null when
     * dismissing it throws, so the next show builds a fresh one.
     */
    private BaseDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheduled_all;
    }
    @Override
    public void initView() {
        // 刷新控件
        refreshLayout = findViewById(R.id.scheduled_all_refresh_layout);
        // RecyclerView 控件
        recyclerView = findViewById(R.id.scheduled_all_recycler_view);
        // 空页面
        emptyLayout = findViewById(R.id.scheduled_all_ll_empty);
        appointView = findViewById(R.id.scheduled_all_tv_appoint);
        refreshLayout.setOnRefreshListener(this);
        // Only this view is registered, so every click reaching onClick comes from it.
        setOnClickListener(appointView);
    }
    @Override
    public void initData() {
        // The adapter is created here, so the list request started at the end of initData, and
        // every later one, finds it ready.
        adapter = new ScheduledAllAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);
        adapter.setChildListener(new ScheduledAllAdapter.ScheduledAllChildListener() {
            @Override
            public void onChildClick(ScheduleAllAdapter scheduleAdapter, int childPosition, int groupPosition) {
                // groupPosition selects the group and childPosition selects the lesson inside that
                // group's list.
                List<ScheduledAllApi.Bean.ListBean> subList = adapter.getItem(groupPosition).getList();
                courseId = subList.get(childPosition).getUid();
                roomId = subList.get(childPosition).getTeid();
                // 显示加载进度条对话框
                showLoadingDialog();
                // 请求是否可以进入房间 API
                requestEnterRoom();
            }

            @Override
            public void onChildLongClick(ScheduleAllAdapter scheduleAdapter, int childPosition, int groupPosition) {
                // The same oid fills both fields: scheduleId drives the slot request, and timeId
                // is later sent as the old booking id when the new slot is submitted.
                scheduleId = adapter.getItem(groupPosition).getList().get(childPosition).getOid();
                timeId = scheduleId;
                // 显示加载进度条对话框
                showLoadingDialog();
                // 请求当前陪练老师所有陪练时间 API
                requestSparringTime();

            }
        });

        //获取用户信息
        loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        // Opens the teacher list screen with no extras.
        intent = new Intent(getAttachActivity(), SparringAllTeacherActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // The first resume is skipped because initData has already started the initial load.
        if(!first){
            loadUserInfo();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        // 延迟 1 秒后刷新数据
        postDelayed(this::refreshData, 1000);
    }
    /**
     * 刷新数据
     */
    private void refreshData() {
        refreshLayout.finishRefresh();
        loadUserInfo();
    }
    /**
     * 获取用户id 和 用户token
     */
    private void loadUserInfo() {
        // Read on every load rather than cached once, so each request uses the values currently
        // stored.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        //显示加载等待对话框
        showLoadingDialog();
        // 请求全部课程(已约课程) API
        requestScheduledAll();
    }
    /**
     * 请求是否可以进入房间 API
     */
    private void requestEnterRoom() {
        IsEnterRoomApi api = new IsEnterRoomApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTeid(roomId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<IsEnterRoomApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Logger.t(tag).d("请求是否可以进入房间API失败原因：%s",e.getMessage());
                        toast(e.getMessage());
                        dismissLoading();
                    }
                    @Override
                    public void onHttpSuccess(HttpData<IsEnterRoomApi.Bean> data) {
                        // The dialog is closed before the result is examined, so it goes away
                        // whether entry is allowed or not.
                        dismissLoading();
                        IsEnterRoomApi.Bean bean = data.getData();
                        int ifX = bean.getIfX();
                        String txt = bean.getTxt();
                        // Only ifX equal to 1 opens the call; for example ifX 0 just shows the
                        // server's txt as a toast.
                        if(ifX == 1){
                            Intent intent = new Intent();
                            intent.setClass(getAttachActivity(), NerTcVideoCallActivity.class);
                            // Ids are passed as strings, and whereFrom is the fixed value "3".
                            intent.putExtra("room_id", String.valueOf(roomId));
                            intent.putExtra("user_id", String.valueOf(uid));
                            intent.putExtra("whereFrom","3");
                            startActivity(intent);
                        }else {
                            toast(txt);
                        }

                    }
                });
    }

    /**
     * 请求全部课程(已约课程) API
     */
    private void requestScheduledAll() {
        ScheduledAllApi api = new ScheduledAllApi();
        api.setUid(uid);
        api.setToken(token);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<ScheduledAllApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Logger.t(tag).d("请求获取已约课程:全部课程API接口失败原因：%s",e.getMessage());
                        toast(e.getMessage());
                        // On failure the empty view is shown even if the adapter still holds rows
                        // from an earlier load.
                        emptyLayout.setVisibility(View.VISIBLE);
                        dismissLoading();
                    }
                    @Override
                    public void onHttpSuccess(HttpListData<ScheduledAllApi.Bean> data) {
                        //关闭加载等待对话框
                        dismissLoading();
                        // Only code 200 replaces the adapter data; any other code shows the server
                        // message and leaves the previous list in place.
                        if(data !=null && data.getCode() == 200){
                            List<ScheduledAllApi.Bean> beans = data.getData();
                            // 设置数据集合
                            adapter.setData(beans);
                        }else if(data !=null){
                            toast(data.getMessage());
                        }
                        // 判断列表上是否有数据
                        if(adapter.getData() == null || adapter.getData().size() == 0){
                            emptyLayout.setVisibility(View.VISIBLE);
                        }else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }
    /**
     * 请求获取当前陪练老师所有陪练时间 API
     */
    private void requestSparringTime() {
        SparringAppointTimeApi api = new SparringAppointTimeApi();
        api.setUid(uid);
        api.setToken(token);
        api.setOid(scheduleId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<SparringAppointTimeApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Logger.t(tag).d("请求获取当前陪练老师所有陪练时间API接口失败原因：%s",e.getMessage());
                        toast(e.getMessage());
                        dismissLoading();
                    }
                    @Override
                    public void onHttpSuccess(HttpListData<SparringAppointTimeApi.Bean> data) {
                        //关闭加载等待对话框
                        dismissLoading();
                        List<SparringAppointTimeApi.Bean> beans = data.getData();
                        // 过滤时间为空的数据
                        List<SparringAppointTimeApi.Bean> filterBeans = new ArrayList<>();
                        // Days whose slot list is null or empty are dropped; for example three
                        // days where one has no slots leave two days in the picker.
                        for(SparringAppointTimeApi.Bean b: beans){
                            if(b.getList() != null && b.getList().size() != 0){
                                filterBeans.add(b);
                            }
                        }
                        // 打开预约时间对话框
                        SparringAppointTimeDialog.Builder builder = new SparringAppointTimeDialog.Builder(getAttachActivity());
                        builder.setDates(filterBeans);
                        // Preselects the slot chosen in the previous dialog, or 0 before any
                        // choice has been made.
                        builder.setSelectedId(selectedTime);
                        // 点击按钮后是否自动消失
                        builder.autoDismiss(true);
                        // 设置点击事件监听
                        builder.setListener((dialog, selectedId) -> {
                            // Stored before the request because requestFixTime reads the new slot
                            // id from this field.
                            selectedTime = selectedId;
                            // 显示加载进度条对话框
                            showLoadingDialog();
                            // 请求预约新的时间段 API
                            requestFixTime();
                        });
                        // 显示对话框
                        builder.show();
                    }
                });
    }
    /**
     * 请求预约新的时间段 API
     */
    private void requestFixTime() {
        ScheduledTimeFixApi api = new ScheduledTimeFixApi();
        api.setUid(uid);
        api.setToken(token);
        // 之前预约的时间id
        api.setOldoid(timeId);
        // 修改的时间id（选中）
        api.setNewoid(selectedTime);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<ScheduledTimeFixApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Logger.t(tag).d("请求更改已约课程时间API接口失败原因：%s",e.getMessage());
                        toast(e.getMessage());
                        dismissLoading();
                    }
                    @Override
                    public void onHttpSuccess(HttpData<ScheduledTimeFixApi.Bean> data) {
                        // A non-200 code only shows the message; the list is reloaded either way,
                        // and the wait dialog shown before this request stays up until the list
                        // request's callback dismisses it.
                        if(data != null && data.getCode() != 200){
                            toast(data.getMessage());
                        }
                        // 刷新
                        requestScheduledAll();

                    }
                });
    }
    /**
     * 显示加载等待对话框
     */
    private void showLoadingDialog() {
        // Without an attached activity no dialog can be built, so nothing is shown.
        if(getAttachActivity() == null){
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // If a previous request left the dialog showing, it is dismissed and shown again, so
            // chained requests keep one dialog instead of stacking several.
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载等待对话框
     */
    private void dismissLoading() {
        if(getAttachActivity() == null){
            return;
        }
        // A finishing activity is skipped, since dismissing its dialog then is not needed.
        if (!getAttachActivity().isFinishing()) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                // Dropping the reference makes the next showLoadingDialog create a new dialog
                // instead of reusing one that failed to dismiss.
                loadingDialog = null;
                e.printStackTrace();
            }
        }
    }
}
