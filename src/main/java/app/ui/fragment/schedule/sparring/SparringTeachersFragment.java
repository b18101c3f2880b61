/*
 * Shows the sparring teachers open for booking and lets the user narrow the list with six filters:
 * teaching method, subject, start date, course duration, English level and teaching style. The
 * chosen values live in six fields and in selectedScreens, keyed by filter tags 0 to 5;
 * requestTeachers sends the six fields with the user id and token, then fills the teacher adapter
 * and the count view. The filter button fetches the options and builds a SparringScreenDialog,
 * whose submit rewrites the fields and the chip list of active filters. Tapping a chip toggles
 * that one filter, and reset clears them all. Every path that changes a filter ends with
 * showWaitDialog then requestTeachers, and each response closes the wait dialog.
 */
package app.ui.fragment.schedule.sparring;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.schedule.SparringAllTeacherApi;
import app.zenrenia.com.http.api.schedule.SparringScreenApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.ScheduleAllTeacherActivity;
import app.zenrenia.com.ui.activity.schedule.SparringTeacherDetailsActivity;
import app.zenrenia.com.ui.adapter.schedule.ScreenResultAdapter;
import app.zenrenia.com.ui.adapter.schedule.SparringAllTeacherAdapter;
import app.zenrenia.com.ui.dialog.SparringScreenDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.SparringScreenBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.sdk.util.SdkUtils;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 约课-陪练-陪练老师
 */
