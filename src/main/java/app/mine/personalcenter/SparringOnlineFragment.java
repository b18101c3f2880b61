/*
 * Drives the online sparring home screen. It reads the stored uid, token and register flag and
 * shows a loading dialog. When those credentials pass the login test it fetches today's lesson;
 * either way it then requests the advert images, and that request's callbacks close the dialog.
 * The today panel shows the lesson's teacher, time and avatar and keeps its room id, which the
 * enter button needs before it asks the server whether the room can be joined. The course and
 * schedule buttons open their screens directly or go through the login screen, and result code
 * 1016 from login or teacher booking triggers a reload.
 */
package app.mine.personalcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.utils.LoginUtils;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.AdvertMapApi;
import app.zenrenia.com.http.api.mine.online.IsEnterRoomApi;
import app.zenrenia.com.http.api.schedule.OnlineTodayApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.ScheduleAllTeacherActivity;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;
import app.zenrenia.com.ui.activity.schedule.ScheduledCoursesActivity;
import app.zenrenia.com.ui.activity.schedule.SparringAllTeacherActivity;
import app.zenrenia.com.ui.adapter.AdvertMapAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseDialog;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import java.util.List;

import timber.log.Timber;

/**
 * @desc : 线上陪练预约首页
 */
public class SparringOnlineFragment extends AppFragment<HomeActivity> {

    private final String logTag = SparringOnlineFragment.class.getSimpleName();

    private FrameLayout barLayout;

    private LinearLayout todayLayout;
    private ImageView headImage;
    private TextView projectText,nameText,timeText;
    private TextView enterText;

    private AppCompatImageView scheduleImage;//自己的预约
    private AppCompatImageView courseImage;//我的课程
    private AppCompatImageView teacherImage;//老师预约

    private RecyclerView classRecyclerView;

    private RecyclerView recyclerView;
    private AdvertMapAdapter advertAdapter;

    /**
     * These three are copied from MMKV on every load and every click, so requests and the login
     * test use the latest stored values.
     */
    private int uid;
    private String token;
    private int register;

    /**
     * Set to "bg_note" just before each load or click handling, and sent as the position of the
     * advert request.
     */
    private String advertPosition;//广告请求参数

    /**
     * Set equal to uid in loadUserInfo and sent as the tid of the today-lesson request.
     */
    private int courseId;

    /**
     * Zero means no lesson, and the enter button does nothing until requestTodayInfo stores a
     * non-zero id; the value is sent as teid and passed as the room_id extra.
     */
    private int roomId;//今日课程教室id

    /**
     * One dialog is reused across requests; it is built lazily when null, including after
     * dismissWait dropped it because dismissing failed.
     */
    private BaseDialog waitDialog;

    public static SparringOnlineFragment newInstance() {
        return new SparringOnlineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sparring_online;
    }

    @Override
    public void initView() {
        barLayout = (FrameLayout) findViewById(R.id.sparring_online_fl_bar);

        todayLayout = (LinearLayout) findViewById(R.id.sparring_online_ll_today);
        headImage = (ImageView) findViewById(R.id.sparring_online_img_head);
        projectText = (TextView) findViewById(R.id.sparring_online_tv_project);
        nameText = (TextView) findViewById(R.id.sparring_online_tv_name);
        timeText = (TextView) findViewById(R.id.sparring_online_tv_time);
        enterText = (TextView) findViewById(R.id.sparring_online_tv_enter);

        scheduleImage = (AppCompatImageView) findViewById(R.id.sparring_online_img_schedule);
        courseImage = (AppCompatImageView) findViewById(R.id.sparring_online_img_course);
        teacherImage = (AppCompatImageView) findViewById(R.id.sparring_online_img_teacher);

        recyclerView = (RecyclerView) findViewById(R.id.sparring_online_recycler_view);
        recyclerView.setFocusable(false);

        classRecyclerView = (RecyclerView) findViewById(R.id.sparring_online_rv_class);

        // Only these four views route to onClick.
        setOnClickListener(enterText,courseImage,teacherImage,scheduleImage);
    }

    @Override
    public void initData() {
        loadUserInfo();

        // The adapter shows the list from requestAdvertMap, which replaces its data only on a
        // successful response.
        advertAdapter = new AdvertMapAdapter(getAttachActivity());
        advertAdapter.setStyle("status");
        recyclerView.setAdapter(advertAdapter);

    }

    @Override
    protected void onFragmentResume(boolean hidden) {
        // Reloads each time the fragment is shown again, so credentials changed in MMKV while it
        // was hidden take effect.
        if (!hidden){
            loadUserInfo();
        }

    }

