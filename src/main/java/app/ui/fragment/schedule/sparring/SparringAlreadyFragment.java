/*
 * Shows the learner's booked sparring lessons in a pull-to-refresh list and lets them act on each
 * one. Loading reads the uid and token from MMKVUtils into fields, shows one shared wait dialog
 * and posts ScheduledStayApi, whose callback fills the adapter and toggles the empty layout.
 * Adapter child events set scheduleId, courseId or roomId first, because the request methods read
 * those fields rather than take parameters. A click fetches the teacher's free times into a dialog
 * whose choice calls ScheduledTimeFixApi and then reloads the list, a select asks IsEnterRoomApi
 * before opening the video call, and a long click opens teacher details.
 */
package app.ui.fragment.schedule.sparring;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.schedule.teach.ScheduledStayFragment;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.IsEnterRoomApi;
import app.zenrenia.com.http.api.schedule.ScheduledStayApi;
import app.zenrenia.com.http.api.schedule.ScheduledTimeFixApi;
import app.zenrenia.com.http.api.schedule.SparringAppointTimeApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.activity.schedule.SparringAllTeacherActivity;
import app.zenrenia.com.ui.activity.schedule.SparringTeacherDetailsActivity;
import app.zenrenia.com.ui.adapter.schedule.ScheduleStayAdapter;
import app.zenrenia.com.ui.adapter.schedule.ScheduledStayAdapter;
import app.zenrenia.com.ui.dialog.SparringAppointTimeDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 作用:陪练已约课程页面
 */
public class SparringAlreadyFragment extends AppFragment<AppActivity> implements OnRefreshListener {
    /**
     * Log tag for every failure callback below; it holds the simple name of ScheduledStayFragment.
     */
    private final String TAG = ScheduledStayFragment.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private LinearLayout emptyLayout;

    private TextView appointView;
    /**
     * Grouped adapter: each parent item carries a list of child lessons, addressed by
     * parentPosition and childPosition in the child listener.
     */
    private ScheduledStayAdapter scheduleAdapter;

    private Intent intent;
    /**
     * One wait dialog shared by every request; created lazily in showWaitDialog and set back to
     * null only when dismissing it throws.
     */
    private BaseDialog waitDialog;

    /**
     * Set by the adapter child listener just before a request; courseId and scheduleId always
     * receive the same oid, which is both the lesson whose times are fetched and the old oid sent
     * when changing its time.
     */
    private int userId, courseId, scheduleId;
    /**
     * Time id picked in the appointment dialog; sent as the new oid and used to preselect that
     * slot when the dialog opens again, 0 until a choice is made.
     */
    private int selectedTime;
    private String token;
    /**
     * Teid of the lesson whose room the user asked to enter; sent to IsEnterRoomApi and passed on
     * as room_id.
     */
    private int roomId;



    /**
     * 显示等待提示框
     */
    private void showWaitDialog() {
        // Without an attached activity there is no context for the dialog, so nothing is shown.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            // Reusing one instance means repeated calls never stack dialogs; a dialog already
            // showing is dismissed and shown again.
            if (waitDialog == null) {
                //创建等待提示框
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            //判断等待提示框是否真的显示出来
            if (waitDialog.isShowing()) {
                //如果对话框正在显示就先关闭
                waitDialog.dismiss();
            }
            //显示等待提示框
            waitDialog.show();
        }


    }

    /**
     * 关闭等待提示框
     */
    private void dismissWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            try {

                if (waitDialog != null && waitDialog.isShowing()) {
                    //关闭等待提示框
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // Dropping the reference after a failed dismiss makes the next showWaitDialog
                // build a new dialog instead of reusing this one.
                waitDialog = null;
                e.printStackTrace();
            }
        }

    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo() {

        // Credentials are re-read on every load, so each request below sends the uid and token
        // currently stored in MMKV.
        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        showWaitDialog();

        //初始化待上课程网络数据
        requestScheduledStay();

    }

    /**
     * Runs one second after a pull (see onRefresh): the spinner ends at once and the wait dialog
     * covers the reload instead.
     */
    private void onRefreshData() {
        //关闭刷新状态
        refreshLayout.finishRefresh();
        loadUserInfo();
    }

