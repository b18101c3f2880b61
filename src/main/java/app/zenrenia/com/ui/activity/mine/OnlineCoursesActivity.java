/*
 * Shows three course fragments in a ViewPager under a three-item tab strip. Tapping a tab moves
 * the pager through onTabSelected, and swiping a page moves the tab highlight through
 * onPageSelected. The screen opens on the first page and reads nothing from the intent. The
 * listeners set up here are detached in onDestroy.
 */
package app.zenrenia.com.ui.activity.mine;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.adapter.TabAdapter;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.ui.fragment.course.CourseClosedFragment;
import app.ui.fragment.course.CoursesTodayFragment;
import app.ui.fragment.course.CourseWaitingFragment;

import com.hjq.base.FragmentPagerAdapter;

public class OnlineCoursesActivity extends AppActivity implements ViewPager.OnPageChangeListener,
                                                                  TabAdapter.OnTabListener {

    // 页面视图
    private RecyclerView tabRecyclerView;
    private ViewPager viewPager;

    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;
    private TabAdapter tabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_courses;
    }

    @Override
    public void initData() {
        // The labels must keep the order in which initView added the fragments, because a tab
        // position is used directly as a page index. This method also depends on tabAdapter, which
        // initView creates.
        tabAdapter.addItem("今日课程");
        tabAdapter.addItem("未上课程");
        tabAdapter.addItem("结束课程");

        tabAdapter.setOnTabListener(this);
    }

    @Override
    public void initView() {
        tabRecyclerView = findViewById(R.id.online_courses_rv_tab);
        viewPager = findViewById(R.id.online_courses_vp_pager);

        // 加载页面Fragment
        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(new CoursesTodayFragment());
        pagerAdapter.addFragment(new CourseWaitingFragment());
        pagerAdapter.addFragment(new CourseClosedFragment());
        viewPager.setAdapter(pagerAdapter);

        // 设置页面改变监听
        viewPager.addOnPageChangeListener(this);

        // 设置Tab参数
        tabAdapter = new TabAdapter(this, 1, true);
        tabRecyclerView.setAdapter(tabAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the pager adapter and both listeners stops them from calling back into this
        // destroyed activity.
        viewPager.setAdapter(null);
        viewPager.removeOnPageChangeListener(this);
        tabAdapter.setOnTabListener(null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Covers the gap in initView between registering this page listener and creating
        // tabAdapter.
        if (tabAdapter == null) {
            return;
        }
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // With three pages and three tabs, the positions that arrive here run from 0 to 2.
        viewPager.setCurrentItem(position);
        return true;
    }
}
