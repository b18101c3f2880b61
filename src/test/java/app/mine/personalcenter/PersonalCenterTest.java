/*
 * Drives the home screen's personal-centre fragment against the test server. Each test stores a
 * login (or none), opens the tab, taps or edits its views, and checks both the text shown and the
 * server's record of the user. openTab must come after the user is set up, since the tab loads its
 * data on opening; the text and tap helpers read from the tab view that openTab captures. Waits go
 * through waitUntil so that real replies can reach the main looper.
 */
package app.mine.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.FixTeacherDataApi;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.PersonalDataActivity;
import app.zenrenia.com.ui.activity.common.CityActivity;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;
import app.zenrenia.com.ui.activity.course.CourseCommentsActivity;
import app.zenrenia.com.ui.activity.course.CourseManagementActivity;
import app.zenrenia.com.ui.activity.mine.DynamicsActivity;
import app.zenrenia.com.ui.activity.mine.IncomeRecordActivity;
import app.zenrenia.com.ui.activity.mine.ModifyPhotoActivity;
import app.zenrenia.com.ui.activity.mine.MyCoursesActivity;
import app.zenrenia.com.ui.activity.mine.OnlineCoursesActivity;
import app.zenrenia.com.ui.activity.mine.OnlineTeachActivity;
import app.zenrenia.com.ui.activity.mine.PurchasedCoursesActivity;
import app.zenrenia.com.ui.activity.mine.SettingActivity;
import app.zenrenia.com.ui.activity.mine.TeacherDataActivity;
import app.zenrenia.com.ui.activity.schedule.ScheduleManageActivity;
import app.zenrenia.com.ui.activity.schedule.SparringOnlineActivity;

