/*
 * Shows the list of sparring teachers that can be booked, narrowed by up to five filter
 * conditions, and hosts SparringNewOnlineFragment in a container. Several paths change the filters
 * or reload the list: the reset button, toggling a chip in the horizontal result row, confirming
 * the filter dialog, and pull-to-refresh. Each one ends with showWaitDialog and then
 * requestTeachers, which posts the credentials and the five filter fields and fills the teacher
 * adapter and the count label; both of its callbacks dismiss the wait dialog. The filter fields,
 * selectedScreens and screenItems are shared state that these paths keep in step with each other.
 * Login state is read from MMKVUtils in initData and read again after the login screen returns
 * 1016. The activity sets result 1016 itself when the fragment reports a login or a non-empty
 * EventBus string arrives.
 */
package app.zenrenia.com.ui.activity.schedule;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.mine.personalcenter.SparringNewOnlineFragment;
import app.sdk.util.SdkUtils;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.schedule.SparringAllTeacherApi;
import app.zenrenia.com.http.api.schedule.SparringScreenApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.ScheduleAllTeacherActivity;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;
import app.zenrenia.com.ui.adapter.schedule.ScreenResultAdapter;
import app.zenrenia.com.ui.adapter.schedule.SparringAllTeacherAdapter;
import app.zenrenia.com.ui.dialog.SparringScreenDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.SparringScreenBean;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.utils.WechatUtils;
import app.zenrenia.com.widget.DragFloatActionButton;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业务 : 陪练 - 陪练预约 - 约课陪练
 */

