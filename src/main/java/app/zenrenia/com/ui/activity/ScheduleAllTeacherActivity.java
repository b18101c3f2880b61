/*
 * Drives a booking screen where the user filters teachers by subject, teaching method and lesson
 * length, picks days on a month calendar and ticks lesson slots across several days before opening
 * an order screen. Loading runs as a chain: requestCourseTypes fills the subject list,
 * requestAppointments marks the month's days, and requestTeachers lists teachers for the current
 * day and hides the wait dialog. Picks are kept per date in dateSelections, with selectedIds as
 * the current day's list. refreshConfirmedIds flattens them into confirmedIds for the confirm
 * button. Changing subject or teaching method clears every pick, asking first when some are
 * confirmed.
 */
package app.zenrenia.com.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.ScheduleAllAppointmentApi;
import app.zenrenia.com.http.api.ScheduleAllTeacherApi;
import app.zenrenia.com.http.api.course.CourseTypesApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.schedule.SparringConfirmOrderActivity;
import app.zenrenia.com.ui.activity.schedule.SparringTeacherDetailsActivity;
import app.zenrenia.com.ui.adapter.ScheduleAllTeacherAdapter;
import app.zenrenia.com.ui.adapter.course.TypesSelectAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.TypesSelectBean;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.utils.WechatUtils;
import app.zenrenia.com.widget.DragFloatActionButton;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.utils.LoginUtils;
import app.sdk.util.DateUtils;
import app.sdk.util.SdkUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.AlignItems;
import com.google.gson.Gson;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Listens to the calendar for multi-select picks, month scrolls and blocked taps, and to the
 * teacher list for child clicks. Most of these handlers end by querying the server again, so the
 * teacher list and the calendar marks follow the shared filter and pick fields below.
 */
public class ScheduleAllTeacherActivity extends AppActivity implements CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarMultiSelectListener, BaseAdapter.OnChildClickListener, CalendarView.OnMonthChangeListener {

    /**
     * Used as the log tag for Timber and LogUtils.eTag calls.
     */
    private static final String TAG = ScheduleAllTeacherActivity.class.getSimpleName();
    // 科目选择列表
    private RecyclerView projectRecyclerView;
    // 教师选择列表
    private RecyclerView teacherRecyclerView;
    // 时长选择列表
    private RecyclerView durationRecyclerView;
    // 授课方式选择列表
    private RecyclerView teachingMethodRecyclerView;

    // 全部时长
    private LinearLayout allPeriodLayout;
    /**
     * Each duration row pairs a layout, an icon and a text, all wired to onClick. The icon shows
     * icon_check_per when its row is chosen and icon_check_nor otherwise, and onClick and
     * onRightClick leave exactly one row checked.
     */
    private ImageView allPeriodIcon;
    private TextView allPeriodText;
    // 短时长
    private LinearLayout shortPeriodLayout;
    private ImageView shortPeriodIcon;
    private TextView shortPeriodText;
    // 长时长
    private LinearLayout longPeriodLayout;
    private ImageView longPeriodIcon;
    private TextView longPeriodText;

    //  浮动按钮
    private DragFloatActionButton floatButton;
    // 上翻一页
    private ImageView previousPageIcon;
    // 年月
    private TextView currentMonthText;
    // 确认选择
    private TextView confirmText;
    // 所有老师列表
    private ScheduleAllTeacherAdapter teacherAdapter;
    // 下翻一页
    private ImageView nextPageIcon;
    // 排课
    private CalendarView calendarView;

    // 可以点击的标识
    private final boolean isAllowed = false;

    // 当前年
    private int currentYear;
    // 当前月
    private int currentMonth;
    // 当前日
    private int currentDay;
    // 日历是否准备完成了
    private boolean calendarReady;
    // 今天的日期
    private String todayDate;
    // 选中的查询月份
    private String queryMonth;
    // 今天的年月
    private String yearMonth;
    // 日历上的颜色
    private int schemeColor;
    // 今天
    private Calendar todayCalendar;
    // 选中的日历项
    private Calendar selectedCalendar;
    // 科目适配器
    private TypesSelectAdapter projectAdapter;
    // 是否还有更多可约课程
    private boolean hasAvailable;
    // 时长适配器
    private TypesSelectAdapter durationAdapter;
    // 授课方式适配器
    private TypesSelectAdapter teachingMethodAdapter;
    // 用户id
    private int userId;
    // 用户token令牌
    private String token;
    // 选中的直播类别
    private String liveType;
    // 选中的科目
    private String selectedSubject;
    // 选中的课时长度
    private String selectedDuration;
    // 当前选中的日期
    private String selectedDate;

    // 选中的老师id
    private String selectedTeacherId;
    // 选中课时的id拼接
    private String selectedAppointmentIds;

    // 当前日期选中的课时id
    private List<Integer> selectedIds;
    // 确认的id
    private List<Integer> confirmedIds;
    // 需要显示日历的数据
    private List<ScheduleAllAppointmentApi.Bean.PrebookBean> prebookList;
    // 选中的日期字典
    private Map<String, List<Integer>> dateSelections;
    // 各科目的选中日期字典
    private Map<String, Map<String, List<Integer>>> teacherDateSelections;

    // 待更改的类型
    private String pendingChangeType;

    // 科目选中的位置
    private int projectPosition;
    // 授课方式选中的位置
    private int teachingMethodPosition;

    // 进度
    private BaseDialog waitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_all_teacher;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Inverts the base class default, so swipe-back is enabled on this screen exactly when the
        // base activity would disable it.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public void initView() {
        projectRecyclerView = findViewById(R.id.schedule_all_teacher_rv_project);
        durationRecyclerView = findViewById(R.id.schedule_all_teacher_rv_duration);
        teachingMethodRecyclerView = findViewById(R.id.schedule_all_teacher_rv_teaching_methods);
        allPeriodLayout = findViewById(R.id.schedule_all_teacher_ll_all_period);
        allPeriodIcon = findViewById(R.id.schedule_all_teacher_img_all_period);
        allPeriodText = findViewById(R.id.schedule_all_teacher_tv_all_period);
        shortPeriodLayout = findViewById(R.id.schedule_all_teacher_ll_short_period);
        shortPeriodIcon = findViewById(R.id.schedule_all_teacher_img_short_period);
        shortPeriodText = findViewById(R.id.schedule_all_teacher_tv_short_period);
        longPeriodLayout = findViewById(R.id.schedule_all_teacher_ll_long_period);
        longPeriodIcon = findViewById(R.id.schedule_all_teacher_img_long_period);
        longPeriodText = findViewById(R.id.schedule_all_teacher_tv_long_period);
        previousPageIcon = findViewById(R.id.schedule_all_teacher_img_previous_page);
        currentMonthText = findViewById(R.id.schedule_all_teacher_tv_current_month);
        confirmText = findViewById(R.id.schedule_all_teacher_tv_confirm);
        nextPageIcon = findViewById(R.id.schedule_all_teacher_img_next_page);