    private void showWaitDialog(){
        // No dialog can be shown for an absent or finishing activity, so the call is skipped.
        if (getAttachActivity()==null || getAttachActivity().isFinishing()){
            return;
        }
        if (waitDialog==null){
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // Dismissing and showing again keeps a single dialog instance when two loads overlap.
        if (waitDialog.isShowing()){
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    private void dismissWait(){
        // Same guard as showWaitDialog: nothing is dismissed for an absent or finishing activity.
        if (getAttachActivity()==null || getAttachActivity().isFinishing()){
            return;
        }
        try {
            if (waitDialog!=null && waitDialog.isShowing()){
                waitDialog.dismiss();
            }
        }catch (Exception e){
            // If dismissing throws, the reference is dropped so the next showWaitDialog builds a
            // fresh dialog.
            waitDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * 设置用户信息
     */
    void loadUserInfo(){
        // Credentials are read again on every load, so a login finished on another screen is
        // picked up here.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        register = MMKVUtils.getInstance().getRegister();

        advertPosition = "bg_note";
        // The login test used throughout is a non-empty token, a non-zero uid and register not
        // equal to 1. Both branches show the wait dialog, and requestAdvertMap closes it, whether
        // it is called directly here or after the today request succeeds or fails.
        if (!TextUtils.isEmpty(token) && uid!=0 && register!=1){
            showWaitDialog();

            courseId = uid;
            requestTodayInfo();

        }else {
            // Without credentials there is no lesson to show, so the panel is hidden but keeps its
            // layout space.
            todayLayout.setVisibility(View.INVISIBLE);
            showWaitDialog();
            requestAdvertMap();
        }
    }

    /**
     * 加载今日课程信息
     */
    private void requestTodayInfo(){
        PostRequest request = EasyHttp.post(this);
        OnlineTodayApi api = new OnlineTodayApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTid(courseId);
        (request.api(api))
                .request(new OnHttpListener<HttpData<OnlineTodayApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(logTag).d("请求获取陪练预约首页API接口失败原因：%s",e.getMessage());

                        toast(e.getMessage());
                        // A failure still moves on to the adverts, which is where the wait dialog
                        // gets dismissed.
                        requestAdvertMap();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<OnlineTodayApi.Bean> data) {
                        OnlineTodayApi.Bean bean = data.getData();

                        // A null bean falls to the else branch and hides the panel, even for a
                        // logged-in user.
                        if (LoginUtils.isLogin() && bean!=null){//已经登录了
                            String project = bean.getTname();
                            String name = bean.getInterval();
                            String  headIcon = bean.getHead();

                            String teacherType = bean.getTitle();

                            // The room id is stored before any display choice so the enter button
                            // can use it.
                            roomId = bean.getId();
                            //今日有课
                            todayLayout.setVisibility(View.VISIBLE);
                            // When every field is empty and the id is 0, a logged-in user still
                            // sees the panel, filled with the literal labels and a fixed default
                            // avatar; the logged-out branch below hides it instead.
                            if (TextUtils.isEmpty(project) && TextUtils.isEmpty(name) && TextUtils.isEmpty(headIcon) && TextUtils.isEmpty(teacherType) && roomId==0){
                                projectText.setText("project");
                                nameText.setText("name");
                                timeText.setText("time");

                                Glide.with(getAttachActivity())
                                        .load("https://static.example/uploads/default-avatar.png")
                                        .error(R.mipmap.icon_default_avatar)
                                        .placeholder(R.mipmap.icon_default_avatar)
                                        .transform(new CropCircleWithBorderTransformation(5, -1))
                                        .into(headImage);

                            }else {
                                // Fields are shown crosswise: title goes to the project view,
                                // tname to the name view and interval to the time view.
                                projectText.setText(teacherType);
                                nameText.setText(project);
                                timeText.setText(name);

                                // The avatar is cropped to a circle with border width 5 and border
                                // color -1; the default icon stands in while loading and on error.
                                Glide.with(getAttachActivity())
                                        .load(headIcon)
                                        .error(R.mipmap.icon_default_avatar)
                                        .placeholder(R.mipmap.icon_default_avatar)
                                        .transform(new CropCircleWithBorderTransformation(5, -1))
                                        .into(headImage);
                            }
                        }else {//当前没有登录状态
                            // Logged-out path: the lesson is shown only when at least one field is
                            // non-empty or the id is non-zero.
                            if (bean!=null){
                                String project = bean.getTname();
                                String name = bean.getInterval();
                                String  headIcon = bean.getHead();

                                String teacherType = bean.getTitle();

                                roomId = bean.getId();
                                //今日有课
                                if (TextUtils.isEmpty(project) && TextUtils.isEmpty(name) && TextUtils.isEmpty(headIcon) && TextUtils.isEmpty(teacherType) && roomId==0){
                                    todayLayout.setVisibility(View.INVISIBLE);
                                }else {
                                    todayLayout.setVisibility(View.VISIBLE);
                                    projectText.setText(teacherType);
                                    nameText.setText(project);
                                    timeText.setText(name);

                                    Glide.with(getAttachActivity())
                                            .load(headIcon)
                                            .error(R.mipmap.icon_default_avatar)
                                            .placeholder(R.mipmap.icon_default_avatar)
                                            .transform(new CropCircleWithBorderTransformation(5, -1))
                                            .into(headImage);
                                }

                            }else {
                                todayLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                        // Runs after every success branch, so the advert list loads and the wait
                        // dialog closes.
                        requestAdvertMap();
                    }
                });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Credentials are refreshed so the login tests below match the current stored state.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        register = MMKVUtils.getInstance().getRegister();

        advertPosition = "bg_note";

        if (enterText.equals(v)){//即将进入课堂
            //检查是否能进入房间
            if (roomId !=0){

                showWaitDialog();

                requestEnterRoom();
            }


        }else if(courseImage.equals(v)){//我的课程

            // If the login test fails, the login screen opens instead, and onLoginResult reloads
            // this screen when it returns 1016.
            Intent intent = new Intent();
            //我的课程
            if (!TextUtils.isEmpty(token) && uid!=0 && register!=1){
                //已经登录
                intent.setClass(getAttachActivity(), ScheduledCoursesActivity.class);
                startActivity(intent);
            }else {
                intent.setClass(getAttachActivity(), LoginAccountActivity.class);
                startActivityForResult(intent, (resultCode, data) -> onLoginResult(resultCode, data));
            }

        }else if(teacherImage.equals(v)){//老师预约

            // Teacher booking opens without a login test; its result goes to ReloadOnResult, which
            // reloads on 1016.
            Intent intent = new Intent();
            intent.setClass(getAttachActivity(), SparringAllTeacherActivity.class);
            startActivityForResult(intent, new ReloadOnResult(SparringOnlineFragment.this));

        }else if(scheduleImage.equals(v)){
            //我的预约
            Intent intent = new Intent();
            //我的预约
            if (!TextUtils.isEmpty(token) && uid!=0 && register!=1){
                //已经登录
                intent.setClass(getAttachActivity(), ScheduleAllTeacherActivity.class);
                startActivity(intent);
            }else {
                intent.setClass(getAttachActivity(), LoginAccountActivity.class);
                startActivityForResult(intent, (resultCode, data) -> onScheduleLoginResult(resultCode, data));
            }

        }
    }

    /**
     * Both login callbacks behave the same way: only result code 1016 reloads, and any other code
     * changes nothing.
     */
    private void onLoginResult(int resultCode, @Nullable Intent data){
        if (resultCode == 1016){
            loadUserInfo();
        }
    }

    private void onScheduleLoginResult(int resultCode, @Nullable Intent data){
        if (resultCode == 1016){
            loadUserInfo();
        }
    }

    /**
     * 获取广告图接口
     */
    public void requestAdvertMap(){
        // Uses the uid, token and advertPosition last set by loadUserInfo or onClick.
        PostRequest request = EasyHttp.post(this);
        AdvertMapApi api = new AdvertMapApi();
        api.setUid(uid);
        api.setToken(token);
        api.setPosition(advertPosition);
        (request.api(api))
                .request(new OnHttpListener<HttpListData<AdvertMapApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(logTag).d("请求广告图API接口失败原因：%s",e.getMessage());

                        toast(e.getMessage());

                        dismissWait();
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<AdvertMapApi.Bean> data) {
                        // The adapter keeps its previous list unless the response is non-null, has
                        // code 200 and carries a non-null list.
                        if (data!=null){
                            if (data.getCode()==200){
                                if (data.getData()!=null){
                                    List<AdvertMapApi.Bean> list = data.getData();

                                    advertAdapter.setData(list);
                                }
                            }
                        }
                        // Reached on every successful response, so the dialog closes even when the
                        // list is not replaced.
                        dismissWait();
                    }
                });
    }

    /**
     * 是否可以进入房间请求接口
     */
    private void requestEnterRoom(){
        PostRequest request = EasyHttp.post(this);
        IsEnterRoomApi api = new IsEnterRoomApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTeid(roomId);
        (request.api(api))
                .request(new OnHttpListener<HttpData<IsEnterRoomApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(logTag).d("请求是否可以进入房间API失败原因：%s",e.getMessage());

                        toast(e.getMessage());
                        dismissWait();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<IsEnterRoomApi.Bean> data) {
                        // The dialog closes before the response is examined, whatever the outcome.
                        dismissWait();
                        IsEnterRoomApi.Bean bean = data.getData();

                        int ifX = bean.getIfX();
                        String txt = bean.getTxt();
                        //是否可以进入房间
                        if (ifX == 1){
                            Intent intent = new Intent();
                            intent.setClass(getAttachActivity(), NerTcVideoCallActivity.class);
                            // Room and user ids are passed as strings, together with whereFrom set
                            // to "3".
                            intent.putExtra("room_id",String.valueOf(roomId));
                            intent.putExtra("user_id",String.valueOf(uid));
                            intent.putExtra("whereFrom","3");
                            startActivity(intent);
                        }else {
                            toast(txt);
                        }
                    }
                });
    }

    //与父类设置相反
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    //与父类设置相反
    @Override
    public boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

}
