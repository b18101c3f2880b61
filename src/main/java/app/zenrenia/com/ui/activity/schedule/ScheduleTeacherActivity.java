/*
 * Lets a user pick appointment time slots with one teacher across several calendar days, then
 * hands the chosen slot ids to SparringConfirmOrderActivity. initData reads the teacher id,
 * subjects, status and date from the intent, builds the subject chips, course-form chips and slot
 * adapter, then calls requestPrebookDates; that request, on success or failure, chains into
 * requestTeacherSchedule, which fills the slot list, redraws the day mark and recounts the confirm
 * button. The day being edited is held in date and currentCalendar, timesByDate maps day strings
 * to slot id lists, selectedTimes is the list for that day, and confirmedTimes is the union of all
 * lists. Calendar callbacks change requestMonth or date and rerun the requests, and the scheme
 * text stored on each Calendar both decides how a day is drawn and whether onCalendarIntercept
 * lets it be picked.
 */
package app.zenrenia.com.ui.activity.schedule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.schedule.ScheduleAppointmentApi;
import app.zenrenia.com.http.api.schedule.ScheduleTeacherApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.course.TypesSelectAdapter;
import app.zenrenia.com.ui.adapter.schedule.AppointTimeAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.TypesSelectBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.aop.SingleClick;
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
import com.haibin.calendarview.CalendarView;
import com.hjq.base.BaseDialog;

import com.haibin.calendarview.Calendar;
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
 * 老师的预约排课
 */
