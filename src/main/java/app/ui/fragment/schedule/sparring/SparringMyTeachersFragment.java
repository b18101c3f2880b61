/*
 * Shows the user's sparring teachers in a pull-to-refresh list and lets the user follow or
 * unfollow a teacher or open that teacher's details. initData reads the token and uid, wires the
 * adapter's child clicks and loads the list. The list reloads on every resume after the first, and
 * one second after a pull-down through refreshData. onChildClick stores the clicked position and
 * teacher id in fields, which the follow and unfollow callbacks read later to set that row's
 * collect flag to "1" or "0". Each call site shows the shared wait dialog before a request, and
 * both the success and the failure callbacks hide it.
 */
package app.ui.fragment.schedule.sparring;

import com.hjq.http.EasyHttp;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.display.AddCollectTeacherApi;
import app.zenrenia.com.http.api.display.CancelCollectTeacherApi;
import app.zenrenia.com.http.api.schedule.SparringTeacherApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.schedule.SparringTeacherDetailsActivity;
import app.zenrenia.com.ui.adapter.schedule.SparringTeacherAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import timber.log.Timber;

/**
 * 功能: 陪练-我的老师 界面
 */
public class SparringMyTeachersFragment extends AppFragment<AppActivity> implements BaseAdapter.OnChildClickListener, OnRefreshLoadMoreListener {

        /**
         * Tag for the Timber debug lines in the request callbacks.
         */
        private final String TAG = SparringMyTeachersFragment.class.getSimpleName();


        // 分栏组件
        private SmartRefreshLayout refreshLayout;
        private RecyclerView recyclerView;
        private LinearLayout emptyView;
        private SparringTeacherAdapter adapter;


        // 等待弹窗
        private BaseDialog waitDialog;



