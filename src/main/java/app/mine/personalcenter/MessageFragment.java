/*
 * Shows a message list inside HomeActivity. initView looks up the RecyclerView and the
 * SmartRefreshLayout and registers this fragment as the refresh listener. initData then attaches a
 * MessageAdapter and fills it with the strings "0" to "8". Both status bar settings invert the
 * base fragment's defaults.
 */
package app.mine.personalcenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.adapter.MessageAdapter;

import app.zenrenia.com.app.AppFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class MessageFragment extends AppFragment<HomeActivity> implements OnRefreshListener {

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    /**
     * RecyclerView对象
     */
    private RecyclerView recyclerView;

    /**
     *  刷新的对象
     */
     private SmartRefreshLayout refreshLayout;

    /**
     *  消息适配器
     */
    private MessageAdapter adapter;

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of whatever AppFragment reports, so turning the base default on
        // turns it off here.
        return !super.isStatusBarEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment;
    }

    @Override
    public void initView() {
        // Views are only looked up here, so recyclerView and refreshLayout stay null until
        // initView has run.
        recyclerView = (RecyclerView) findViewById(R.id.message_recycler_view);

        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.message_refresh_layout);
        this.refreshLayout.setOnRefreshListener(this);



    }

    public void reloadData() {

    }

    @Override
    public void initData() {
        List<String> data = new ArrayList<>();

        // Needs recyclerView from initView; if initData ran first, setAdapter would fail on a null
        // field.
        this.adapter = new MessageAdapter(getAttachActivity());

        // 设置适配器
        this.recyclerView.setAdapter(this.adapter);

        // The bound of 9 gives nine entries, "0" through "8", built with String.valueOf.
        for (int i = 0; i < 9; i++) {
            data.add(String.valueOf(i));
        }

        adapter.setData(data);

    }

    @Override
    public boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
