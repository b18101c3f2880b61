/*
 * Shows the signed-in user's booked lessons that are currently being taught, and lets them join a
 * lesson's room or move it to another time. loadData reads uid and token from MMKVUtils and posts
 * ScheduledTeachApi; the adapter holds groups, each with a child list of lessons. Tapping a child
 * asks IsEnterRoomApi whether entry is allowed and opens NerTcVideoCallActivity if so.
 * Long-pressing a child fetches the teacher's available slots, shows a picker, posts
 * ScheduledTimeFixApi and then reloads the list. The id fields carry the selected child from the
 * click handlers into the request methods, and one shared wait dialog covers each request.
 */
package app.schedule.teach;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.IsEnterRoomApi;
import app.zenrenia.com.http.api.schedule.ScheduledTeachApi;
import app.zenrenia.com.http.api.schedule.ScheduledTimeFixApi;
import app.zenrenia.com.http.api.schedule.SparringAppointTimeApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.activity.schedule.ScheduledCoursesActivity;
import app.zenrenia.com.ui.adapter.schedule.ScheduleTeachAdapter;
import app.zenrenia.com.ui.adapter.schedule.ScheduledTeachAdapter;
import app.zenrenia.com.ui.dialog.SparringAppointTimeDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.zenrenia.com.app.AppFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * desc   : 课程 : 预约课程 : 正在授课
 */
public class ScheduledTeachFragment extends AppFragment<ScheduledCoursesActivity> implements OnRefreshListener {

    /**
     * Tag for the Timber debug lines that record request failure messages.
     */
    private final String TAG = ScheduledTeachFragment.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;

    /**
     * Created in initData; each item is a group whose getList() holds the lesson children the
     * click handlers index into.
     */
    private ScheduledTeachAdapter adapter;

    //用户编号
    private int uid;

    /**
     * Read together with uid in loadData and sent with every request below.
     */
    private String token;

    /**
     * Built lazily on first show and reused for every request; set back to null if dismissing it
     * throws, so the next show builds a new one.
     */
    private BaseDialog waitDialog;

    //课程列表项id
    private int sparringId;
    //预约教师时间调整，原时间列表项id
    private int scheduleId;
    //预约教师时间调整，新时间列表项id
    private int timeSlotId;

    //授课编号
    private int lessonId;

