/*
 * Home page with a collapsing header, an advert banner, and a three-page pager of master courses,
 * popular courses and tools, tied to a RecyclerView tab strip. initView finds the views and builds
 * the pager; initData then builds the tab adapter on the tab list found by initView and requests
 * banner adverts with the uid and token read from MMKVUtils. The header's scrim callback swaps the
 * title text and background. currentPosition, kept by both the tab and pager listeners, lets a tap
 * on the filter area reach the popular-courses page. A wait dialog is created lazily and reused.
 */
package app.mine.personalcenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.AdvertMapApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.adapter.TabAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.widget.XCollapsingToolbarLayout;

import app.zenrenia.com.app.AppFragment;
import app.ui.fragment.mastercourses.MasterCoursesFragment;
import app.ui.fragment.mastercourses.PopularCoursesFragment;
import app.ui.launch.ToolFragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.Arrays;

import timber.log.Timber;

/**
 * 首页
 *
 */
public final class PhotoItem extends AppFragment<HomeActivity>
        implements XCollapsingToolbarLayout.OnScrimsListener,
        ViewPager.OnPageChangeListener, TabAdapter.OnTabListener {

    private static final String TAG = PhotoItem.class.getSimpleName();

    /** 等待对话框 */
    private BaseDialog waitDialog;

    /** 广告条幅 */
    private BGABanner bannerView;
    /** 标题栏 */
    private Toolbar titleBar;
    /** 标题 */
    private TextView titleText;
    /** 筛选 */
    private LinearLayout screenLayout;

    /**
     * These are the request parameters for the advert call, filled from MMKVUtils and a fixed
     * category right before each request.
     */
    private String token;
    private int uid;
    private String category;

    /** Tab 列表 */
    private RecyclerView tabRecyclerView;
    private ViewPager viewPager;

    /** TabAdapter 对象 */
    private TabAdapter tabAdapter;
    /** ViewPager 适配器 */
    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;

    /** 当前处于哪个位置 */
    private int currentPosition;

    /** 热门课程列表Fragment */
    private PopularCoursesFragment popularFragment;

    /**
     * Reports the opposite of the base class's lazy-load setting.
     */
    @Override
    public boolean isLazyLoad() {
        return !super.isLazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initData() {
        // The adapter is created here rather than in initView, so onPageSelected guards against it
        // still being null.
        tabAdapter = new TabAdapter(getAttachActivity(),5,false);
        tabAdapter.addItem(getResources().getString(R.string.tab_master_courses));
        tabAdapter.addItem(getResources().getString(R.string.tab_popular_courses));
        tabAdapter.addItem(getResources().getString(R.string.tool_title));
        tabRecyclerView.setAdapter(tabAdapter);
        // 设置 Tab 拦截器
        tabAdapter.setOnTabListener(this);
        // 加载广告数据
        loadAdvertData();
    }
    public static String getLogTag() {
        return TAG;
    }
    @Override
    public void initView() {
        // 获取控件
        XCollapsingToolbarLayout collapsingToolbar = findViewById(R.id.home_ctl_bar);
        bannerView = findViewById(R.id.home_img_banner);
        titleBar = findViewById(R.id.home_title_bar);
        titleText = findViewById(R.id.home_tv_title);
        screenLayout = findViewById(R.id.home_ll_screen);
        tabRecyclerView = findViewById(R.id.home_rv_tab);
        viewPager = findViewById(R.id.home_vp_pager);

        // Page order must match the tab titles added in initData: master courses, popular courses
        // and tools at positions 0, 1 and 2.
        MasterCoursesFragment masterFragment = new MasterCoursesFragment();
        popularFragment = new PopularCoursesFragment();
        ToolFragment toolFragment = new ToolFragment();
        pagerAdapter = new FragmentPagerAdapter<>(this);

        pagerAdapter.addFragment(masterFragment);
        pagerAdapter.addFragment(popularFragment);
        pagerAdapter.addFragment(toolFragment);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // ImmersionBar offsets both the title bar and the banner by the status bar height, so the
        // header content sits below the status bar.
        ImmersionBar.setTitleBar(getAttachActivity(), titleBar);
        ImmersionBar.setTitleBar(getAttachActivity(), bannerView);
        setOnClickListener(screenLayout);

        // 设置滚动监听
        collapsingToolbar.setOnScrimsListener(this);
    }
    @Override
    public void onLazyLoad(boolean isRefresh) {
        // Only the first lazy load fetches the banner; a refresh skips it.
        if (!isRefresh) {
            uid = MMKVUtils.getInstance().getUid();
            token = MMKVUtils.getInstance().getToken();
            category = "cs";
            // 获取广告条幅数据
            loadAdvertBanner();
        }
    }
    /**
     * 加载广告数据
     */
    public void loadAdvertData() {
        // The uid and token are reread on every call, so the request always uses the currently
        // stored values.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        category = "cs";
        // 获取广告条幅数据
        loadAdvertBanner();
    }
    /**
     * 获取广告条幅数据
     */
    public void loadAdvertBanner() {
        PostRequest request = EasyHttp.post(getAttachActivity());
        AdvertMapApi api = new AdvertMapApi();
        api.setUid(uid);
        api.setToken(token);
        api.setType(category);
        request.api(api).request(new OnHttpListener<HttpListData<AdvertMapApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable t) {
                        // On failure the message is logged under TAG and shown as a toast, and the
                        // banner keeps whatever it showed before.
                        Timber.tag(TAG).d("请求广告图API接口失败原因：%s",t.getMessage());
                        toast(t.getMessage());
                    }
                    @Override
                    public void onHttpSuccess(HttpListData<AdvertMapApi.Bean> result) {
                        // A null result or null data list leaves the banner unchanged. On success
                        // the item adapter is set before setData, so each advert bean is drawn
                        // through loadBanner as its page is bound.
                        if (result != null && result.getData() != null) {
                            bannerView.setAdapter((BGABanner.Adapter<ImageView, AdvertMapApi.Bean>) (banner, imageView, bean, position)
                                    -> loadBanner(banner, imageView, bean, position));
                            bannerView.setData(result.getData(), Arrays.asList("", "", ""));
                        }
                    }
                });
    }

    /**
     * 加载轮播条幅图片
     */
    private void loadBanner(BGABanner bgaBanner, ImageView imageView, AdvertMapApi.Bean bean, int position) {
        // 设置条幅图片拉伸方式
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 按图片比例调整View的边界
        imageView.setAdjustViewBounds(true);
        // 加载条幅图片
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new FitCenter(), new RoundedCornersTransformation(10, 10)))
                .error(R.drawable.image_loading_ic)
                .placeholder(R.drawable.image_loading_ic)
                .dontAnimate();

        // For a null bean nothing is loaded, and the ImageView keeps its previous content. The
        // options cache both source and transformed images, fit the image, then round its corners
        // with radius 10 and margin 10, and show the loading drawable while loading and on error.
        if (bean != null) {
            // 加载图片
            Glide.with(getAttachActivity()).load(bean.getImageUrl()).apply(options).into(imageView);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onScrimsChanged(XCollapsingToolbarLayout layout, boolean shown) {
        // When the scrim is shown, the title shows home_page over a gradient; when it is hidden,
        // it shows the space string over a transparent background.
        titleText.setText(getAttachActivity().getResources().getString(shown ? R.string.home_page : R.string.space));
        titleBar.setBackground(ContextCompat.getDrawable(getAttachActivity(), shown ? R.drawable.bg_title_gradient : R.drawable.bg_title_transparent));
    }
    @Override
    public void onClick(View v) {
        // The filter tap acts only on the popular-courses page. currentPosition picks the page
        // from the adapter, and an identity check compares it with the kept reference: position 1
        // yields popularFragment and triggers loadCourseTypes, while positions 0 and 2 do nothing.
        if (v == screenLayout) {
            Fragment currentFragment = pagerAdapter.getItem(currentPosition);
            if (currentFragment == popularFragment) {
                popularFragment.loadCourseTypes();
            }
        }
    }
    /**
     * {@link ViewPager.OnPageChangeListener}
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While dragging, position is the page at the left edge, so currentPosition changes before
        // any page is selected. For example, dragging from page 1 back toward page 0 already
        // reports 0.
        currentPosition = position;
    }
    @Override
    public void onPageSelected(int position) {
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
    /**
     * 显示等待对话框
     */
    private void showWaitDialog() {

        // Does nothing when there is no host activity or the activity is finishing.
        if (getAttachActivity() == null ||  getAttachActivity().isFinishing()) {
            return;
        }
        // The dialog is built once and reused on later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // A dialog that is already showing is dismissed first, so each call ends with a freshly
        // shown dialog.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * 隐藏等待对话框
     */
    private void dismissWaitDialog() {
        if (getAttachActivity() == null ||  getAttachActivity().isFinishing()) {
            return;
        }
        // If dismiss throws, the reference is dropped, so the next showWaitDialog builds a new
        // dialog.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }
}
