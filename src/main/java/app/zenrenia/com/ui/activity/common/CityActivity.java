/*
 * City picker screen that loads the city list from the server and returns the chosen city's name
 * and id to the caller. initData reads the stored token and uid, sets up a four-column grid of
 * major cities as a header of the alphabetical list, shows a wait dialog and starts the request.
 * The success callback keeps only non-empty letter groups and pre-selects the entry whose name
 * matches the "habitation" extra. Tapping a city in either list clears the selection in the other
 * and finishes with result code 1004. initView must run before initData, because initData uses the
 * recycler view it looks up.
 */
package app.zenrenia.com.ui.activity.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.CityApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.adapter.CityAdapter;
import app.zenrenia.com.ui.adapter.MajorCityAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.ErrorBean;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.widget.LetterSideBar;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.aop.SingleClick;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.WrapRecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 *    desc   : 城市选择界面
 */
public class CityActivity extends AppActivity implements LetterSideBar.OnTouchLetterListener{
    /**
     * Used as the Timber tag when the city request fails.
     */
    private static final String TAG = CityActivity.class.getSimpleName();

    /**
     * Read from MMKVUtils in initData and sent with the city request together with uid.
     */
    private String token;
    private int uid;

    /**
     * Name of the selected city: seeded from the "habitation" intent extra, used to pre-select a
     * matching entry, and overwritten by any tap.
     */
    private String habitation;
    /**
     * Stays 0 until a tap sets it. Pre-selection by name never sets it, so onRightClick still asks
     * for a choice until an item is tapped.
     */
    private int habitationId;

    private WrapRecyclerView cityRecyclerView;
    private LetterSideBar letterSideBar;
    private TextView maskView;

    private LinearLayoutManager cityLayoutManager;
    private GridLayoutManager majorLayoutManager;

    // 所有城市数据
    private CityApi.Bean bean;
    /**
     * Written while the success callback processes the response. cityGroup and cities are only
     * per-iteration scratch values of the grouping loop.
     */
    private List<CityApi.Bean.AllBean> allBeans;
    private List<CityApi.Bean.AllBean> cityGroups;
    private CityApi.Bean.AllBean cityGroup;
    private List<CityApi.Bean.AllBean.ListsBean> cities;

    // 适配器
    private CityAdapter cityAdapter;
    private MajorCityAdapter majorCityAdapter;

    // 等待弹窗
    private BaseDialog waitDialog;

    /** 正在加载弹窗 */
    public void showWaitDialog() {
        // A dialog cannot be shown on a window that is closing, so the call is skipped while the
        // activity finishes.
        if (isFinishing()) {
            return;
        }

        // Built once and reused by later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        // An already visible dialog is dismissed first, so show() always starts from a hidden
        // state.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

        waitDialog.show();
    }

