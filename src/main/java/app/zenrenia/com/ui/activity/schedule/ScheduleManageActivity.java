/*
 * The screen lists booked lessons grouped by date and lets the user enter a lesson's live room or
 * delete a booking. Each list load posts ScheduleManageApi with the stored uid, token and the
 * booked-only filter, drops date groups that have no lessons, and then calls requestArrangement on
 * both success and failure. That call fills the second RecyclerView and closes the wait dialog.
 * requestWaitDialog and dismissWaitDialog share one lazily built dialog across all requests. The
 * delete flow keeps its confirmation builder in a field so that the later list reload can close
 * it, and roomId and courseId carry the tapped item's ids from the adapter click into the request
 * methods.
 */
package app.zenrenia.com.ui.activity.schedule;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.online.IsEnterRoomApi;
import app.zenrenia.com.http.api.schedule.ScheduleArrangementApi;
import app.zenrenia.com.http.api.schedule.ScheduleManageApi;
import app.zenrenia.com.http.api.schedule.ScheduleManageDelApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.adapter.schedule.ArrangementAdapter;
import app.zenrenia.com.ui.adapter.schedule.ScheduleAdapter;
import app.zenrenia.com.ui.adapter.schedule.ScheduleManageAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * description：日程管理Activity
 */
public class ScheduleManageActivity extends AppActivity implements OnRefreshListener {

    /**
     * Used as the Timber tag for every request-failure log line below.
     */
    private final String tag = ScheduleManageActivity.class.getSimpleName();