import com.google.gson.JsonObject;
import com.hjq.base.FragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HomeActivity's fifth tab, the personal centre.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest extends AppTestSupport {

    /**
     * Both are set by openTab; tab stays null if no page of the pager holds a
     * PersonalCenterFragment.
     */
    private HomeActivity home;
    private View tab;

    /** Opens the home screen on the personal centre and waits for the user's data. */
    private void openTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        FragmentPagerAdapter<?> adapter = (FragmentPagerAdapter<?>) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof PersonalCenterFragment) {
                // Selecting the page and idling the looper lets the fragment create its view
                // before getView is read.
                home.canSelect(i);
                shadowOf(Looper.getMainLooper()).idle();
                tab = ((Fragment) adapter.getItem(i)).getView();
            }
        }
        idleUntilLoaded();
    }

    private void idleUntilLoaded() {
        // Passes when no dialog was ever shown, or once the latest one is no longer showing, so a
        // test doesn't read the tab before its data arrives; it gives up after waitUntil's 10 s.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started no activity; each call consumes the intent, so
        // successive taps see only their own.
        return shadowOf(home).getNextStartedActivity();
    }

    private JsonObject logInWith(String nickname) {
        JsonObject user = logIn("13800000001");
        // The tests rely on this object being the server's record of the user: fields set here
        // before openTab are what the tab loads, and edits are read back from it afterwards.
        user.addProperty("nickname", nickname);
        user.addProperty("gender", "女");
        user.addProperty("city", "杭州");
        // The birthday falls on the first day of the year exactly 25 years back, so the age shown
        // is 25 on any day; in a year Y it is written as (Y-25)-1-1.
        user.addProperty("birthday", (Calendar.getInstance().get(Calendar.YEAR) - 25) + "-1-1");
        return user;
    }

    @Test
    public void loggedInTheTabShowsTheUsersData() {
        logInWith("小明");
        openTab();
        assertEquals("小明", text(R.id.personal_center_tv_name));
        assertEquals("女", text(R.id.personal_center_tv_gender));
        assertEquals("杭州", text(R.id.personal_center_tv_city));
        assertEquals("25", text(R.id.personal_center_tv_age));
        assertEquals("13800000001", text(R.id.personal_center_tv_phone_number));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.personal_center_ll_my_teacher).getVisibility());
    }

    @Test
    public void eachRowOpensItsScreen() {
        logInWith("小明");
        openTab();
        // A LinkedHashMap keeps the taps in insertion order, and all taps run on the same tab
        // without going back, since Robolectric only records the started intents.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.personal_center_img_setting, SettingActivity.class);
        rows.put(R.id.personal_center_tv_bought_course, PurchasedCoursesActivity.class);
        rows.put(R.id.personal_center_tv_my_yelp, CourseCommentsActivity.class);
        rows.put(R.id.personal_center_tv_online_courses, OnlineCoursesActivity.class);
        rows.put(R.id.personal_center_tv_learn_study, MyCoursesActivity.class);
        rows.put(R.id.personal_center_tv_browse_records, MyCoursesActivity.class);
        rows.put(R.id.personal_center_tv_my_dynamic, DynamicsActivity.class);
        rows.put(R.id.personal_center_tv_teacher_data, TeacherDataActivity.class);
        rows.put(R.id.personal_center_tv_course_management, CourseManagementActivity.class);
        rows.put(R.id.personal_center_tv_online_teach, OnlineTeachActivity.class);
        rows.put(R.id.personal_center_tv_schedule_manage, ScheduleManageActivity.class);
        rows.put(R.id.personal_center_tv_online_practice_partner, SparringOnlineActivity.class);
        rows.put(R.id.personal_center_tv_my_data, PersonalDataActivity.class);
        rows.put(R.id.personal_center_tv_income_records, IncomeRecordActivity.class);
        rows.put(R.id.personal_center_img_head, ModifyPhotoActivity.class);
        rows.put(R.id.personal_center_tv_city, CityActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            Intent started = tap(row.getKey());
            assertEquals(row.getValue().getName(), started.getComponent().getClassName());
            if (row.getKey() == R.id.personal_center_tv_browse_records) {
                // getIntExtra returns the default 0 when the extra is missing, so the check fails
                // if the row sends no index.
                assertEquals(1, started.getIntExtra("fragment_index", 0));
            }
        }
    }

    @Test
    public void nicknameGenderAndBirthdayEditedInTheTabReachTheServer() {
        JsonObject user = logInWith("小明");
        openTab();
        tab.findViewById(R.id.personal_center_tv_name).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_input_message)).setText("小红");
        input.findViewById(R.id.tv_ui_confirm).performClick();
        // Waits until the tab shows the new name, which gives the update request time to reach the
        // server before its record is checked.
        waitUntil(() -> "小红".equals(text(R.id.personal_center_tv_name)));
        assertEquals("小红", user.get("nickname").getAsString());

        tab.findViewById(R.id.personal_center_tv_gender).performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        // Child 1 of the dialog's container is taken to be the list of genders.
        RecyclerView genders = (RecyclerView) ((ViewGroup) select.findViewById(R.id.ll_ui_container)).getChildAt(1);
        // Without a measure and layout pass the list has no view holders, and
        // findViewHolderForAdapterPosition returns null; a 1080 by 1920 pass creates them.
        genders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        genders.layout(0, 0, 1080, 1920);
        // Position 1 is the gender that the test expects to read back afterwards.
        genders.findViewHolderForAdapterPosition(1).itemView.performClick();
        select.findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(() -> "男".equals(text(R.id.personal_center_tv_gender)));
        assertEquals("男", user.get("gender").getAsString());

        tab.findViewById(R.id.personal_center_tv_age).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming without moving the picker is expected to store a birthday exactly 30 years
        // before today.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_date_tv_confirm).performClick();
        waitUntil(() -> "30".equals(text(R.id.personal_center_tv_age)));
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, hence the +1. Month and day are not zero-padded, so day 5
        // of month 3 is expected as (year-30)-3-5.
        assertEquals((today.get(Calendar.YEAR) - 30) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                user.get("birthday").getAsString());
    }

    @Test
    public void unbindingWeChatHidesItsRow() {
        JsonObject user = logInWith("小明");
        // A value of 1 marks WeChat as bound, which the tab shows as a visible row.
        user.addProperty("wxbd", "1");
        openTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.personal_center_ll_wechat).getVisibility());
        tab.findViewById(R.id.personal_center_ll_wechat).performClick();
        waitUntil(() -> tab.findViewById(R.id.personal_center_ll_wechat).getVisibility() == View.GONE);
        assertEquals("0", user.get("wxbd").getAsString());
        // After unbinding, the label beside the phone number switches to the login_mobile string.
        assertEquals(home.getString(R.string.login_mobile), text(R.id.personal_center_tv_phone_colon));
    }

    /** Signs in on the login screen with the QQ stand-in's account. */
    private static void signInWithQq() {
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.login_account_cb_agree)).setChecked(true);
        // The agreement box is ticked first because the sign-in is expected to need it; the wait
        // ends when the login screen finishes after the reply.
        login.findViewById(R.id.login_account_img_qq).performClick();
        waitUntil(login::isFinishing);
    }

    @Test
    public void aQqSignInShowsItsRowAndUnbindingItLeavesTheNextQqSignInANewAccount() {
        signInWithQq();
        openTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.personal_center_ll_qq).getVisibility());
        tab.findViewById(R.id.personal_center_ll_qq).performClick();
        waitUntil(() -> tab.findViewById(R.id.personal_center_ll_qq).getVisibility() == View.GONE);

        signInWithQq();
        // Unbinding cut the link to the first account, so the second sign-in created a new user,
        // making two in all.
        assertEquals(2, server.users.size());
    }

    @Test
    public void aTeacherProfileSentLeavesTheUsersOwnDataOnTheTab() {
        JsonObject user = logInWith("小明");
        becomeTeacher(user, new FixTeacherDataApi().setMobile("13922220001").setGender("男").setCity("北京"));
        openTab();
        assertEquals("13800000001", text(R.id.personal_center_tv_phone_number));
        assertEquals("女", text(R.id.personal_center_tv_gender));
        assertEquals("杭州", text(R.id.personal_center_tv_city));
    }

    @Test
    public void loggedOutTheTabShowsNoUsersData() {
        openTab();
        assertEquals("", text(R.id.personal_center_tv_name));
        assertEquals("", text(R.id.personal_center_tv_phone_number));
    }

    @Test
    public void customerServiceWithoutWeChatSaysSo() {
        logInWith("小明");
        openTab();
        // No activity starts because WeChat is not installed on the test device, and a toast
        // saying so is shown instead.
        assertNull(tap(R.id.personal_center_img_customer_service));
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
