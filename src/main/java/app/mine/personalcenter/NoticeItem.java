/*
 * Dynamics page with two tabs, a user list and an interest list, kept in step between a
 * RecyclerView tab strip and a ViewPager. initView builds the pager and both child fragments and
 * keeps references to them so ActivityResultListener can refresh them. initData then adds the tab
 * titles and the tab listener. Tapping a tab moves the pager, and swiping the pager moves the tab
 * highlight; both paths record currentPosition. The title bar's right button opens the release
 * screen and passes an ActivityResultListener, which refreshes the loaded lists when it returns.
 */
package app.mine.personalcenter;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.ReleaseDynamicsActivity;
import app.zenrenia.com.ui.adapter.TabAdapter;

import com.hjq.bar.TitleBar;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppFragment;
import app.ui.dialog.listener.InterestDynamicsFragment;
import app.ui.dialog.listener.UserDynamicsFragment;

import com.hjq.base.FragmentPagerAdapter;

/**
 * 动态页面
 *
 */
public final class NoticeItem extends AppFragment<HomeActivity>
        implements TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {

    /**
     * Tab 列表
     */
    private RecyclerView tabRecyclerView;
    /**
     * 页面切换控件
     */
    private ViewPager viewPager;
    /**
     * TabAdapter对象
     */
    private TabAdapter tabAdapter;
    /**
     * ViewPager 适配器
     */
    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;
    /**
     * 当前位置
     */
    private int currentPosition;
    /**
     * 用户动态列表Fragment
     */
    private UserDynamicsFragment userFragment;
    /**
     * 关注动态列表Fragment
     */
    private InterestDynamicsFragment interestFragment;

    /**
     * Reports the opposite of the base class's lazy-load setting.
     */
    @Override
    public boolean isLazyLoad() {
        return !super.isLazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment;
    }

    @Override
    public void initView() {
        tabRecyclerView = findViewById(R.id.find_rv_tab);
        viewPager = findViewById(R.id.find_vp_pager);
        pagerAdapter = new FragmentPagerAdapter<>(this);
        userFragment = UserDynamicsFragment.newInstance();
        interestFragment = InterestDynamicsFragment.newInstance();
        // Page order must match the tab titles added in initData: user at position 0, interest at
        // position 1.
        pagerAdapter.addFragment(userFragment);
        pagerAdapter.addFragment(interestFragment);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabAdapter = new TabAdapter(getAttachActivity(),2,true);
        tabRecyclerView.setAdapter(tabAdapter);
    }

    @Override
    public void initData() {
        tabAdapter.addItem(getResources().getString(R.string.dynamics_user));
        tabAdapter.addItem(getResources().getString(R.string.dynamics_interest));
        tabAdapter.setOnTabListener(this);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    public static NoticeItem newInstance() {
        return new NoticeItem();
    }

    /**
     * Null until initView runs, which is why ActivityResultListener checks for null before use.
     */
    public UserDynamicsFragment getUserFragment() {
        return userFragment;
    }

    public InterestDynamicsFragment getInterestFragment() {
        return interestFragment;
    }

    @SingleClick
    @Override
    public void onRightClick(TitleBar titleBar) {
        // 跳转到发布动态页面
        Intent i = new Intent();
        i.setClass(getAttachActivity(), ReleaseDynamicsActivity.class);
        // The result goes to ActivityResultListener, which on code 1002 refreshes whichever list
        // fragments are loaded.
        startActivityForResult(i, new ActivityResultListener(this));
    }
    /**
     * {@link ViewPager.OnPageChangeListener}
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override
    public void onPageSelected(int position) {
        // The page listener is registered in initView before tabAdapter is created, so this check
        // covers a page event that arrives in between.
        if (tabAdapter == null) {
            return;
        }
        currentPosition = position;
        tabAdapter.setSelectedPosition(position);
    }
    @Override
    public void onPageScrollStateChanged(int state) {}
    /**
     * {@link TabAdapter.OnTabListener}
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Switching the pager to a new page fires onPageSelected, which highlights the same tab;
        // returning true accepts the selection.
        viewPager.setCurrentItem(position);
        currentPosition = position;
        return true;
    }
}
