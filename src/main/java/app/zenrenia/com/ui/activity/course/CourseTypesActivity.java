/*
 * Lets the user pick course categories from a two-level list loaded from the server and returns
 * the picked names to the caller. initData reads any names already picked and the status flag from
 * the extras, sets the title, routes the adapter's child taps to toggleBranchSelection and
 * requests the categories. The response becomes one group bean per category with one unselected
 * child per item, and children whose names are in selectedBranches are then marked. Taps keep
 * selectedBranches and the child flags in step, and the title bar's right button returns the list
 * with result code 1003.
 */
package app.zenrenia.com.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.CourseTypesApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.course.CourseTypesAdapter;
import app.zenrenia.com.ui.adapter.course.TypesBranchAdapter;
import app.zenrenia.com.ui.entity.TypesBranchBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 课程分类选择：带 status 进入时作为筛选，最多选择3个；选中的分类以 "list" 返回。
 */
public class CourseTypesActivity extends AppActivity {

    private static final String logTag = CourseTypesActivity.class.getSimpleName();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CourseTypesAdapter adapter;
    /**
     * Any non-empty value switches the screen to filter mode: the title changes and the three-item
     * cap is enforced on return.
     */
    private String status;
    /**
     * Names of the picked children in tap order; it is seeded from the caller's "list" extra and
     * is the only thing returned.
     */
    private ArrayList<String> selectedBranches;
    private int userId;
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_types;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.course_types_refresh_layout);
        recyclerView = findViewById(R.id.course_types_recycler_view);
    }

    @Override
    public void initData() {

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                selectedBranches = bundle.getStringArrayList("list");
                status = bundle.getString("status");
            }
        }

        TitleBar titleBar = getTitleBar();
        // The title depends only on whether status is empty; both branches check that a title bar
        // exists before setting it.
        if (!TextUtils.isEmpty(status)) {
            if (titleBar != null) {
                titleBar.setTitle(getResources().getString(R.string.common_screen));
            }
        } else {
            if (titleBar != null) {
                titleBar.setTitle(getResources().getString(R.string.title_course_types));
            }
        }

        // 创建空的已选择的数组
        if (selectedBranches == null) {
            selectedBranches = new ArrayList<>();
        }

        adapter = new CourseTypesAdapter(this);
        recyclerView.setAdapter(adapter);
        // Each child tap arrives with the group and child positions of the tapped item.
        adapter.setListener((adapter1, groupPosition, childPosition) ->
                toggleBranchSelection(adapter1, groupPosition, childPosition));

        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        requestCourseTypes();
    }

    /**
     * Flips the tapped child's flag and writes the group back to the adapter so the row redraws,
     * then adds or removes the name. Deselecting removes every equal entry, so a name listed twice
     * in the incoming list disappears in one tap.
     */
    private void toggleBranchSelection(TypesBranchAdapter adapter1, int groupPosition, int childPosition) {

        TypesBranchBean bean = adapter.getItem(groupPosition);
        TypesBranchBean.DataBean dataBean = bean.getData().get(childPosition);
        dataBean.setSelect(!dataBean.isSelect());
        adapter.setItem(groupPosition, bean);
        if (dataBean.isSelect()) {
            selectedBranches.add(dataBean.getBranchName());
        } else {
            // 判断 selectedBranches 是否为空；
            if (selectedBranches != null && selectedBranches.size() != 0) {
                Iterator<String> iterator = selectedBranches.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next(), dataBean.getBranchName())) {
                        // iterator.remove();表示：选择性地从arraylist中删除一个或多个元素。
                        iterator.remove();
                    }
                }
            }
        }

        // Logs the current selection as JSON; nothing else reads this string.
        Gson gson = new Gson();
        String json = gson.toJson(selectedBranches);
        LogUtils.i(json);
    }

    public void requestCourseTypes() {

        EasyHttp.post(this)
                .api(new CourseTypesApi()
                        .setToken(token)
                        .setUid(userId))
                .request(new OnHttpListener<HttpListData<CourseTypesApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<CourseTypesApi.Bean> result) {

                        List<CourseTypesApi.Bean> beans = result.getData();
                        List<TypesBranchBean> branches = new ArrayList<>();
                        // Each server entry's title becomes a group, and each of its item strings
                        // becomes a child that starts unselected.
                        for (CourseTypesApi.Bean bean : beans) {

                            TypesBranchBean branchBean = new TypesBranchBean();
                            List<TypesBranchBean.DataBean> branchBeans = new ArrayList<>();
                            branchBean.setTypesName(bean.getTitle());
                            for (String str : bean.getItems()) {
                                TypesBranchBean.DataBean dataBean = new TypesBranchBean.DataBean();
                                dataBean.setSelect(false);
                                dataBean.setBranchName(str);
                                branchBeans.add(dataBean);
                                branchBean.setData(branchBeans);
                            }
                            branches.add(branchBean);
                        }

                        // Marks every child whose name equals a picked name, across all groups, so
                        // a name that appears under two categories shows as picked in both.
                        if (selectedBranches != null && selectedBranches.size() != 0) {
                            for (TypesBranchBean bean : branches) {
                                for (String branchName : selectedBranches) {
                                    for (TypesBranchBean.DataBean dataBean : bean.getData()) {
                                        if (TextUtils.equals(branchName, dataBean.getBranchName())) {
                                            dataBean.setSelect(true);
                                        }
                                    }
                                }
                            }
                        }
                        // Data is set only on success; on failure the list stays as it was and the
                        // error is shown as a toast.
                        adapter.setData(branches);
                    }

                    @Override
                    public void onHttpFail(Throwable e) {

                        LogUtils.i(logTag, e.getMessage());
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);

        if (!TextUtils.isEmpty(status)) {
            // 筛选课程
            // 选择三个以上
            if (selectedBranches.size() > 3) {
                toast("最多选择3个");
                return;
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", selectedBranches);
        intent.putExtras(bundle);
        // The caller receives result code 1003 with the names under "list", and the screen then
        // closes.
        setResult(1003, intent);
        finish();
    }

}