    /** 关闭弹窗 */
    public void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }

        // If dismissing throws, the reference is dropped so the next showWaitDialog builds a fresh
        // dialog.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            this.waitDialog = null;
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void initView() {
        this.cityRecyclerView = findViewById(R.id.city_rv_cities);
        this.letterSideBar = findViewById(R.id.city_ls_sidebar);
        this.maskView = findViewById(R.id.city_tv_mask);
        // The sidebar shows the touched letter in maskView and reports letter changes to
        // onLetterChanged.
        letterSideBar.setMaskView(maskView);
        letterSideBar.setOnTouchLetterListener(this);
    }

    @Override
    public void initData() {
        token = MMKVUtils.getInstance().getToken();
        uid = MMKVUtils.getInstance().getUid();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            habitation = bundle.getString("habitation");
        }
        cityRecyclerView.setFocusable(false);
        // 添加热门城市布局
        RecyclerView cityHotRecyclerView = cityRecyclerView.addHeaderView(R.layout.layout_major_city).findViewById(R.id.major_city_recycler_view);
        // 设置布局管理器
        majorLayoutManager = new GridLayoutManager(this, 4);
        // The major-city grid lives inside a header view, so it takes adapter position 0 of
        // cityRecyclerView and shifts every group by one.
        cityHotRecyclerView.setLayoutManager(majorLayoutManager);
        majorCityAdapter = new MajorCityAdapter(this);
        cityHotRecyclerView.setAdapter(majorCityAdapter);
        cityAdapter = new CityAdapter(this);
        cityLayoutManager = new LinearLayoutManager(this);
        cityRecyclerView.setLayoutManager(cityLayoutManager);
        cityRecyclerView.setAdapter(cityAdapter);
        // The dialog is dismissed in both the success and the failure callback of requestCityList.
        showWaitDialog();
        requestCityList();
    }

    /**
     * 侧边导航栏移动事件回调
     *
     * @param letter 选中的字母
     */
    @Override
    public void onLetterChanged(String letter) {
        // getLetterPosition returns -1 for a letter with no group. The +1 skips the header, so
        // group index 0 scrolls to adapter position 1.
        int index = cityAdapter.getLetterPosition(letter);
        if (index != -1) {
            cityRecyclerView.scrollToPosition(index + 1);
        }
    }

    /**
     * 所有城市条目点击事件回调
     *
     * @param parentPosition 城市分类父控件位置
     * @param position 所有城市位置
     */
    public void onCityItemClick(int parentPosition, int position) {
        // Thin entry point for the adapter; all work is in onCityClick.
        onCityClick(parentPosition, position);
    }

    /**
     * 所有城市条目点击事件回调
     *
     * @param parentPosition 城市分类父控件位置
     * @param position 所有城市位置
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onCityClick(int parentPosition, int position) {
        LogUtils.i("所有城市点击父控件位置：" + parentPosition + "所有城市点击子控件位置：" + position);
        List<CityApi.Bean.AllBean> allBeans = cityAdapter.getData();
        if (allBeans != null && allBeans.size() != 0) {
            // Selects exactly one entry and clears every other. For parentPosition 2 and position
            // 0, only the first city of the third group ends up selected.
            for (int m = 0; m < allBeans.size(); m++) {
                List<CityApi.Bean.AllBean.ListsBean> lists = allBeans.get(m).getLists();
                if (m == parentPosition) {
                    for (int n = 0; n < lists.size(); n++) {
                        if (n == position) {
                            lists.get(n).setSelected(true);
                        } else {
                            lists.get(n).setSelected(false);
                        }
                    }
                    // position must be a valid index in the chosen group, or get() throws.
                    habitation = lists.get(position).getName();
                    habitationId = lists.get(position).getId();
                } else {
                    // 其他所有都置为未选中
                    for (int n = 0; n < lists.size(); n++) {
                        lists.get(n).setSelected(false);
                    }
                }
            }
        }
        // 所有城市更改
        cityAdapter.notifyDataSetChanged();
        // 热门城市全部置为未选中
        if (majorCityAdapter.getData() != null && majorCityAdapter.getData().size() != 0) {
            // Clears the major list so only one city is marked across both lists.
            for (CityApi.Bean.MajorBean.ListsBean item : majorCityAdapter.getData()) {
                item.setSelected(false);
            }
        }
        majorCityAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("habitation", habitation);
        intent.putExtra("habitation_id", habitationId);
        // Hands the choice back under the extras "habitation" and "habitation_id" with result code
        // 1004, then closes the screen.
        setResult(1004, intent);
        finish();
    }

    /**
     * 热门城市条目点击事件回调
     *
     * @param position 热门城市位置
     */
    public void onMajorCityItemClick(int position) {
        // Thin entry point for the adapter; all work is in onMajorCityClick.
        onMajorCityClick(position);
    }

    /**
     * 热门城市条目点击事件回调
     *
     * @param position 热门城市位置
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onMajorCityClick(int position) {
        LogUtils.i("热门城市点击位置：" + position);
        List<CityApi.Bean.MajorBean.ListsBean> lists = majorCityAdapter.getData();
        if (lists != null && lists.size() != 0) {
            // Marks only the tapped major city and clears the rest of the grid.
            for (int m = 0; m < lists.size(); m++) {
                if (m == position) {
                    lists.get(m).setSelected(true);
                } else {
                    lists.get(m).setSelected(false);
                }
            }
        }
        // Read outside the size check, so position must be valid for the adapter's data.
        CityApi.Bean.MajorBean.ListsBean cityList = majorCityAdapter.getItem(position);
        habitation = cityList.getName();
        habitationId = cityList.getId();
        majorCityAdapter.notifyDataSetChanged();

        // 所有城市全部置为未选中
        if (cityAdapter.getData() != null && cityAdapter.getData().size() != 0) {
            // Clears every alphabetical entry so the selection exists only in the grid.
            List<CityApi.Bean.AllBean> data = cityAdapter.getData();
            for (CityApi.Bean.AllBean item : data) {
                List<CityApi.Bean.AllBean.ListsBean> listsBeans = item.getLists();
                for (CityApi.Bean.AllBean.ListsBean my : listsBeans) {
                    my.setSelected(false);
                }
            }
        }
        cityAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("habitation", habitation);
        intent.putExtra("habitation_id", habitationId);
        setResult(1004, intent);
        finish();
    }

    /**
     * 调用城市列表API接口
     */
    public void requestCityList() {
        // 发起请求
        PostRequest request = EasyHttp.post(this);
        CityApi api = new CityApi();
        api.setToken(token);
        api.setUid(uid);
        // A POST with the CityApi object carrying token and uid. Both callbacks run on the
        // listener supplied here.
        request.api(api)
                .request(new OnHttpListener<HttpData<CityApi.Bean>>() {
                    /**
                     * 请求成功
                     */
                    @Override
                    public void onHttpSuccess(HttpData<CityApi.Bean> result) {
                        // Only code 200 is treated as success. Any other code shows the server
                        // message as a toast.
                        if (result != null && result.getCode() == 200) {
                            bean = result.getData();
                            allBeans = bean.getAll();
                            cityGroups = new ArrayList<>();
                            // Groups whose list is null or empty are dropped. Each kept group is a
                            // new AllBean holding the same list object, letter and name as the
                            // response group.
                            for (CityApi.Bean.AllBean item : allBeans) {
                                cities = item.getLists();
                                if (cities != null && cities.size() != 0) {
                                    cityGroup = new CityApi.Bean.AllBean();
                                    cityGroup.setLists(item.getLists());
                                    cityGroup.setLetter(item.getLetter());
                                    cityGroup.setName(item.getName());
                                    cityGroups.add(cityGroup);
                                }
                            }
                            cityAdapter.setCityGroups(cityGroups);
                            // 热门城市字段
                            CityApi.Bean.MajorBean majorBean = result.getData().getMajor();
                            // 根据原先已经选中的城市进行处理
                            List<CityApi.Bean.AllBean> data = cityAdapter.getCityGroups();
                            // Pre-selects every alphabetical entry whose name equals habitation.
                            for (CityApi.Bean.AllBean item : data) {
                                List<CityApi.Bean.AllBean.ListsBean> lists = item.getLists();
                                for (CityApi.Bean.AllBean.ListsBean my : lists) {
                                    if (TextUtils.equals(habitation, my.getName())) {
                                        my.setSelected(true);
                                    }
                                }
                            }
                            // When the name also matches a major city, that city is selected and
                            // all alphabetical entries are cleared again. A major-city match
                            // therefore wins over a list match.
                            for (CityApi.Bean.MajorBean.ListsBean item : majorBean.getLists()) {
                                if (TextUtils.equals(habitation, item.getName())) {
                                    item.setSelected(true);
                                    // 把上面的所有城市置为未选中
                                    for (CityApi.Bean.AllBean allBean : cityAdapter.getCityGroups()) {
                                        List<CityApi.Bean.AllBean.ListsBean> listsBeans = allBean.getLists();
                                        for (CityApi.Bean.AllBean.ListsBean my : listsBeans) {
                                            my.setSelected(false);
                                        }
                                    }
                                }
                            }
                            if (cityAdapter != null) {
                                // The adapter is filled only after the selection flags are set, so
                                // the first draw already shows the pre-selected city.
                                cityAdapter.setData(cityAdapter.getCityGroups());
                            }
                            if (majorCityAdapter != null) {
                                majorCityAdapter.setData(majorBean.getLists());
                            }
                        } else {
                            if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                        // Runs on both the success and the non-200 path, so the dialog closes
                        // either way.
                        dismissWaitDialog();
                    }
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Logs the failure message and tries to read it as an ErrorBean JSON. A
                        // parse error is only logged, and the raw message is then shown as a
                        // toast.
                        Timber.tag(TAG).d("请求城市列表API接口失败原因：%s", throwable.getMessage());
                        String json = throwable.getMessage();
                        try {
                            ErrorBean errorBean = new Gson().fromJson(json, ErrorBean.class);
                        } catch (JsonParseException e) {
                            Timber.tag(TAG).d(e);
                        }
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    @SingleClick
    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        // Confirming requires both a non-empty name and a non-zero id. Otherwise the user is asked
        // to choose a city and the screen stays open.
        if (TextUtils.isEmpty(habitation) || habitationId == 0) {
            toast(getResources().getString(R.string.select_habitation));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("habitation", habitation);
        intent.putExtra("habitation_id", habitationId);
        setResult(1004, intent);
        finish();
    }

}