public class SparringAllTeacherActivity
        extends
        AppActivity
        implements
        OnRefreshListener,
        BaseAdapter.OnChildClickListener,
        SparringNewOnlineFragment.LoginResultListener {

    /**
     * Log tag used by the Timber messages in both request failure callbacks.
     */
    private final String tag = SparringAllTeacherActivity.class.getSimpleName();

    private RecyclerView screenRecyclerView;
    private RecyclerView teacherRecyclerView;
    private TextView appointButton; //陪练预约
    private TextView resetButton; //重置
    private TextView screenButton; //筛选
    private TextView numText; //人数
    private DragFloatActionButton floatButton; //悬浮按钮【客服】小图标

    // 对话框
    private BaseDialog waitDialog;
    // 刷新控件
    private SmartRefreshLayout refreshLayout;

    // 选中的筛选数据
    private Map<Integer, SparringScreenBean.DataBean> selectedScreens; // key依次对应0: 开课日期、1: 课程时长、2: 课程科目、3: 是否只看支持英文、4: 是否只看教学风格
    /**
     * Chips shown in screenRecyclerView. Each one is a copy built from a dialog selection, and its
     * position holds the group key so that onScreenItemToggled can map it back to a filter field.
     */
    private List<SparringScreenBean.DataBean> screenItems; // 筛选结果显示

    // 筛选条件参数
    private String dateFilter; // 日期
    /**
     * All five filter fields are set to null by reset and copied into every teacher request as
     * they currently stand.
     */
    private String durationFilter; // 时长
    private Integer subjectIdFilter; // 科目ID
    private String styleFilter; // 教师风格
    private String englishFilter; // 是否支持英语
    private ScreenResultAdapter screenAdapter; // 筛选结果
    private SparringAllTeacherAdapter teacherAdapter; // 陪练老师列表

    /**
     * Login credentials cached from MMKVUtils. They are read in initData, read again by
     * handleLoginResult, and sent with both requests.
     */
    private String token;
    /**
     * A uid of 0 or a register value of 1 sends the appointment button to the login screen instead
     * of the schedule screen.
     */
    private int uid,register;

    @Override
    public void initView() {
        // Guarded so that a repeated initView does not register twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refreshLayout = findViewById(R.id.sparring_appoint_refresh);
        screenRecyclerView = findViewById(R.id.sparring_appoint_rv_screen);
        teacherRecyclerView = findViewById(R.id.sparring_appoint_rv);

        refreshLayout.setOnRefreshListener(this);

        // Only pull-to-refresh is used; requestTeachers loads the whole list in one request with
        // no paging.
        refreshLayout.setEnableLoadMore(false);

        appointButton = findViewById(R.id.sparring_teachers_tv_appointment);
        resetButton = findViewById(R.id.sparring_appoint_tv_reset);
        screenButton = findViewById(R.id.sparring_appoint_tv_screen);
        numText = findViewById(R.id.sparring_appoint_tv_num);
        floatButton = findViewById(R.id.sparring_appoint_btn_kf);

        floatButton.setAutoHide(true);
        // All four views route to onClick, where the tapped view is matched with equals.
        setOnClickListener(appointButton, resetButton, screenButton, floatButton);
    }

    @Override
    public void initData() {
        // 登录token、uid
        token = MMKVUtils.getInstance().getToken();
        uid = MMKVUtils.getInstance().getUid();
        register = MMKVUtils.getInstance().getRegister();

        // 实例化陪练老师
        teacherAdapter = new SparringAllTeacherAdapter(this);
        // Both the avatar and the content area open the teacher's details in onChildClick.
        teacherAdapter.setOnChildClickListener(R.id.item_sparring_all_teacher_img_head, this);
        teacherAdapter.setOnChildClickListener(R.id.item_sparring_all_teacher_ll_content, this);
        teacherRecyclerView.setAdapter(teacherAdapter);

        // Created here, before any request, because the reset, toggle and dialog handlers all read
        // these collections.
        selectedScreens = new HashMap<>();
        screenItems = new ArrayList<>();
        screenAdapter = new ScreenResultAdapter(this);
        // Toggling a chip updates its filter at once and reloads the teachers.
        screenAdapter.setChildListener((v, position) -> onScreenItemToggled(v, position));
        screenRecyclerView.setAdapter(screenAdapter);

        // The fragment reports logins back through onLoginResult.
        screenFragment = SparringNewOnlineFragment.newInstance();
        screenFragment.setLoginListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.sparring_appoint_fl_content, screenFragment);
        transaction.commit();

        // The first load runs with every filter field still null.
        showWaitDialog();
        requestTeachers();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 1000 ms before calling refreshData, which ends the pull animation and leaves the
        // wait dialog to show progress.
        postDelayed(() -> refreshData(), 1000);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    @SingleClick
    public void onClick(View view) {

        // 重置
        if (resetButton.equals(view)) {
            // 筛选数据重置
            dateFilter = null;
            durationFilter = null;
            subjectIdFilter = null;
            englishFilter = null;
            styleFilter = null;

            // 清空缓存和本地显示
            screenItems.clear();
            // The adapter gets the now-empty list so the chip row clears. selectedScreens is also
            // cleared so the next dialog opens with nothing checked.
            screenAdapter.setData(screenItems);
            selectedScreens.clear();

            showWaitDialog();
            requestTeachers();

        } else if (screenButton.equals(view)) { // 筛选
            showWaitDialog();
            // The options are fetched fresh on every tap, and the dialog opens only from the
            // success callback.
            requestScreenOptions();

        } else if (appointButton.equals(view)) { // 陪练预约
            // A missing credential sends the user to login. On return, handleLoginResult reads the
            // credentials again, but the schedule screen is not opened automatically, so a second
            // tap is needed.
            if(TextUtils.isEmpty(token) || uid == 0 || register == 1){
                Intent intent = new Intent(this, LoginAccountActivity.class);
                startActivityForResult(intent, (resultCode, data) -> {
                    handleLoginResult(resultCode, data);
                });
            }else{
                startActivity(new Intent(this, ScheduleAllTeacherActivity.class));
            }

        } else if (floatButton.equals(view)) { // 悬浮按钮点击
            WechatUtils.getInstance(this).openCustomerService();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in initView so the destroyed activity stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String data) {
        // Any non-empty posted string sets result 1016 for the caller; the string's content is not
        // otherwise used.
        if (!TextUtils.isEmpty(data)) {
            setResult(1016);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sparring_appoint;
    }

    /**
     * Fragment placed into the content container by initData.
     */
    private SparringNewOnlineFragment screenFragment;

    /**
     * 筛选条件被选中和取消选中
     */
    private void onScreenItemToggled(View view, int position) {
        // Flips the chip's checked state and writes it back so the adapter redraws that row.
        SparringScreenBean.DataBean item = screenAdapter.getItem(position);
        item.setCheck(!item.isCheck());
        screenAdapter.setItem(position, item);

        // The chip's position holds the group key (0 date, 1 duration, 2 subject, 3 English, 4
        // style), set when the dialog result was copied into screenItems. For example, checking a
        // chip with position 1 and var v puts v into durationFilter.
        int key = item.getPosition();
        String value = item.getVar(); // 选中数据请求参数
        if (item.isCheck()) {
            switch (key) {
                case 0: // 开课日期
                    dateFilter = value;
                    break;
                case 1: // 课程时长
                    durationFilter = value;
                    break;
                case 2: // 课程科目
                    // The subject value must be numeric text, otherwise parseInt throws
                    // NumberFormatException.
                    subjectIdFilter = Integer.parseInt(value);
                    break;
                case 3: // 是否只看支持英语
                    englishFilter = value;
                    break;
                case 4: // 是否只看教学风格
                    styleFilter = value;
                    break;
            }

            // Replaces any earlier selection for the same group, because the map holds one item
            // per key.
            selectedScreens.put(key, item);
        } else {
            switch (key) {
                case 0:
                    dateFilter = null;
                    break;
                case 1:
                    durationFilter = null;
                    break;
                case 2:
                    subjectIdFilter = null;
                    break;
                case 3:
                    englishFilter = "0";
                    break;
                case 4:
                    styleFilter = null;
                    break;
            }

            // Removes this group's entry. The chip itself stays in screenItems, unchecked, so
            // tapping it again restores the filter and the map entry.
            Iterator<Integer> iterator = selectedScreens.keySet().iterator();
            while (iterator.hasNext()) {
                int prop = iterator.next();
                if (prop == key) {
                    iterator.remove();
                }
            }
        }

        // Reloads with the updated filters whichever way the chip was toggled.
        showWaitDialog();
        requestTeachers();
    }

    private void handleLoginResult(int resultCode, Intent data) {
        // 1016 is the result code treated as a completed login; any other code leaves the cached
        // credentials unchanged.
        if (resultCode == 1016) {

            uid = MMKVUtils.getInstance().getUid();
            token = MMKVUtils.getInstance().getToken();
            register = MMKVUtils.getInstance().getRegister();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The pull animation is finished before the request starts, so the wait dialog is the only
        // progress shown during the reload.
        refreshLayout.finishRefresh();
        showWaitDialog();
        requestTeachers();
    }

    /**
     * Reused for each details launch; it holds only the last teacher opened.
     */
    private Intent intent;

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // 获取子项数据
        SparringAllTeacherApi.Bean.ListBean item = teacherAdapter.getItem(position);
        // The teacher's uid becomes the teacher_id extra for the details screen.
        int teacherId = item.getUid();

        if (childView.getId() == R.id.item_sparring_all_teacher_img_head
                || childView.getId() == R.id.item_sparring_all_teacher_ll_content) {
            intent = new Intent(this, SparringTeacherDetailsActivity.class);
            intent.putExtra("teacher_id", teacherId);
            startActivity(intent);
        }
    }


    @Override
    public void onLoginResult() {
        // Same 1016 result that the EventBus handler sets, so the caller sees a login from either
        // source in the same way.
        setResult(1016);
    }

    public void dismissWaitDialog() {
        // Does nothing once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception exception) {
            // If dismissing throws, the reference is dropped so that the next showWaitDialog
            // builds a new dialog.
            waitDialog = null;
            exception.printStackTrace();
        }
    }

    public void requestScreenOptions() {
        // Fetches the filter options, sending only uid and token.
        PostRequest request = EasyHttp.post(this);
        SparringScreenApi call = new SparringScreenApi();
        call.setToken(token);
        call.setUid(uid);
        (request.api(call)).request(new OnHttpListener<HttpData<SparringScreenApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<SparringScreenApi.Bean> data) {
                dismissWaitDialog();

                SparringScreenApi.Bean bean = data.getData();
                // Five groups are built in this order: subject, start date, duration, English
                // support, style. Each option copies its text and request value and starts
                // unchecked.
                List<SparringScreenBean> items = new ArrayList<>();
                //科目
                List<SparringScreenApi.Bean.ProjectBean> projectBeanList = bean.getProject();
                SparringScreenBean dataBean1 = new SparringScreenBean();

                List<SparringScreenBean.DataBean> rlvDataList1 = new ArrayList<>();
                for (SparringScreenApi.Bean.ProjectBean projectBean : projectBeanList) {
                    SparringScreenBean.DataBean itemData = new SparringScreenBean.DataBean();
                    itemData.setTxt(projectBean.getTxt());

                    //筛选条件, 需传入的参数
                    itemData.setVar(projectBean.getVar());

                    // 是否被选中
                    itemData.setCheck(false);
                    rlvDataList1.add(itemData);
                }
                dataBean1.setData(rlvDataList1);
                dataBean1.setTitle(getString(R.string.dialog_subjects));
                items.add(dataBean1);

                //开课日期
                List<SparringScreenApi.Bean.DateBean> beanList2 = bean.getDate();
                SparringScreenBean dataBean2 = new SparringScreenBean();

                List<SparringScreenBean.DataBean> rlvDataList2 = new ArrayList<>();
                for (SparringScreenApi.Bean.DateBean beans : beanList2) {
                    SparringScreenBean.DataBean itemData = new SparringScreenBean.DataBean();
                    itemData.setTxt(beans.getTxt());

                    //筛选条件, 需传入的参数
                    itemData.setVar(beans.getVar());

                    // 是否被选中
                    itemData.setCheck(false);
                    rlvDataList2.add(itemData);
                }
                dataBean2.setData(rlvDataList2);
                dataBean2.setTitle(getString(R.string.dialog_commencement_date));
                items.add(dataBean2);

                //课程时长
                List<SparringScreenApi.Bean.TimeBean> beanList3 = bean.getTime();
                SparringScreenBean dataBean3 = new SparringScreenBean();

                List<SparringScreenBean.DataBean> rlvDataList3 = new ArrayList<>();
                for (SparringScreenApi.Bean.TimeBean beans : beanList3) {
                    SparringScreenBean.DataBean itemData = new SparringScreenBean.DataBean();
                    itemData.setTxt(beans.getTxt());

                    //筛选条件, 需传入的参数
                    itemData.setVar(beans.getVar());

                    // 是否被选中
                    itemData.setCheck(false);
                    rlvDataList3.add(itemData);
                }
                dataBean3.setData(rlvDataList3);
                dataBean3.setTitle(getString(R.string.course_duration));
                items.add(dataBean3);

                //只看支持英语
                List<SparringScreenApi.Bean.EnglishBean> beanList4 = bean.getEnglish();
                SparringScreenBean dataBean4 = new SparringScreenBean();

                List<SparringScreenBean.DataBean> rlvDataList4 = new ArrayList<>();
                for (SparringScreenApi.Bean.EnglishBean beans : beanList4) {
                    SparringScreenBean.DataBean itemData = new SparringScreenBean.DataBean();
                    itemData.setTxt(beans.getTxt());

                    //筛选条件, 需传入的参数
                    itemData.setVar(beans.getVar());

                    // 是否被选中
                    itemData.setCheck(false);
                    rlvDataList4.add(itemData);
                }

                dataBean4.setTitle(getString(R.string.schedule_data_support_english));
                dataBean4.setData(rlvDataList4);
                items.add(dataBean4);

                //Style教学风格
                List<SparringScreenApi.Bean.StyleBean> beanList5 = bean.getStyle();
                SparringScreenBean dataBean5 = new SparringScreenBean();

                List<SparringScreenBean.DataBean> rlvDataList5 = new ArrayList<>();
                for (SparringScreenApi.Bean.StyleBean beans : beanList5) {
                    SparringScreenBean.DataBean itemData = new SparringScreenBean.DataBean();
                    itemData.setTxt(beans.getTxt());

                    //筛选条件, 需传入的参数
                    itemData.setVar(beans.getVar());

                    // 是否被选中
                    itemData.setCheck(false);
                    rlvDataList5.add(itemData);
                }
                dataBean5.setTitle(getString(R.string.schedule_data_teaching_style));
                dataBean5.setData(rlvDataList5);
                items.add(dataBean5);
                // 筛选的数据在筛选组件显示
                for (Map.Entry<Integer, SparringScreenBean.DataBean> entry : selectedScreens.entrySet()) {
                    SparringScreenBean.DataBean selected = entry.getValue();
                    String selectedKey = selected.getTxt();
                    String selectedValue = selected.getVar();

                    for (SparringScreenBean classify : items) {
                        List<SparringScreenBean.DataBean> dataList = classify.getData();

                        for (SparringScreenBean.DataBean single : dataList) {
                            String key = single.getTxt();
                            String value = single.getVar();

                            if (TextUtils.equals(selectedKey, key) && TextUtils.equals(selectedValue, value)) {
                                single.setCheck(true);
                            }
                        }
                    }
                }

                // 对话框显示筛选数据
                SparringScreenDialog.Builder sd = new SparringScreenDialog.Builder(SparringAllTeacherActivity.this);
                sd.setData(items);
                sd.setSelectedItems(selectedScreens);
                // The listener receives the dialog's selection map, keyed by group key, and
                // rebuilds screenItems and the filter fields from it.
                sd.setListener((dialog, map) -> {
                    // 清空本地的筛选数据
                    screenItems.clear();

                    // 如果无筛选数据返回，则重置数据
                    if (map == null || map.size() == 0) {
                        // A null or empty map clears all five filters and the chip row before the
                        // reload.
                        dateFilter = null;
                        durationFilter = null;
                        subjectIdFilter = null;
                        englishFilter = null;
                        styleFilter = null;
                        screenAdapter.setData(screenItems);

                    } else { // 有选中的筛选数据返回
                        // 根据筛选结果更新选中的筛选数据
                        selectedScreens = SdkUtils.sortMapByKey(map);
                        for (Map.Entry<Integer, SparringScreenBean.DataBean> entry : selectedScreens.entrySet()) {
                            int key = entry.getKey();
                            SparringScreenBean.DataBean value = entry.getValue();
                            // A new item is built for the chip row instead of reusing the dialog's
                            // item. It is marked checked and carries the group key as its
                            // position.
                            SparringScreenBean.DataBean item = new SparringScreenBean.DataBean();

                            if (key == 0) { // 开课日期筛选条件的数据转化为筛选需求的条件参数->日期
                                dateFilter = value.getVar();

                                item.setCheck(true);
                                item.setTxt(value.getTxt());
                            } else if (key == 1) { // 课程时长筛选条件的数据转化为筛选需求的条件参数->时长
                                durationFilter = value.getVar();

                                item.setCheck(true);
                                item.setTxt(value.getTxt());
                            } else if (key == 2) { // 课程科目筛选条件的数据转化为筛选需求的条件参数->科目ID
                                subjectIdFilter = Integer.parseInt(value.getVar());

                                item.setCheck(true);
                                item.setTxt(value.getTxt());
                            } else if (key == 3) { // 是否只看支持英语筛选条件的数据转化为筛选需求的条件参数->英语
                                englishFilter = value.getVar();

                                item.setCheck(true);
                                item.setTxt(value.getTxt());
                            } else if (key == 4) { // 是否只看教学风格筛选条件的数据转化为筛选需求的条件参数->风格
                                styleFilter = value.getVar();

                                item.setCheck(true);
                                item.setTxt(value.getTxt());
                            }

                            // 筛选需求显示列表数据源
                            item.setPosition(key);
                            item.setVar(value.getVar());

                            // Entries with empty text or an empty request value stay in
                            // selectedScreens but get no chip.
                            if (!TextUtils.isEmpty(value.getTxt())
                                    && !TextUtils.isEmpty(value.getVar())) {
                                screenItems.add(item);
                            }
                        }

                        // SdkUtils.DataBeanComparator sets the chip order before the adapter is
                        // refreshed.
                        Collections.sort(screenItems, new SdkUtils.DataBeanComparator());
                        screenAdapter.setData(screenItems);
                    }

                    // Both branches reload the teachers with the new filters.
                    showWaitDialog();
                    requestTeachers();
                });
                sd.show();
            }

            @Override
            public void onHttpFail(Throwable e) {
                // On failure the message is logged and shown as a toast, and no dialog opens.
                Timber.tag(tag).d("请求获取约课陪练老师筛选条件API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    public void showWaitDialog() {
        // No dialog is created or shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Created on first use and reused afterward.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // A dialog that is already showing is dismissed first, so overlapping requests show a
        // single dialog; the first callback to return closes it.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    private void requestTeachers() {
        PostRequest request = EasyHttp.post(this);
        SparringAllTeacherApi call = new SparringAllTeacherApi();

        // Sends the credentials first, then the five filter fields as they currently stand.
        call.setUid(uid);
        call.setToken(token);

        call.setProject(dateFilter);
        call.setDate(durationFilter);
        call.setTime(subjectIdFilter);

        call.setEnglish(englishFilter);
        call.setStyle(styleFilter);

        (request.api(call)).request(new OnHttpListener<HttpData<SparringAllTeacherApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<SparringAllTeacherApi.Bean> data) {
                // The wait dialog is closed before the list and count are applied.
                dismissWaitDialog();
                SparringAllTeacherApi.Bean bean = data.getData();
                List<SparringAllTeacherApi.Bean.ListBean> list = bean.getList();
                // The adapter's data is replaced by the returned list, not appended to.
                teacherAdapter.setData(list);

                //teacherNumber
                int number = bean.getNumber();
                numText.setText(String.valueOf(number));
            }

            @Override
            public void onHttpFail(Throwable e) {
                // A failure leaves the previous list and count on screen.
                Timber.tag(tag).d("请求获取可以进行约课的所有陪练老师API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }
}
