/*
 * Shows the sparring lessons booked for confirmation, grouped by date, and sends the remaining
 * ones to payment. initData reads the request parameters from the intent extras and calls
 * requestOrderList, which fills the adapter and builds priceMap, a per-date list of order id and
 * price pairs. Deleting a slot through the confirm dialog edits priceMap and the adapter's own
 * lists together, then rebuilds orderIds, the total price and the count from priceMap. The pay
 * button hands these values to PaymentActivity, and a refresh reloads the list using the reduced
 * orderIds.
 */
package app.zenrenia.com.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.schedule.SparringConfirmOrderApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.course.PaymentActivity;
import app.zenrenia.com.ui.adapter.schedule.SparringConfirmOrderAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.PriceBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;

import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 *    desc   : 陪练课程预约确认订单页面
 */
public class SparringConfirmOrderActivity extends AppActivity implements OnRefreshListener {

    private final String logTag = SparringConfirmOrderActivity.class.getSimpleName();

    private BaseDialog waitDialog;

    private String token;
    private int uid;
    private String subjects;
    /**
     * Comma-separated order ids, first taken from the "oidS" extra and then rewritten on every
     * deletion; both the reload request and the payment page use its current value.
     */
    private String orderIds;
    private String live;

    /**
     * Maps a date string to the priceable slots of that date and is rebuilt on every successful
     * load; deletions edit it so totals can be recomputed without a server call.
     */
    private Map<String, List<PriceBean>> priceMap;
    private List<PriceBean> selectedPrices;

    /**
     * Holds the position of the slot waiting for delete confirmation, set before the dialog opens
     * and read when Confirm is pressed.
     */
    private int groupPosition;
    private int itemPosition;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView timesText;
    private int totalTimes;
    private TextView priceText;
    private String totalPrice;
    private TextView payButton;

    private SparringConfirmOrderAdapter adapter;

    @Override
    public boolean isSwipeBackEnabled() {
        // 与父类的默认设置相反
        return !super.isSwipeBackEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sparring_confirm_order;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.sparring_confirm_order_refresh);
        recyclerView = findViewById(R.id.sparring_confirm_order_rv);
        refreshLayout.setOnRefreshListener(SparringConfirmOrderActivity.this);

        timesText = findViewById(R.id.sparring_confirm_order_tv_times);
        priceText = findViewById(R.id.sparring_confirm_order_tv_price);
        payButton = findViewById(R.id.sparring_confirm_order_tv_pay);

