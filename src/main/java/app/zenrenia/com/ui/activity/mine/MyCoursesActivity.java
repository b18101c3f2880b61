/*
 * Shows two course lists, collected and browsed, in a ViewPager, with a RecyclerView tab strip
 * above it and an advert banner. Pager and tabs stay in sync both ways: onPageSelected moves the
 * tab highlight, and onTabSelected moves the pager. initView must run before initData, because
 * initData uses the adapters built there to jump to the "fragment_index" page and add tab titles.
 * initData then requests the banner with type "cs". onDestroy detaches the adapter and both
 * listeners.
 */
package app.zenrenia.com.ui.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.AdvertMapApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.TabAdapter;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.ui.fragment.course.BrowseCoursesFragment;
import app.ui.fragment.course.CollectCoursesFragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * 我的课程 界面
 */
public class MyCoursesActivity extends AppActivity implements ViewPager.OnPageChangeListener, TabAdapter.OnTabListener {

    private static final String TAG = MyCoursesActivity.class.getSimpleName();

    private RecyclerView tabRecyclerView;
    private ViewPager viewPager;

    private BGABanner banner;

    /**
     * Holds the two course fragments; their order sets the page indices that the tabs rely on.
     */
    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;
    private TabAdapter tabAdapter;

    private int userId = 0;
    private String token = null;

    /**
     * Advert type sent to the banner API; set to "cs" in initData before the request.
     */
    private String courseSource;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_courses;
    }

    @Override
    public void initView() {
        tabRecyclerView = findViewById(R.id.my_courses_rv_tab);
        viewPager = findViewById(R.id.my_courses_vp_pager);
        banner = findViewById(R.id.my_courses_banner);

        // Page 0 is the collected list and page 1 the browsed list. initData adds tab titles in
        // the same order, so a tab index is the same as a page index.
        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(CollectCoursesFragment.newInstance(0));
        pagerAdapter.addFragment(BrowseCoursesFragment.newInstance(1));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        tabAdapter = new TabAdapter(this,3,false);
        tabRecyclerView.setAdapter(tabAdapter);
    }

    @Override
    public void initData() {
        // 初始化真实用户数据（从mmkv编码组件）
        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // 获取要显示的页面下标
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so the collected page opens; passing 1
        // opens the browsed page.
        int fragmentIndex = bundle.getInt("fragment_index");
        viewPager.setCurrentItem(fragmentIndex);

        tabAdapter.addItem(getResources().getString(R.string.collect_course_title));
        tabAdapter.addItem(getResources().getString(R.string.browse_course_title));
        // The listener is set after both titles exist, so a tap always maps to an existing page.
        tabAdapter.setOnTabListener(this);

        courseSource = "cs";
        requestAdvertBanner();

    }

    @NonNull
    @Override
    public ImmersionBar getStatusBarConfig() {
        // White navigation bar; darkFont is inverted below, presumably to keep the icons readable.
        return super.getStatusBarConfig()
                .navigationBarColor(R.color.white);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts the base setting for dark status bar icons, to go with the white navigation bar
        // set above.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pager adapter and both listeners so the pager and tab adapter no longer hold
        // references back to this activity.
        viewPager.setAdapter(null);
        viewPager.removeOnPageChangeListener(this);
        tabAdapter.setOnTabListener(null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        // Guards page callbacks that could arrive before initView has created the tab adapter.
        if (tabAdapter == null) {
            return;
        }
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Returning true lets the tab adapter accept the selection; the pager then fires
        // onPageSelected, which sets the same position back on the tabs.
        viewPager.setCurrentItem(position);
        return true;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Lets the anonymous HTTP callback reach the banner through the activity instance.
     */
    public static BGABanner getBanner(MyCoursesActivity activity) {
        return activity.banner;
    }

    /**
     * 请求广告AD横幅图API接口
     */
    public void requestAdvertBanner() {
        PostRequest request = EasyHttp.post(this);
        AdvertMapApi api = new AdvertMapApi();
        api.setUid(userId);
        api.setToken(token);
        api.setType(courseSource);
        // Code 200 with a non-null list fills the banner. Any other code shows the server's
        // message. A failed request is logged and its error shown, and the banner stays empty.
        request.api(api)
                .request(new OnHttpListener<HttpListData<AdvertMapApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<AdvertMapApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {

                            if (result.getData() != null) {
                                List<AdvertMapApi.Bean> list = result.getData();
                                getBanner(MyCoursesActivity.this)
                                        .setAdapter((BGABanner.Adapter<ImageView, AdvertMapApi.Bean>)
                                                (banner, itemView, model, position) -> {
                                                    loadBannerItem(banner, itemView, model, position);
                                                });
                                // Three empty tip strings go with the image list whatever its
                                // length, so no captions appear.
                                getBanner(MyCoursesActivity.this)
                                        .setData(list, Arrays.asList("", "", ""));
                            }

                        } else if (result != null) {
                            toast(result.getMessage());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(getTag()).d("请求广告图API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                    }

                    // Each image is stretched with FIT_XY, then fitted and given 5-pixel rounded
                    // corners by Glide, and cached on disk. The same drawable serves as
                    // placeholder and error image. A null model leaves the view unchanged.
                    private void loadBannerItem(BGABanner banner, ImageView itemView, AdvertMapApi.Bean model, int position) {
                        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                        itemView.setAdjustViewBounds(true);
                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new MultiTransformation<>(new FitCenter(), new RoundedCornersTransformation(5, 5)))
                                .error(R.drawable.image_loading_ic)
                                .placeholder(R.drawable.image_loading_ic)
                                .dontAnimate();
                        if (model != null) {
                            Glide.with(getContext())
                                    .load(model.getImageUrl())
                                    .apply(options)
                                    .into(itemView);
                        }
                    }
                });
    }
}
