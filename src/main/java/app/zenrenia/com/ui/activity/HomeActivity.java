package app.zenrenia.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.mine.personalcenter.NoticeItem;
import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.ui.adapter.NavigationAdapter;
import app.zenrenia.com.utils.WechatUtils;
import app.zenrenia.com.widget.DragFloatActionButton;

import com.hjq.base.FragmentPagerAdapter;

/**
 * 首页：底部导航切换各页，悬浮按钮联系客服
 */
public final class HomeActivity extends AppActivity implements NavigationAdapter.NavigationListener {

    private ViewPager viewPager;
    private RecyclerView navigationView;
    private DragFloatActionButton floatButton;

    private NavigationAdapter navigationAdapter;
    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp_home_pager);
        navigationView = findViewById(R.id.rv_home_navigation);
        floatButton = findViewById(R.id.btn_home_kf);

        navigationAdapter = new NavigationAdapter(this);
        int[] titles = {R.string.home_nav_index, R.string.home_nav_course, R.string.home_nav_found,
                R.string.home_nav_message, R.string.home_nav_me};
        for (int title : titles) {
            navigationAdapter.addItem(new NavigationAdapter.NavigationItem(getString(title),
                    ContextCompat.getDrawable(this, R.drawable.home_navigation_selector)));
        }
        navigationAdapter.setListener(this);
        navigationView.setAdapter(navigationAdapter);
        setOnClickListener(floatButton);
    }

    @Override
    protected void initData() {
        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(NoticeItem.newInstance());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public boolean canSelect(int position) {
        viewPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == floatButton) {
            WechatUtils.getInstance(this).openCustomerService();
        }
    }
}