    //房间numberId
    private int roomId;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheduled_teach;
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.scheduled_teach_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.scheduled_teach_recycler_view);
        emptyLayout = (LinearLayout) findViewById(R.id.scheduled_teach_ll_empty);

        //下拉刷新
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // Only starts the first list request; its success handler in requestScheduledTeach fills
        // the adapter created on the next lines.
        loadData();

        adapter = new ScheduledTeachAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);

        adapter.setChildListener(new ScheduledTeachAdapter.ScheduledTeachChildListener() {
            @Override
            public void onChildClick(ScheduleTeachAdapter mTeachAdapter, int childPosition, int position) {
                // position picks the group and childPosition picks the lesson inside it.
                List<ScheduledTeachApi.Bean.ListBean> list =
                        adapter.getItem(position).getList();
                lessonId = list.get(childPosition).getUid();
                // The child's teid becomes roomId, which is sent as the room to check and passed
                // on as the room_id extra.
                roomId = list.get(childPosition).getTeid();
                showWaitDialog();
                requestIsEnterRoom();
            }

            @Override
            public void onChildLongClick(ScheduleTeachAdapter mTeachAdapter, int childPosition, int position) {
                List<ScheduledTeachApi.Bean.ListBean> list =
                                adapter.getItem(position).getList();
                // The child's oid serves both as the lesson whose teacher's slots are queried and
                // as the old slot to replace in the time change.
                sparringId = list.get(childPosition).getOid();
                scheduleId = sparringId;
                showWaitDialog();
                // The slot picker is only shown once this response arrives.
                requestSparringAppointTime();
            }
        });
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // Skips the first resume because initData has already loaded; later returns to this
        // screen, for example from the video call, refresh the list.
        if (!first) {
            loadData();
        }
    }

    /**
     * {@link OnRefreshListener}
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 1000 ms before reloadData, which ends the pull-to-refresh animation and then loads
        // again.
        postDelayed(this::reloadData, 1000);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Re-read on every load so all later requests use the currently stored login.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        showWaitDialog();
        requestScheduledTeach();
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        // Stops the refresh spinner at once; the wait dialog shown by loadData covers the request
        // itself.
        refreshLayout.finishRefresh();
        loadData();
    }

    /**
     * 异步请求是否允许进入房间API接口
     */
    private void requestIsEnterRoom() {
        IsEnterRoomApi api = new IsEnterRoomApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTeid(roomId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<IsEnterRoomApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求是否可以进入房间API失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<IsEnterRoomApi.Bean> result) {
                        dismissWaitDialog();
                        IsEnterRoomApi.Bean bean = result.getData();
                        // Entry is allowed only when ifX is 1; any other value shows the server's
                        // txt instead.
                        int ifX = bean.getIfX();
                        String txt = bean.getTxt();
                        if (ifX == 1) {
                            Intent intent = new Intent();
                            intent.setClass(getAttachActivity(), NerTcVideoCallActivity.class);
                            // Both ids are passed as strings.
                            intent.putExtra("room_id", String.valueOf(roomId));
                            intent.putExtra("user_id", String.valueOf(uid));
                            intent.putExtra("whereFrom", "3");
                            startActivity(intent);
                        } else {
                            toast(txt);
                        }
                    }
                });
    }

    /**
     * 异步请求已约课程API接口
     * 正在授课课程
     */
    private void requestScheduledTeach() {
        ScheduledTeachApi api = new ScheduledTeachApi();
        api.setUid(uid);
        api.setToken(token);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<ScheduledTeachApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求获取已约课程:正在授课课程API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        // The previous list stays in the adapter; only the empty view is forced
                        // visible.
                        emptyLayout.setVisibility(View.VISIBLE);
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<ScheduledTeachApi.Bean> result) {
                        dismissWaitDialog();
                        // Only a non-null result with code 200 replaces the list; any other code
                        // keeps the old data and toasts the server message.
                        if (result != null && result.getCode() == 200) {
                            List<ScheduledTeachApi.Bean> list = result.getData();
                            adapter.setData(list);
                        } else {
                            if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                        // Decided from what the adapter holds after the update: for example, if
                        // three groups were shown and the server returns a non-200 code, the three
                        // remain and the empty view is hidden.
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 异步请求修改课程时间API接口
     */
    private void requestChangeScheduledTime() {
        ScheduledTimeFixApi api = new ScheduledTimeFixApi();
        api.setUid(uid);
        api.setToken(token);
        // scheduleId is the slot being left and timeSlotId the slot picked in the dialog.
        api.setOldoid(scheduleId);
        api.setNewoid(timeSlotId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<ScheduledTimeFixApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求更改已约课程时间API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<ScheduledTimeFixApi.Bean> result) {
                        // The wait dialog stays up here; the list reload dismisses it in its own
                        // callbacks, whatever this response contains.
                        requestScheduledTeach();
                    }
                });
    }

    /**
     * 异步请求当前陪练老师所有陪练时间API接口
     */
    private void requestSparringAppointTime() {
        SparringAppointTimeApi api = new SparringAppointTimeApi();
        api.setUid(uid);
        api.setToken(token);
        api.setOid(sparringId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<SparringAppointTimeApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求获取当前陪练老师所有陪练时间API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<SparringAppointTimeApi.Bean> result) {
                        dismissWaitDialog();
                        List<SparringAppointTimeApi.Bean> list = result.getData();
                        // Dates with no slots are dropped: of three dates where one has a null or
                        // empty list, the dialog receives two.
                        List<SparringAppointTimeApi.Bean> beans = new ArrayList<>();
                        for (SparringAppointTimeApi.Bean bean : list) {
                               if (bean.getList() == null || bean.getList().size() == 0) {
                                   continue;
                               }
                               beans.add(bean);
                        }
                        SparringAppointTimeDialog.Builder builder = new SparringAppointTimeDialog.Builder(getAttachActivity());
                        builder.setDates(beans);
                        // Preselects the last slot picked in this fragment; before any pick it is
                        // 0.
                        builder.setSelectedId(timeSlotId);
                        builder.autoDismiss(true);
                        // autoDismiss closes the picker on choice; the chosen id is stored first
                        // because requestChangeScheduledTime reads it from the field.
                        builder.setListener((dialog, id) -> {
                            timeSlotId = id;
                            showWaitDialog();
                            requestChangeScheduledTime();
                        });
                        builder.show();
                    }
                });
    }

    /**
     * 显示等待弹窗
     */
    private void showWaitDialog() {
        // Callbacks can arrive after the fragment has left its activity, so there is nothing to
        // show the dialog in.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // A dialog already up for an earlier request is dismissed and shown again, so
            // overlapping requests share one dialog and whichever finishes first hides it.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    /**
     * 隐藏等待弹窗
     */
    private void dismissWaitDialog() {
        // As in showWaitDialog, a detached or finishing activity means no dialog should be
        // touched.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // Dropping the broken instance lets showWaitDialog create a fresh dialog next
                // time.
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }
}
