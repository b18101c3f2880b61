/*
 * Shows a course's section list in a RecyclerView and forwards taps on a row, or on its status
 * view, to a host listener. The host activity must implement DataNotifyListener, which onAttach
 * checks, and it supplies rows through setSectionData. That call can come before initData creates
 * the adapter, so the list is kept in sectionList and applied once the adapter exists. Login
 * values are read from MMKVUtils in initData and read again after a login screen returns result
 * code 1016. A wait dialog is built on first use and is shown or dismissed only while the attached
 * activity is not finishing.
 */
package app.ui.coursehours;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.display.DisplayDetailsApi;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;
import app.zenrenia.com.ui.adapter.course.CourseHoursDirectoryAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseActivity;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


import java.util.List;

/**
 * @描述 课时目录界面
 */
public class CourseHoursDirectoryFragment extends AppFragment<AppActivity>
        implements OnRefreshListener {

    private static final String TAG = CourseHoursDirectoryFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private CourseHoursDirectoryAdapter adapter;

    private int uid;
    private String token;
    private int register;

    private BaseDialog waitDialog;
    /**
     * Latest list from setSectionData, kept so that initData can bind it if the data arrived
     * before the adapter was created.
     */
    private List<DisplayDetailsApi.Bean.SectionBean> sectionList;

    /**
     * Set from the host in onAttach or by setListener and cleared in onDetach; both click handlers
     * forward nothing while it is null.
     */
    private DataNotifyListener listener;

    /**
     * Does nothing when no activity is attached or it is finishing. If dismiss throws, the
     * reference is dropped, so the next showWaitDialog builds a new dialog.
     */
    private void dismissWaitDialog(){

        if (getAttachActivity() == null){
            return;
        }

        if (!getAttachActivity().isFinishing()){
            try {
                if (waitDialog != null && waitDialog.isShowing()){
                    waitDialog.dismiss();
                }
            }catch (Exception exception){
                waitDialog = null;
                exception.printStackTrace();
            }
        }
    }

    public static CourseHoursDirectoryFragment newInstance() {
        return new CourseHoursDirectoryFragment();
    }

    private void showWaitDialog(){

        if (getAttachActivity() == null){
            return;
        }

        if (!getAttachActivity().isFinishing()){
            // Built once and reused. If it is already showing, it is dismissed first so that
            // show() starts from a hidden dialog.
            if (waitDialog == null){
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }

            if (waitDialog.isShowing()){
                waitDialog.dismiss();
            }

            waitDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_hours_directory;
    }

    @Override
    public void initData() {
        // Read once here, and read again only after a login that returns result code 1016 in
        // startLoginForResult.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        register = MMKVUtils.getInstance().getRegister();

        adapter = new CourseHoursDirectoryAdapter(getAttachActivity());//课程进度目录
        // A tap on the whole row and a tap on the status view below both report the same section
        // and adapter position to the listener.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                if (listener != null){
                    DisplayDetailsApi.Bean.SectionBean bean = adapter.getItem(position);
                    listener.onSectionClick(bean, position);
                }
            }
        });
        adapter.setOnChildClickListener(R.id.item_course_hours_directory_tv_status, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {

                if (listener != null){
                    DisplayDetailsApi.Bean.SectionBean bean = adapter.getItem(position);
                    listener.onSectionClick(bean, position);
                }
            }
        });
        // Needs recyclerView to have been found in initView already; if it were still null, this
        // call would throw.
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(adapter);
        // Binds any list that setSectionData stored before the adapter existed; sectionList is
        // still null if no data has come yet.
        adapter.setData(sectionList);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.course_hours_directory_refresh);
        recyclerView = findViewById(R.id.course_hours_directory_rv);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    public void startLoginForResult(){
        startActivityForResult(new Intent(getContext(), LoginAccountActivity.class),
                new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        // Only result code 1016 makes uid, token and register be read again from
                        // MMKVUtils; any other result keeps the old values.
                        if (resultCode == 1016){
                            uid = MMKVUtils.getInstance().getUid();
                            token = MMKVUtils.getInstance().getToken();
                            register = MMKVUtils.getInstance().getRegister();
                        }
                    }
                });
    }

    /**
     * Stores the list and, when the adapter already exists, passes it the purchase flag and the
     * rows at once.
     */
    public void setSectionData(List<DisplayDetailsApi.Bean.SectionBean> mDirectoryList,int isBuy){
        this.sectionList = mDirectoryList;
        if (adapter != null){
            adapter.setBuyStatus(isBuy);
            adapter.setData(this.sectionList);
        }
    }

    public void setListener(DataNotifyListener mListener){
        this.listener = mListener;
    }

    /**
     * Implemented by the host activity to handle a tapped section; position is the row's adapter
     * index.
     */
    public interface DataNotifyListener{
        void onSectionClick(DisplayDetailsApi.Bean.SectionBean bean, int position);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement DataNotifyListener throws, so every host
        // activity must implement it.
        if (context instanceof DataNotifyListener){
            listener = (DataNotifyListener) context;
        }else {
            throw new IllegalArgumentException("activity must implements DataNotifyListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that no click is forwarded to an activity this fragment has left.
        this.listener = null;
    }
}
