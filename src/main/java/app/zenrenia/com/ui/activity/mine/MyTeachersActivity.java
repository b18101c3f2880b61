/*
 * Hosts two MyTeachersFragment pages, built with 0 and 1, in a ViewPager under a matching two-item
 * tab strip. Tapping a tab moves the pager through onTabSelected, and swiping a page moves the tab
 * highlight through onPageSelected, so the two stay in step. The starting page comes from the int
 * extra fragment_index in the launching intent. The listeners set up here are removed in
 * onDestroy.
 */
package app.zenrenia.com.ui.activity.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.adapter.TabAdapter;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.ui.fragment.course.MyTeachersFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;

public class MyTeachersActivity extends AppActivity implements ViewPager.OnPageChangeListener,
                                                               TabAdapter.OnTabListener {

    // 页面视图
    private RecyclerView tabRecyclerView;
    private ViewPager viewPager;

    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;
    private TabAdapter tabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_teachers;
    }

    @Override
    public void initData() {
        int uid = MMKVUtils.getInstance().getUid();
        String token = MMKVUtils.getInstance().getToken();

        // 获取默认显示的页面下标
        int courseId = getIntent().getExtras().getInt("fragment_index");

        viewPager.setCurrentItem(courseId);

        // Labels are added in the same order as the fragments in initView, so tab position n
        // selects page n. This method also depends on tabAdapter and viewPager, which initView
        // creates.
        tabAdapter.addItem("我浏览的");
        tabAdapter.addItem("我收藏的");

        tabAdapter.setOnTabListener(this);
    }

    @Override
    public void initView() {
        tabRecyclerView = findViewById(R.id.my_teachers_rv_tab);
        viewPager = findViewById(R.id.my_teachers_vp_pager);

        // 设置点击监听
        setOnClickListener(R.id.my_teachers_img_back);

        // 加载页面Fragment
        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(MyTeachersFragment.newInstance(0));
        pagerAdapter.addFragment(MyTeachersFragment.newInstance(1));
        viewPager.setAdapter(pagerAdapter);

        // 设置页面改变监听
        viewPager.addOnPageChangeListener(this);

        // 设置Tab参数
        tabAdapter = new TabAdapter(this, 2, true);
        tabRecyclerView.setAdapter(tabAdapter);
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // fitsSystemWindows keeps the content clear of the system bars, while the status bar stays
        // transparent and the navigation bar is white.
        return super.createStatusBarConfig().fitsSystemWindows(true).statusBarColor(R.color.transparent).navigationBarColor(R.color.white);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Every click registered on this screen finishes the activity. Only the back image is
        // registered.
        // 销毁页面
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the pager adapter and both listeners stops the pager and the tab strip from
        // calling back into this destroyed activity.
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
        // The position comes straight from the tab strip. Because the labels and the fragments
        // share one order, it is also the page index.
        viewPager.setCurrentItem(position);
        return true;
    }
}
