/*
 * Shows the user's students in a pull-to-refresh list, lets the user tick students or add a new
 * one through a dialog, and hands the ticked set back to the caller. initData reads uid and token
 * from MMKVUtils and an earlier selection from the "student" extra, then requests the list. When
 * the list arrives, students whose id matches a selected entry are marked. Row taps keep
 * selectedStudents in step with the ticks, a confirmed add posts AddStudentApi and reloads on code
 * 200, and the title bar's right button returns the selection with result code 1011.
 */
package app.zenrenia.com.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.AddStudentApi;
import app.zenrenia.com.http.api.mine.online.StudentApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.online.StudentAdapter;
import app.zenrenia.com.ui.dialog.AddStudentDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class StudentActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private static final String TAG = StudentActivity.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView addButton;

    /**
     * Read once in initData and sent with both the list request and the add request.
     */
    private String token;
    private int uid;
    private StudentAdapter adapter;
    // 用户选择的学生列表
    private List<StudentApi.Bean> selectedStudents;
    /**
     * Built lazily by showWaitDialog and reused; set back to null if dismissing it throws, so the
     * next show builds a fresh one.
     */
    private BaseDialog waitDialog;
    /**
     * Holds the last confirmed dialog input so requestAddStudent can read it after the dialog is
     * gone.
     */
    private String studentName;
    private String studentMobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.student_refresh_layout);
        recyclerView = findViewById(R.id.student_recycler_view);
        addButton = findViewById(R.id.student_tv_add);
        setOnClickListener(addButton);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 返回与父类相反的右滑关闭设置
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Unchecked cast of the caller's list. A missing bundle or a null extra falls back to
            // an empty list, so later add and iterate calls never see null.
            selectedStudents = (List<StudentApi.Bean>)bundle.getSerializable("student");
            if (selectedStudents == null){
                selectedStudents = new ArrayList<>();
            }
        } else {
            selectedStudents = new ArrayList<>();
        }
        adapter = new StudentAdapter(this);
        recyclerView.setAdapter(adapter);
        // Every row tap is routed to toggleStudentSelect with the tapped position.
        adapter.setCallback((view,position) -> {toggleStudentSelect(view,position);
        });
        // 显示加载等待对话框
        showWaitDialog();
        // 请求更新学生列表
        requestStudentList();
    }

    /**
     * 切换选择的学生是否选择
     */
    private void toggleStudentSelect(View view,int position){
        StudentApi.Bean bean = adapter.getItem(position);
        // Flips the flag on the adapter's own bean, and setItem redraws that row.
        bean.setSelect(!bean.isSelect());
        adapter.setItem(position,bean);
        if (bean.isSelect()){
            selectedStudents.add(bean);
        } else {
            if (selectedStudents != null && selectedStudents.size() != 0){
                // Removal matches by id rather than object identity, because entries restored from
                // the extra are different objects from the freshly fetched items. For example, a
                // student with id 7 passed in and then unticked is still removed. Iterator.remove
                // avoids a ConcurrentModificationException while deleting during the loop.
                Iterator<StudentApi.Bean> iterator = selectedStudents.iterator();
                while (iterator.hasNext()){
                    StudentApi.Bean student = iterator.next();
                    if (student.getId() == bean.getId()){
                        iterator.remove();
                    }
                }
            }
        }
        // Logs the current selection as JSON after each toggle.
        LogUtils.i(new Gson().toJson(selectedStudents));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 1000 ms before reloading.
        postDelayed(() -> {
            reloadData();
        },1000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 重新加载数据
     */
    private void reloadData(){
        // Stops the pull header at once; the wait dialog then covers the actual request.
        refreshLayout.finishRefresh();
        // 显示加载等待对话框
        showWaitDialog();
        // 请求更新学生列表
        requestStudentList();
    }

    /**
     * {@link OnClickListener}
     */
    @Override
    public void onClick(View view) {
        // Dialog width is the app screen width minus 76 pixels.
        final AddStudentDialog.Builder builder = new AddStudentDialog.Builder(this);
        builder.setTitle(getString(R.string.add_student))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setWidth(ScreenUtils.getAppScreenWidth() - 76)
                .setListener(new AddStudentDialog.StudentListener() {

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog, String name, String mobile) {
                        // An empty name or mobile shows a toast and returns without dismissing.
                        // Because the dialog is not cancelable, the user stays in it to correct
                        // the input.
                        if (TextUtils.isEmpty(name)){
                            toast(getString(R.string.hint_enter_student_name));
                            return;
                        }
                        if (TextUtils.isEmpty(mobile)){
                            toast(getString(R.string.hint_enter_student_mobile));
                            return;
                        }
                        // Dismissed before the request starts; the request result decides whether
                        // the list reloads.
                        dialog.dismiss();
                        studentName = name;
                        studentMobile = mobile;
                        requestAddStudent();
                    }
                }).show();
    }

    /**
     * 请求获取学生列表
     */
    private void requestStudentList(){
        EasyHttp.post(this)
                .api(new StudentApi()
                .setUid(uid)
                .setToken(token))
                .request(new OnHttpListener<HttpListData<StudentApi.Bean>>(){
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG)
                                .d("请求刷新学生列表API失败原因：%s",throwable.getMessage());
                        toast(throwable.getMessage());
                        hideWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<StudentApi.Bean> bean) {
                        // Only code 200 replaces the adapter data. Any other code keeps the old
                        // rows but still hides the wait dialog.
                        if (bean != null && bean.getCode() == 200){
                            List<StudentApi.Bean> list = bean.getData();
                            // Restores ticks on the new objects. For each selected entry whose
                            // flag is set, the fetched student with the same id is marked. For
                            // example, selected ids {3,5} and fetched ids {1,3,4} tick only
                            // student 3. The cost is selected count times list size.
                            if (selectedStudents != null && selectedStudents.size() != 0){
                                for (StudentApi.Bean selected : selectedStudents){
                                    for (StudentApi.Bean student:list){
                                        if (selected.isSelect()){
                                            if (selected.getId() == student.getId()){
                                                student.setSelect(true);
                                            }
                                        }
                                    }
                                }
                            }
                            adapter.setData(list);
                        }
                        hideWaitDialog();
                    }
                });
    }

    /**
     * 请求添加学生
     */
    private void requestAddStudent(){
        EasyHttp.post(this)
                .api(new AddStudentApi()
                        .setToken(token)
                        .setUid(uid)
                        .setSname(studentName)
                        .setUmobile(studentMobile))
                .request(new OnHttpListener<HttpData<AddStudentApi.Bean>>(){
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG)
                                .d("请求添加学生Api失败原因：%s",throwable.getMessage());
                        toast(throwable.getMessage());
                        hideWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<AddStudentApi.Bean> result) {
                        if (result != null && result.getCode() == 200){
                            // On success the list is fetched again; that request hides the wait
                            // dialog and re-marks the selection by id.
                            requestStudentList();
                        } else {
                            hideWaitDialog();
                            // A null result gives no message, so only the dialog is hidden.
                            if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                    }
                });

    }

    @SingleClick
    @Override
    public void onRightClick(TitleBar titleBar) {
        // Sends the selection under the same "student" key that initData reads, so passing it back
        // in on the next launch restores the ticks.
        Intent result = new Intent();
        result.putExtra("student",(Serializable) selectedStudents);
        setResult(1011,result);
        finish();
    }

    /**
     * 显示等待对话框
     */
    private void showWaitDialog(){
        // Skipped while the activity is finishing, so no dialog is shown on a closing window.
        if (isFinishing()) return;
        if (waitDialog == null){
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // A single instance is reused; if it is already showing, it is dismissed and shown again.
        if (waitDialog.isShowing()){
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * 隐藏等待对话框
     */
    private void hideWaitDialog(){
        // Same finishing guard. If dismiss throws, the reference is dropped so showWaitDialog
        // recreates the dialog next time.
        if (isFinishing()) return;
        try {
            if (waitDialog != null && waitDialog.isShowing()){
                waitDialog.dismiss();
            }
        } catch (Exception exception){
            waitDialog = null;
            exception.printStackTrace();
        }
    }
}
