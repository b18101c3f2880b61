/*
 * Drives the home screen: a collapsing header with an advert banner above a paged list of popular
 * courses that can be narrowed by course branch. Loading is chained: loadHomeData and later visits
 * call loadAdverts, and every outcome of that request resets to page 1 with no branch filter and
 * calls loadPopularCourses. Paging, pull-to-refresh and both filter paths all work through the
 * shared pageIndex, branchFilter and selectedBranchList fields and then reload through
 * loadPopularCourses. The two filter paths are tapping a tag chip and confirming the dialog opened
 * from the intro row. A single lazily built wait dialog is shown by the load paths and closed when
 * the course request ends.
 */
package app.mine.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.CourseTypesApi;
import app.zenrenia.com.http.api.home.PopularCoursesApi;
import app.zenrenia.com.http.api.index.AdvertMapApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.course.SuperPlayerActivity;
import app.zenrenia.com.ui.adapter.course.PopularCoursesAdapter;
import app.zenrenia.com.ui.adapter.course.TypesSelectAdapter;
import app.zenrenia.com.ui.dialog.FilterAllDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.TypesBranchBean;
import app.zenrenia.com.ui.entity.TypesSelectBean;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.widget.XCollapsingToolbarLayout;

import app.zenrenia.com.app.AppFragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public final class HomeFragment extends AppFragment<HomeActivity>
        implements OnRefreshListener, XCollapsingToolbarLayout.OnScrimsListener, OnRefreshLoadMoreListener {

    private static final String TAG = HomeFragment.class.getSimpleName();

    private XCollapsingToolbarLayout mCtlBar;
    private BGABanner mBanner;
    private Toolbar mTitleBar;
    private TextView mTitleText;
    private LinearLayout llIntro;
    private RecyclerView mScreenRecyclerView, mCoursesRecyclerView;
    private SmartRefreshLayout refreshLayout;

    /**
     * branchFilter holds the selected branch names joined by commas and is sent as the course
     * branch parameter; an empty string means no branch filter. category is only ever set to "cs"
     * before an advert request.
     */
    private String branchFilter, category;
    private PopularCoursesAdapter popularCoursesAdapter;
    private TypesSelectAdapter mAdapter;
    /**
     * Built on first use in showWaitDialog and then reused across every load.
     */
    private BaseDialog mDialog;
    /**
     * pageIndex is the 1-based course page to request, and page 1 clears the list before adding
     * results. userId and token are re-read from MMKVUtils before requests rather than kept from
     * the first read.
     */
    private int pageIndex, userId;
    private String token;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_home;
    }

    @Override
    public void initView() {
        mCtlBar = findViewById(R.id.test_home_ctl_bar);
        mBanner = findViewById(R.id.test_home_img_banner);
        mTitleBar = findViewById(R.id.test_home_title_bar);
        mTitleText = findViewById(R.id.test_home_tv_title);
        llIntro = findViewById(R.id.test_home_ll_into);
        mScreenRecyclerView = findViewById(R.id.test_home_recycler_view_screen);
        mCoursesRecyclerView = findViewById(R.id.test_home_recycler_view);
        refreshLayout = findViewById(R.id.test_home_refresh_layout);
        // The fragment itself handles both the pull-to-refresh and the load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        setOnClickListener(llIntro);

        // Pads the title bar and the banner by the status bar height so neither sits beneath it.
        ImmersionBar.setTitleBar(getAttachActivity(), mTitleBar);
        ImmersionBar.setTitleBar(getAttachActivity(), mBanner);

        // 设置状态栏渐变监听
        mCtlBar.setOnScrimsListener(this);
    }

    @Override
    public void onFragmentVisible(boolean first) {
        // Only repeat visits reload here, refreshing credentials and re-running the
        // advert-then-courses chain without a wait dialog; the first load comes from initData
        // through loadHomeData.
        if (!first) {
            userId = MMKVUtils.getInstance().getUid();
            token = MMKVUtils.getInstance().getToken();
            category = "cs";
            loadAdverts();
        }
    }

    @Override
    public void initData() {
        // Created here so chip taps and the filter dialog can edit and read it; before initData
        // runs it is null, which the later null checks cover.
        selectedBranchList = new ArrayList<>();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getAttachActivity());
        // flexbox options for the selected type tags
        layoutManager.setFlexWrap(1);
        layoutManager.setFlexDirection(0);
        layoutManager.setAlignItems(4);
        layoutManager.setJustifyContent(0);
        mScreenRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new TypesSelectAdapter(getAttachActivity());
        mAdapter.setCallback(new TypesSelectAdapter.OnSelectClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TypesSelectBean type = mAdapter.getItem(position);
                // Tapping a chip flips its selected state in place. The chip stays in the row
                // either way, so a deselected chip can be tapped again to re-add its branch.
                type.setSelect(!type.isSelect());
                mAdapter.setItem(position, type);
                if (type.isSelect()) {
                    selectedBranchList.add(type.getBranchName());
                } else if (selectedBranchList != null && selectedBranchList.size() != 0) {
                    for (int i = 0; i < selectedBranchList.size(); i++) {
                        if (TextUtils.equals(selectedBranchList.get(i), type.getBranchName())) {
                            selectedBranchList.remove(i);
                        }
                    }
                }
                LogUtils.i(new Gson().toJson(selectedBranchList));
                // Example: selecting Java then Python gives branchFilter "Java,Python";
                // deselecting both gives an empty filter.
                if (selectedBranchList == null || selectedBranchList.size() == 0) {
                    branchFilter = "";
                } else {
                    branchFilter = String.join(",", selectedBranchList);
                }
                // Any change of selection restarts paging at page 1, so the course list is cleared
                // rather than appended to.
                showWaitDialog();
                pageIndex = 1;
                loadPopularCourses();
            }
        });
        mScreenRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager hls = new LinearLayoutManager(getAttachActivity());
        mCoursesRecyclerView.setLayoutManager(hls);
        popularCoursesAdapter = new PopularCoursesAdapter(getAttachActivity());
        popularCoursesAdapter.setCallback(new PopularCoursesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the player for the tapped course. The status extra carries the course id
                // when the course's uid differs from the signed-in uid, and 0 when they match.
                // Example: course 42 by another user sends status 42, and the user's own course 42
                // sends 0.
                PopularCoursesApi.Bean item = popularCoursesAdapter.getItem(position);
                int courseId = item.getId();
                int uid = item.getUid();
                Intent intent = new Intent();
                intent.setClass(getAttachActivity(), SuperPlayerActivity.class);
                intent.putExtra("course_id", courseId);
                if (uid != MMKVUtils.getInstance().getUid()) {
                    intent.putExtra("status", courseId);
                } else {
                    intent.putExtra("status", 0);
                }
                startActivity(intent);
            }
        });
        mCoursesRecyclerView.setAdapter(popularCoursesAdapter);
        // Starts the first load only after both adapters exist, because the load callbacks write
        // into them.
        loadHomeData();
    }

    /**
     * {@link XCollapsingToolbarLayout.OnScrimsListener}
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onScrimsChanged(XCollapsingToolbarLayout layout, boolean shown) {
        // While the collapsed scrim shows, the title bar gets the home page title and a gradient
        // background. While expanded over the banner, it gets the space string on a transparent
        // background.
        mTitleText.setText(getAttachActivity().getResources().getString(shown ? R.string.home_page : R.string.space));
        Drawable drawable = ContextCompat.getDrawable(getAttachActivity(), shown ? R.drawable.bg_title_gradient : R.drawable.bg_title_transparent);
        mTitleBar.setBackground(drawable);
    }

    /**
     * Entry point for a full reload: it refreshes credentials, shows the wait dialog and starts
     * loadAdverts, which continues into loadPopularCourses.
     */
    public void loadHomeData() {
        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        category = "cs";
        showWaitDialog();
        loadAdverts();
    }

    /**
     * Fetches the course type groups on each tap of the intro row and opens the filter dialog from
     * them. No wait dialog is shown here, and a failure only logs and toasts.
     */
    public void loadCourseTypes() {
        PostRequest httpRequest = EasyHttp.post(this);
        CourseTypesApi courseTypesApi = new CourseTypesApi();
        courseTypesApi.setUid(userId);
        courseTypesApi.setToken(token);
        PostRequest httpCallCourseTypes = httpRequest.api(courseTypesApi);
        httpCallCourseTypes.request(new OnHttpListener<HttpListData<CourseTypesApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpListData<CourseTypesApi.Bean> courseTypesApiListData) {
                List<CourseTypesApi.Bean> allData = courseTypesApiListData.getData();
                List<TypesBranchBean> dataBeanList = new ArrayList<>();
                // Converts each API group into a TypesBranchBean whose branch entries all start
                // unselected.
                for (CourseTypesApi.Bean item : allData) {
                    TypesBranchBean bean = new TypesBranchBean();
                    List<TypesBranchBean.DataBean> listData = new ArrayList<>();
                    bean.setTypesName(item.getTitle());
                    for (String str : item.getItems()) {
                        TypesBranchBean.DataBean d = new TypesBranchBean.DataBean();
                        d.setSelect(false);
                        d.setBranchName(str);
                        listData.add(d);
                        bean.setData(listData);
                    }
                    dataBeanList.add(bean);
                }
                // Marks branches already in selectedBranchList as selected so the dialog opens
                // with the current choice; a name found in several groups is marked in each.
                if (selectedBranchList != null && selectedBranchList.size() != 0) {
                    for (TypesBranchBean branch : dataBeanList) {
                        for (String m : selectedBranchList) {
                            for (TypesBranchBean.DataBean dai : branch.getData()) {
                                if (TextUtils.equals(m, dai.getBranchName())) {
                                    dai.setSelect(true);
                                }
                            }
                        }
                    }
                }
                FilterAllDialog.Builder builder = new FilterAllDialog.Builder(getAttachActivity());
                builder.setTypesList(dataBeanList);
                builder.setSelectList(selectedBranchList);
                // The dialog closes itself on confirm and receives the current selection list to
                // start from.
                builder.setAutoDismiss(true);
                builder.setListener(new FilterAllDialog.Builder.OnFilterListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, List<String> mSelectStringList) {
                        // The dialog's list replaces the selection outright, and the chip row is
                        // rebuilt from it with every chip selected. Paging then restarts at page 1
                        // with the new filter.
                        selectedBranchList = mSelectStringList;
                        mSelectedTypes = new ArrayList<>();
                        for (String name : mSelectStringList) {
                            TypesSelectBean bean = new TypesSelectBean();
                            bean.setSelect(true);
                            bean.setBranchName(name);
                            mSelectedTypes.add(bean);
                        }
                        mAdapter.setData(mSelectedTypes);
                        LogUtils.i(new Gson().toJson(selectedBranchList));
                        if (selectedBranchList == null || selectedBranchList.size() == 0) {
                            branchFilter = "";
                        } else {
                            branchFilter = String.join(",", selectedBranchList);
                        }
                        showWaitDialog();
                        pageIndex = 1;
                        loadPopularCourses();
                    }
                });
                builder.show();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                LogUtils.i(TAG, throwable.getMessage());
                toast(throwable.getMessage());
            }
        });
    }

    /**
     * Loads the advert banner and then continues to the course list whether the response has data,
     * is null or fails. Each of those paths resets to page 1 with an empty branch filter.
     */
    public void loadAdverts() {
        PostRequest httpRequest = EasyHttp.post(getAttachActivity());
        AdvertMapApi advertMapApi = new AdvertMapApi();
        advertMapApi.setUid(userId);
        advertMapApi.setToken(token);
        advertMapApi.setCategory(category);
        PostRequest httpCall = httpRequest.api(advertMapApi);
        httpCall.request(new OnHttpListener<HttpListData<AdvertMapApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpListData<AdvertMapApi.Bean> namedEntityListHttpListData) {

                if (namedEntityListHttpListData != null) {
                    if (namedEntityListHttpListData.getData() != null) {
                        // Each banner slot loads its advert image with Glide, caches it on disk,
                        // fits it and rounds its corners, using the same drawable as placeholder
                        // and error image.
                        mBanner.setAdapter(new BGABanner.Adapter<ImageView, AdvertMapApi.Bean>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertMapApi.Bean model, int position) {
                                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                                itemView.setAdjustViewBounds(true);
                                RequestOptions requestOptions = new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new MultiTransformation<>(new FitCenter(), new RoundedCornersTransformation(5, 5)))
                                        .error(R.drawable.image_loading_ic)
                                        .placeholder(R.drawable.image_loading_ic)
                                        .dontAnimate();
                                Glide.with(getAttachActivity()).load(model.getImageUrl()).apply(requestOptions).into(itemView);
                            }
                        });

                        // The second setData argument is a fixed three-entry list, regardless of
                        // how many adverts arrive.
                        List<String> views = Arrays.asList("", "", "");
                        mBanner.setData(namedEntityListHttpListData.getData(), views);
                    }
                    pageIndex = 1;
                    branchFilter = "";
                    loadPopularCourses();
                } else {
                    // With a null response the wait dialog is dismissed here, and
                    // loadPopularCourses dismisses it again when it ends.
                    dismissWaitDialog();
                    pageIndex = 1;
                    branchFilter = "";
                    loadPopularCourses();
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Timber.tag(TAG).d("请求广告图API接口失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                pageIndex = 1;
                branchFilter = "";
                loadPopularCourses();
            }
        });
    }

    /**
     * Requests one page of popular courses for the current branchFilter and pageIndex. Both the
     * success and failure paths dismiss the wait dialog.
     */
    private void loadPopularCourses() {
        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        PostRequest httpRequest = EasyHttp.post(this);
        PopularCoursesApi popularCoursesApi = new PopularCoursesApi();
        popularCoursesApi.setUid(userId);
        popularCoursesApi.setToken(token);
        popularCoursesApi.setBranch(branchFilter);
        popularCoursesApi.setPage(pageIndex);
        PostRequest httpCall = httpRequest.api(popularCoursesApi);
        httpCall.request(new OnHttpListener<HttpListData<PopularCoursesApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpListData<PopularCoursesApi.Bean> result) {
                // Only a body with code 200 changes the list; any other code just closes the wait
                // dialog.
                if (result != null && result.getCode() == 200) {
                    if (pageIndex == 1) {
                        popularCoursesAdapter.clearData();
                    }
                    List<PopularCoursesApi.Bean> data = result.getData();
                    popularCoursesAdapter.addData(data);
                    // A page counts as the last when it is empty or its size is not a multiple of
                    // 10. Example: 10 items leave more to load, while 7 or 0 items mark the last
                    // page. A final page of exactly 10 therefore needs one more empty request.
                    if (data == null || data.size() == 0) {
                        popularCoursesAdapter.setLastPage(true);
                    } else {
                        popularCoursesAdapter.setLastPage(data.size() % 10 != 0);
                    }

                }
                dismissWaitDialog();

            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求用户课程列表接口失败原因：%s", e.getMessage());
                // Undoes the increment from loadNextPage so the next load-more retries the same
                // page. Example: if page 3 fails, pageIndex returns to 2 and the next load-more
                // asks for 3 again. Page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits one second, then reloads page 1 with whatever branch filter is current.
        postDelayed(() -> {
            reloadFirstPage();
        }, 1000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once the adapter has marked the last page, load-more ends at once and the layout is told
        // there is no more data, and no request is issued.
        if (popularCoursesAdapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
            return;
        }

        postDelayed(() -> {
            loadNextPage();
        }, 1000);
    }

    private void loadNextPage() {
        // The load-more animation is finished before the request starts; results arrive later
        // through loadPopularCourses.
        refreshLayout.finishLoadMore();
        pageIndex++;
        showWaitDialog();
        loadPopularCourses();
    }

    private void reloadFirstPage() {
        // The refresh animation ends before the request, and the wait dialog covers the reload
        // instead.
        refreshLayout.finishRefresh();
        pageIndex = 1;
        showWaitDialog();
        loadPopularCourses();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting for the status bar.
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of the base class setting for swipe-back.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public void onClick(View v) {
        // Only the intro row is registered for clicks, and it opens the branch filter dialog.
        if (v == llIntro) {
            loadCourseTypes();
        }
    }

    public void showWaitDialog() {
        // Skipped while the activity is absent or finishing, so no dialog is shown on a closing
        // window.
        if (getAttachActivity() == null || getAttachActivity().isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        // A dialog that is already showing is dismissed and shown again, so overlapping loads
        // reuse one dialog instead of stacking several.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mDialog.show();
    }

    public void dismissWaitDialog() {
        if (getAttachActivity() == null || getAttachActivity().isFinishing()) {
            return;
        }
        // Dismissal errors are caught; clearing mDialog makes the next showWaitDialog build a new
        // dialog.
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            mDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * Chip models rebuilt on each filter dialog confirm, with one selected entry per chosen branch
     * name.
     */
    private List<TypesSelectBean> mSelectedTypes;
    /**
     * Branch names currently selected. Chip taps edit it in place, the filter dialog's confirm
     * replaces it, and loadCourseTypes reads it to pre-select dialog entries.
     */
    private List<String> selectedBranchList;

}