    private TextView addAppointText;
    private CheckBox appointCheckBox;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView appointRecyclerView;
    private LinearLayout emptyLayout;
    private ScheduleManageAdapter manageAdapter;
    private Intent intent;
    /**
     * uid and token are read once in initData, and every request in this class sends both.
     */
    private int uid;
    private String token;
    /**
     * Built on first use by requestWaitDialog and reused after that; dismissWaitDialog sets it to
     * null if dismissing throws, so the next requestWaitDialog builds a fresh one.
     */
    private BaseDialog waitDialog;
    /**
     * Holds the tapped lesson's teid; requestEnterRoom sends it as teid and passes it to the video
     * call screen as the "room_id" string extra.
     */
    private int roomId;
    private int lessonId;
    // 已约课程筛选条件，勾选时为1，否则为0
    private int appointFilter = 0;
    /**
     * Id of the lesson chosen for deletion, set before the confirmation dialog opens and sent as
     * oid by requestDeleteCourse.
     */
    private int courseId;
    /**
     * Non-null from showDeleteDialog until Cancel clears it; a list reload or a failed delete
     * result dismisses it.
     */
    private MessageDialog.Builder messageDialogBuilder;


    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_manage;
    }


    @Override
    public void initView() {
        addAppointText = findViewById(R.id.schedule_manage_tv_add_appoint);
        appointCheckBox = findViewById(R.id.schedule_manage_cb_appoint);
        emptyLayout = findViewById(R.id.schedule_manage_ll_empty);
        recyclerView = findViewById(R.id.schedule_manage_recycler_view);
        appointRecyclerView = findViewById(R.id.schedule_manage_rv_appointment);
        refreshLayout = findViewById(R.id.schedule_manage_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setFocusable(false);
        setOnClickListener(addAppointText);
        // Every toggle reloads the list with the new filter, so the server decides which lessons
        // count as booked.
        appointCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                appointFilter = 1;
            } else {
                appointFilter = 0;
            }
            requestWaitDialog();
            requestScheduleList();
        });
    }


    @Override
    public void initData() {
        // Credentials and the adapter must exist before the first requestScheduleList, because its
        // callbacks call setData on manageAdapter.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        manageAdapter = new ScheduleManageAdapter(this);
        recyclerView.setAdapter(manageAdapter);
        // 设置item子项点击事件监听器
        manageAdapter.setListener(new ScheduleManageAdapter.ScheduleManageItemClickListener() {
            @Override
            public void onChildEnterClick(ScheduleAdapter adapter, int position, int groupPosition) {
                // 课程房间号
                roomId = manageAdapter.getItem(groupPosition).getList().get(position).getTeid();
                lessonId = manageAdapter.getItem(groupPosition).getList().get(position).getId();
                requestWaitDialog();
                requestEnterRoom();
            }

            @Override
            public void onChildDeleteClick(ScheduleAdapter adapter, int position, int groupPosition) {
                // Stored before the dialog opens, so the confirm button deletes this lesson even
                // though the dialog listener has no position of its own.
                courseId = manageAdapter.getItem(groupPosition).getList().get(position).getId();
                showDeleteDialog();
            }
        });
        requestWaitDialog();
        requestScheduleList();
    }


    @Override
    public void onClick(View v) {
        if (addAppointText.equals(v)) {
            intent = new Intent();
            intent.setClass(ScheduleManageActivity.this, ScheduleActivity.class);
            // The result comes back through onScheduleResult instead of onActivityResult.
            startActivityForResult(intent, this::onScheduleResult);
        }
    }


    private void onScheduleResult(int resultCode, Intent data) {
        // Only result code 1019 reloads the list. This reload shows no wait dialog, but
        // requestArrangement still calls dismissWaitDialog, which does nothing when no dialog is
        // showing.
        if (resultCode == 1019) {
            requestScheduleList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull indicator keeps spinning for one second before refreshData runs.
        postDelayed(this::refreshData, 1000);
    }

    /**
     * 刷新课表数据
     */
    private void refreshData() {
        // The pull indicator is closed right away, and the wait dialog covers the actual reload.
        refreshLayout.finishRefresh();
        requestWaitDialog();
        requestScheduleList();
    }

    /**
     * 请求是否可以进入直播间API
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
                        Timber.tag(tag).d("请求是否可以进入房间API失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<IsEnterRoomApi.Bean> result) {
                        // The dialog is closed before the result is read, so it goes away whether
                        // entry is allowed or refused.
                        dismissWaitDialog();
                        IsEnterRoomApi.Bean bean = result.getData();
                        // if(是否可以进入直播间,提示说明文字)
                        int ifX = bean.getIfX();
                        String txt = bean.getTxt();
                        // A value of 1 opens the video call with room and user ids as strings and
                        // whereFrom set to "3"; any other value shows the server's txt as a toast.
                        if (ifX == 1) {
                            Intent intent = new Intent();
                            intent.setClass(ScheduleManageActivity.this, NerTcVideoCallActivity.class);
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
     * 请求获取约课管理列表API
     */
    private void requestScheduleList() {
        ScheduleManageApi api = new ScheduleManageApi();
        api.setUid(uid);
        api.setToken(token);
        api.setAlready(appointFilter);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<ScheduleManageApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求获取约课管理API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        // On failure the adapter keeps its previous rows and the empty view is
                        // hidden. requestArrangement still runs, and it closes the wait dialog.
                        emptyLayout.setVisibility(View.GONE);
                        requestArrangement();
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<ScheduleManageApi.Bean> result) {
                        // If data is null, the adapter is left unchanged and only the server
                        // message is shown; the empty-view check below then judges the old rows.
                        if (result.getData() != null) {
                            List<ScheduleManageApi.Bean> list = result.getData();
                            List<ScheduleManageApi.Bean> list1 = new ArrayList<>();
                            for (ScheduleManageApi.Bean bean : list) {
                                // 跳过没有课程信息的分组
                                ScheduleManageApi.Bean bean1 = new ScheduleManageApi.Bean();
                                // Example: groups A (2 lessons), B (empty list) and C (null list)
                                // give list1 = [A]. Each kept group is copied into a new Bean
                                // carrying only its date and lesson list.
                                if (bean.getList() == null || bean.getList().size() == 0) {
                                    continue;
                                } else {
                                    bean1.setList(bean.getList());
                                    bean1.setDate(bean.getDate());
                                }
                                list1.add(bean1);
                            }
                            manageAdapter.setData(list1);
                        } else {
                            toast(result.getMessage());
                        }
                        // The empty view follows the adapter's current data, not the response, so
                        // it reflects the old rows when the response had no data.
                        if (manageAdapter.getData() == null || manageAdapter.getData().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        // 关闭删除确认弹窗
                        if (messageDialogBuilder != null) {
                            // After a successful delete this is the step that closes the
                            // confirmation dialog, because onConfirm leaves it open.
                            messageDialogBuilder.dismiss();
                        }
                        // Runs on every outcome of the list request, and it is the step that
                        // finally closes the wait dialog.
                        requestArrangement();
                    }
                });
    }

    /**
     * 显示删除课程弹窗
     */
    private void showDeleteDialog() {
        messageDialogBuilder = new MessageDialog.Builder(getContext());
        messageDialogBuilder.setMessage(getResources().getString(R.string.confirm_delete_course));
        messageDialogBuilder.setConfirm(getString(R.string.common_determine));
        messageDialogBuilder.setCancel(getString(R.string.common_cancel));
        // With auto-dismiss off, tapping confirm leaves the dialog on screen under the wait dialog
        // until the delete result is handled.
        messageDialogBuilder.setAutoDismiss(false);
        messageDialogBuilder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
                // Cleared so that later list reloads do not try to dismiss a dialog that is
                // already closed.
                messageDialogBuilder = null;
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                // Confirming again while the dialog is still open sends the same courseId again.
                requestWaitDialog();
                requestDeleteCourse();
            }
        });
        messageDialogBuilder.show();
    }

    /**
     * 请求删除课程API
     */
    private void requestDeleteCourse() {
        ScheduleManageDelApi api = new ScheduleManageDelApi();
        api.setUid(uid);
        api.setToken(token);
        api.setOid(courseId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<ScheduleManageDelApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求删除约课管理API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        // On a network failure only the wait dialog closes; the confirmation stays
                        // open with courseId unchanged.
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<ScheduleManageDelApi.Bean> result) {
                        // On success the list reload takes over the wait dialog and the
                        // confirmation dialog. On a non-200 result a toast appears, and the
                        // wait dialog and the confirmation dialog are both closed.
                        if (result != null && result.getCode() == 200) {
                            requestScheduleList();
                        } else {
                            if (result != null) {
                                toast(result.getMessage());
                            }
                            dismissWaitDialog();
                            if (messageDialogBuilder != null) {
                                messageDialogBuilder.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * 关闭请求弹窗
     */
    public void dismissWaitDialog() {
        // Dismissing is skipped while the activity is finishing.
        if (!ScheduleManageActivity.this.isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // Dropping the reference makes the next requestWaitDialog create a new dialog
                // instead of reusing one that failed to dismiss.
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求日历显示已约课时节数API
     */
    public void requestArrangement() {
        ScheduleArrangementApi api = new ScheduleArrangementApi();
        api.setToken(token);
        api.setUid(uid);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<ScheduleArrangementApi.Bean>>() {


                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求获取日历显示已约课时节数API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<ScheduleArrangementApi.Bean> result) {
                        dismissWaitDialog();
                        // The list is passed to the new adapter as returned, without a null check.
                        List<ScheduleArrangementApi.Bean> dataList = result.getData();
                        // Each successful response builds a new ArrangementAdapter, which replaces
                        // the one attached before.
                        AppAdapter<ScheduleArrangementApi.Bean> adapter = new ArrangementAdapter(ScheduleManageActivity.this);
                        adapter.setData(dataList);
                        appointRecyclerView.setAdapter(adapter);
                    }
                });

    }


    /**
     * 请求中展示弹窗
     */
    public void requestWaitDialog() {
        if (!isFinishing()) {
            // The dialog is created only once, so overlapping requests share it. The first request
            // to finish closes it even if another request is still running.
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // If the dialog is already showing, it is dismissed and shown again instead of
            // stacking a second copy.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }


    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts whatever status-bar font setting the base class returns.
        return !super.isStatusBarDarkFont();
    }
}