        // 浮动按钮
        floatButton = findViewById(R.id.schedule_all_teacher_btn_kf);
        // Lets the customer-service button be dragged; a tap on it is handled in onClick.
        floatButton.setDraggable(true);

        // 日历
        calendarView = findViewById(R.id.schedule_all_teacher_calendar_view);
        // The calendar reports multi-select picks, month scrolls and taps on blocked days back to
        // this activity. Which days are blocked is decided in onCalendarIntercept.
        calendarView.setOnCalendarMultiSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);

        // 老师
        teacherRecyclerView = findViewById(R.id.schedule_all_teacher_recycler_teacher);

        // Each duration row registers its layout, icon and text, so a tap anywhere in the row
        // reaches the same branch of onClick.
        setOnClickListener(allPeriodLayout, allPeriodText, allPeriodIcon, shortPeriodLayout, shortPeriodText,
                shortPeriodIcon, longPeriodLayout, longPeriodText, longPeriodIcon, nextPageIcon, previousPageIcon,
                floatButton, confirmText);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        // 可选范围：今天至明年年底
        int minYear = DateUtils.getCurrentYear();
        int maxYear = DateUtils.getCurrentYear() + 1;
        int minMonth = DateUtils.getCurrentMonth();
        int minDay = DateUtils.getCurrentDay();
        // Allows picks from today through December 31 of next year.
        calendarView.setRange(minYear, minMonth, minDay, maxYear, 12, 31);
        // Caps multi-select at 365 days; a pick past the cap goes to onMultiSelectOutOfSize, which
        // does nothing.
        calendarView.setMaxMultiSelectSize(365);

        // 默认显示的年月
        currentYear = calendarView.getCurYear();
        currentMonth = calendarView.getCurMonth();
        currentDay = calendarView.getCurDay();

        // 补零
        String monthString = DateUtils.padZero(currentMonth);
        // The padded parts give todayDate the form yyyy-MM-dd, the same form used as keys in
        // dateSelections and compared with the prebook dates. For example, month 3 and day 7
        // become "03" and "07".
        String dayString = DateUtils.padZero(currentDay);

        // 年月
        yearMonth = currentYear + "-" + monthString;

        // 按钮显示的值
        currentMonthText.setText(String.format(getResources().getString(R.string.year_month), currentYear, currentMonth));

        // 今天的时间
        todayDate = currentYear + "-" + monthString + "-" + dayString;

        // todayCalendar is built once and reused; resetSelection points selectedCalendar back at
        // it, so it is the current day whenever picks are cleared.
        if (null == todayCalendar) {
            todayCalendar = new Calendar();
        }
        // 设置今天的标记
        todayCalendar.setYear(currentYear);
        todayCalendar.setMonth(Integer.parseInt(monthString));
        todayCalendar.setDay(Integer.parseInt(dayString));

        // 数据都准备好了
        selectedCalendar = todayCalendar;
        // From here on onMonthChange reacts. Any month change the calendar reports during setRange
        // above is ignored, because this flag is still false then and userId, token and the
        // filters are not yet set.
        calendarReady = true;

        // 用户信息初始化
        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // Startup filters: teaching method "0", all lengths (an empty duration means no length
        // filter) and the default subject. requestCourseTypes later marks the subject row whose
        // name matches.
        liveType = "0";
        selectedDuration = "";
        selectedSubject = "钢琴";

        // 选中的初始时间
        selectedDate = todayDate;
        // The first appointment query covers the month that contains today.
        queryMonth = yearMonth;

        // 初始化选中的id和日期
        selectedIds = new ArrayList<>();
        confirmedIds = new ArrayList<>();

        dateSelections = new HashMap<>();
        teacherDateSelections = new HashMap<>();

        // Shows a count of zero until refreshConfirmedIds runs after the first teacher query.
        confirmText.setText(String.format(getString(R.string.schedule_confirm_num), confirmedIds.size()));

        allPeriodIcon.setImageResource(R.mipmap.icon_check_per);
        shortPeriodIcon.setImageResource(R.mipmap.icon_check_nor);
        longPeriodIcon.setImageResource(R.mipmap.icon_check_nor);

        // The filter and teacher adapters must exist before requestCourseTypes runs, since its
        // callback fills projectAdapter and the chain ends by filling teacherAdapter.
        initFilterLists();
        initTeacherList();

        // 请求服务器接口
        showWaitDialog();
        // Starts the load chain. The dialog shown just above is hidden by whichever request in the
        // chain fails, or by requestTeachers at its end.
        requestCourseTypes();
    }

    private void initFilterLists() {
        // 初始化项目列表的FlexboxLayoutManager到适配器
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Subject chips wrap onto new rows from left to right, so any number of subjects from the
        // server fits the screen width.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        projectRecyclerView.setLayoutManager(flexboxLayoutManager);

        projectAdapter = new TypesSelectAdapter(this);
        projectRecyclerView.setAdapter(projectAdapter);
        // Each filter adapter reports taps through a callback to its own handler. The subject rows
        // are filled later by requestCourseTypes, while the other two lists get fixed rows here.
        projectAdapter.setCallback((view, position) -> onProjectSelected(view, position));

        // 创建初始的时长选项列表
        List<TypesSelectBean> courseTimes = buildDurationOptions();

        durationAdapter = new TypesSelectAdapter(this);
        durationAdapter.setData(courseTimes);
        durationRecyclerView.setAdapter(durationAdapter);
        durationAdapter.setCallback((view, position) -> onDurationSelected(view, position));

        // 教学方式列表设置
        List<TypesSelectBean> teachingMethods = buildTeachingMethodOptions();
        teachingMethodAdapter = new TypesSelectAdapter(this);
        teachingMethodAdapter.setData(teachingMethods);
        teachingMethodRecyclerView.setAdapter(teachingMethodAdapter);
        teachingMethodAdapter.setCallback((view, position) -> onTeachingMethodSelected(view, position));
    }

    @NonNull
    private List<TypesSelectBean> buildDurationOptions() {
        // Builds duration rows for the current liveType and sets selectedDuration to the chosen
        // row. For "0" there are three rows (all with an empty minute value, 25 and 45) with "all"
        // chosen and selectedDuration "". For "1" there is a single chosen 45-minute row and
        // selectedDuration "45". Any other liveType gives an empty list and leaves
        // selectedDuration as it was.
        List<TypesSelectBean> courseTimes = new ArrayList<>();
        if (TextUtils.equals(liveType, "0")) {
            selectedDuration = "";
            TypesSelectBean courseTime1 = new TypesSelectBean();
            courseTime1.setBranchName(getResources().getString(R.string.schedule_data_all_period));
            courseTime1.setMinute("");
            courseTime1.setSelect(true);
            courseTimes.add(courseTime1);

            TypesSelectBean courseTime2 = new TypesSelectBean();
            courseTime2.setBranchName(getResources().getString(R.string.schedule_data_short_period));
            courseTime2.setSelect(false);
            courseTime2.setMinute(String.valueOf(25));
            courseTimes.add(courseTime2);

            TypesSelectBean courseTime3 = new TypesSelectBean();
            courseTime3.setBranchName(getResources().getString(R.string.schedule_data_long_period));
            courseTime3.setSelect(false);
            courseTime3.setMinute(String.valueOf(45));
            courseTimes.add(courseTime3);
        } else if (TextUtils.equals(liveType, "1")) {
            selectedDuration = String.valueOf(45);
            TypesSelectBean courseTime1 = new TypesSelectBean();
            courseTime1.setBranchName(getResources().getString(R.string.schedule_data_long_period));
            courseTime1.setSelect(true);
            courseTime1.setMinute(String.valueOf(45));
            courseTimes.add(courseTime1);
        }
        return courseTimes;
    }

    private List<TypesSelectBean> buildTeachingMethodOptions() {
        // Two teaching methods with num 0 and 1. The num, turned into a string, becomes liveType,
        // so these values line up with the "0" and "1" checks in buildDurationOptions.
        List<TypesSelectBean> teachingMethods = new ArrayList<>();

        TypesSelectBean teachingMethod1 = new TypesSelectBean();
        teachingMethod1.setBranchName(getResources().getString(R.string.scheduled_courses_sparring));
        teachingMethod1.setNum(0);
        teachingMethod1.setSelect(true);
        teachingMethods.add(teachingMethod1);

        TypesSelectBean teachingMethod2 = new TypesSelectBean();
        teachingMethod2.setBranchName(getResources().getString(R.string.scheduled_courses_teaching));
        teachingMethod2.setNum(1);
        teachingMethod2.setSelect(false);
        teachingMethods.add(teachingMethod2);
        return teachingMethods;
    }

    private Calendar createSchemeCalendar(int year, int month, int day, int color, String scheme) {
        // Builds a marker day for the calendar; only year, month, day, scheme text and scheme
        // color are set.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }

    private void initTeacherList() {
        teacherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        teacherAdapter = new ScheduleAllTeacherAdapter(this);
        // The same listener serves seven child views per row: the avatar opens the teacher page,
        // the three look views toggle the one-teacher filter and the three select views toggle the
        // slot.
        teacherAdapter.setOnChildClickListener(R.id.item_schedule_all_teacher_img_head, this);
        teacherAdapter.setOnChildClickListener(R.id.item_schedule_all_teacher_ll_select, this);
        teacherAdapter.setOnChildClickListener(R.id.item_schedule_all_teacher_img_select, this);
        teacherAdapter.setOnChildClickListener(R.id.item_schedule_all_teacher_tv_select, this);
        teacherAdapter.setOnChildClickListener(R.id.item_schedule_all_teacher_tv_look, this);
        teacherAdapter.setOnChildClickListener(R.id.item_schedule_all_teacher_img_look, this);
        teacherAdapter.setOnChildClickListener(R.id.item_schedule_all_teacher_ll_look, this);
        teacherRecyclerView.setAdapter(teacherAdapter);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The row's id (oid) is the lesson slot id stored in the picks, while uid (tid) is the
        // teacher id used for the detail page and the teacher filter. optional must be 1 for
        // either toggle to act.
        ScheduleAllTeacherApi.Bean teacher = teacherAdapter.getItem(position);
        int optional = teacher.getOptional();
        boolean isOnly = teacher.isOnly();
        int oid = teacher.getId();
        int tid = teacher.getUid();
        switch (childView.getId()) {
            case R.id.item_schedule_all_teacher_img_head:
                Intent intent = new Intent(this, SparringTeacherDetailsActivity.class);
                intent.putExtra("teacher_id", tid);
                startActivity(intent);
                break;
            case R.id.item_schedule_all_teacher_tv_look:
            case R.id.item_schedule_all_teacher_img_look:
            case R.id.item_schedule_all_teacher_ll_look:
                // isOnly is set in requestTeachers whenever a teacher filter is active. The same
                // button therefore switches between one teacher and all: on a filtered list it
                // clears selectedTeacherId, and otherwise it sets it to this row's teacher.
                if (optional == 1) {
                    // 可以选择，还有课时余量
                    if (isOnly) {
                        selectedTeacherId = "";
                    } else {
                        selectedTeacherId = String.valueOf(tid);
                    }
                    showWaitDialog();
                    requestTeachers();
                }
                break;
            case R.id.item_schedule_all_teacher_ll_select:
            case R.id.item_schedule_all_teacher_img_select:
            case R.id.item_schedule_all_teacher_tv_select:
                if (optional == 1) {
                    // 可以选择，还有课时余量
                    teacher.setSelect(!teacher.isSelect());
                    teacherAdapter.setItem(position, teacher);
                    if (teacher.isSelect()) {
                        // 选中
                        selectedIds.add(oid);
                    } else {
                        // 删除
                        Iterator<Integer> iterator = selectedIds.iterator();
                        while (iterator.hasNext()) {
                            int value = iterator.next();
                            if (value == oid) {
                                iterator.remove();
                            }
                        }
                    }
                    // 选中的id拼接
                    selectedAppointmentIds = StringUtils.join(selectedIds, ",");
                    // 选中的日期集合
                    dateSelections.put(selectedDate, selectedIds);
                    showWaitDialog();
                    // The teacher query sends the joined ids as oids, and its success handler
                    // recounts confirmedIds.
                    requestTeachers();
                }
                break;
        }
    }

    private void onProjectSelected(View view, int position) {
        // The position is saved first, because the confirm dialog may apply the change later
        // through onConfirmClear.
        projectPosition = position;
        TypesSelectBean subject = projectAdapter.getItem(position);
        String name = subject.getBranchName();
        // Tapping the subject already in use does nothing. Otherwise, with no confirmed slots, the
        // subject switches at once, every pick is cleared and the month is queried again.
        // pendingChangeType "1" marks this as a subject change for the dialog.
        if (!TextUtils.equals(selectedSubject, name)) {
            pendingChangeType = "1";
            if (confirmedIds != null && confirmedIds.size() != 0) {
                // 已有选中的课时，需要二次确认是否清空
                showClearConfirmDialog();
            } else {
                // 没有之前确定过的，直接处理替换
                selectProject(position);
                resetSelection();
                showWaitDialog();
                requestAppointments();
            }
        }
    }

    private void onDurationSelected(View view, int position) {
        // Clears every row's mark and then flips the tapped one, so the tapped row always ends up
        // chosen. A second tap on it keeps it chosen rather than dropping the length filter.
        if (durationAdapter.getData() == null) {
            return;
        }
        TypesSelectBean item = durationAdapter.getItem(position);
        for (TypesSelectBean selection : durationAdapter.getData()) {
            selection.setSelect(false);
        }
        item.setSelect(!item.isSelect());
        durationAdapter.setItem(position, item);
        durationAdapter.setData(durationAdapter.getData());
        // For example, tapping the 25-minute row sets selectedDuration to "25", which
        // requestTeachers sends as mins; the "all" row sends an empty string.
        selectedDuration = item.getMinute();
        showWaitDialog();
        requestTeachers();
    }

    private void onTeachingMethodSelected(View view, int position) {
        teachingMethodPosition = position;
        TypesSelectBean teachingMethod = teachingMethodAdapter.getItem(position);
        String name = String.valueOf(teachingMethod.getNum());
        // Compares the row's num, as a string, with liveType: num 1 against "0" counts as a
        // change. pendingChangeType "2" tells the dialog and onConfirmClear that this is a
        // teaching-method change.
        if (!TextUtils.equals(liveType, name)) {
            pendingChangeType = "2";

            if (confirmedIds != null && confirmedIds.size() != 0) {
                // 已有选中的课时，需要二次确认是否清空
                showClearConfirmDialog();
            } else {
                // 没有之前确定过的，直接处理替换
                selectTeachingMethod(position);
                resetSelection();
                showWaitDialog();
                requestAppointments();
            }
        }
    }

    private void resetSelection() {
        // Clears all slot picks, the teacher filter and every calendar mark, and makes today the
        // current day again. The filters themselves are untouched, so callers change them before
        // this call.
        selectedCalendar = todayCalendar;
        selectedAppointmentIds = "";
        selectedTeacherId = "";
        selectedIds.clear();
        confirmedIds.clear();
        dateSelections.clear();
        teacherDateSelections.clear();
        // The confirm button goes back to a count of zero.
        confirmText.setText(String.format(getString(R.string.schedule_confirm_num), confirmedIds.size()));
        calendarView.clearSchemeDate();
    }

    private void onSubmitResult(int result, Intent data) {
        // Result code 1020 from the order screen closes this screen too; any other result leaves
        // it open with the picks intact.
        if (result == 1020) {
            finish();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The three duration rows set selectedDuration to "", "25" or "45" and repaint the icons
        // so only that row is checked. They then query teachers for the current day again, keeping
        // the picks.
        if (allPeriodText.equals(view) || allPeriodIcon.equals(view) || allPeriodLayout.equals(view)) {
            // 全部时长
            selectedDuration = "";
            allPeriodIcon.setImageResource(R.mipmap.icon_check_per);
            shortPeriodIcon.setImageResource(R.mipmap.icon_check_nor);
            longPeriodIcon.setImageResource(R.mipmap.icon_check_nor);
            showWaitDialog();
            requestTeachers();
        } else if (shortPeriodText.equals(view) || shortPeriodIcon.equals(view) || shortPeriodLayout.equals(view)) {
            // 短时长
            selectedDuration = String.valueOf(25);
            allPeriodIcon.setImageResource(R.mipmap.icon_check_nor);
            shortPeriodIcon.setImageResource(R.mipmap.icon_check_per);
            longPeriodIcon.setImageResource(R.mipmap.icon_check_nor);
            showWaitDialog();
            requestTeachers();
        } else if (longPeriodText.equals(view) || longPeriodIcon.equals(view) || longPeriodLayout.equals(view)) {
            // 长时长
            selectedDuration = String.valueOf(45);
            allPeriodIcon.setImageResource(R.mipmap.icon_check_nor);
            shortPeriodIcon.setImageResource(R.mipmap.icon_check_nor);
            longPeriodIcon.setImageResource(R.mipmap.icon_check_per);
            showWaitDialog();
            requestTeachers();
        } else if (nextPageIcon.equals(view)) {
            // Moving forward a month is allowed only when the last appointment query reported more
            // bookable days (isProximo); otherwise a toast says there are no more classes.
            if (hasAvailable) {
                calendarView.scrollToNext();
            } else {
                ToastUtils.showShort(getString(R.string.there_are_no_more_classes_available));
            }
        } else if (previousPageIcon.equals(view)) {
            // The false argument scrolls back without animation.
            calendarView.scrollToPre(false);
        } else if (floatButton.equals(view)) {
            WechatUtils.getInstance(this).openCustomerService();
        } else if (confirmText.equals(view)) {
            // The ids are joined with commas, so [11, 12, 30] becomes "11,12,30", and are passed
            // as oidS with the subject and live type. A missing subject or an empty join stops
            // with a toast before the order screen opens.
            String confirmed = StringUtils.join(confirmedIds, ",");
            if (TextUtils.isEmpty(selectedSubject)) {
                // 检测是否选择了科目
                toast(getString(R.string.please_choose_practice_subject));
                return;
            }
            if (TextUtils.isEmpty(confirmed)) {
                // 检测是否选择了时间
                toast(getString(R.string.please_choose_appointment_time));
                return;
            }
            Intent intent1 = new Intent();
            intent1.setClass(this, SparringConfirmOrderActivity.class);
            intent1.putExtra("subjects", selectedSubject);
            intent1.putExtra("oidS", confirmed);
            intent1.putExtra("live", liveType);
            startActivityForResult(intent1, this::onSubmitResult);
        }
    }

    private void showClearConfirmDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        // The message depends on pendingChangeType: "1" for a subject change, "2" for a
        // teaching-method change.
        if (TextUtils.equals(pendingChangeType, "1")) {
            // 科目
            builder.setMessage(getResources().getString(R.string.confirm_project_clear));
        } else if (TextUtils.equals(pendingChangeType, "2")) {
            // 教学方式
            builder.setMessage(getResources().getString(R.string.confirm_live_clear));
        }
        // The tapped row is not marked until onConfirmClear runs, so the filter lists still show
        // the old choice while the dialog is open.
        builder.setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(this::onConfirmClear)
                .show();
    }

    public void onConfirmClear(@NonNull BaseDialog dialog) {
        // Applies the change saved by onProjectSelected or onTeachingMethodSelected using the
        // stored position. It then clears the picks and reloads the month, the same steps those
        // handlers take when nothing was confirmed.
        if (TextUtils.equals(pendingChangeType, "1")) {
            selectProject(projectPosition);
        } else if (TextUtils.equals(pendingChangeType, "2")) {
            selectTeachingMethod(teachingMethodPosition);
        }
        resetSelection();
        showWaitDialog();
        requestAppointments();
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // The reset does nothing until the subject list has loaded, since it needs the subject
        // rows to mark the default.
        if (courseTypes == null || courseTypes.size() == 0) {
            return;
        }
        liveType = "0";
        selectedSubject = "钢琴";
        selectedDuration = "";
        // 授课方式和科目选择初始化
        if (teachingMethodAdapter.getData() != null && teachingMethodAdapter.getData().size() != 0) {
            for (TypesSelectBean teachingMethod : teachingMethodAdapter.getData()) {
                String name = String.valueOf(teachingMethod.getNum());
                teachingMethod.setSelect(false);
                if (TextUtils.equals(name, liveType)) {
                    teachingMethod.setSelect(true);
                }
            }
            teachingMethodAdapter.setData(teachingMethodAdapter.getData());
        }

        if (projectAdapter.getData() != null && projectAdapter.getData().size() != 0) {
            for (TypesSelectBean project : projectAdapter.getData()) {
                String name = project.getBranchName();
                project.setSelect(false);
                if (TextUtils.equals(name, selectedSubject)) {
                    project.setSelect(true);
                }
            }
            projectAdapter.setData(projectAdapter.getData());
        }

        if (durationAdapter != null) {
            // Rebuilding the rows for liveType "0" already sets selectedDuration to "" and marks
            // the "all" row. The loop below then marks by minute value, which gives the same
            // result.
            durationAdapter.setData(buildDurationOptions());
            if (durationAdapter.getData() != null && durationAdapter.getData().size() != 0) {
                for (TypesSelectBean courseTime : durationAdapter.getData()) {
                    String time = courseTime.getMinute();
                    courseTime.setSelect(false);
                    if (TextUtils.equals(time, selectedDuration)) {
                        courseTime.setSelect(true);
                    }
                }
                durationAdapter.setData(durationAdapter.getData());
            }
        }

        resetSelection();
        allPeriodIcon.setImageResource(R.mipmap.icon_check_per);
        shortPeriodIcon.setImageResource(R.mipmap.icon_check_nor);
        longPeriodIcon.setImageResource(R.mipmap.icon_check_nor);
        // Reloads the month with the reset filters, which in turn reloads the teacher list.
        requestAppointments();
    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        // Builds the tapped day's key in the yyyy-MM-dd form used by dateSelections. This local
        // shadows the field, which is only updated in the branches below.
        String selectedDate = calendar.getYear() + "-" + DateUtils.padZero(calendar.getMonth()) + "-" + DateUtils.padZero(calendar.getDay());
        if (null != selectedCalendar) {
            String scheme = selectedCalendar.getScheme();
            // The branch depends on the previous current day's scheme. With no scheme, the
            // previous day had no mark, so the tapped day becomes current with a bookable mark in
            // the main text color.
            if (TextUtils.isEmpty(scheme)) {
                // 之前的日期没有标记，直接切换到当前日期
                selectedCalendar = calendar;
                this.selectedDate = selectedDate;
                schemeColor = ContextCompat.getColor(this, R.color.app_color_main_text);
                selectedCalendar.setSchemeColor(schemeColor);
                selectedCalendar.setScheme(getString(R.string.reducible));
                calendarView.addSchemeDate(selectedCalendar);
            } else if (TextUtils.equals(scheme, getString(R.string.selected)) || TextUtils.equals(scheme, getString(R.string.reducible)) || TextUtils.equals(scheme, getString(R.string.unselected))) {
                // 把之前选中的日期恢复为可约标记
                int year = selectedCalendar.getYear();
                int month = selectedCalendar.getMonth();
                int day = selectedCalendar.getDay();
                Calendar calendar1 = new Calendar();
                calendar1.setYear(year);
                calendar1.setMonth(month);
                calendar1.setDay(day);
                // 反选的颜色
                schemeColor = ContextCompat.getColor(this, R.color.app_color_black_text);
                // 反选显示
                calendar1.setScheme(getString(R.string.reducible));
                calendar1.setSchemeColor(schemeColor);
                calendarView.addSchemeDate(calendar1);
                selectedCalendar = calendar;
                this.selectedDate = selectedDate;
            } else if (TextUtils.equals(scheme, getString(R.string.scheduled))) {
                // When the previous day already holds slots, the tapped day becomes current and
                // gets a scheduled mark in the main text color until requestTeachers repaints it.
                selectedCalendar = calendar;
                this.selectedDate = selectedDate;
                schemeColor = ContextCompat.getColor(this, R.color.app_color_main_text);
                selectedCalendar.setSchemeColor(schemeColor);
                selectedCalendar.setScheme(getString(R.string.scheduled));
                calendarView.addSchemeDate(selectedCalendar);
            }
        }

        // 读取该日期下已选中的课时
        List<Integer> existing = dateSelections.get(this.selectedDate);
        if (null != existing && existing.size() != 0) {
            selectedIds = existing;
            dateSelections.put(this.selectedDate, selectedIds);
        } else {
            selectedIds = new ArrayList<>();
            dateSelections.put(selectedDate, selectedIds);
        }
        selectedAppointmentIds = StringUtils.join(selectedIds, ",");

        showWaitDialog();
        requestTeachers();
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // 拦截今天之前的日期，以及没有可约标记的日期
        boolean isSelected = TextUtils.equals(calendar.getScheme(), getString(R.string.selected));
        boolean notReducible = !TextUtils.equals(calendar.getScheme(), getString(R.string.reducible));
        boolean notUnselected = !TextUtils.equals(calendar.getScheme(), getString(R.string.unselected));
        boolean notScheduled = !TextUtils.equals(calendar.getScheme(), getString(R.string.scheduled));
        boolean isPast = calendar.getYear() <= calendarView.getCurYear() && calendar.getMonth() <= calendarView.getCurMonth()
                && calendar.getDay() < calendarView.getCurDay();
        return isPast || (notReducible && !isSelected && notUnselected && notScheduled);
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // Only logs the reason the tap was blocked; it changes no state.
        String scheme = calendar.getScheme();
        int currentYear = calendarView.getCurYear();
        int currentMonth = calendarView.getCurMonth();
        int currentDay = calendarView.getCurDay();
        String data = currentYear + "-" + currentMonth + "-" + currentDay;
        if (TextUtils.isEmpty(calendar.getScheme())) {
            int year = calendar.getYear();
            int month = calendar.getMonth();
            int day = calendar.getDay();
            if (year <= currentYear && month <= currentMonth && day < currentDay) {
                LogUtils.e("onCalendarInterceptClick：" + data + "：请选择今天及之后的约课日期：", isClick);
            } else {
                LogUtils.e("onCalendarInterceptClick：" + data + "：该老师没有约课安排：", isClick);
            }
        } else {
            LogUtils.e("onCalendarInterceptClick：" + data + "：" + scheme, isClick);
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onMonthChange(int year, int month) {
        // On a real month scroll, updates the header text and queryMonth (zero-padded, so month 4
        // gives "-04"), drops all marks and queries the new month. Picks in dateSelections are
        // kept, so their days get their picked state back when the response marks them.
        if (calendarReady) {
            String yearMonth = String.format("%d年%d月", year, month);
            // 更新当前年月
            currentYear = year;
            currentMonth = month;
            LogUtils.eTag(TAG, "月视图滑动监听：" + yearMonth);
            currentMonthText.setText(yearMonth);
            // 请求所有老师的可预约排课日期
            queryMonth = currentYear + "-" + DateUtils.padZero(currentMonth);
            calendarView.clearSchemeDate();
            requestAppointments();
        }
    }

    /**
     * 请求所有老师可预约排课的日期
     */
    public void requestAppointments() {
        // Queries bookable days for queryMonth with the current subject and live type. Every
        // success path, including an empty or missing payload, goes on to requestTeachers. A
        // failure shows the error and hides the dialog without querying teachers.
        ScheduleAllAppointmentApi api = new ScheduleAllAppointmentApi();
        api.setUid(userId);
        api.setToken(token);
        api.setYm(queryMonth);
        api.setType(selectedSubject);
        api.setLive(liveType);
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpData<ScheduleAllAppointmentApi.Bean>>() {

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求获取所有老师可预约排课的日期API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onHttpSuccess(HttpData<ScheduleAllAppointmentApi.Bean> result) {
                // 如果有更多的就可以切换，如果没有更多的则隐藏不能切换
                ScheduleAllAppointmentApi.Bean data = result.getData();
                if (data == null) {
                    requestTeachers();
                    return;
                }
                // isProximo decides whether the month view may scroll and whether the next-page
                // icon moves on.
                hasAvailable = data.isProximo();
                prebookList = data.getPrebook();
                // The week listener is set again on every response. With no more bookable days, it
                // keeps week scrolling on while the shown days are unmarked according to
                // SdkUtils.isDateMarked and turns it off at the first marked day. With more
                // bookable days it stops at once and leaves the setting as it is.
                calendarView.setOnWeekChangeListener(calendars -> {
                    LogUtils.eTag(TAG, "周视图滑动监听：" + new Gson().toJson(calendars));
                    for (Calendar calendar : calendars) {
                        if (hasAvailable) {
                            break;
                        } else if (!SdkUtils.isDateMarked(calendar)) {
                            calendarView.setWeekViewScrollable(true);
                        } else {
                            calendarView.setWeekViewScrollable(hasAvailable);
                            break;
                        }
                    }
                });
                calendarView.setMonthViewScrollable(hasAvailable);
                if (prebookList == null || prebookList.size() == 0) {
                    requestTeachers();
                    return;
                }
                // Local picks override the server state for each returned date that has an entry.
                // A non-empty list gives 2 (scheduled). An empty list gives 3 (plain bookable)
                // unless it is the current day, which keeps the server value. For example,
                // {A:[11], B:[]} with B not current makes A 2 and B 3; dates without an entry keep
                // their value.
                if (dateSelections != null && dateSelections.size() != 0) {
                    // 根据已勾选的数据更新日期状态
                    for (ScheduleAllAppointmentApi.Bean.PrebookBean prebookBean : prebookList) {
                        String date = prebookBean.getDate();
                        for (Map.Entry<String, List<Integer>> entry : dateSelections.entrySet()) {
                            String key = entry.getKey();
                            List<Integer> value = entry.getValue();
                            if (TextUtils.equals(date, key)) {
                                if (value == null || value.size() == 0) {
                                    if (TextUtils.equals(selectedDate, date)) {
                                        // 当前日期没有选中课时，保留返回的可约状态
                                        prebookBean.setOptional(prebookBean.getOptional());
                                    } else {
                                        // 其他日期没有选中课时
                                        prebookBean.setOptional(3);
                                    }
                                } else {
                                    // 该日期已选中课时
                                    prebookBean.setOptional(2);
                                }
                            }
                        }
                    }
                }
                markCalendarSchemes(prebookList);
                requestTeachers();
            }
        });
    }

    /**
     * 可约日期标记
     *
     * @param prebookList 可约日期
     */
    public void markCalendarSchemes(List<ScheduleAllAppointmentApi.Bean.PrebookBean> prebookList) {
        Map<String, Calendar> schemeMap = new HashMap<>(prebookList.size());
        // Turns each returned day into one calendar mark and hands the whole map to the calendar
        // at once. Codes: 1 bookable (the current day gets a white selected mark instead), 0 full,
        // -1 unavailable, 2 a day holding picks and 3 a day with an empty pick list. Any other
        // code gives no mark.
        for (ScheduleAllAppointmentApi.Bean.PrebookBean prebookBean : prebookList) {
            String date = prebookBean.getDate();
            int optional = prebookBean.getOptional();
            String year = prebookBean.getYear();
            String month = prebookBean.getMonth();
            String day = prebookBean.getDay();
            // Year, month and day arrive as strings; text that is not a number makes
            // Integer.parseInt throw NumberFormatException and stops the marking.
            int currentYear = Integer.parseInt(year);
            int currentMonth = Integer.parseInt(month);
            int currentDay = Integer.parseInt(day);

            if (optional == 1) {
                // 可约排课，剩余的课时，设置其标识
                if (DateUtils.isValidDate(currentYear, currentMonth, currentDay)) {
                    // Marking the current day also replaces selectedCalendar with this new
                    // instance, so later scheme changes in requestTeachers act on the marked day.
                    if (TextUtils.equals(selectedDate, date)) {
                        // 当前选中的日期
                        selectedCalendar = createSchemeCalendar(currentYear, currentMonth, currentDay,
                                ContextCompat.getColor(this, R.color.white),
                                getString(R.string.selected));
                        schemeMap.put(selectedCalendar.toString(), selectedCalendar);
                    } else {
                        Calendar calendar1 = createSchemeCalendar(currentYear, currentMonth, currentDay,
                                ContextCompat.getColor(this, R.color.app_color_black_text),
                                getString(R.string.reducible));
                        Calendar calendar2 = createSchemeCalendar(currentYear, currentMonth, currentDay,
                                ContextCompat.getColor(this, R.color.app_color_main),
                                getString(R.string.reducible));
                        // 添加标识
                        schemeMap.put(calendar1.toString(), calendar2);
                    }
                }
            } else if (optional == 0) {
                // 已约满状态，设置其标识
                Calendar calendar1 = createSchemeCalendar(currentYear, currentMonth, currentDay,
                        ContextCompat.getColor(this, R.color.app_color_black_text),
                        getString(R.string.about_full));
                Calendar calendar2 = createSchemeCalendar(currentYear, currentMonth, currentDay,
                        ContextCompat.getColor(this, R.color.app_color_main),
                        getString(R.string.about_full));
                // 添加标识
                schemeMap.put(calendar1.toString(), calendar2);
            } else if (optional == -1) {
                // 不可约状态
                Calendar calendar1 = createSchemeCalendar(currentYear, currentMonth, currentDay,
                        ContextCompat.getColor(this, R.color.app_color_black_text),
                        getString(R.string.space));
                Calendar calendar2 = createSchemeCalendar(currentYear, currentMonth, currentDay,
                        ContextCompat.getColor(this, R.color.app_color_gray_text),
                        getString(R.string.space));
                // 添加标识
                schemeMap.put(calendar1.toString(), calendar2);
            } else if (optional == 2) {
                // 已选中课时的日期
                Calendar calendar1 = createSchemeCalendar(currentYear, currentMonth, currentDay,
                        ContextCompat.getColor(this, R.color.app_color_main_text),
                        getString(R.string.scheduled));
                // 添加标识
                schemeMap.put(calendar1.toString(), calendar1);
            } else if (optional == 3) {
                // 其他未选中课时的日期
                Calendar calendar1 = createSchemeCalendar(currentYear, currentMonth, currentDay,
                        ContextCompat.getColor(this, R.color.app_color_main_text),
                        getString(R.string.reducible));
                // 添加标识
                schemeMap.put(calendar1.toString(), calendar1);
            }
        }
        calendarView.setSchemeDate(schemeMap);
    }

    // 满足条件时追加一条次日的可约日期
    private List<ScheduleAllAppointmentApi.Bean.PrebookBean> appendDefaultPrebook(List<ScheduleAllAppointmentApi.Bean.PrebookBean> prebook) {
        if (LoginUtils.isLogin()) {
            ScheduleAllAppointmentApi.Bean.PrebookBean prebookBean = new ScheduleAllAppointmentApi.Bean.PrebookBean();
            prebookBean.setOptional(1);
            prebookBean.setYear(String.valueOf(currentYear));
            prebookBean.setMonth(String.valueOf(currentMonth));
            prebookBean.setDay(String.valueOf(currentDay + 1));
            prebookBean.setDate(todayDate);
            prebook.add(prebookBean);
        }
        return prebook;
    }

    /**
     * 教师列表
     */
    public void requestTeachers() {
        // Sends every current filter: day, subject, minutes (empty for all), joined slot ids,
        // teacher filter (empty for all teachers) and live type. The dialog is hidden at once on
        // failure and one second after success.
        ScheduleAllTeacherApi api = new ScheduleAllTeacherApi();
        api.setUid(userId);
        api.setToken(token);
        api.setDate(selectedDate);
        api.setType(selectedSubject);
        api.setMins(selectedDuration);
        api.setOids(selectedAppointmentIds);
        api.setTid(selectedTeacherId);
        api.setLive(liveType);
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpListData<ScheduleAllTeacherApi.Bean>>() {

            private void hideWaitDialog() {
                dismissWaitDialog();
            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求请求获取筛选条件（科目.时长.日期.选择.只看TA）下所有课时下的老师API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                hideWaitDialog();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onHttpSuccess(HttpListData<ScheduleAllTeacherApi.Bean> data) {
                List<ScheduleAllTeacherApi.Bean> list = data.getData();
                if (list != null && list.size() != 0) {
                    // Marks each returned slot as picked if its id appears under any date in
                    // dateSelections, not only the current day. It also flags every row isOnly
                    // while a teacher filter is set, so the look button can turn the filter off.
                    for (ScheduleAllTeacherApi.Bean bean : list) {
                        int id = bean.getId();
                        if (dateSelections != null && dateSelections.size() != 0) {
                            for (Map.Entry<String, List<Integer>> entry : dateSelections.entrySet()) {
                                for (int selected : entry.getValue()) {
                                    if (id == selected) {
                                        bean.setSelect(true);
                                    }
                                }
                            }
                        }
                        bean.setOnly(!TextUtils.isEmpty(selectedTeacherId));
                    }
                }
                // A null or empty result still replaces the adapter data, clearing the shown
                // teachers.
                teacherAdapter.setData(list);
                if (teacherAdapter.getData() != null && teacherAdapter.getData().size() != 0) {
                    if (dateSelections != null && dateSelections.size() != 0) {
                        // The current day is repainted only when teachers came back and some picks
                        // exist: selected if this day has no slots picked, scheduled if it has.
                        // selectedCalendar must be non-null here; it starts as todayCalendar.
                        List<Integer> calendarSelections = dateSelections.get(selectedDate);
                        if (calendarSelections == null || calendarSelections.size() == 0) {
                            // 这一天没有选中课时
                            schemeColor = ContextCompat.getColor(ScheduleAllTeacherActivity.this, R.color.app_color_main_text);
                            selectedCalendar.setScheme(getString(R.string.selected));
                        } else {
                            // 这一天已选中课时
                            schemeColor = ContextCompat.getColor(ScheduleAllTeacherActivity.this, R.color.app_color_main_text);
                            selectedCalendar.setScheme(getString(R.string.scheduled));
                        }
                        selectedCalendar.setSchemeColor(schemeColor);
                        calendarView.addSchemeDate(selectedCalendar);
                    }
                }
                refreshConfirmedIds();
                // Hides the dialog one second after the list and marks have been updated.
                postDelayed(this::hideWaitDialog, 1000L);
            }
        });
    }

    private void refreshConfirmedIds() {
        // Rebuilds confirmedIds from every non-empty day list, in the map's iteration order. For
        // example, {A:[11, 12], B:[], C:[30]} gives three ids, and the confirm button then shows
        // 3.
        if (confirmedIds == null || confirmedIds.size() == 0) {
            confirmedIds = new ArrayList<>();
        } else {
            confirmedIds.clear();
        }
        if (dateSelections.size() != 0) {
            for (Map.Entry<String, List<Integer>> entry : dateSelections.entrySet()) {
                List<Integer> select = entry.getValue();
                if (select == null || select.size() == 0) {
                    continue;
                }
                confirmedIds.addAll(select);
            }
        }
        confirmText.setText(String.format(getString(R.string.schedule_confirm_num), confirmedIds.size()));
    }

    private void selectTeachingMethod(int position) {
        if (teachingMethodAdapter.getData() == null) {
            return;
        }
        // Uses the same clear-then-flip pattern as the duration list, so the tapped row always
        // ends up marked. liveType takes its num, and the duration rows are rebuilt because
        // liveType "1" offers only the 45-minute length.
        TypesSelectBean item = teachingMethodAdapter.getItem(position);
        for (TypesSelectBean selection : teachingMethodAdapter.getData()) {
            selection.setSelect(false);
        }
        item.setSelect(!item.isSelect());
        teachingMethodAdapter.setItem(position, item);
        teachingMethodAdapter.setData(teachingMethodAdapter.getData());
        liveType = String.valueOf(item.getNum());
        if (durationAdapter != null) {
            durationAdapter.setData(buildDurationOptions());
        }
        LogUtils.i("选中的教学方式：" + liveType);
    }

    private void selectProject(int position) {
        if (projectAdapter.getData() == null) {
            return;
        }
        // Marks the chosen subject row and stores its name as selectedSubject, which
        // requestAppointments and requestTeachers send as type.
        TypesSelectBean item = projectAdapter.getItem(position);
        for (TypesSelectBean selection : projectAdapter.getData()) {
            selection.setSelect(false);
        }
        item.setSelect(!item.isSelect());
        projectAdapter.setItem(position, item);
        projectAdapter.setData(projectAdapter.getData());
        selectedSubject = item.getBranchName();
        LogUtils.i("选中的教学科目：" + selectedSubject);
    }

    /**
     * Subject rows from the last successful requestCourseTypes; onRightClick does nothing while
     * this is null or empty.
     */
    private List<TypesSelectBean> courseTypes;

    /**
     * 获取课程类型
     */
    public void requestCourseTypes() {
        // Fetches subject groups with screen "1" and flattens each group's items into one row
        // list, marking the row equal to selectedSubject. It goes on to requestAppointments only
        // once at least one row exists; otherwise it hides the dialog.
        CourseTypesApi api = new CourseTypesApi();
        api.setToken(token);
        api.setUid(userId);
        api.setScreen("1");
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpListData<CourseTypesApi.Bean>>() {

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求课程类别接口API失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }

            @Override
            public void onHttpSuccess(HttpListData<CourseTypesApi.Bean> result) {
                List<CourseTypesApi.Bean> courseTypes = result.getData();
                if (courseTypes == null || courseTypes.size() == 0) {
                    dismissWaitDialog();
                    return;
                }
                ScheduleAllTeacherActivity.this.courseTypes = new ArrayList<>();
                for (CourseTypesApi.Bean courseType : courseTypes) {
                    List<String> items = courseType.getItems();
                    for (String item : items) {
                        TypesSelectBean typesSelectBean = new TypesSelectBean();
                        typesSelectBean.setBranchName(item);
                        if (TextUtils.equals(item, selectedSubject)) {
                            typesSelectBean.setSelect(true);
                        }
                        ScheduleAllTeacherActivity.this.courseTypes.add(typesSelectBean);
                    }
                    // The adapter is set inside the outer loop, so it receives the growing list
                    // after each group; the last call holds every item.
                    projectAdapter.setData(ScheduleAllTeacherActivity.this.courseTypes);
                }
                if (ScheduleAllTeacherActivity.this.courseTypes == null || ScheduleAllTeacherActivity.this.courseTypes.size() == 0) {
                    // 没有可选的科目，隐藏对话框
                    dismissWaitDialog();
                    return;
                }
                requestAppointments();
            }
        });
    }

    /**
     * The current subject's picks are saved before the map may be replaced. When the subject at
     * projectPosition differs, dateSelections starts again empty. The result is stored under the
     * new subject's name either way.
     */
    public Map<String, Map<String, List<Integer>>> updateDateSelections(int projectPosition) {
        // 获取当前选中的科目实体类
        TypesSelectBean item1 = projectAdapter.getItem(projectPosition);

        // 保存当前科目的选中数据
        if (dateSelections != null && dateSelections.size() != 0) {
            teacherDateSelections.put(selectedSubject, dateSelections);
        }

        String name = item1.getBranchName();
        // 选择的不同科目再赋值，否则排课类型修改而已
        if (!TextUtils.equals(selectedSubject, name)) {
            // 需要判断不一样的科目清空数据
            dateSelections = new HashMap<>();
        }

        teacherDateSelections.put(name, dateSelections);

        return teacherDateSelections;
    }

    /**
     * 显示加载中对话框
     */
    public void showWaitDialog() {
        // Skips all work once the activity is finishing. A single dialog is built lazily and
        // reused for every request.
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
        }
        // 防止重复弹出，点击过快时候，进度对话框不消失
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * 隐藏加载中对话框
     */
    public void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }
        // If dismissing throws, the reference is dropped so the next showWaitDialog builds a new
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
