/*
 * Hosts a course area with a title bar, a tab strip in a RecyclerView and a ViewPager whose one
 * page is HomeTeachVideoFragment, with one matching tab label. initView builds both adapters, and
 * initData then fills the tab and registers the tab listener, so initView must run first. A tab
 * click moves the ViewPager, the resulting page change moves the tab highlight, and
 * currentPosition follows both. The host activity must implement DataNotifyListener, which is
 * checked on attach and released on detach.
 */
package app.ui.fragment.mastercourses;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.adapter.TabAdapter;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppFragment;

import com.hjq.bar.TitleBar;
import com.hjq.base.FragmentPagerAdapter;

public final class CoursesFragment extends AppFragment<HomeActivity> implements ViewPager.OnPageChangeListener, TabAdapter.OnTabListener {
    private static final String TAG = CoursesFragment.class.getSimpleName();
    private String token;
    private int uid;

    /**
     * ViewPager 切换监听
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position 当前滑动页面的位置
        // positionOffset 当前滑动页面的偏移百分比
        // positionOffsetPixels 当前滑动页面的偏移像素
    }

    @Override
    public void onPageSelected(int position) {
        // Skips the highlight update while tabAdapter has not been created yet.
        if (tabAdapter == null) {
            return;
        }
        currentPosition = position;
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // state  状态码

    }

    private TitleBar titleBar;

    private RecyclerView tabRecyclerView;
    private ViewPager viewPager;

    /**
     * 当前选中的条目
     */
    private int currentPosition;

    /**
     * ViewPager 适配器
     */
    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;

    /**
     * Tab 适配器
     */
    private TabAdapter tabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courses;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting, so this fragment inverts whatever
        // status-bar default AppFragment uses.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.courses_title_bar);
        tabRecyclerView = findViewById(R.id.courses_rv_tab);
        viewPager = findViewById(R.id.courses_vp_pager);

        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(new HomeTeachVideoFragment());// 正在开课的教学视频

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);


        // Tab labels are not added here; initData adds them once the adapter exists.
        tabAdapter = new TabAdapter(getAttachActivity(), 4, false);
        tabRecyclerView.setAdapter(tabAdapter);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Likewise inverts the base class swipe-back setting.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // One label for the one pager page, so tab index 0 and page index 0 match.
        tabAdapter.addItem(getResources().getString(R.string.tab_started_online_music_lessons));

        // 设置 Tab 的点击监听，目的是实现点击时切换 ViewPager 的item位置
        tabAdapter.setOnTabListener(this);//用于监听 Tab 的点击事件，点击 Tab 后切换到对应的 ViewPager 页面。

    }

    /**
     * {@link TabAdapter.OnTabListener}
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        currentPosition = position;
        // Setting the ViewPager item fires onPageSelected, which then marks the tab as selected.
        viewPager.setCurrentItem(position);
        return true;
    }

    private DataNotifyListener listener;

    /**
     * Replaces the listener taken from the host activity in onAttach; a later attach overwrites it
     * again.
     */
    public void setDataNotifyListener(DataNotifyListener mListener) {
        listener = mListener;

    }

    public interface DataNotifyListener {
        void onDataNotify(String str, String dataType);
    }

    @Override  // 在 onAttach() 方法中，检查 Fragment 将附加到的 Activity 是否实现了 DataNotifyListener 接口。如果实现了，将其赋值给 listener 变量
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws IllegalArgumentException when the host activity does not implement
        // DataNotifyListener, so listener is set from attach until onDetach or
        // setDataNotifyListener changes it.
        if (!(context instanceof DataNotifyListener)) {
            throw new IllegalArgumentException("activity must implements DataNotifyListener");
        }
        listener = (DataNotifyListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public static CoursesFragment newInstance() {
        // Takes no arguments; uid and token are read from MMKVUtils in initData rather than from a
        // bundle.
        return new CoursesFragment();
    }
}
