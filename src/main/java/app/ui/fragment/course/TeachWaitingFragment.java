package app.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.DelTeachApi;
import app.zenrenia.com.http.api.mine.online.TeachWaitingApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.online.TeachWaitingAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e.l.d.r.e_2;
import e.o.a.a.b.a.f_2;
import e.o.a.a.b.d.h_2;

import java.util.List;

import o.a.b_2;

/**
 * Fragment that lists upcoming teaching sessions page by page. Only cancel does anything here: the
 * enter button is registered, but its click does nothing.
 */
public class TeachWaitingFragment extends AppFragment<AppActivity> implements h_2, BaseAdapter.a_2 {

    private static final String TAG = TeachWaitingFragment.class.getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static TeachWaitingFragment newInstance(String param1, String param2) {
        TeachWaitingFragment fragment = new TeachWaitingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TeachWaitingAdapter adapter;
    private LinearLayout emptyView;

    /**
     * Page number read by the callbacks when the response arrives. Overlapping requests all see
     * the latest value.
     */
    private int pageIndex = 1;

    private BaseDialog waitDialog;


    private int uid;
    private String token;

    /**
     * Overwritten on every row tap. The delete request uses whatever value is held when the dialog
     * is confirmed.
     */
    private int courseId;
    private int selectedPosition;

    private Intent intent;


    @Override
    public int H() {
        return R.layout.fragment_teach_waiting;
    }

    @Override
    public void J() {

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        adapter = new TeachWaitingAdapter(F());
        adapter.l(R.id.item_common_online_teaching_tv_cancel, this);
        adapter.l(R.id.item_common_online_teaching_tv_enter, this);
        recyclerView.setAdapter(adapter);

        reloadData();
    }

    @Override
    public void K() {
        refreshLayout = findViewById(R.id.teach_waiting_refresh);
        recyclerView = findViewById(R.id.teach_waiting_rv);

        refreshLayout.N(this);

        emptyView = findViewById(R.id.teach_waiting_ll_empty);
    }

    /**
     * The first pass is skipped because J() already loaded page 1.
     */
    @Override
    public void S(boolean first) {
        if (!first){
            reloadData();
        }
    }

    /**
     * Only a full reload reads uid and token again. Paging and delete reuse the cached values.
     */
    public void reloadData(){

        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        showWaitDialog();
        pageIndex = 1;
        loadWaitingList();
    }

    @Override
    public void n0(@NonNull f_2 refreshLayout) {
        postDelayed(this::reloadFirstPage, 1000);
    }

    private void reloadFirstPage() {

        refreshLayout.t();
        pageIndex = 1;

        showWaitDialog();

        loadWaitingList();
    }

    /**
     * When adapter.B() holds, no request is sent. Otherwise the next page is fetched after 1000
     * ms.
     */
    @Override
    public void F0(@NonNull f_2 refreshLayout) {
        if (adapter.B()) {
            this.refreshLayout.X();
            this.refreshLayout.b(true);
        } else {
            postDelayed(this::loadNextPage, 1000);
        }
    }

    private void loadNextPage() {

        refreshLayout.X();
        // Stays incremented even if the request fails.
        pageIndex++;

        showWaitDialog();

        loadWaitingList();
    }

    private void loadWaitingList() {
        e.l.d.h_2.l(this)
                .e(new TeachWaitingApi()
                        .setUid(uid)
                        .setToken(token)
                        .setPage(pageIndex)
                )
                .N(new e_2<HttpListData<TeachWaitingApi.Bean>>() {
                    @Override
                    public void f(HttpListData<TeachWaitingApi.Bean> result) {

                        // Page 1 replaces the rows. Later pages are appended.
                        if (pageIndex == 1){
                            adapter.u();
                        }

                        List<TeachWaitingApi.Bean> list = result.getData();
                        adapter.p(list);
                        if (list == null || list.size() == 0) {
                            adapter.F(true);

                            if (pageIndex == 1){
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // The flag is true unless the size is a multiple of 10. For example, 3
                            // rows gives F(true) and 10 rows gives F(false), which allows one more
                            // request.
                            adapter.F(!(list.size() % 10 == 0));

                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void a(Throwable e) {
                        // A failure on page 1 hides the list even if rows were shown before.
                        if (pageIndex == 1){
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        b_2
                                .t(TAG)
                                .d("请求在线授课：未进行课程Api失败原因：%s", e.getMessage());
                        w0(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    @Override
    public void X0(RecyclerView recyclerView, View childView, int position) {
        TeachWaitingApi.Bean bean = adapter.y(position);

        courseId = bean.getId();
        // The delete callback removes the row at this index at response time. If the list changed
        // in between, a different row would be removed.
        selectedPosition = position;

        if (childView.getId() == R.id.item_common_online_teaching_tv_cancel) {
            showCancelDialog();
        } else if (childView.getId() == R.id.item_common_online_teaching_tv_enter) {
            // 进入按钮不做处理
        }
    }

    private void deleteCourse() {
        e.l.d.h_2.l(this)
                .e(new DelTeachApi()
                        .setToken(token)
                        .setUid(uid)
                        .setTeid(courseId)
                )
                .N(new e_2<HttpData<DelTeachApi.Bean>>() {
                    @Override
                    public void f(HttpData<DelTeachApi.Bean> result) {
                        dismissWaitDialog();

                        // The row is read again here rather than kept from the tap, so its
                        // position must not have changed since the tap.
                        TeachWaitingApi.Bean bean = adapter.y(selectedPosition);

                        adapter.D(bean);
                    }

                    @Override
                    public void a(Throwable e) {
                        b_2
                                .t(TAG)
                                .d("请求删除授课Api失败原因：%s", e.getMessage());
                        w0(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    private void showCancelDialog() {
        new MessageDialog.Builder(F())
                .setMessage(getResources().getString(R.string.confirm_cancel_course))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        showWaitDialog();
                        deleteCourse();
                    }
                })
                .a0();
    }

    /**
     * Skipped when F() is null or finishing, so late responses do nothing to a closed screen.
     */
    private void dismissWaitDialog() {

        if (F() == null) {
            return;
        }

        if (F().isFinishing()) {
            return;
        }

        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            // Dropping the failed dialog makes showWaitDialog() build a new one next time.
            waitDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * The single reusable dialog is dismissed before showing again, so repeated calls never stack
     * dialogs.
     */
    private void showWaitDialog() {

        if (F() == null) {
            return;
        }

        if (F().isFinishing()) {
            return;
        }

        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(F())
                    .setMessage(getString(R.string.common_loading))
                    .l();
        }

        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

        waitDialog.show();
    }
}