    private void requestEnterRoom() {
        // Reads roomId, which onChildSelect sets just before calling; both callbacks close the
        // wait dialog it showed.
        IsEnterRoomApi api = new IsEnterRoomApi();
        api.setUid(userId);
        api.setToken(token);
        api.setTeid(roomId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<IsEnterRoomApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求是否可以进入房间API失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        //关闭等待提示框
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<IsEnterRoomApi.Bean> data) {
                        //关闭等待提示框
                        dismissWaitDialog();
                        //判断当前是否可以进入房间
                        IsEnterRoomApi.Bean bean = data.getData();
                        int ifX = bean.getIfX();
                        String txt = bean.getTxt();
                        // Only ifX equal to 1 allows entry, and the call activity receives the
                        // room and user ids as strings plus whereFrom "3"; any other value shows
                        // the server's txt as a toast.
                        if (ifX == 1) {
                            Intent intent = new Intent();
                            intent.setClass(getAttachActivity(), NerTcVideoCallActivity.class);
                            intent.putExtra("room_id", String.valueOf(roomId));
                            intent.putExtra("user_id", String.valueOf(userId));
                            intent.putExtra("whereFrom","3");
                            startActivity(intent);
                        } else {
                            toast(txt);
                        }
                    }
                });

    }

    private void requestScheduledStay() {
        // Loads the upcoming lessons; called on load, on resume, after a refresh and after a time
        // change.
        ScheduledStayApi api = new ScheduledStayApi();
        api.setUid(userId);
        api.setToken(token);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<ScheduledStayApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求获取已约课程:待上课程API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        // A failed load shows the empty layout but leaves any earlier rows in the
                        // adapter.
                        emptyLayout.setVisibility(View.VISIBLE);
                        //关闭等待提示框
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<ScheduledStayApi.Bean> data) {
                        //关闭等待提示框
                        dismissWaitDialog();


                        // Only code 200 replaces the adapter data; any other code toasts the
                        // message and keeps the old rows, so the empty check below runs on
                        // whatever the adapter holds.
                        if (data != null && data.getCode() == 200) {
                            List<ScheduledStayApi.Bean> list = data.getData();
                            scheduleAdapter.setData(list);
                        } else {
                            if (data != null) {
                                toast(data.getMessage());
                            }
                        }


                        //有数据就不显示补充信息的提示
                        if (scheduleAdapter.getData() == null || scheduleAdapter.getData().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Moves lesson courseId to slot selectedTime; applySelection sets selectedTime and shows the
     * wait dialog just before calling.
     */
    private void requestChangeCurriculumTime() {
        ScheduledTimeFixApi api = new ScheduledTimeFixApi();
        api.setUid(userId);
        api.setToken(token);
        api.setOldoid(courseId);
        api.setNewoid(selectedTime);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<ScheduledTimeFixApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求更改已约课程时间API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        //关闭等待提示框
                        dismissWaitDialog();
                    }

                    // The wait dialog stays open here; requestScheduledStay's callbacks close it
                    // once the list reloads, so one dialog spans both requests.
                    @Override
                    public void onHttpSuccess(HttpData<ScheduledTimeFixApi.Bean> data) {


                        //刷新数据
                        requestScheduledStay();


                    }
                });
    }


    /**
     * Asks for the free times of lesson scheduleId; AppointTimeCallback turns the result into
     * SparringAppointTimeDialog.
     */
    private void requestAppointTimes() {
        SparringAppointTimeApi api = new SparringAppointTimeApi();
        api.setUid(userId);
        api.setToken(token);
        api.setOid(scheduleId);
        EasyHttp.post(this)
                .api(api)
                .request(new AppointTimeCallback());
    }

    /**
     * Inner class so it can reach the fragment's fields and methods; SparringAppointTimeListener
     * holds it and forwards the dialog's choice to onSelected.
     */
    final class AppointTimeCallback implements OnHttpListener<HttpListData<SparringAppointTimeApi.Bean>> {

        @Override
        public void onHttpFail(Throwable e) {
            Timber.tag(TAG).d("请求获取当前陪练老师所有陪练时间API接口失败原因：%s", e.getMessage());
            toast(e.getMessage());
            //关闭等待提示框
            dismissWaitDialog();
        }

        @Override
        public void onHttpSuccess(HttpListData<SparringAppointTimeApi.Bean> data) {
            //关闭等待提示框
            dismissWaitDialog();


            // A null list from the server is treated as an empty list.
            List<SparringAppointTimeApi.Bean> tidList = data.getData();
            if (tidList == null) {
                tidList = new ArrayList<>();
            }

            //过滤没有时间段的日期
            final List<SparringAppointTimeApi.Bean> newList = new ArrayList<>();
            // Dates whose slot list is null or empty are dropped, so the dialog offers only days
            // with at least one slot; of three dates where one has an empty list, two reach the
            // dialog.
            for (SparringAppointTimeApi.Bean bean : tidList) {
                if (bean.getList() != null && !bean.getList().isEmpty()) {
                    newList.add(bean);
                }
            }


            //将获取的数据传递给预约时间Dialog
            SparringAppointTimeDialog.Builder builder = new SparringAppointTimeDialog.Builder(getAttachActivity());
            builder.setDates(newList);
            // Preselects the slot chosen last time, or 0 before any choice.
            builder.setSelectedId(selectedTime);
            builder.autoDismiss(true);
            builder.setListener(new SparringAppointTimeListener(this));

            //显示Dialog
            builder.show();

        }

        /**
         * The chosen id is stored before the request because requestChangeCurriculumTime reads
         * selectedTime from the field.
         */
        private void applySelection(BaseDialog baseDialog, Integer selected) {
            //更新选中的Id参数
            selectedTime = selected;

            //显示等待提示框
            showWaitDialog();

            //调接口更新预约时间
            requestChangeCurriculumTime();

        }

        /**
         * Called by SparringAppointTimeListener when the user picks a time.
         */
        public void onSelected(BaseDialog baseDialog, Integer selected) {
            applySelection(baseDialog, selected);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sparring_already;
    }

    @Override
    public void initView() {

        // These views are kept in fields because the request callbacks and the refresh step use
        // them later.
        refreshLayout = findViewById(R.id.scheduled_stay_refresh_layout);
        recyclerView = findViewById(R.id.scheduled_stay_recycler_view);
        emptyLayout = findViewById(R.id.scheduled_stay_ll_empty);
        appointView = findViewById(R.id.scheduled_stay_tv_appoint);

        refreshLayout.setOnRefreshListener(this);

        //设置按钮的点击事件监听
        setOnClickListener(appointView);

    }

    @Override
    public void initData() {
        //初始化用户数据
        loadUserInfo();

        //初始化RecyclerView
        scheduleAdapter = new ScheduledStayAdapter(getAttachActivity());
        recyclerView.setAdapter(scheduleAdapter);
        // Each callback gets the parent and child positions and reads the lesson from the
        // adapter's current data.
        scheduleAdapter.setChildListener(new ScheduledStayAdapter.ScheduledStayChildListener() {
            @Override
            public void onChildClick(ScheduleStayAdapter mStayAdapter, int childPosition, int parentPosition) {
                // The same oid feeds both the free-time request and the later time change, hence
                // the copy into courseId.
                scheduleId = scheduleAdapter.getItem(parentPosition).getList().get(childPosition).getOid();
                courseId = scheduleId;

                //显示等待提示框
                showWaitDialog();

                //调用网络接口
                requestAppointTimes();
            }

            @Override
            public void onChildSelect(ScheduleStayAdapter mStayAdapter, int childPosition, int parentPosition) {
                List<ScheduledStayApi.Bean.ListBean> beanList = scheduleAdapter.getItem(parentPosition).getList();
                // Stored in a field because requestEnterRoom reads it rather than taking a
                // parameter.
                roomId = beanList.get(childPosition).getTeid();

                //显示等待提示框
                showWaitDialog();

                //调用网络接口
                requestEnterRoom();

            }

            @Override
            public void onChildLongClick(ScheduleStayAdapter mStayAdapter, int childPosition, int parentPosition) {
                // A long click makes no request; it opens the teacher's details with the tid
                // passed as teacher_id.
                int teacherId = scheduleAdapter.getItem(parentPosition).getList().get(childPosition).getTid();
                intent = new Intent(getAttachActivity(), SparringTeacherDetailsActivity.class);
                intent.putExtra("teacher_id", teacherId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onFragmentResume(boolean isVisibleToUser) {

        // The list and credentials are reloaded only when this runs with isVisibleToUser false.
        if (!isVisibleToUser) {

            loadUserInfo();
        }

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Delays the reload by 1000 ms; onRefreshData then stops the refresh animation and
        // reloads.
        postDelayed(this::onRefreshData, 1000);
    }

    @Override
    public void onClick(View view) {
        // appointView is the only view registered for clicks, so any click here opens the list of
        // all sparring teachers.
        intent = new Intent(getAttachActivity(), SparringAllTeacherActivity.class);
        startActivity(intent);
    }
}