        // 提取参数
        private String token;
        /**
         * Read once in initData and sent with every request.
         */
        private int uid;
        /**
         * Set by onChildClick and read by the follow and unfollow success callbacks when they run,
         * so they update whichever row was clicked most recently.
         */
        private int teacherId;
        private int position;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sparring_my_teachers;
    }

    @Override
    public void initView() {

        // 实例化
        refreshLayout = findViewById(R.id.sparring_my_teachers_refresh);
        recyclerView = findViewById(R.id.sparring_my_teachers_rv);
        emptyView = findViewById(R.id.sparring_my_teachers_ll_empty);


        //设置刷新加载监听
        refreshLayout.setOnRefreshLoadMoreListener(this);


    }

    @Override
    public void initData() {

        // 提取参数
        token = MMKVUtils.getInstance().getToken();
        uid = MMKVUtils.getInstance().getUid();

        // 适配器初始化
        adapter = new SparringTeacherAdapter(getAttachActivity());
        // 子项点击（收藏/取消收藏/老师详情）
        adapter.setOnChildClickListener(R.id.item_sparring_teacher_tv_collect, this);
        adapter.setOnChildClickListener(R.id.item_sparring_teacher_tv_favorite, this);
        adapter.setOnChildClickListener(R.id.item_sparring_teacher_ll_teacher_details, this);

        // 分栏组件的适配器设定
        recyclerView.setAdapter(adapter);

        // 与服务器进行数据交互，数据刷新
        showWaitDialog();
        // The dialog goes up before the request; both callbacks of requestTeachers hide it.
        requestTeachers();

    }

    /**
     * 分栏组件刷新数据
     */
    private void refreshData(){
        // Ends the pull animation at once, and the wait dialog then covers the actual reload.
        refreshLayout.finishRefresh();
        showWaitDialog();
        requestTeachers();
    }


    /**
     * 非首次回调时重新请求数据
     * @param first 是否为首次
     */
    @Override
    protected void onFragmentResume(boolean first) {
        // The first resume is skipped because initData has already started the initial load.
        if (!first){
            showWaitDialog();
            requestTeachers();
        }
    }



    /**
     * 分栏组件子项点击回调
     * @param recyclerView RecyclerView
     * @param childView 所点击的子项
     * @param position 所点击子项的位置
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The bean is read before branching, so all three branches use its tid.
        SparringTeacherApi.Bean bean = adapter.getItem(position);
        this.position = position;
        teacherId = bean.getTid();


        if (childView.getId() ==  R.id.item_sparring_teacher_tv_collect){
            showWaitDialog();
            // 点击“添加关注”后
            addCollectTeacher();

        }else if (childView.getId() ==  R.id.item_sparring_teacher_tv_favorite){
            showWaitDialog();
            // 点击“取消关注”后
            cancelCollectTeacher();

        }else if (childView.getId() ==  R.id.item_sparring_teacher_ll_teacher_details){
            // 跳转陪练老师详情界面
            Intent intent = new Intent(getAttachActivity(), SparringTeacherDetailsActivity.class);
            // The teacher id travels to the details screen under the extra key "teacher_id".
            intent.putExtra("teacher_id",teacherId);
            startActivity(intent);
        }
    }



    /**
     * 点击关注后会调API接口
     */
    public void addCollectTeacher() {
        AddCollectTeacherApi api = new AddCollectTeacherApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTid(teacherId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<AddCollectTeacherApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<AddCollectTeacherApi.Bean> data) {
                        // Only the local row is changed to collect "1" and redrawn through
                        // setItem; the list is not fetched again.
                        SparringTeacherApi.Bean bean = adapter.getItem(position);
                        bean.setCollect("1");
                        adapter.setItem(position,bean);

                        hideWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求添加收藏老师API失败原因：%s",e.getMessage());
                        toast(e.getMessage());

                        hideWaitDialog();
                    }
                });
    }


    /**
     * 点击取关后会调API接口
     */
    public void cancelCollectTeacher() {
        CancelCollectTeacherApi api = new CancelCollectTeacherApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTid(teacherId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<CancelCollectTeacherApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<CancelCollectTeacherApi.Bean> data) {
                        // Mirrors the follow path with collect "0".
                        SparringTeacherApi.Bean bean = adapter.getItem(position);
                        bean.setCollect("0");
                        adapter.setItem(position,bean);

                        hideWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求取消收藏老师API失败原因：%s",e.getMessage());
                        toast(e.getMessage());

                        hideWaitDialog();
                    }
                });
    }


    /**
     * 老师列表信息的
     *   基本信息+是否关注此老师
     *
     */
    public void requestTeachers() {
        SparringTeacherApi api = new SparringTeacherApi();
        api.setToken(token);
        api.setUid(uid);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<SparringTeacherApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<SparringTeacherApi.Bean> data) {
                        hideWaitDialog();
                        if (data != null) {
                            List<SparringTeacherApi.Bean> teacherList = data.getData();

                            // Replaces the whole list, since this screen has no paging. A null
                            // response leaves the previous rows untouched.
                            adapter.setData(teacherList);
                        } else {
                            Timber.tag(TAG).d("请求获取陪练老师API返回数据为空");
                        }

                        // The empty view follows the adapter's contents, so it is shown for a null
                        // or zero-length list.
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求获取陪练老师API接口失败原因：%s",e.getMessage());
                        toast(e.getMessage());
                        // On failure the empty view is shown even if rows from an earlier load are
                        // still listed.
                        emptyView.setVisibility(View.VISIBLE);
                        hideWaitDialog();
                    }
                });
    }



    /**
     * 上拉加载
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // refreshData runs 1000 ms after the pull is released.
        postDelayed(this::refreshData,1000);
    }

    /**
     * 显示等待对话框
     */
    private void showWaitDialog() {

        // No dialog is shown while the fragment is detached or its activity is finishing.
        if (getAttachActivity() == null) {
            return;
        }

        // 检查是否有正在运行的 Activity
        if (getAttachActivity().isFinishing()) {
            return;
        }

        // Built lazily on first use and reused for every later request.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // A dialog that is already up is dismissed and shown again, so a single dialog is reused
        // rather than a second one being opened.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * 如果对话框正在显示，则将其隐藏
     */
    private void hideWaitDialog() {

        if (getAttachActivity() == null) {
            return;
        }

        // 检查是否有正在运行的 Activity
        if (getAttachActivity().isFinishing()) {
            return;
        }

        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            // If dismiss throws, the reference is dropped so that the next showWaitDialog builds a
            // fresh dialog.
            waitDialog = null;
            e.printStackTrace();
        }
    }
}