        setOnClickListener(payButton);
    }

    @Override
    public void initData() {
        token = MMKVUtils.getInstance().getToken();
        uid = MMKVUtils.getInstance().getUid();

        // Without extras, subjects, orderIds and live stay null, and the pay button then stops at
        // the empty-order toast.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            subjects = extras.getString("subjects");
            orderIds = extras.getString("oidS");
            live = extras.getString("live");
        }

        adapter = new SparringConfirmOrderAdapter(this);
        recyclerView.setAdapter(adapter);
        // The adapter reports the date group and the slot within it, and both are passed on
        // unchanged to the delete check.
        adapter.setItemListener((view, groupPosition, itemPosition) -> onItemDeleteClick(view, groupPosition, itemPosition));

        showWaitDialog();
        requestOrderList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // After one second the pull-to-refresh animation is finished and the wait dialog covers
        // the actual request instead.
        postDelayed(() -> reloadData(), 1000);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The price is read back from the label, so payment receives whichever total is on screen:
        // the server's value or the sum recomputed after a deletion.
        totalPrice = priceText.getText().toString();

        if (TextUtils.isEmpty(orderIds)) {
            toast("订单为空");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this,  PaymentActivity.class);
        intent.putExtra("status", "3");
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("total_times", totalTimes);
        intent.putExtra("subjects", subjects);
        intent.putExtra("oidS", orderIds);
        intent.putExtra("live", live);
        // Uses AppActivity's callback form of startActivityForResult, so the result goes straight
        // to onPaymentResult.
        startActivityForResult(intent, (resultCode, data) -> onPaymentResult(resultCode, data));
    }

    private void onItemDeleteClick(View view, int groupPosition, int itemPosition) {
        // Blocks deletion only when a single slot is left, that is one date group holding at most
        // one slot.
        if (adapter.getData() != null && adapter.getData().size() <= 1
                && (adapter.getData().isEmpty() || adapter.getData().get(0).getList().size() <= 1)) {
            toast(getString(R.string.Reserve_at_least_one_scheduled_class));
            return;
        }

        // The positions are kept in fields because the dialog listener runs later and needs to
        // know which slot to delete.
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
        showDeleteDialog();
    }

    /**
     * 重新加载页面数据
     */
    private void reloadData() {
        refreshLayout.finishRefresh();
        showWaitDialog();
        requestOrderList();
    }

    /**
     * 删除提示弹框
     */
    private void showDeleteDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.confirm_delete_order));
        builder.setConfirm(getString(R.string.common_determine));
        builder.setCancel(getString(R.string.common_cancel));
        // With auto-dismiss off, each listener closes the dialog itself.
        builder.setAutoDismiss(false);
        builder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
                builder.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                // Finds the slot id from the stored positions; these stay valid because the list
                // can only change after the dialog closes.
                List<SparringConfirmOrderApi.Bean.ListsBean> listsBeanWrap = adapter.getData();
                SparringConfirmOrderApi.Bean.ListsBean listsBean = listsBeanWrap.get(groupPosition);
                String date = listsBean.getDate();
                List<SparringConfirmOrderApi.Bean.ListsBean.ListBean> listBeans = listsBean.getList();
                int id = listBeans.get(itemPosition).getId();

                // Removes every price entry of that date whose oid equals the slot id, and the
                // same list is stored back under the date.
                selectedPrices = priceMap.get(date);
                Iterator<PriceBean> iterator = selectedPrices.iterator();
                while (iterator.hasNext()) {
                    PriceBean item = iterator.next();
                    if (id == item.getOid()) {
                        iterator.remove();
                    }
                }
                priceMap.put(date, selectedPrices);

                // Ids and prices are gathered from all dates, not only the edited one. For
                // example, {d1:[5,"10.5"], d2:[7,"20"],[8,"20"]} after deleting 7 gives orderIds
                // "5,8" (in HashMap iteration order, not display order), a total of 30.5 and a
                // count of 2.
                Iterator<Map.Entry<String, List<PriceBean>>> iteratorMap = priceMap.entrySet().iterator();
                List<Integer> oidList = new ArrayList<>();
                List<Double> priceList = new ArrayList<>();
                while (iteratorMap.hasNext()) {
                    Map.Entry<String, List<PriceBean>> entry = iteratorMap.next();
                    List<PriceBean> value = entry.getValue();
                    for (PriceBean priceBean : value) {
                        String price = priceBean.getPrice();
                        oidList.add(priceBean.getOid());
                        priceList.add(Double.parseDouble(price));
                    }
                }

                orderIds = StringUtils.join(oidList, ",");
                // Prices are parsed from strings and summed as decimals, so "0.1" plus "0.2" is
                // displayed as 0.3.
                // Double.parseDouble throws on a price that is not numeric.
                BigDecimal totalPrice = BigDecimal.ZERO;
                for (Double s : priceList) {
                    totalPrice = totalPrice.add(BigDecimal.valueOf(s));
                }
                SparringConfirmOrderActivity.this.totalPrice = totalPrice.toPlainString();
                priceText.setText(SparringConfirmOrderActivity.this.totalPrice);

                // The count is the number of remaining ids, replacing the count the server sent.
                totalTimes = oidList.size();
                timesText.setText(String.format(getString(R.string.sparring_appointment_times), totalTimes));

                // Removes the slot from the adapter's own data list, and setItem then redraws the
                // group; a group left empty is removed, which moves later groups up one position.
                listBeans.remove(itemPosition);
                adapter.setItem(groupPosition, listsBean);
                if (listBeans.size() == 0) {
                    adapter.removeItem(groupPosition);
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 支付页面返回结果处理
     */
    private void onPaymentResult(int resultCode, Intent data) {
        // Only result code 1008 closes this screen and reports 1020 to its caller; any other code
        // leaves the order open.
        if (resultCode == 1008) {
            setResult(1020);
            finish();
        }
    }

    /**
     * show wait dialog
     */
    public void showWaitDialog() {
        // Does nothing while the activity is finishing, so no dialog is shown on a window that is
        // closing.
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // A dialog that is already showing is dismissed and shown again, so repeated loads reuse
        // the same dialog instance.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * dismiss wait dialog
     */
    public void dismissWaitDialog() {
        // Does nothing once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            // If dismissing fails, the reference is dropped, so the next showWaitDialog creates a
            // new dialog.
            waitDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * 请求获取陪练约课确认订单列表
     */
    public void requestOrderList() {
        // Sends the current orderIds, so after deletions a refresh returns only the slots that
        // remain.
        SparringConfirmOrderApi api = new SparringConfirmOrderApi();
        api.setToken(token);
        api.setUid(uid);
        api.setSubjects(subjects);
        api.setOids(orderIds);
        api.setLive(live);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<SparringConfirmOrderApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<SparringConfirmOrderApi.Bean> bean) {
                        dismissWaitDialog();

                        SparringConfirmOrderApi.Bean apiBean = bean.getData();
                        List<SparringConfirmOrderApi.Bean.ListsBean> listsBeans = apiBean.getLists();
                        // The server's price and count overwrite any totals recomputed by earlier
                        // deletions.
                        totalPrice = String.valueOf(apiBean.getPrice());
                        totalTimes = apiBean.getCount();
                        priceText.setText(totalPrice);
                        timesText.setText(String.format(getString(R.string.sparring_appointment_times), totalTimes));

                        adapter.setData(listsBeans);

                        // A new map replaces the old one, so it always matches the list that was
                        // just passed to the adapter.
                        priceMap = new HashMap<>();
                        for (SparringConfirmOrderApi.Bean.ListsBean list : listsBeans) {
                            String date = list.getDate();
                            List<SparringConfirmOrderApi.Bean.ListsBean.ListBean> listBeans = list.getList();
                            // selectedPrices is reused here as a fresh list for each date; only
                            // the map keeps these lists afterwards.
                            selectedPrices = new ArrayList<>();
                            for (SparringConfirmOrderApi.Bean.ListsBean.ListBean bean1 : listBeans) {
                                int id = bean1.getId();
                                String price = bean1.getPrice();
                                PriceBean priceBean = new PriceBean();
                                priceBean.setOid(id);
                                priceBean.setPrice(price);
                                selectedPrices.add(priceBean);
                            }
                            priceMap.put(date, selectedPrices);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(logTag)
                                .d("请求获取陪练约课确认订单列表API接口失败原因：%s", throwable.getMessage());
                        // On failure the previously shown list and totals are left unchanged, and
                        // the error message is shown in a toast.
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

}
