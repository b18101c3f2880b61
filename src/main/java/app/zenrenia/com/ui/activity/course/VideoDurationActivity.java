/*
 * Shows a list of purchasable video-duration packages under an advert banner, and passes the
 * chosen package's price and minutes on to PaymentActivity. Loading is chained: initData and
 * pull-to-refresh show the wait dialog and call loadAdvertMap, and its success or failure then
 * calls loadVideoDurations, which dismisses the dialog. The selection lives in two places, the
 * select flag on the adapter's beans and the fields selectedPosition, price and minute, and
 * onChildClick keeps the two in step. When the payment screen returns result 1008, this screen
 * finishes with result 1021.
 */
package app.zenrenia.com.ui.activity.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.VideoDurationApi;
import app.zenrenia.com.http.api.index.AdvertMapApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.AdvertMapAdapter;
import app.zenrenia.com.ui.adapter.course.VideoDurationAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


import java.util.List;

import timber.log.Timber;

public class VideoDurationActivity extends AppActivity implements BaseAdapter.OnChildClickListener, OnRefreshListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView bannerRecyclerView;
    private TextView confirmView;
    private BaseDialog waitDialog;

    private static final String TAG = VideoDurationActivity.class.getSimpleName();
    private VideoDurationAdapter videoAdapter;
    private AdvertMapAdapter advertAdapter;
    private String token;
    private int uid;
    /**
     * Starts at 0, so the first successful load toggles item 0 and fills price and minute from it
     * even before the user taps anything.
     */
    private int selectedPosition = 0;
    /**
     * Hold the chosen package's values. They are empty (or null before any load) when nothing is
     * chosen, and onClick checks for that with TextUtils.isEmpty before it opens payment.
     */
    private String price, minute;

    private String clientType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_duration;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.video_duration_refresh);
        recyclerView = findViewById(R.id.video_duration_rv);
        bannerRecyclerView = findViewById(R.id.video_duration_rv_banner);
        confirmView = findViewById(R.id.video_duration_tv_confirm);
        setOnClickListener(confirmView);

        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        token = MMKVUtils.getInstance().getToken();
        uid = MMKVUtils.getInstance().getUid();

        videoAdapter = new VideoDurationAdapter(this);
        videoAdapter.setOnChildClickListener(R.id.item_video_duration_rl_buy, this);
        recyclerView.setAdapter(videoAdapter);
        advertAdapter = new AdvertMapAdapter(this);
        bannerRecyclerView.setAdapter(advertAdapter);

        // Fixed value sent as the client type with every advert request, including those made by a
        // refresh.
        clientType = "cs";
        showWaitDialog();
        loadAdvertMap();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of the AppActivity default, so whatever the base class allows for
        // swipe-back is inverted on this screen.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // refreshData runs after a 1000 ms delay. It ends the pull animation at once and relies on
        // the wait dialog to show that loading is still going on.
        postDelayed(this::refreshData, 1000);
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        VideoDurationApi.Bean item = videoAdapter.getItem(position);
        // selectedPosition is updated even when the tap deselects, so a later reload toggles that
        // same position again.
        selectedPosition = position;
        // The flag is read before the loop clears every row. Tapping the row that is already
        // selected therefore turns it off (price becomes ""), and tapping any other row moves the
        // selection there. For example, with row 2 selected, tapping row 3 leaves only row 3
        // selected and copies its price and minute.
        boolean select = item.isSelect();
        //清除所有条目的选中状态
        if (videoAdapter.getData() != null) {
            for (int i = 0; i < videoAdapter.getData().size(); i++) {
                VideoDurationApi.Bean bean = videoAdapter.getData().get(i);
                bean.setSelect(false);
            }
        }
        item.setSelect(!select);
        if (!select) {
            price = item.getPrice();
            minute = item.getMinute();
        } else {
            price = "";
            minute = "";
        }
        // setItem refreshes only the tapped row. Passing the same list to setData redraws the
        // other rows whose flags the loop just cleared.
        videoAdapter.setItem(position, item);
        videoAdapter.setData(videoAdapter.getData());
    }

    @Override
    public void onClick(View view) {
        if (confirmView.equals(view)) {
            if (TextUtils.isEmpty(price)) {
                toast(getString(R.string.please_choose_video_duration));
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, PaymentActivity.class);
            intent.putExtra("status", "4");
            intent.putExtra("price", price);
            intent.putExtra("minute", minute);
            // The lambda receives the payment screen's result code, and handlePaymentResult acts
            // only on 1008.
            startActivityForResult(intent, (resultCode, data) -> handlePaymentResult(resultCode, data));
        }
    }

    private void refreshData() {
        refreshLayout.finishRefresh();
        showWaitDialog();
        loadAdvertMap();
    }

    public void loadAdvertMap() {
        PostRequest request = EasyHttp.post(this);
        AdvertMapApi api = new AdvertMapApi();
        api.setUid(uid);
        api.setToken(token);
        api.setClientType(clientType);

        request.api(api).request(new OnHttpListener<HttpListData<AdvertMapApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpListData<AdvertMapApi.Bean> beanHttpListData) {
                // Called before the banner data is applied, and again in onHttpFail, so the
                // duration list loads whether or not the advert request succeeds. The wait dialog
                // stays up until that second request ends.
                loadVideoDurations();

                List<AdvertMapApi.Bean> list = beanHttpListData.getData();
                advertAdapter.setData(list);
            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求广告图API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                loadVideoDurations();
            }
        });

    }

    public void loadVideoDurations() {
        PostRequest request = EasyHttp.post(this);
        VideoDurationApi api = new VideoDurationApi();
        api.setToken(token);
        api.setUid(uid);
        request.api(api).request(new OnHttpListener<HttpListData<VideoDurationApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpListData<VideoDurationApi.Bean> beanHttpListData) {
                dismissWaitDialog();
                List<VideoDurationApi.Bean> list = beanHttpListData.getData();
                videoAdapter.setData(list);
                // A null list, or one too short for the stored index, clears price and minute so
                // the confirm button refuses to continue. For example, selectedPosition 4 with a
                // list of 3 items clears both.
                if (list == null || selectedPosition >= list.size()) {
                    price = "";
                    minute = "";
                    return;
                }
                //切换上次所选位置的选中状态
                VideoDurationApi.Bean item = videoAdapter.getItem(selectedPosition);
                // The flag the server sent is toggled rather than set to true, and price and
                // minute are copied from this bean in either case.
                item.setSelect(!item.isSelect());
                price = item.getPrice();
                minute = item.getMinute();
                videoAdapter.setItem(selectedPosition, item);
            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求获取视频教室时长购买列表API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * Builds the dialog once and reuses it. If it is already showing it is dismissed and shown
     * again, and nothing happens while the activity is finishing.
     */
    public void showWaitDialog() {
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }
        // If dismissing throws, the reference is dropped, so the next showWaitDialog builds a new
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

    private void handlePaymentResult(int resultCode, Intent data) {
        // Any other result code leaves this screen open with its current selection.
        if (resultCode == 1008) {
            setResult(1021);
            finish();
        }
    }

}
