/*
 * The screen hosts a one-page ViewPager holding a SparringAlreadyFragment, with a one-item
 * TabAdapter kept in step with the pager in both directions. Page changes move the tab selection,
 * and tab taps move the pager. An optional "fragment_index" extra chooses the starting page. Two
 * header icons open customer service through WechatUtils and open the about screen.
 */
package app.zenrenia.com.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.ui.activity.AboutActivity;
import app.zenrenia.com.ui.adapter.TabAdapter;
import app.ui.fragment.schedule.sparring.SparringAlreadyFragment;
import app.zenrenia.com.utils.WechatUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;

/**
 * describe：已约课程Activity
 */
public class ScheduledCoursesActivity extends AppActivity
        implements ViewPager.OnPageChangeListener, TabAdapter.OnTabListener {

    private RecyclerView tabRecyclerView;
    private ViewPager viewPager;
    private ImageView kefuView;
    private ImageView aboutView;
    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;
    private TabAdapter tabAdapter;
    /**
     * Reused field for the Intent that opens AboutActivity.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduled_courses;
    }

    @Override
    public void initView() {
        kefuView = findViewById(R.id.scheduled_courses_img_kf);
        aboutView = findViewById(R.id.scheduled_courses_img_about);
        tabRecyclerView = findViewById(R.id.scheduled_courses_rv_tab);
        viewPager = findViewById(R.id.scheduled_courses_vp_pager);
        // 预约课程页面
        pagerAdapter = new FragmentPagerAdapter<>(this);
        SparringAlreadyFragment sparringAlreadyFragment  = new SparringAlreadyFragment();
        pagerAdapter.addFragment(sparringAlreadyFragment);
        viewPager.setAdapter(pagerAdapter);
        // The page listener is attached before tabAdapter is assigned a few lines below, which is
        // why onPageSelected checks it for null.
        viewPager.addOnPageChangeListener(this);
        // 初始化导航栏
        tabAdapter = new TabAdapter(this, 4, true);
        tabRecyclerView.setAdapter(tabAdapter);
        setOnClickListener(kefuView, aboutView);
    }

    @Override
    public void initData() {
        // The single tab title is added here, after initView has created the adapter, so the tab
        // strip and the pager each hold one entry.
        tabAdapter.addItem(getResources().getString(R.string.scheduled_courses_title));
        tabAdapter.setOnTabListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 跳转目标页
            int index = bundle.getInt("fragment_index");
            viewPager.setCurrentItem(index);
        }
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Adds a white navigation bar and keyboard handling to the base class's status bar setup.
        return super.createStatusBarConfig().navigationBarColor(R.color.white).keyboardEnable(true);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (kefuView.equals(v)) {
            // 跳转客服微信
            WechatUtils.getInstance(ScheduledCoursesActivity.this).openCustomerService();
        } else if (aboutView.equals(v)) {
            intent = new Intent();
            intent.setClass(ScheduledCoursesActivity.this, AboutActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 滑动到某个位置后的事件
     * @param position      当前 Item 下标
     */
    @Override
    public void onPageSelected(int position) {
        // Protects against page callbacks that arrive before initView has created tabAdapter.
        if (tabAdapter == null) {
            return;
        }
        // 切换条目
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * RecyclerView 设置 item 点击事件后的事件
     * @param recyclerView  RecyclerView 控件
     * @param position      当前条目下标
     * @return              当前条目是否被选中
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // 切换条目
        viewPager.setCurrentItem(position);
        // Always reports the tapped tab as selected.
        return true;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts the base class's status-bar font choice, as the schedule management screen also
        // does.
        return !super.isStatusBarDarkFont();
    }

}
