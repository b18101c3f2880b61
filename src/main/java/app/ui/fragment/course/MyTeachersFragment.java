/*
 * Shows a teacher list whose RecyclerView has a BGABanner header. Each load first requests the
 * advert banner, then, after the banner call succeeds or fails, requests either browsed teachers
 * (index 0) or collected teachers (index 1). The index comes from the arguments set by
 * newInstance. The wait dialog is opened in loadData and closed only by the teacher-list
 * callbacks, so it covers both chained requests. Pull-to-refresh clears the adapter and repeats
 * only the teacher request. Load-more sends no request and only updates the footer's last-page
 * state.
 */
package app.ui.fragment.course;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.AdvertMapApi;
import app.zenrenia.com.http.api.mine.TeachersOfBrowseApi;
import app.zenrenia.com.http.api.mine.TeachersOfCollectApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.course.CourseHoursAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public final class MyTeachersFragment extends AppFragment<AppActivity> implements OnRefreshLoadMoreListener {

    private static final String TAG =  MyTeachersFragment.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;
    private WrapRecyclerView recyclerView;
    private BGABanner banner;
    private CourseHoursAdapter adapter;

    private BaseDialog waitDialog;

    /**
     * The value 0 selects the browsed-teacher request and 1 the collected one. Any other value
     * requests the banner but no teacher list.
     */
    private int fragmentIndex;
    private String token;
    private int uid;
    /**
     * Banner type sent to AdvertMapApi, assigned in loadData.
     */
    private String type;

    /**
     * Stores the index under "fragment_index", the key that initData reads back.
     */
    public static MyTeachersFragment newInstance(int fragmentIndex) {
        MyTeachersFragment fragment = new MyTeachersFragment();
        Bundle args = new Bundle();
        args.putInt("fragment_index", fragmentIndex);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_teachers;
    }

    @Override
    public void initData() {
        // The fragment must be created through newInstance, because getArguments() is used below
        // without a null check.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // The index is read from the arguments that newInstance sets.
        fragmentIndex = getArguments().getInt("fragment_index");
        // The first load happens here; onFragmentResume only reloads on later resumes.
        loadData();
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.fragment_my_teachers_refresh);
        recyclerView = findViewById(R.id.fragment_my_teachers_rv);
        adapter = new CourseHoursAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);
        // addHeaderView inflates the layout and returns its root, which is cast to BGABanner, so
        // app_img_banner must have a BGABanner as its root.
        banner = (BGABanner) recyclerView.addHeaderView(R.layout.app_img_banner);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // Later resumes rerun the whole chain, banner included, with credentials read again.
        if (!first){
            loadData();
        }
    }

    private void loadData() {
        // Both indexes send the same banner type.
        if (fragmentIndex == 0){
            type = "cs";
        }else if (fragmentIndex == 1){
            type = "cs";
        }
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // Not dismissed here or in the banner callbacks; the teacher request that follows closes
        // it.
        showWaitDialog();
        requestAdvertBanners();
    }



    /**
     * 请求广告Banner
     */
    public void requestAdvertBanners(){
        // Unlike the teacher requests, this call passes the attached activity rather than the
        // fragment to EasyHttp.post.
        EasyHttp.post(getAttachActivity())
                .api(new AdvertMapApi()
                .setUid(uid)
                .setToken(token)
                .setType(type))
                .request(new OnHttpListener<HttpListData<AdvertMapApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<AdvertMapApi.Bean> result) {
                        // The banner is filled only for code 200 with non-null data. Other codes
                        // show the server message, and a null result is skipped silently. In every
                        // case the code falls through to the teacher request below.
                        if (result != null){
                            if (result.getCode() == 200){
                                if (result.getData() != null){
                                    List<AdvertMapApi.Bean> slideshow = result.getData();

                                    // Each banner item loads its image URL with Glide, fitting the
                                    // image to center and then rounding the corners by the dp_5
                                    // dimension. The placeholder and the error image are the same
                                    // drawable.
                                    banner.setAdapter(new BGABanner.Adapter<ImageView, AdvertMapApi.Bean>() {
                                        @Override
                                        public void fillBannerItem(BGABanner banner, ImageView itemView,
                                                      AdvertMapApi.Bean model, int position) {
                                            Glide.with(getAttachActivity())
                                                    .load(model.getImageUrl())
                                                    .placeholder(R.drawable.image_loading_ic)
                                                    .error(R.drawable.image_loading_ic)
                                                    .dontAnimate()
                                                    .transform(new MultiTransformation<>(
                                                            new FitCenter(),
                                                            new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5)))) // 全圆角
                                                    .into(itemView);
                                        }
                                    });
                                    // Three empty strings are passed as the banner's tip texts
                                    // alongside the models.
                                    banner.setData(slideshow, Arrays.asList("", "", ""));
                                }
                            }else {
                                toast(result.getMessage());
                            }
                        }

                        // The teacher request is chained here so that it starts only after the
                        // banner response.
                        if (fragmentIndex == 0){
                            requestBrowsedTeachers();
                        }else if (fragmentIndex == 1){
                            requestCollectedTeachers();
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求广告图API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());

                        // A failed banner still continues to the teacher list, so the wait dialog
                        // is closed by that request.
                        if (fragmentIndex == 0){
                            requestBrowsedTeachers();
                        }else if (fragmentIndex == 1){
                            requestCollectedTeachers();
                        }
                    }
                });
    }

    /**
     * 请求我浏览的老师
     */
    public void requestBrowsedTeachers(){
        EasyHttp.post(this)
                .api(new TeachersOfBrowseApi()
                .setUid(uid)
                .setToken(token))
                .request(new OnHttpListener<HttpListData<TeachersOfBrowseApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<TeachersOfBrowseApi.Bean> result) {
                        // A response with code 200 triggers no further action beyond closing the
                        // dialog; any other code shows the server message.
                        if (result != null && result.getCode() != 200){
                            toast(result.getMessage());
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求我浏览的老师Api失败原因：%s", e.getMessage());

                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求我收藏的老师
     */
    public void requestCollectedTeachers(){
        EasyHttp.post(this)
                .api(new TeachersOfCollectApi()
                        .setToken(token)
                        .setUid(uid))
                .request(new OnHttpListener<HttpListData<TeachersOfCollectApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<TeachersOfCollectApi.Bean> result) {
                        // Same handling as the browsed request: only a non-200 code is reported.
                        if (result != null && result.getCode() != 200){
                            toast(result.getMessage());
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求我收藏的老师Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class's status-bar setting for this fragment.
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Also inverts the dark-font setting inherited from the base class.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more sends no request; one second later it only finishes the footer.
        postDelayed(this::finishRefreshUi, 1000);
    }

    private void finishRefreshUi() {
        refreshLayout.finishLoadMore();
        // The last page is reached once the adapter holds 100 or more items. For example, 100
        // items turns on no-more-data, while 40 items leaves load-more enabled.
        adapter.setLastPage(adapter.getCount() >= 100);
        refreshLayout.setNoMoreData(adapter.isLastPage());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh runs loadMore one second after the pull gesture.
        postDelayed(this::loadMore, 1000);
    }

    private void loadMore() {
        // Clears the list, ends the refresh header, and repeats only the teacher request for the
        // current index; the banner is not reloaded.
        adapter.clearData();
        refreshLayout.finishRefresh();
        showWaitDialog();
        if (fragmentIndex == 0){
            requestBrowsedTeachers();
        }else if (fragmentIndex == 1){
            requestCollectedTeachers();
        }
    }

    /**
     * Does nothing when the fragment is detached or the activity is finishing. If dismiss throws,
     * the dialog is dropped so that a new one is built next time.
     */
    private void dismissWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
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

    /**
     * 显示等待框
     */
    private void showWaitDialog() {
        // The dialog is built lazily once, and one that is already showing is dismissed before
        // being shown again.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // 避免当前界面已经 Dialog 情况下再次显示的问题
            if (waitDialog.isShowing()){
                waitDialog.dismiss();
            }

            waitDialog.show();
        }
    }
}
