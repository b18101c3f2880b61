/*
 * Shows the logged-in user's upcoming booked lessons and reloads them on creation, on each later
 * resume and on pull-to-refresh. Each row holds child items, and the adapter reports three
 * gestures on them. Selecting a child asks the server whether its room can be entered and, if so,
 * opens the video call. Clicking a child loads that teacher's free times, shows a picker, posts
 * the time change and reloads the list. Long-pressing opens the teacher's details. The uid and
 * token fields are filled by refreshData, and the other int fields carry values from a gesture
 * into the requests that follow it.
 */
package app.schedule.teach;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.IsEnterRoomApi;
import app.zenrenia.com.http.api.schedule.ScheduledStayApi;
import app.zenrenia.com.http.api.schedule.ScheduledTimeFixApi;
import app.zenrenia.com.http.api.schedule.SparringAppointTimeApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.activity.schedule.ScheduledCoursesActivity;
import app.zenrenia.com.ui.activity.schedule.SparringAllTeacherActivity;
import app.zenrenia.com.ui.activity.schedule.SparringTeacherDetailsActivity;
import app.zenrenia.com.ui.adapter.schedule.ScheduleStayAdapter;
import app.zenrenia.com.ui.adapter.schedule.ScheduledStayAdapter;
import app.zenrenia.com.ui.dialog.SparringAppointTimeDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.zenrenia.com.app.AppFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ScheduledStayFragment extends AppFragment<ScheduledCoursesActivity>
        implements OnRefreshListener {

    private final String TAG = ScheduledStayFragment.class.getSimpleName();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private TextView appointView;

    private ScheduledStayAdapter stayAdapter;
    /**
     * Filled from the tapped child item and read later by the asynchronous requests. selectedTime
     * is kept between picker dialogs, so it starts at 0 and afterwards holds the last id chosen.
     */
    private int uid, teacherId, courseId, selectedTime, lessonId, roomId;
    private String token;
    private BaseDialog waitDialog;
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheduled_stay;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.scheduled_stay_refresh_layout);
        recyclerView = findViewById(R.id.scheduled_stay_recycler_view);
        emptyLayout = findViewById(R.id.scheduled_stay_ll_empty);
        appointView = findViewById(R.id.scheduled_stay_tv_appoint);

        refreshLayout.setOnRefreshListener(this);
        setOnClickListener(appointView);
    }

    @Override
    public void initData() {
        // Starts the list request before the adapter exists. The success handler uses stayAdapter,
        // so this relies on the response being handled after the adapter is assigned a few lines
        // below.
        refreshData();

        stayAdapter = new ScheduledStayAdapter(getAttachActivity());
        recyclerView.setAdapter(stayAdapter);
        // In every callback, position indexes the outer row in the adapter's current data and
        // childPosition indexes that row's getList().
        stayAdapter.setChildListener(new ScheduledStayAdapter.ScheduledStayChildListener() {
            @Override
            public void onChildSelect(ScheduleStayAdapter mStayAdapter, int childPosition, int position) {
                final List<ScheduledStayApi.Bean.ListBean> beanList = stayAdapter
                        .getItem(position).getList();
                // getUid becomes lessonId and getTeid becomes roomId. Only roomId is sent to the
                // enter-room check and passed to the call screen.
                lessonId = beanList.get(childPosition).getUid();
                roomId = beanList.get(childPosition).getTeid();
                showWaitDialog();
                requestEnterRoom();
            }

            @Override
            public void onChildClick(ScheduleStayAdapter mStayAdapter, int childPosition, int position) {
                // The child's getOid is kept twice: as teacherId to query free times, and as
                // courseId, sent later as the old id in the time-change request.
                teacherId = stayAdapter.getItem(position).getList().get(childPosition).getOid();
                courseId = teacherId;
                showWaitDialog();
                requestAppointTime();
            }

            @Override
            public void onChildLongClick(ScheduleStayAdapter mStayAdapter, int childPosition, int position) {
                // Uses getTid, not getOid, as the id handed to the details screen under
                // "teacher_id".
                final int teacherID = stayAdapter.getItem(position).getList()
                        .get(childPosition).getTid();
                intent = new Intent(getAttachActivity(), SparringTeacherDetailsActivity.class);
                intent.putExtra("teacher_id", teacherID);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFragmentResume(boolean mCreated) {
        // mCreated is true on the first resume, when initData has already loaded the list, so only
        // later resumes reload it.
        if (!mCreated) {
            refreshData();
        }
    }

    /**
     * {@link g_2}
     */

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits one second, then closes the refresh header and reloads. The header closes before
        // the data arrives, and the wait dialog covers the actual load.
        postDelayed(this::refreshAll, 1000);
    }

    /**
     * {@link View.OnClickListener}
     */

    @Override
    public void onClick(View v) {
        // appointView is the only view given this listener in initView, so any click here opens
        // the list of all teachers.
        intent = new Intent(getAttachActivity(), SparringAllTeacherActivity.class);
        startActivity(intent);
    }

    private void refreshData() {
        // Reads uid and token again on every reload, so each request uses the values stored at
        // that moment.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        showWaitDialog();
        requestStayList();
    }

    private void refreshAll() {
        refreshLayout.finishRefresh();
        refreshData();
    }

    /**
     * 功能：请求判断是否可以进入房间API
     */
    private void requestEnterRoom() {
        IsEnterRoomApi enterRoomApi = new IsEnterRoomApi();
        enterRoomApi.setUid(uid);
        enterRoomApi.setToken(token);
        enterRoomApi.setTeid(roomId);
        EasyHttp.post(this)
                .api(enterRoomApi)
                .request(new OnHttpListener<HttpData<IsEnterRoomApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<IsEnterRoomApi.Bean> result) {
                        hideWaitDialog();
                        final IsEnterRoomApi.Bean enterRoomApiBean = result.getData();
                        final int ifx = enterRoomApiBean.getIfX();
                        final String txt = enterRoomApiBean.getTxt();
                        // ifX equal to 1 allows entry. Any other value shows the server's txt
                        // instead. The room id and uid go to the call screen as strings, with
                        // whereFrom set to "3".
                        if (ifx == 1) {
                            final Intent roomIntent = new Intent();
                            roomIntent.setClass(getAttachActivity(), NerTcVideoCallActivity.class);
                            roomIntent.putExtra("room_id", String.valueOf(roomId));
                            roomIntent.putExtra("user_id", String.valueOf(uid));
                            roomIntent.putExtra("whereFrom", "3");
                            startActivity(roomIntent);
                        } else {
                            toast(txt);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求是否可以进入房间API失败原因：%s",
                                e.getMessage());
                        toast(e.getMessage());
                        hideWaitDialog();
                    }
                });
    }

    /**
     * 功能：查询课程安排API接口，返回待上课程
     */
    private void requestStayList() {
        final ScheduledStayApi stayApi = new ScheduledStayApi();
        stayApi.setUid(uid);
        stayApi.setToken(token);
        EasyHttp.post(this)
                .api(stayApi)
                .request(new OnHttpListener<HttpListData<ScheduledStayApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<ScheduledStayApi.Bean> result) {
                        hideWaitDialog();
                        // Only code 200 replaces the adapter data. For any other code the message
                        // is toasted and the previous list stays as it is.
                        if (result != null && result.getCode() == 200) {
                            final List<ScheduledStayApi.Bean> stayData = result.getData();
                            stayAdapter.setData(stayData);
                        } else if (result != null) {
                            toast(result.getMessage());
                        }
                        // The empty view follows the adapter's contents, not this response. A
                        // rejected reload that leaves earlier rows in place therefore keeps the
                        // list visible.
                        if (stayAdapter.getData() == null || stayAdapter.getData().size() == 0)
                            emptyLayout.setVisibility(View.VISIBLE);
                        else emptyLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG)
                                .d("请求获取已约课程:待上课程API接口失败原因：%s",
                                        e.getMessage());
                        toast(e.getMessage());
                        // Shows the empty view without clearing the adapter, so any earlier rows
                        // stay in it behind the empty view.
                        emptyLayout.setVisibility(View.VISIBLE);
                        hideWaitDialog();
                    }
                });
    }

    /**
     * 功能：更改已约课程的上课时间API接口
     */
    private void requestChangeTime() {
        final ScheduledTimeFixApi timeFixApi = new ScheduledTimeFixApi();
        timeFixApi.setUid(uid);
        timeFixApi.setToken(token);
        // The old id is the child's oid captured on click, and the new id is the slot chosen in
        // the picker.
        timeFixApi.setOldoid(courseId);
        timeFixApi.setNewoid(selectedTime);
        EasyHttp.post(this)
                .api(timeFixApi)
                .request(new OnHttpListener<HttpData<ScheduledTimeFixApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<ScheduledTimeFixApi.Bean> result) {
                        // Does not hide the wait dialog shown when a slot is chosen; the reload's
                        // own handlers hide it. The response body is not read here.
                        requestStayList();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG)
                                .d("请求更改已约课程时间API接口失败原因：%s",
                                        e.getMessage());
                        toast(e.getMessage());
                        hideWaitDialog();
                    }
                });
    }

    /**
     * 功能：获取当前陪练老师所有陪练时间API接口
     */
    private void requestAppointTime() {
        final SparringAppointTimeApi appointTimeApi = new SparringAppointTimeApi();
        appointTimeApi.setUid(uid);
        appointTimeApi.setToken(token);
        appointTimeApi.setOid(teacherId);
        EasyHttp.post(this)
                .api(appointTimeApi)
                .request(new OnHttpListener<HttpListData<SparringAppointTimeApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<SparringAppointTimeApi.Bean> result) {
                        hideWaitDialog();
                        final List<SparringAppointTimeApi.Bean> datesList = result.getData();
                        // Drops days whose slot list is null or empty, so the picker receives only
                        // days that have at least one bookable slot.
                        final List<SparringAppointTimeApi.Bean> validateDatesList = new ArrayList<>();

                        for (SparringAppointTimeApi.Bean dates : datesList) {
                            if (dates.getList() != null && dates.getList().size() != 0) {
                                validateDatesList.add(dates);
                            }
                        }

                        SparringAppointTimeDialog.Builder timeDialog = new SparringAppointTimeDialog.Builder(getAttachActivity());
                        timeDialog.setDates(validateDatesList);
                        // Preselects the id chosen last time in this fragment, or 0 before any
                        // choice.
                        timeDialog.setSelectedId(selectedTime);
                        timeDialog.autoDismiss(true);
                        // Called with the chosen slot id. It stores the id so the change request
                        // and the next picker can use it, then shows the wait dialog before
                        // posting.
                        timeDialog.setListener((baseDialog, id) -> {
                            selectedTime = id;
                            showWaitDialog();
                            requestChangeTime();
                        });
                        timeDialog.show();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG)
                                .d("请求获取当前陪练老师所有陪练时间API接口失败原因：%s",
                                        e.getMessage());
                        toast(e.getMessage());
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Does nothing if the fragment is detached or its activity is finishing. The dialog is built
     * once and reused, and if it is already up it is dismissed and shown again.
     */
    private void showWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }

        if (!getAttachActivity().isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(getAttachActivity())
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
     * Uses the same detached and finishing checks as showWaitDialog. If dismiss throws, the
     * reference is dropped so the next showWaitDialog builds a new dialog.
     */
    private void hideWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }

        if (!getAttachActivity().isFinishing()) {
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
