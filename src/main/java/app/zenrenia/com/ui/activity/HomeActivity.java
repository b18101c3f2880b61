/*
 * The main screen: five tabs whose navigation items and pages are added in the same order, so a
 * tab index is a page index. Tapping a tab moves the pager, and the floating button opens customer
 * service. An intent, first or delivered again through onNewIntent, can name a page class to jump
 * to and can carry a class invitation, which opens a dialog. Confirming the invitation asks the
 * server to let the student in, then opens the video call.
 */
package app.zenrenia.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.mine.personalcenter.MessageFragment;
import app.mine.personalcenter.NoticeItem;
import app.mine.personalcenter.PersonalCenterFragment;
import app.mine.personalcenter.PhotoItem;
import app.ui.dialog.helper.RoleDialogs;
import app.ui.fragment.mastercourses.CoursesFragment;
import app.ui.launch.HomeDialogListener;
import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.http.api.classroom.StudentIntoRoomApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.adapter.NavigationAdapter;
import app.zenrenia.com.ui.entity.NotificationExtrasBean;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.utils.WechatUtils;
import app.zenrenia.com.widget.DragFloatActionButton;

import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

/**
 * 首页：底部导航切换各页，悬浮按钮联系客服
 */
public final class HomeActivity extends AppActivity implements NavigationAdapter.NavigationListener, CoursesFragment.DataNotifyListener {

    private ViewPager viewPager;
    private RecyclerView navigationView;
    private DragFloatActionButton floatButton;

    private NavigationAdapter navigationAdapter;
    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // An existing instance keeps its place and the activities above it are closed; a reused
        // instance receives the intent through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp_home_pager);
        navigationView = findViewById(R.id.rv_home_navigation);
        floatButton = findViewById(R.id.btn_home_kf);

        navigationAdapter = new NavigationAdapter(this);
        // This order must match the fragments added in initData.
        int[] titles = {R.string.home_nav_index, R.string.home_nav_course, R.string.home_nav_found,
                R.string.home_nav_message, R.string.home_nav_me};
        for (int title : titles) {
            navigationAdapter.addItem(new NavigationAdapter.NavigationItem(getString(title),
                    ContextCompat.getDrawable(this, R.drawable.home_navigation_selector)));
        }
        navigationAdapter.setListener(this);
        navigationView.setAdapter(navigationAdapter);
        setOnClickListener(floatButton);
    }

    @Override
    protected void initData() {
        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(new PhotoItem());
        pagerAdapter.addFragment(CoursesFragment.newInstance());
        pagerAdapter.addFragment(NoticeItem.newInstance());
        pagerAdapter.addFragment(MessageFragment.newInstance());
        pagerAdapter.addFragment(PersonalCenterFragment.newInstance());
        viewPager.setAdapter(pagerAdapter);
        // Runs after the pager adapter exists, since showNotification looks pages up in it.
        showNotification(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for later reads.
        setIntent(intent);
        showNotification(intent);
    }

    /** A class invitation that a notification brought: its tab, and the pop-up to enter the class. */
    private void showNotification(Intent intent) {
        // A null class skips the loop. Every page is checked and each match selects it, so with
        // several matches the last one wins; e.g. a MessageFragment class selects index 3.
        Class<?> fragmentClass = (Class<?>) intent.getSerializableExtra("fragmentClass");
        for (int i = 0; fragmentClass != null && i < pagerAdapter.getCount(); i++) {
            if (fragmentClass.isInstance(pagerAdapter.getItem(i))) {
                navigationAdapter.selectPosition(i);
                viewPager.setCurrentItem(i);
            }
        }
        String extras = intent.getStringExtra("extra_message");
        // Only an intent carrying the invitation's extras shows the dialog; the raw string is
        // handed to the dialog builder as it is.
        if (extras != null) {
            new RoleDialogs.RoleDialogBuilder(this).bindExtras(extras).setListener(new HomeDialogListener(this)).show();
        }
    }

    /** The student enters the class of the invitation. */
    public void onNotificationConfirm(BaseDialog dialog, NotificationExtrasBean extrasBean) {
        NotificationExtrasBean.VarBean var = extrasBean.getVar();
        // The logged-in user's id from MMKV serves as both the user id and the student id below.
        int uid = MMKVUtils.getInstance().getUid();
        EasyHttp.post(this).api(new StudentIntoRoomApi().setUid(uid).setToken(MMKVUtils.getInstance().getToken())
                .setTeid(var.getTeid())).request(new OnHttpListener<HttpData<StudentIntoRoomApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<StudentIntoRoomApi.Bean> result) {
                // Only code 200 lets the student in; otherwise the server's message is shown and
                // nothing opens.
                if (result.getCode() != 200) {
                    toast(result.getMessage());
                    return;
                }
                Intent intent = new Intent(HomeActivity.this, NerTcVideoCallActivity.class);
                intent.putExtra("room_id", var.getRoomid());
                intent.putExtra("user_id", String.valueOf(uid));
                intent.putExtra("student_id", String.valueOf(uid));
                intent.putExtra("teacher_id", var.getTid());
                // Room, teacher and origin go to the call screen as extras; whereFrom is always 2
                // from here.
                intent.putExtra("whereFrom", "2");
                startActivity(intent);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                toast(throwable.getMessage());
            }
        });
    }

    @Override
    public boolean canSelect(int position) {
        // Moves the pager to the tapped tab and always accepts the selection.
        viewPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == floatButton) {
            WechatUtils.getInstance(this).openCustomerService();
        }
    }

    @Override
    public void onDataNotify(String str, String dataType) {
    }
}