public class SparringTeachersFragment extends AppFragment<AppActivity>
        implements BaseAdapter.OnChildClickListener, OnRefreshListener {

    /**
     * Log tag given to Timber in both request failure handlers.
     */
    private final String tag=SparringTeachersFragment.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;   //刷新布局
    private RecyclerView screenRecyclerView,teacherRecyclerView; //筛选结果列表，老师列表
    private TextView appointmentView,resetView,screenView,numView;  //预约，重置，筛选，数字
    /**
     * A single loading dialog, built lazily in showWaitDialog and reused for every request; it is
     * set back to null if dismissing it throws.
     */
    private BaseDialog waitDialog;  //加载框

    /**
     * Read once in initData and sent with both the teacher request and the filter-option request;
     * it is not reloaded on resume.
     */
    private String token; //登录凭证
    private int uid;  //用户ID

    //筛选项
    private List<SparringScreenBean.DataBean> screenResults; //筛选结果列表
    /**
     * Adapter for the chips of active filters; each chip is a DataBean whose position holds its
     * filter tag, 0 to 5.
     */
    private ScreenResultAdapter screenResultAdapter;  //筛选结果适配器
    private SparringAllTeacherAdapter teacherAdapter;//陪练老师适配器

    /**
     * Maps a filter tag (0 method, 1 subject, 2 date, 3 duration, 4 English, 5 style) to the
     * chosen item, so each tag holds at most one item. It is handed to the dialog to pre-mark
     * choices and is replaced by the dialog's result on submit.
     */
    private Map<Integer, SparringScreenBean.DataBean> selectedScreens; //选中的筛选项
    /**
     * For this field and the five below, null means that filter is left out of the request; manner
     * also decides which durations the dialog offers.
     */
    private String manner;  //上课方式
    private String projectId;   //科目id
    private String dateValue; //开课日期
    /**
     * Boxed so that null can mean no duration filter; it is set by parsing the var of a duration
     * item.
     */
    private Integer durationValue; //课程时长
    private String englishLevel; //英语辅导水平
    private String styleValue; //教学风格
    /**
     * Written, together with teachingMethod, from the dialog's item-selected callback with the
     * duration item the dialog reports.
     */
    private SparringScreenBean.DataBean timeSelectData;//用于保持时间的筛选选中状态
    private Intent detailsIntent;
    private String teachingMethod;//上课方式

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sparring_teachers;
    }

    @Override
    public void initView() {

        refreshLayout = findViewById(R.id.sparring_teachers_refresh);
        //筛选结果列表
        screenRecyclerView = findViewById(R.id.sparring_teachers_rv_screen);
        //老师列表
        teacherRecyclerView = findViewById(R.id.sparring_teachers_rv);

        //设置下拉刷新监听
        refreshLayout.setOnRefreshListener(this);
        // Load-more is turned off, so each request replaces the whole teacher list instead of
        // appending a page.
        refreshLayout.setEnableLoadMore(false);

        appointmentView = findViewById(R.id.sparring_teachers_tv_appointment);
        resetView = findViewById(R.id.sparring_teachers_tv_reset);
        screenView = findViewById(R.id.sparring_teachers_tv_screen);
        numView = findViewById(R.id.sparring_teachers_tv_num);

        // The three buttons route through onClick into handleButtonClick, which tells them apart
        // by view.
        setOnClickListener(appointmentView,resetView,screenView);

    }

    @Override
    public void initData() {

        // Must run before the first requestTeachers, because the api reads token and uid from
        // these fields.
        token = MMKVUtils.getInstance().getToken();
        uid = MMKVUtils.getInstance().getUid();

        //陪练老师列表适配器
        teacherAdapter = new SparringAllTeacherAdapter(getAttachActivity());
        //设置子项点击监听
        teacherAdapter.setOnChildClickListener(R.id.item_sparring_all_teacher_img_head, this);
        //设置子项点击监听
        teacherAdapter.setOnChildClickListener(R.id.item_sparring_all_teacher_ll_content, this);
        //设置适配器
        teacherRecyclerView.setAdapter(teacherAdapter);

        // selectedScreens and screenResults are created here, before any chip tap or dialog can
        // touch them.
        selectedScreens = new HashMap<>();

        screenResults = new ArrayList<>();
        screenResultAdapter = new ScreenResultAdapter(getAttachActivity());

        // A chip tap toggles that filter and re-queries; see onScreenItemClick.
        screenResultAdapter.setChildListener((view, position)->{
            onScreenItemClick(view,position);
        });

        //筛选结果适配器
        screenRecyclerView.setAdapter(screenResultAdapter);

        // First load. onFragmentResume skips its first call so that this request is not sent
        // twice.
        showWaitDialog();

        //查询老师API
        requestTeachers();

    }

    @Override
    protected void onFragmentResume(boolean first) {
        // On every later resume the list is re-queried with the current filters, so the rows and
        // the count are refreshed.
        if (!first) {
           showWaitDialog();
           requestTeachers();
        }
    }

    /**
     * Position indexes the teacher adapter. Only the avatar and content views are registered, so
     * no other id reaches this method.
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        //获取老师id
        int teacherId = teacherAdapter.getItem(position).getUid();

        //点击老师头像，跳转老师详情
        if (childView.getId() == R.id.item_sparring_all_teacher_img_head) {
            // Both branches open the same details screen with the teacher's uid. Result code 1014
            // is forwarded as the string "1014" on the default EventBus.
            detailsIntent = new Intent(getAttachActivity(), SparringTeacherDetailsActivity.class);
            detailsIntent.putExtra("teacher_id",teacherId);
            startActivityForResult(detailsIntent, new BaseActivity.OnActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, @Nullable Intent data) {
                    // Any other result code is ignored.
                    if (resultCode == 1014){
                        EventBus.getDefault().post(String.valueOf(1014));
                    }
                }
            });
        }else if(childView.getId() == R.id.item_sparring_all_teacher_ll_content) { //点击内容区域，跳转老师详情
            detailsIntent = new Intent(getAttachActivity(), SparringTeacherDetailsActivity.class);
            detailsIntent.putExtra("teacher_id", teacherId);
            startActivityForResult(detailsIntent, new BaseActivity.OnActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, @Nullable Intent data) {
                    if (resultCode == 1014) {
                        EventBus.getDefault().post(String.valueOf(1014));
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 1000 ms, then calls refreshTeachers, which stops the pull animation and shows the
        // wait dialog instead.
        postDelayed(()->refreshTeachers(),1000);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
      handleButtonClick(view);
    }

    // 取反父类的默认设置
    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of whatever the parent returns for this fragment.
        return !super.isStatusBarEnabled();
    }

    /**
     * 请求老师列表获取
     */
    private void requestTeachers() {

        // Each filter field is sent as it stands, and null means that filter is absent. For
        // example, after picking only a subject whose var is "3", projectId is "3" and the other
        // five setters get null.
        SparringAllTeacherApi api = new SparringAllTeacherApi();
        api.setUid(uid);
        api.setToken(token);
        api.setProject(projectId);
        api.setLive(manner);
        api.setDate(dateValue);
        api.setTime(durationValue);
        api.setEnglish(englishLevel);
        api.setStyle(styleValue);

        // The request is bound to the host activity.
        EasyHttp.post(getAttachActivity()).api(api)
                .request(new OnHttpListener<HttpData<SparringAllTeacherApi.Bean>>() {
                    // On success the rows and the booking count are both replaced from the same
                    // response.
                    @Override
                    public void onHttpSuccess(HttpData<SparringAllTeacherApi.Bean> response) {
                        //关闭加载
                        dismissWaitDialog();
                        //获取实体对象
                        SparringAllTeacherApi.Bean bean = response.getData();
                        //获取数据
                        List<SparringAllTeacherApi.Bean.ListBean> lists = bean.getList();
                        //设置数据
                        teacherAdapter.setData(lists);
                        //获取约课人数
                        int number  = bean.getNumber();
                        //设置约课人数
                        numView.setText(String.valueOf(number));
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // The error message is logged and shown as a toast; the list keeps its
                        // previous rows.
                        Timber.tag(tag).d("请求获取可以进行约课的所有陪练老师API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        //关闭加载
                        dismissWaitDialog();
                    }

                });

    }

    /**
     * 显示加载框
     */
    private void showWaitDialog() {

        // Activity为空时不处理
        if (getAttachActivity() == null) {
            // Without an activity there is no window to attach the dialog to.
            return;
        }
        //判断Activity是否已经释放
        if (getAttachActivity().isFinishing()) {
            // No dialog is shown on an activity that is finishing.
            return;
        }

        if (waitDialog == null) {
            // Built once with the common loading text, then reused.
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        // Dismisses first and then shows again, so a request started while another is pending
        // leaves one visible dialog instead of stacking them.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * 关闭加载框
     */
    private void dismissWaitDialog() {

        // Activity为空时不处理
        if (getAttachActivity() == null) {
            return;
        }

        //判断Activity是否已经释放
        if (getAttachActivity().isFinishing()) {
            return;
        }

        // If dismissing throws, the reference is dropped so that the next showWaitDialog builds a
        // fresh dialog.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }

    }

    /**
     * 处理筛选项的选中或取消选中
     * @return 返回处理过的数据
     */
    private List<SparringScreenBean> markSelected(List<SparringScreenBean> markSelect){

        // For each chosen item, every item in every group whose txt and var both match is checked.
        // Nothing is unchecked here, so the options must arrive unchecked, as
        // requestScreenConditions builds them. For example, a selection {1: txt "A", var "3"}
        // checks each item with txt "A" and var "3".
        for (Map.Entry<Integer,SparringScreenBean.DataBean> temp: selectedScreens.entrySet()){

            SparringScreenBean.DataBean checkedBean = temp.getValue();
            String value = checkedBean.getTxt();
            String key = checkedBean.getVar();

            for (SparringScreenBean itemScreen: markSelect){

                // Scans every group, not only the group of the entry's tag, so an identical
                // txt/var pair in two groups gets checked in both.
                List<SparringScreenBean.DataBean> coll = itemScreen.getData();

                for(SparringScreenBean.DataBean resultBean: coll){

                    String coursekey   = resultBean.getTxt();
                    String coursevalue = resultBean.getVar();

                    if (TextUtils.equals(value,coursekey) && TextUtils.equals(key,coursevalue)){

                        resultBean.setCheck(true);

                    }

                }
            }
        }

        // Returns the same list it received, changed in place.
        return markSelect;
    }

    /**
     * 下拉刷新时重新请求老师列表
     */
    private void refreshTeachers(){

        // Stops the pull-to-refresh animation at once; the wait dialog then shows progress until
        // the response arrives.
        refreshLayout.finishRefresh();

        showWaitDialog();

        //查询老师API
        requestTeachers();

    }

    /**
     * 请求筛选项API
     */
    public void requestScreenConditions(){

        // Only uid and token are sent, so the options do not depend on the current filters.
        SparringScreenApi api = new SparringScreenApi();
        api.setToken(token);
        api.setUid(uid);

        // Called after showWaitDialog from the filter button; both outcomes close that dialog.
        EasyHttp.post(getAttachActivity()).api(api)
                        .request(new OnHttpListener<HttpData<SparringScreenApi.Bean>>() {
                            @Override
                            public void onHttpSuccess(HttpData<SparringScreenApi.Bean> response) {
                                //关闭加载框
                                dismissWaitDialog();
                                //获取对象
                                SparringScreenApi.Bean bean = response.getData();

                                //复制并装载数据
                                List<SparringScreenBean> newScreenList = new ArrayList<>();

                                //上课方式
                                List<SparringScreenApi.Bean.LiveBean> liveBeans = bean.getLive();
                                // Groups are added in a fixed order that matches the tags 0 to 5
                                // the submit listener switches on: method, subject, date,
                                // duration, English, style. Each option is copied into a new
                                // DataBean with check false, so marks from an earlier dialog do
                                // not carry over; markSelected then marks the stored choices
                                // again.
                                List<SparringScreenBean.DataBean> liveData = new ArrayList<>();
                                SparringScreenBean liveScreenBean = new SparringScreenBean();
                                for (SparringScreenApi.Bean.LiveBean liveBean : liveBeans) {
                                    SparringScreenBean.DataBean liveDataBean = new SparringScreenBean.DataBean();
                                    liveDataBean.setTxt(liveBean.getTxt());
                                    liveDataBean.setVar(liveBean.getVar());
                                    liveDataBean.setCheck(false);
                                    liveData.add(liveDataBean);
                                }
                                liveScreenBean.setData(liveData);
                                // The title comes from string resources; the duration group is
                                // later found again by comparing titles with
                                // R.string.course_duration.
                                liveScreenBean.setTitle(getString(R.string.teaching_methods));
                                newScreenList.add(liveScreenBean);

                                //科目
                                List<SparringScreenApi.Bean.ProjectBean> projectBeans = bean.getProject();
                                SparringScreenBean projectScreenBean = new SparringScreenBean();
                                List<SparringScreenBean.DataBean> projectData = new ArrayList<>();
                                for (SparringScreenApi.Bean.ProjectBean projectBean : projectBeans) {
                                    SparringScreenBean.DataBean pcDataBean = new SparringScreenBean.DataBean();
                                    pcDataBean.setTxt(projectBean.getTxt());
                                    pcDataBean.setVar(projectBean.getVar());
                                    pcDataBean.setCheck(false);
                                    projectData.add(pcDataBean);
                                }
                                projectScreenBean.setData(projectData);
                                projectScreenBean.setTitle(getString(R.string.dialog_subjects));
                                newScreenList.add(projectScreenBean);

                                //开课日期
                                List<SparringScreenApi.Bean.DateBean> dateBeans = bean.getDate();
                                SparringScreenBean dateScreenBean = new SparringScreenBean();
                                List<SparringScreenBean.DataBean> date = new ArrayList<>();
                                for (SparringScreenApi.Bean.DateBean dateBean : dateBeans) {
                                    SparringScreenBean.DataBean dateDataBean = new SparringScreenBean.DataBean();
                                    dateDataBean.setTxt(dateBean.getTxt());
                                    dateDataBean.setVar(dateBean.getVar());
                                    dateDataBean.setCheck(false);
                                    date.add(dateDataBean);
                                }
                                dateScreenBean.setData(date);
                                dateScreenBean.setTitle(getString(R.string.dialog_commencement_date));
                                newScreenList.add(dateScreenBean);

                                //课程时长
                                List<SparringScreenApi.Bean.TimeBean> timeBeans = bean.getTime();

                                SparringScreenBean timeScreenBean = new SparringScreenBean();
                                // Built for the current manner, so when manner is "live" only the
                                // option with var "45" appears from the start.
                                List<SparringScreenBean.DataBean> timeditembeans = buildTimeScreenData(timeBeans, manner);

                                timeScreenBean.setData(timeditembeans);
                                timeScreenBean.setTitle(getString(R.string.course_duration));
                                newScreenList.add(timeScreenBean);

                                // 英语辅导水平
                                List<SparringScreenApi.Bean.EnglishBean> englishBeans = bean.getEnglish();
                                SparringScreenBean englishScreenBean = new SparringScreenBean();
                                List<SparringScreenBean.DataBean> englishData = new ArrayList<>();
                                for (SparringScreenApi.Bean.EnglishBean bean1 : englishBeans) {
                                    SparringScreenBean.DataBean dataBean = new SparringScreenBean.DataBean();
                                    dataBean.setTxt(bean1.getTxt());
                                    dataBean.setVar(bean1.getVar());
                                    dataBean.setCheck(false);
                                    englishData.add(dataBean);
                                }
                                englishScreenBean.setTitle(getString(R.string.schedule_data_support_english));
                                englishScreenBean.setData(englishData);
                                newScreenList.add(englishScreenBean);

                                //教学风格
                                List<SparringScreenApi.Bean.StyleBean> styleBeans = bean.getStyle();
                                SparringScreenBean styleScreenBean = new SparringScreenBean();
                                List<SparringScreenBean.DataBean> styleData = new ArrayList<>();
                                for (SparringScreenApi.Bean.StyleBean bean2 : styleBeans) {
                                    SparringScreenBean.DataBean dataBean2 = new SparringScreenBean.DataBean();
                                    dataBean2.setTxt(bean2.getTxt());
                                    dataBean2.setVar(bean2.getVar());
                                    dataBean2.setCheck(false);
                                    styleData.add(dataBean2);
                                }
                                styleScreenBean.setTitle(getString(R.string.schedule_data_teaching_style));
                                styleScreenBean.setData(styleData);
                                newScreenList.add(styleScreenBean);


                                SparringScreenDialog.Builder builder = new SparringScreenDialog.Builder(getAttachActivity());
                                // The marked list and the selected map are passed when the dialog
                                // opens and reflect the state at that moment.
                                builder.setData(markSelected(newScreenList));
                                builder.setSelectedItems(selectedScreens);
                                // Runs when the dialog submits; result maps each filter tag to its
                                // chosen item.
                                builder.setListener((dialog, result) -> {

                                        // 提交筛选时，先清空筛选结果列表
                                        screenResults.clear();

                                        // A null or empty result is treated as a full reset, the
                                        // same as the reset button.
                                        if (result == null || result.size() == 0) {
                                            //重置所有筛选变量
                                            manner = null;
                                            projectId = null;
                                            dateValue = null;
                                            durationValue = null;
                                            englishLevel = null;
                                            styleValue = null;
                                            //清空已显示筛选结果
                                            screenResultAdapter.setData(screenResults);
                                            //清空选中的筛选项
                                            selectedScreens.clear();
                                        } else {

                                            //根据筛选条件类型tag进行排序并返回
                                            selectedScreens = SdkUtils.sortMapByKey(result);

                                            // If the map iterates in ascending key order, tag 0
                                            // runs before tag 3, so a duration chosen in the same
                                            // result overrides the reset that a changed method
                                            // triggers.
                                            for (Map.Entry<Integer, SparringScreenBean.DataBean> temp : selectedScreens.entrySet()) {

                                                //筛选条件类型tag
                                                Integer key = temp.getKey();
                                                SparringScreenBean.DataBean currentBean = temp.getValue();

                                                // Each result item becomes a new chip bean marked
                                                // checked, carrying the txt and var of the dialog's
                                                // item.
                                                SparringScreenBean.DataBean dataBean = new SparringScreenBean.DataBean();

                                                switch (key) {

                                                    case 0: //上课方式

                                                        //若上课方式变化，清空已选的课程时长
                                                        if (TextUtils.equals(manner, currentBean.getVar())){
                                                        }else {
                                                            // Clears the duration only when the method differs
                                                            // from the stored one; choosing the same method
                                                            // keeps the duration.
                                                            durationValue = null;
                                                        }

                                                        // manner is updated only after the comparison above,
                                                        // which needs the old value.
                                                        manner = currentBean.getVar();
                                                        dataBean.setCheck(true);
                                                        String timeTxt = currentBean.getTxt();
                                                        String timeKey = currentBean.getVar();

                                                        dataBean.setTxt(timeTxt);
                                                        dataBean.setVar(timeKey);
                                                        // The duration group in newScreenList is rebuilt for
                                                        // the new method and pushed to the builder, so its
                                                        // options match the chosen method.
                                                        for (SparringScreenBean data : newScreenList) {
                                                            if (TextUtils.equals(data.getTitle(), getString(R.string.course_duration))) {
                                                                //如果上课方式发生变化，那条件列表中的课程时长选项应该也跟着变化
                                                                List<SparringScreenBean.DataBean> timeData = buildTimeScreenData(timeBeans, manner);
                                                                data.setData(timeData);
                                                            }
                                                        }
                                                        //刷新筛选条件
                                                        builder.setData(newScreenList);

                                                        break;
                                                    case 1: //科目
                                                        // Subject, date, English level and style simply take
                                                        // the item's var as the filter value.
                                                        projectId = currentBean.getVar();
                                                        dataBean.setCheck(true);
                                                        String proTxt = currentBean.getTxt();
                                                        String prokey = currentBean.getVar();

                                                        dataBean.setTxt(proTxt);
                                                        dataBean.setVar(prokey);
                                                        break;
                                                    case 2: //开课日期
                                                        dateValue = currentBean.getVar();
                                                        dataBean.setCheck(true);
                                                        String dateTxt = currentBean.getTxt();
                                                        String datekey = currentBean.getVar();

                                                        dataBean.setTxt(dateTxt);
                                                        dataBean.setVar(datekey);
                                                        break;
                                                    case 3: //课程时长
                                                        // An empty var clears the duration filter. Any other
                                                        // var must be numeric text, because Integer.parseInt
                                                        // throws NumberFormatException otherwise.
                                                        if (!TextUtils.isEmpty(currentBean.getVar())) {
                                                            durationValue = Integer.parseInt(currentBean.getVar());
                                                        } else {
                                                            durationValue = null;
                                                        }
                                                        dataBean.setCheck(true);
                                                        String timekey  = currentBean.getTxt();
                                                        String timevalue = currentBean.getVar();

                                                        dataBean.setTxt(timekey);
                                                        dataBean.setVar(timevalue);
                                                        break;
                                                    case 4: //英语辅导水平
                                                        englishLevel = currentBean.getVar();
                                                        dataBean.setCheck(true);
                                                        String englishTxt = currentBean.getTxt();
                                                        String englishkey = currentBean.getVar();

                                                        dataBean.setTxt(englishTxt);
                                                        dataBean.setVar(englishkey);
                                                        break;

                                                    case 5: //教学风格
                                                        //添加风格
                                                        styleValue = currentBean.getVar();
                                                        dataBean.setCheck(true);
                                                        String isCheck = currentBean.getTxt();
                                                        String typekey = currentBean.getVar();

                                                        dataBean.setTxt(isCheck);
                                                        dataBean.setVar(typekey);

                                                        break;
                                                }

                                                //给bean设置筛选条件类型tag
                                                dataBean.setPosition(key);

                                                //加入筛选结果列表
                                                if (!TextUtils.isEmpty(currentBean.getTxt()) && !TextUtils.isEmpty(currentBean.getVar()))
                                                    screenResults.add(dataBean);

                                            }


                                            //对筛选结果列表进行排序
                                            Collections.sort(screenResults, new SdkUtils.DataBeanComparator());
                                            //显示筛选结果
                                            screenResultAdapter.setData(screenResults);
                                        }


                                        //重新请求老师列表
                                        showWaitDialog();
                                        // By this point the filter fields hold the new choices,
                                        // including items with an empty txt or var, which set a
                                        // field but get no chip.
                                        requestTeachers();

                                });


                                // Called by the dialog when it reports a method and a duration
                                // item; the duration group is rebuilt while the dialog stays open.
                                builder.setResultCallback(new SparringScreenDialog.Builder.ResultCallback() {
                                    @Override
                                    public void onItemSelected(String mManner, SparringScreenBean.DataBean timeDataBean) {
                                        teachingMethod = mManner;
                                        timeSelectData = timeDataBean;

                                        // Filters the durations the same way as
                                        // buildTimeScreenData: an empty method keeps all of them,
                                        // "live" keeps only var "45", "display" keeps all, and any
                                        // other method leaves the group empty.
                                        for (SparringScreenBean data : newScreenList) {
                                            if (TextUtils.equals(data.getTitle(), getString(R.string.course_duration))) {
                                                List<SparringScreenApi.Bean.TimeBean> timeBeanList = timeBeans;
                                                List<SparringScreenBean.DataBean> timeScreenData = new ArrayList<>();
                                                for (SparringScreenApi.Bean.TimeBean timeBean : timeBeanList) {

                                                    SparringScreenBean.DataBean timeData = new SparringScreenBean.DataBean();
                                                    // With no method, every option is unchecked, which
                                                    // drops any earlier mark.
                                                    if (TextUtils.isEmpty(mManner)) {
                                                        timeData.setTxt(timeBean.getTxt());
                                                        timeData.setVar(timeBean.getVar());
                                                        timeData.setCheck(false);
                                                        timeScreenData.add(timeData);
                                                    } else {
                                                        // "live" and "display" are literal method values
                                                        // compared with the method the dialog reports.
                                                        if (TextUtils.equals(mManner, "live")) {
                                                            //直播上课只保留45分钟的课程时长
                                                            if (TextUtils.equals(timeBean.getVar(), String.valueOf(45))) {
                                                                // Unlike buildTimeScreenData, this keeps the check
                                                                // state: an option equal in txt and var to
                                                                // timeDataBean takes its flag, and the others keep
                                                                // the flag from timeBeans. For example, method
                                                                // "live" with a reported checked item of var "45"
                                                                // yields a single checked option "45".
                                                                if (timeDataBean != null) {
                                                                    if (TextUtils.equals(timeDataBean.getTxt(), timeBean.getTxt()) && TextUtils.equals(timeDataBean.getVar(), timeBean.getVar())) {
                                                                        timeData.setTxt(timeDataBean.getTxt());
                                                                        timeData.setVar(timeDataBean.getVar());
                                                                        timeData.setCheck(timeDataBean.isCheck());
                                                                    } else {
                                                                        timeData.setTxt(timeBean.getTxt());
                                                                        timeData.setVar(timeBean.getVar());
                                                                        timeData.setCheck(timeBean.isCheck());
                                                                    }
                                                                } else {
                                                                    timeData.setTxt(timeBean.getTxt());
                                                                    timeData.setVar(timeBean.getVar());
                                                                    timeData.setCheck(timeBean.isCheck());
                                                                }
                                                                timeScreenData.add(timeData);
                                                            }
                                                        } else {
                                                            if (TextUtils.equals(mManner, "display")) {
                                                                if (timeDataBean != null) {
                                                                    if (TextUtils.equals(timeDataBean.getTxt(), timeBean.getTxt()) && TextUtils.equals(timeDataBean.getVar(), timeBean.getVar())) {
                                                                        timeData.setTxt(timeDataBean.getTxt());
                                                                        timeData.setVar(timeDataBean.getVar());
                                                                        timeData.setCheck(timeDataBean.isCheck());
                                                                    } else {
                                                                        timeData.setTxt(timeBean.getTxt());
                                                                        timeData.setVar(timeBean.getVar());
                                                                        timeData.setCheck(timeBean.isCheck());
                                                                    }
                                                                } else {
                                                                    timeData.setTxt(timeBean.getTxt());
                                                                    timeData.setVar(timeBean.getVar());
                                                                    timeData.setCheck(timeBean.isCheck());
                                                                }
                                                                timeScreenData.add(timeData);
                                                            }
                                                        }
                                                    }
                                                }
                                                data.setData(timeScreenData);
                                            }
                                        }

                                        // Pushes the rebuilt list back so the dialog shows the
                                        // filtered durations.
                                        builder.setData(newScreenList);
                                    }
                                });


                                // The dialog is shown only after a successful response; a failure
                                // shows just a toast.
                                builder.show();
                            }

                            @Override
                            public void onHttpFail(Throwable e) {
                                // On failure no dialog opens and the filters stay as they were.
                                Timber.tag(tag).d("请求获取约课陪练老师筛选条件API接口失败原因：%s", e.getMessage());
                                toast(e.getMessage());
                                //关闭加载框
                                dismissWaitDialog();
                            }


                        });


    }

    /**
     * 创建筛选项的课程时长数据
     * @param mTimeBeans 循环集合
     * @param mManner 上课方式
     */
    @NonNull
    private List<SparringScreenBean.DataBean> buildTimeScreenData(List<SparringScreenApi.Bean.TimeBean> mTimeBeans, String mManner) {
        //课程时长
        List<SparringScreenBean.DataBean> timeScreenData = new ArrayList<>();
        // An empty or null manner keeps every duration, "live" keeps only var "45", "display"
        // keeps all, and any other value gives an empty list. Every copy is unchecked. For
        // example, vars "30", "45" and "60" with "live" yield only "45".
        for (SparringScreenApi.Bean.TimeBean timeBean : mTimeBeans) {

            SparringScreenBean.DataBean timeData = new SparringScreenBean.DataBean();
            if (TextUtils.isEmpty(mManner)) {
                timeData.setTxt(timeBean.getTxt());
                timeData.setVar(timeBean.getVar());
                timeData.setCheck(false);
                timeScreenData.add(timeData);
            } else {
                if (TextUtils.equals(mManner, "live")) {
                    //直播上课只保留45分钟的课程时长
                    if (TextUtils.equals(timeBean.getVar(), String.valueOf(45))) {
                        timeData.setTxt(timeBean.getTxt());
                        timeData.setVar(timeBean.getVar());
                        timeData.setCheck(false);
                        timeScreenData.add(timeData);
                    }
                } else {
                    if (TextUtils.equals(mManner, "display")) {
                        timeData.setTxt(timeBean.getTxt());
                        timeData.setVar(timeBean.getVar());
                        timeData.setCheck(false);
                        timeScreenData.add(timeData);
                    }
                }
            }
        }

        return timeScreenData;
    }

    /**
     * 筛选项item点击事件
     */
    private void onScreenItemClick(View view, int position) {
        // The chip's own check flag is flipped and written back to the adapter, so a chip stays in
        // the list and can be tapped off and on again.
        SparringScreenBean.DataBean sctionListBean = screenResultAdapter.getItem(position);
        boolean resultItem = sctionListBean.isCheck();
        //取反
        resultItem = !resultItem;

        sctionListBean.setCheck(resultItem);

        screenResultAdapter.setItem(position, sctionListBean);

        // The position here is the filter tag stored when the chip was created, not the adapter
        // index.
        int tag = sctionListBean.getPosition();
        String headValue = sctionListBean.getVar();

        // When checked, the chip's var becomes the filter value and the chip is stored under its
        // tag, replacing any item with the same tag.
        if (sctionListBean.isCheck()) {
            switch (tag) {
                case 0://上课方式
                    manner = headValue;
                    break;
                case 1://科目
                    projectId = headValue;
                    break;
                case 2://开课日期
                    dateValue = headValue;
                    break;
                case 3://课程时长
                    // An empty var leaves durationValue unchanged.
                    if (!TextUtils.isEmpty(headValue)){
                        durationValue = Integer.parseInt(headValue);
                    }
                    break;
                case 4://英语辅导水平
                    englishLevel  = headValue;
                    break;
                case 5://教学风格
                    styleValue    = headValue;
                    break;
            }

            //将选中的筛选项数存储
            selectedScreens.put(tag, sctionListBean);
        } else {

            // When unchecked, the matching filter is cleared; English level is set to "0" rather
            // than null, so the next request still sends an English value.
            switch (tag) {
                case 0:
                    manner = null;
                    break;
                case 1:
                    projectId = null;
                    break;
                case 2:
                    dateValue = null;
                    break;
                case 3:
                    durationValue = null;
                    break;
                case 4:
                    englishLevel  = "0";
                    break;
                case 5:
                    styleValue    = null;
                    break;
            }

            //将取消选中的筛选项数移除
            for (Iterator<Integer> iterator = selectedScreens.keySet().iterator(); iterator.hasNext();) {
                int removeValue = iterator.next();
                if (removeValue == tag) {
                    iterator.remove();
                }
            }

        }

        // Re-queries with the toggled filter applied.
        showWaitDialog();

        //重新请求老师列表
        requestTeachers();

    }

    /**
     * 按钮点击事件
     */
    private void handleButtonClick(View view){
        // Reset clears the same fields and collections as an empty dialog result, then re-queries
        // with no filters.
        if (resetView.equals(view)) { //重置
            //重置所有筛选变量
            manner = null;
            projectId = null;
            dateValue = null;
            durationValue = null;
            englishLevel = null;
            styleValue = null;

            //清空已显示筛选结果
            screenResults.clear();
            screenResultAdapter.setData(screenResults);
            //清空选中的筛选项
            selectedScreens.clear();

            showWaitDialog();

            requestTeachers();
        } else if (screenView.equals(view)) { //筛选
            // The wait dialog is shown first because requestScreenConditions closes it on either
            // outcome.
            showWaitDialog();
            requestScreenConditions();
        } else if (appointmentView.equals(view)) { //预约
            // Opens the all-teachers screen without passing any of the current filters.
            startActivity(new Intent(getAttachActivity(), ScheduleAllTeacherActivity.class));
        }
    }

}