public class ScheduleTeacherActivity extends AppActivity
        implements CalendarView.OnCalendarMultiSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener {

    /**
     * Tag passed to Timber and LogUtils for every log line of this screen.
     */
    private final String logTag = ScheduleTeacherActivity.class.getSimpleName();

    /**
     * Credentials read from MMKVUtils in initData and sent with both API requests.
     */
    private int uid;
    private String token;
    /**
     * 预约状态类型
     */
    private String status;

    /**
     * 是否可以翻到下一页
     */
    private boolean canNext;

    /**
     * 课程列表
     */
    private List<ScheduleTeacherApi.Bean> scheduleList;

    /**
     * 预排列表（日期）
     */
    private List<ScheduleAppointmentApi.Bean.PrebookBean> prebookList;

    /**
     * 存放时间的列表
     */
    private List<Integer> selectedTimes;

    /**
     * 存放每天当前选择的时间列表
     */
    private Map<String, List<Integer>> timesByDate;

    /**
     * 当前教师的ID
     */
    private int teacherId;

    private CalendarView calendarView;
    /**
     * 当前选择的日期
     */
    private String selectedDate;
    /**
     * 获取的课程日期：年+月
     */
    private String yearMonth;
    /**
     * 请求的年月
     */
    private String requestMonth;

    /**
     * 教学类型
     */
    private RecyclerView methodRecycler;
    /**
     * 教学类型Adapter
     */
    private TypesSelectAdapter typeAdapter;

    /**
     * 教学科目
     */
    private RecyclerView projectRecycler;

    /**
     * 预约时间
     */
    private RecyclerView timeRecycler;

    /**
     * 标签颜色
     */
    private int schemeColor;

    /**
     * 预约时间Adapter
     */
    private AppointTimeAdapter timeAdapter;

    /**
     * 当前选定的老师日历
     */
    private Calendar currentCalendar;

    /**
     * 当前预定的课程日期
     */
    private String date;

    /**
     * 当前日期
     */
    private Calendar todayCalendar;

    /**
     * 确定的预约课程
     */
    private TextView confirmButton;

    /**
     * 提交的预约时间Id列表
     */
    private List<Integer> confirmedTimes;
    /**
     * 选中的在线或者教学 0 或 1
     */
    private String live;

    /**
     * 拼接的IdS字符串
     */
    private String oids;

    /**
     * 教学科目
     */
    private String subjects;

    /**
     * The next button only scrolls while canNext is true; the title is rewritten on every month
     * change.
     */
    private ImageView prevButton;
    private ImageView nextButton;
    private TextView monthTitle;


    /**
     * 日历是否已初始化
     */
    private boolean initialized = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_teacher;
    }

    /**
     * Negates the base class default, so swipe-back is on here exactly when AppActivity turns it
     * off by default.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    /**
     * Registers this activity for all five calendar listener types; initData detaches the
     * intercept listener briefly while it scrolls to a passed date.
     */
    @Override
    public void initView() {
        prevButton = findViewById(R.id.schedule_teacher_img_previous_page);
        monthTitle = findViewById(R.id.schedule_teacher_tv_current_month);
        nextButton = findViewById(R.id.schedule_teacher_img_next_page);
        calendarView = findViewById(R.id.schedule_teacher_calendar_view);
        calendarView.setOnCalendarMultiSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnMonthChangeListener(this);

        methodRecycler = findViewById(R.id.schedule_teacher_recycler_methods);
        projectRecycler = findViewById(R.id.schedule_teacher_recycler_project);
        timeRecycler = findViewById(R.id.schedule_teacher_recycler_time);
        confirmButton = findViewById(R.id.schedule_teacher_tv_confirm);
        setOnClickListener(prevButton, nextButton, confirmButton);

    }

    /**
     * Order matters here: live must be set by buildTypeList, and timesByDate, selectedTimes and
     * timeAdapter must exist, before the first requestPrebookDates runs, because its chained
     * callback reads all of them.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // teacherId stays 0 when the intent carries no extras.
        if (getIntent().getExtras() != null) {
            teacherId = getIntent().getExtras().getInt("teacher_id");
        }

        //老师的科目
        String types = getIntent().getExtras().getString("subjects");
        //预约状态类型
        status = getIntent().getExtras().getString("status");
        // date is either empty or a dash-separated year-month-day string; it picks which branch
        // below seeds the calendar.
        date = getIntent().getExtras().getString("date");


        // Subjects are split on single spaces into chips, the first preselected and copied into
        // subjects; for example "piano violin" gives two chips with "piano" selected. A single
        // word gives one unselected chip and subjects stays null, so confirming then asks the user
        // to pick a subject.
        if (!TextUtils.isEmpty(types)) {
            List<TypesSelectBean> data = new ArrayList<>();
            if (types == null) {
                return;
            }
            //检查是否包含空格
            if (types.contains(" ")) {
                //包含空格，使用空格分割字符串
                String[] typeArray = types.split(" ");
                for (int i = 0; i < typeArray.length; i++) {
                    TypesSelectBean typesBean = new TypesSelectBean();
                    if (i == 0) {
                        typesBean.setSelect(true);
                    } else {
                        typesBean.setSelect(false);
                    }
                    subjects = typeArray[0];
                    typesBean.setBranchName(typeArray[i]);
                    data.add(typesBean);
                }
            } else {
                TypesSelectBean typesBean = new TypesSelectBean();
                typesBean.setSelect(false);
                typesBean.setBranchName(types);
                data.add(typesBean);
            }

            // Chips run left to right and wrap onto new rows when a row is full.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
            // 流式布局的排列参数
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

            projectRecycler.setLayoutManager(flexboxLayoutManager);
            TypesSelectAdapter adapter = new TypesSelectAdapter(this);
            // Every chip is cleared before the clicked one is toggled, so the toggle always ends
            // selected and exactly one subject is chosen; subjects then takes its name.
            adapter.setCallback((view, i) -> {
                TypesSelectBean item = adapter.getItem(i);
                if (adapter.getData() == null) {
                    return;
                }
                for (TypesSelectBean date : adapter.getData()) {
                    date.setSelect(false);
                }
                item.setSelect(!item.isSelect());
                adapter.setItem(i, item);
                adapter.setData(adapter.getData());
                subjects = item.getBranchName();
                LogUtils.i("选中的教学科目：" + subjects);
            });
            projectRecycler.setAdapter(adapter);
            adapter.setData(data);
        }

        // 可选日期范围：今天至明年年底
        int startYear = DateUtils.getCurrentYear();
        // Selectable days run from today to 31 December of the next year; if the current year is Y
        // the range ends in Y+1.
        int endYear = DateUtils.getCurrentYear() + 1;
        int startMonth = DateUtils.getCurrentMonth();
        int endMonth = 12;
        int endDay = 31;
        int startDay = DateUtils.getCurrentDay();
        calendarView.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay);

        // Multi-select is capped at 365 days; going over calls onMultiSelectOutOfSize, which shows
        // a toast.
        int maxRange = 365;
        calendarView.setMaxMultiSelectSize(maxRange);


        // 设置上一次选中的日期
        if (TextUtils.isEmpty(date)) {
            // With no date passed, today's date seeds yearMonth, date, selectedDate and
            // currentCalendar; month and day go through padZero and are joined with dashes.
            int yearCalendar = calendarView.getCurYear();
            int monthCalendar = calendarView.getCurMonth();
            int dayCalendar = calendarView.getCurDay();

            // 月份、日期需补零
            String monthString = DateUtils.padZero(monthCalendar);
            String dayString = DateUtils.padZero(dayCalendar);

            yearMonth = yearCalendar + "-" + monthString;
            monthTitle.setText(String.format("%d年%d月", yearCalendar, monthCalendar));
            date = yearCalendar + "-" + monthString + "-" + dayString;
            this.selectedDate = date;


            // todayCalendar starts with no scheme, and currentCalendar points at the same object,
            // so scheme changes to the current day also land on todayCalendar.
            if (todayCalendar == null) {
                todayCalendar = new Calendar();
            }
            //当前月份对应的请求数据
            todayCalendar.setYear(yearCalendar);
            todayCalendar.setMonth(monthCalendar);
            todayCalendar.setDay(dayCalendar);
            currentCalendar = todayCalendar;
        } else if (date.contains("-") && date.split("-").length > 2) {
            // A passed date with at least three dash parts is split and parsed; a non-numeric part
            // makes Integer.parseInt throw NumberFormatException. A non-empty date that fails this
            // check leaves yearMonth and currentCalendar unset.
            String year = date.split("-")[0];
            String month = date.split("-")[1];
            String day = date.split("-")[2];

            int yearInt = Integer.parseInt(year);
            int monthInt = Integer.parseInt(month);
            int dayInt = Integer.parseInt(day);

            //当前月份对应的请求数据
            this.yearMonth = year + "-" + month;
            monthTitle.setText(String.format("%d年%d月", yearInt, monthInt));

            if (todayCalendar == null) {
                todayCalendar = new Calendar();
            }
            todayCalendar.setYear(yearInt);
            todayCalendar.setMonth(monthInt);
            todayCalendar.setDay(dayInt);
            currentCalendar = todayCalendar;

            //滚动到指定日期期间先移除监听
            calendarView.setOnCalendarInterceptListener(null);
            calendarView.scrollToCalendar(yearInt, monthInt, dayInt);
            calendarView.setOnCalendarInterceptListener(this);
        }

        // Set only now so that onMonthChange calls fired by the setup scroll return early instead
        // of requesting data before the collections below exist.
        initialized = true;
        // requestMonth starts at the seeded year-month; onMonthChange overwrites it as the user
        // pages.
        requestMonth = yearMonth;
        //集合初始化
        selectedTimes = new ArrayList<>();
        timesByDate = new HashMap<>();
        confirmedTimes = new ArrayList<>();
        // The confirm label shows how many slot ids are in confirmedTimes, zero at start;
        // refreshConfirmCount keeps it current.
        confirmButton.setText(String.format(getString(R.string.schedule_confirm_num), confirmedTimes.size()));

        timeAdapter = new AppointTimeAdapter(this);
        timeRecycler.setAdapter(timeAdapter);
        // Toggling a slot adds its id to selectedTimes or removes every copy of it, rejoins oids,
        // stores the list under date, redraws the day, then reloads the slot list. For example
        // checking ids 12 and 15 gives oids "12,15", and unchecking 12 leaves "15".
        timeAdapter.setOnTimeslotCheckedListener((adapter, position, childPosition, checked) -> {
            ScheduleTeacherApi.Bean timeBean = timeAdapter.getItem(position);
            ScheduleTeacherApi.Bean.ListBean dataBean = timeBean.getList().get(childPosition);
            dataBean.setIsSelect(!dataBean.getIsSelect());
            timeAdapter.setItem(position, timeBean);
            int id = dataBean.getId();

            if (dataBean.getIsSelect()) {
                selectedTimes.add(id);
            } else {
                for (Iterator<Integer> iterator = selectedTimes.iterator(); iterator.hasNext(); ) {
                    Integer item = iterator.next();
                    // item is an Integer and id an int, so item is unboxed and the values are
                    // compared, not the references.
                    if (item == id) {
                        // 安全地移除元素
                        iterator.remove();
                    }
                }
            }
            oids = StringUtils.join(selectedTimes, ",");

            // The map stores the same list object, so later changes to selectedTimes also show up
            // in this entry.
            timesByDate.put(date, selectedTimes);
            // An empty list marks the day red with the unselected text; any chosen slot marks it
            // with the main text color and the scheduled text.
            if (selectedTimes == null || selectedTimes.size() == 0) {
                schemeColor = ContextCompat.getColor(this, R.color.app_color_red_text);
                currentCalendar.setSchemeColor(schemeColor);
                currentCalendar.setScheme(getString(R.string.unselected));
                calendarView.addSchemeDate(currentCalendar);
            } else {
                schemeColor = ContextCompat.getColor(this, R.color.app_color_main_text);
                currentCalendar.setSchemeColor(schemeColor);
                currentCalendar.setScheme(getString(R.string.scheduled)); // 设置日期标签\文本
                calendarView.addSchemeDate(currentCalendar);
            }
            oids = StringUtils.join(selectedTimes, ",");
            requestTeacherSchedule();
        });

        // 课程形式列表
        List<TypesSelectBean> typesSelectBeans = buildTypeList();
        // buildTypeList sets live as a side effect, so it runs before the first prebook request
        // below.
        typeAdapter = new TypesSelectAdapter(this);
        typeAdapter.setData(typesSelectBeans);
        methodRecycler.setAdapter(typeAdapter);
        // Switching to a form whose num differs from live clears selectedTimes, timesByDate and
        // oids before live changes; selectedTimes is cleared in place, so any map entry sharing it
        // empties too. All chips are cleared first, so the clicked one always ends selected, then
        // the month's days are reloaded for the new form.
        typeAdapter.setCallback((recyclerView, position) -> {
            if (typeAdapter.getData() == null) {
                return;
            }
            TypesSelectBean typesSelectBean = typeAdapter.getItem(position);
            for (TypesSelectBean date : typeAdapter.getData()) {
                date.setSelect(false);
            }

            if (!TextUtils.equals(live, String.valueOf(typesSelectBean.getNum()))) {
                // 切换了课程形式：清空已选的时间
                selectedTimes.clear();
                timesByDate.clear();
                oids = "";
            }

            typesSelectBean.setSelect(!typesSelectBean.isSelect());
            typeAdapter.setItem(position, typesSelectBean);
            typeAdapter.setData(typeAdapter.getData());
            // 课程形式
            live = String.valueOf(typesSelectBean.getNum());
            showWaitDialog();
            requestPrebookDates();
        });

        // The wait dialog shown here is dismissed by requestTeacherSchedule's callbacks, which the
        // prebook request reaches on both success and failure.
        showWaitDialog();
        requestPrebookDates();
    }

    /**
     * Previous scrolls back without animation; next scrolls only while canNext from the last
     * prebook response is true, otherwise a toast says no more classes are available.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (prevButton.equals(view)) {
            // 上一页
            calendarView.scrollToPre(false);
        } else if (nextButton.equals(view)) {
            // 下一页
            if (canNext) {
                calendarView.scrollToNext();
            } else {
                ToastUtils.showShort(getString(R.string.there_are_no_more_classes_available));
            }
        } else if (confirmButton.equals(view)) {

            // Joins the slot ids of every day, not just the current one; for example [3, 8, 9]
            // gives "3,8,9". Both a subject and at least one slot are required before the order
            // screen opens, and a result code of 1020 from it closes this screen as well.
            String oiDs = StringUtils.join(confirmedTimes, ",");

            if (TextUtils.isEmpty(subjects)) {
                toast(getString(R.string.please_choose_practice_subject));
                return;
            }
            if (TextUtils.isEmpty(oiDs)) {
                toast(getString(R.string.please_choose_appointment_time));
                return;
            }

            Intent intent = new Intent();
            intent.setClass(this, SparringConfirmOrderActivity.class);
            intent.putExtra("subjects", subjects);
            intent.putExtra("oidS", oiDs);
            intent.putExtra("live", live);
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == 1020) {
                    finish();
                }
            });
        }
    }

    /**
     * 年份改变
     *
     * @param year 年份
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onYearChange(int year) {
        // Only logs; year changes trigger no request, while month changes reload data in
        // onMonthChange.
        Timber.tag(logTag)
                .d("onYearChange  -- " + year);
    }

    /**
     * Runs when a tap hits a day that onCalendarIntercept rejected, and only logs a reason. An
     * empty scheme is split into past days and days with no teacher schedule using the same
     * component test as onCalendarIntercept; today is logged without zero padding.
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // 当前日历下
        String scheme = calendar.getScheme();
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        int curDay = calendarView.getCurDay();
        // 系统日期
        String today = curYear + "-" + curMonth + "-" + curDay;
        if (TextUtils.isEmpty(calendar.getScheme())) {
            //判断是否早于今天
            int year = calendar.getYear();
            int month = calendar.getMonth();
            int day = calendar.getDay();

            if (year <= curYear && month <= curMonth && day < curDay) {
                //为空，表示【过去的日期】
                LogUtils.e("onCalendarInterceptClick：" + today + "：请选择今天及之后的约课日期：", isClick);
            } else {
                //为空，表示【这一天不在老师的可用预约列表上】
                LogUtils.e("onCalendarInterceptClick：" + today + "：该老师没有约课安排：", isClick);
            }
        } else {
            //不为空，表示【这一天在老师的可用预约列表上】
            LogUtils.e("onCalendarInterceptClick：" + today + "：" + scheme, isClick);
        }
    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
        // maxSize is the 365 set in initData.
        toast("超过最大选择数量 ：" + maxSize);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendarWeek) {
        // Only logs; the range set in initData already keeps the user from reaching these days.
        Timber.tag(logTag)
                .d("onCalendarOutOfRange%s", calendarWeek);
    }

    /**
     * 日历拦截：早于今天的日期，或标签不是可约、已选、已预约、未选的日期，都不可选
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Because && binds tighter than ||, a day is blocked when its year and month are not after
        // the current ones and its day is before the current day, or when its scheme is none of
        // the four labels checked here. So days marked about_full, space or with no mark at all
        // can never be picked, while a future day marked reducible returns false and can be.
        Boolean isSelected = TextUtils.equals(calendar.getScheme(), getString(R.string.selected));
        Boolean isAvailable = TextUtils.equals(calendar.getScheme(), getString(R.string.reducible));
        Boolean isScheduled = TextUtils.equals(calendar.getScheme(), getString(R.string.scheduled));
        Boolean isUnselected = TextUtils.equals(calendar.getScheme(), getString(R.string.unselected));
        return calendar.getYear() <= calendarView.getCurYear()
                && calendar.getMonth() <= calendarView.getCurMonth()
                && calendar.getDay() < calendarView.getCurDay()
                || (!isAvailable && !isSelected && !isUnselected && !isScheduled);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onMonthChange(int year, int month) {
        // Returns early until initData has finished, so setup scrolls do not fire requests.
        if (!initialized) {
            return;
        }

        String titleString = String.format("%d年%d月", year, month);
        LogUtils.eTag(logTag, "月视图滑动监听：" + titleString);
        // 同步标题内容
        monthTitle.setText(titleString);
        // 同步筛选月份接口数据
        String year1 = String.valueOf(year);
        // requestMonth becomes the year, a dash and the padded month, and the month's bookable
        // days are reloaded with it.
        String month1 = DateUtils.padZero(month);
        requestMonth = year1 + "-" + month1;
        showWaitDialog();
        requestPrebookDates();
    }

    /**
     * 获取老师可以预约的日期列表
     */
    public void requestPrebookDates() {
        // Sends uid, token, teacher id, requestMonth and live. On failure it still calls
        // requestTeacherSchedule, so the wait dialog is dismissed and the slot list reloads for
        // the current date.
        ScheduleAppointmentApi api = new ScheduleAppointmentApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTid(teacherId);
        api.setYm(requestMonth);
        api.setLive(live);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<ScheduleAppointmentApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(logTag)
                                .d("请求获取老师可预约排课的日期API接口失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        requestTeacherSchedule();
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onHttpSuccess(HttpData<ScheduleAppointmentApi.Bean> result) {
                        ScheduleAppointmentApi.Bean data = result.getData();
                        if (data != null) {
                            // canNext comes from the server flag and gates both the next button
                            // and month-view scrolling.
                            canNext = data.getProximo();
                            prebookList = data.getPrebook();

                            // 周视图滑动监听
                            calendarView.setOnWeekChangeListener(calendars -> {
                                LogUtils.eTag(logTag, "周视图滑动监听：" + new Gson().toJson(calendars));
                                for (Calendar calendar : calendars) {
                                    if (!canNext) {
                                        if (SdkUtils.isDateMarked(calendar)) {
                                            calendarView.setWeekViewScrollable(canNext);
                                            break;
                                        } else {
                                            calendarView.setWeekViewScrollable(true);
                                        }
                                    }
                                }
                            });

                            calendarView.setMonthViewScrollable(canNext);
                            if (prebookList != null && prebookList.size() != 0) {
                                // With any selections stored, each bookable day whose date string
                                // exactly equals a key holding a non-empty list gets optional 2
                                // and so is drawn as scheduled. The match is plain string
                                // equality, so keys and server dates must use the same formatting
                                // and padding.
                                if (timesByDate == null || timesByDate.size() == 0) {

                                } else {
                                    // 遍历可预约的日期
                                    for (ScheduleAppointmentApi.Bean.PrebookBean scheduleBean : prebookList) {
                                        // 日期
                                        String currentTime = scheduleBean.getDate();
                                        // 遍历已选择的时间列表
                                        for (Map.Entry<String, List<Integer>> entry : timesByDate.entrySet()) {
                                            String date = entry.getKey();
                                            List<Integer> timeSlots = entry.getValue();
                                            if (timeSlots != null && timeSlots.size() != 0) {
                                                // 判断两个日期字符串是否相等
                                                if (TextUtils.equals(currentTime, date)) {
                                                    // 该日期已有选定的时间
                                                    scheduleBean.setOptional(2);
                                                }
                                            }
                                        }

                                    }
                                }

                                // 统一：设置绘制样式
                                applyPrebookScheme(prebookList);
                            }
                        }
                        // Called whether or not the response carried data, so the slot list and
                        // wait dialog are always settled.
                        requestTeacherSchedule();
                    }
                });
    }

    /**
     * 获取老师的预约时间段
     */
    public void requestTeacherSchedule() {
        // Sends oids for the current day, date, teacher id and live. On success each returned slot
        // is marked selected when its id appears in the stored list of any day, not only the
        // current one.
        ScheduleTeacherApi api = new ScheduleTeacherApi();
        api.setUid(uid);
        api.setToken(token);
        api.setOids(oids);
        api.setDate(date);
        api.setTid(teacherId);
        api.setLive(live);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<ScheduleTeacherApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<ScheduleTeacherApi.Bean> result) {
                        dismissWaitDialog();
                        // 设置当前日期内所有可预约的对应时间
                        scheduleList = result.getData();
                        if (scheduleList != null) {
                            //根据已选的时间Id标记选中状态
                            for (final ScheduleTeacherApi.Bean b : scheduleList) {
                                List<ScheduleTeacherApi.Bean.ListBean> lists = b.getList();
                                for (ScheduleTeacherApi.Bean.ListBean item : lists) {
                                    int oid = item.getId();
                                    if (timesByDate == null || timesByDate.size() == 0) {
                                    } else {
                                        //遍历Map
                                        for (Map.Entry<String, List<Integer>> entry : timesByDate.entrySet()) {
                                            List<Integer> oids = entry.getValue();
                                            //遍历数值（取出选中id）
                                            for (Integer aInt : oids) {
                                                if (oid == aInt) {
                                                    //选中对应时间槽
                                                    item.setIsSelect(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The adapter gets the list even when it is null.
                        timeAdapter.setData(scheduleList);
                        //日期列表非空，则更新选择标签
                        if (timeAdapter.getData() != null && timeAdapter.getData().size() != 0) {
                            if (timesByDate == null || timesByDate.size() == 0) {
                            } else {
                                List<Integer> timeSlots = timesByDate.get(date);
                                if (timeSlots == null || timeSlots.size() == 0) {
                                    // 重新赋值为红色
                                    schemeColor = ContextCompat.getColor(ScheduleTeacherActivity.this, R.color.app_color_red_text);
                                    currentCalendar.setScheme(getString(R.string.unselected)); // 设置日期标签\文本
                                } else {
                                    schemeColor = ContextCompat.getColor(ScheduleTeacherActivity.this, R.color.app_color_main_text);
                                    currentCalendar.setScheme(getString(R.string.scheduled)); // 设置日期标签\文本
                                }

                                currentCalendar.setSchemeColor(schemeColor);
                                calendarView.addSchemeDate(currentCalendar);
                            }
                        }

                        // confirmedTimes is rebuilt after every slot load, so the button count
                        // follows changes made on any day.
                        refreshConfirmCount();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Failure still dismisses the wait dialog so the screen is not left
                        // blocked.
                        Timber.tag(logTag)
                                .d("请求获取老师的预约API接口失败原因：%s", throwable.getMessage());
                        dismissWaitDialog();
                        toast(throwable.getMessage());
                    }
                });
    }

    public void refreshTimeAdapter() {
        timeAdapter.getData();
    }

    /**
     * 显示等待对话框
     */
    public void showWaitDialog() {
        // One dialog is built lazily and reused; a visible one is dismissed then shown again, and
        // nothing happens while the activity is finishing. Several requests share it, so the first
        // dismissal hides it for all of them.
        if (!isFinishing()) {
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
    }

    /**
     * Shared by showWaitDialog and dismissWaitDialog; it is set back to null when dismissing
     * throws, so the next show builds a new one.
     */
    private BaseDialog waitDialog;

    /**
     * 隐藏等待对话框
     */
    public void dismissWaitDialog() {
        if (!isFinishing()) {
            try {
                if (waitDialog != null) {
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    private void refreshConfirmCount() {
        // Rebuilt from scratch, skipping null or empty lists; for example lists [3] and [8, 9]
        // give [3, 8, 9] and a count of 3. Order follows HashMap iteration, and an id stored under
        // two days is counted twice.
        confirmedTimes.clear();
        for (Map.Entry<String, List<Integer>> entry : timesByDate.entrySet()) {
            List<Integer> value = entry.getValue();
            if (value == null || value.size() == 0) continue;
            confirmedTimes.addAll(value);
        }

        confirmButton.setText(String.format(getString(R.string.schedule_confirm_num), confirmedTimes.size()));
    }

    /**
     * 设置每天的日期样式
     *
     * @param prebookList 可预约的日期列表
     */
    public void applyPrebookScheme(List<ScheduleAppointmentApi.Bean.PrebookBean> prebookList) {

        // Builds the whole scheme map and hands it to setSchemeDate, which replaces the calendar's
        // marks, so days marked earlier by addSchemeDate are redrawn from this list. Keys come
        // from Calendar.toString() of a throwaway Calendar for the same day; its color and text
        // are not used. Year, month and day are parsed before the optional check, so a non-numeric
        // part throws for any state, and optional values other than 1, 0, -1 and 2 add nothing.
        Map<String, Calendar> map = new HashMap<>(prebookList.size());
        for (ScheduleAppointmentApi.Bean.PrebookBean bean : prebookList) {
            String d = bean.getDate();
            int optional = bean.getOptional();
            String year = bean.getY();
            String m = bean.getM();
            String dd = bean.getD();
            int y = Integer.parseInt(year);
            int md = Integer.parseInt(m);
            int dp = Integer.parseInt(dd);

            // 1为有课且未满（可预约）
            if (optional == 1) {
                //判断日期的有效性
                Boolean isValidDate = DateUtils.isValidDate(y, md, dp);
                if (!isValidDate) {
                    continue;
                }

                //该日期非点击日期（设置可用状态），点击日期（编辑中确认日期状态背景）
                if (TextUtils.equals(date, d)) {
                    currentCalendar = createScheme(y, md, dp, ContextCompat.getColor(this, R.color.white), getString(R.string.selected));
                    map.put(currentCalendar.toString(), currentCalendar);
                } else {
                    int textColor = ContextCompat.getColor(this, R.color.app_color_black_text);
                    String key = createScheme(y, md, dp, textColor, getString(R.string.reducible)).toString();
                    Calendar reducible = createScheme(y, md, dp, ContextCompat.getColor(this, R.color.app_color_main), getString(R.string.reducible));
                    // 使用映射，确保同一个日期仅展示一条
                    map.put(key, reducible);
                }
                // 0为约满
            } else if (optional == 0) {
                int textColor = ContextCompat.getColor(this, R.color.app_color_black_text);
                String key = createScheme(y, md, dp, textColor, getString(R.string.about_full)).toString();
                Calendar aboutFull = createScheme(y, md, dp, ContextCompat.getColor(this, R.color.app_color_main), getString(R.string.about_full));
                // 使用映射，确保同一个日期仅展示一条
                map.put(key, aboutFull);
            }
            // -1为无课程
            else if (optional == -1) {
                int textColor = ContextCompat.getColor(this, R.color.app_color_black_text);
                String key = createScheme(y, md, dp, textColor, getString(R.string.space)).toString();
                Calendar space = createScheme(y, md, dp, ContextCompat.getColor(this, R.color.app_color_gray_text), getString(R.string.space));
                // 使用映射，确保同一个日期仅展示一条
                map.put(key, space);
            }
            // 2：已选中【预约时间】内的日期
            else if (optional == 2) {
                int scheduledColor = ContextCompat.getColor(this, R.color.app_color_main_text);
                String key = createScheme(y, md, dp, scheduledColor, getString(R.string.scheduled)).toString();
                Calendar scheduled = createScheme(y, md, dp, ContextCompat.getColor(this, R.color.app_color_main_text), getString(R.string.scheduled));
                // 使用映射，确保同一个日期仅展示一条
                map.put(key, scheduled);
            }
        }

        // 统一：设置绘制样式(更新可约日历视图)
        calendarView.setSchemeDate(map);
    }

    /**
     * 筛选条件列表-课程
     *
     * @return 课程列表
     */
    private List<TypesSelectBean> buildTypeList() {
        List<TypesSelectBean> typesSelectBeans = new ArrayList<>();

        // Status "1" offers only teaching with live "1", "2" only sparring with live "0", and "3"
        // both with sparring preselected and live "0". Any other status returns an empty list and
        // leaves live null.
        if (TextUtils.equals(status, 1 + "")) {
            //教学
            live = 1 + "";
            TypesSelectBean selectBean = new TypesSelectBean();
            selectBean.setBranchName(getResources().getString(R.string.scheduled_courses_teaching));
            selectBean.setNum(1);
            selectBean.setSelect(true);


            typesSelectBeans.add(selectBean);
        } else if (TextUtils.equals(status, 2 + "")) {
            //练习
            live = 0 + "";
            TypesSelectBean selectBean = new TypesSelectBean();
            selectBean.setBranchName(getResources().getString(R.string.scheduled_courses_sparring));
            selectBean.setNum(0);
            selectBean.setSelect(true);

            typesSelectBeans.add(selectBean);
        } else if (TextUtils.equals(status, 3 + "")) {
            //默认【练习】
            live = 0 + "";
            TypesSelectBean selectBean = new TypesSelectBean();
            selectBean.setBranchName(getResources().getString(R.string.scheduled_courses_sparring));
            selectBean.setNum(0);
            selectBean.setSelect(true);

            //教学
            TypesSelectBean typesSelectBean = new TypesSelectBean();
            typesSelectBean.setBranchName(getResources().getString(R.string.scheduled_courses_teaching));
            typesSelectBean.setNum(1);
            typesSelectBean.setSelect(false);

            typesSelectBeans.add(selectBean);
            typesSelectBeans.add(typesSelectBean);
        }

        return typesSelectBeans;
    }

    //创建带标签的日历
    private Calendar createScheme(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color); //如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * selectedDate is updated on every call, but only a user click moves currentCalendar and date
     * and reloads the slots. This date is built without zero padding, so month 3 day 7 ends in
     * "-3-7".
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Timber.tag(logTag)
                .d("onCalendarSelect  -- " + isClick + "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --    --   " + calendar.getScheme());
        selectedDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        if (isClick) {
            currentCalendar = calendar;
            date = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            showWaitDialog();
            requestTeacherSchedule();
        }
    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        // d is the picked day with month and day run through padZero.
        String d = String.valueOf(calendar.getYear()) + "-"
                + DateUtils.padZero(calendar.getMonth())
                + "-"
                + DateUtils.padZero(calendar.getDay());

        // 更新为选中的日期数据内容
        String scheme = currentCalendar.getScheme();

        // （1）旧的刷新成可用
        // （2）新的刷新成已选择
        if (TextUtils.isEmpty(scheme)) {
            // 直接选择：未选状态
            setSelectedCalendar(calendar, d, R.color.app_color_red_text);
        } else {
            // 处理可用、未选择的日历背景
            if (TextUtils.equals(scheme, getString(R.string.reducible)) ||
                    TextUtils.equals(scheme, getString(R.string.unselected))) {
                // 先刷新上一个日历背景
                Calendar reducibleCalendar = createReducibleCalendar();
                calendarView.addSchemeDate(reducibleCalendar);

                // 当前日历
                setSelectedCalendar(calendar, d, R.color.app_color_red_text);
            } else if (TextUtils.equals(scheme, getString(R.string.scheduled))) {
                setSelectedCalendar(calendar, d, R.color.app_color_black_text);
            } else if (TextUtils.equals(scheme, getString(R.string.selected))) {
                if (timeAdapter.getData() != null && timeAdapter.getData().size() != 0) {
                    Calendar reducibleCalendar = createReducibleCalendar();
                    calendarView.addSchemeDate(reducibleCalendar);
                }

                // 最新的选中当前日历
                setSelectedCalendar(calendar, d, R.color.app_color_red_text);
            }

        }

        //初始化默认选中值（共用对象）
        List<Integer> integers = timesByDate.get(date);
        if (integers == null || integers.size() == 0) {
            //空，则新建数组储存集合
            selectedTimes = new ArrayList<>();
            timesByDate.put(d, selectedTimes);
        } else {
            //非空，则取出上次选择的值
            selectedTimes = integers;
            timesByDate.put(date, selectedTimes);
        }

        // oids is joined from the list stored for d.
        oids = StringUtils.join(timesByDate.get(d), ",");
        //刷新选中时间列表
        showWaitDialog();
        requestTeacherSchedule();
    }

    /**
     * 用当前日历创建可预约状态的日历
     *
     * @return 可预约状态的日历
     */
    private Calendar createReducibleCalendar() {
        // Copies the day of currentCalendar into a new Calendar labelled reducible in the main
        // text color; it also overwrites the shared schemeColor field.
        int yearCalendar = currentCalendar.getYear();
        int monthCalendar = currentCalendar.getMonth();
        int dayCalendar = currentCalendar.getDay();

        Calendar reducibleCalendar = new Calendar();
        reducibleCalendar.setYear(yearCalendar);
        reducibleCalendar.setMonth(monthCalendar);
        reducibleCalendar.setDay(dayCalendar);
        schemeColor = ContextCompat.getColor(this, R.color.app_color_main_text);
        reducibleCalendar.setScheme(getString(R.string.reducible));
        reducibleCalendar.setSchemeColor(schemeColor);
        return reducibleCalendar;
    }

    /**
     * 设置当前选定的日期，并标记为未选
     *
     * @param calendar 日历
     * @param date     日期
     * @param color    颜色
     */
    private void setSelectedCalendar(Calendar calendar, String date, int color) {
        // currentCalendar and date switch to the picked day, which is always labelled unselected
        // here; requestTeacherSchedule relabels it scheduled once the stored list for date is
        // non-empty.
        currentCalendar = calendar;
        this.date = date;
        schemeColor = ContextCompat.getColor(this, color);
        currentCalendar.setSchemeColor(schemeColor);
        currentCalendar.setScheme(getString(R.string.unselected)); // 设置日期标签\文本
        calendarView.addSchemeDate(currentCalendar);
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
        // Only logs; nothing is selected or changed.
        Timber.tag(logTag)
                .d("onCalendarMultiSelectOutOfRange%s", calendar);
    }

}
