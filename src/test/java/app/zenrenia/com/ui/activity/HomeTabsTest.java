/*
 * Tests the home tab of HomeActivity: the banner and its three inner pages, the course list and
 * its filter, a course taken off the shelf, opening a course, the tool page, and the messages tab.
 * Its static helpers are shared with ClassesTabTest. homeOn selects a pager page by fragment type,
 * find searches fragment managers recursively, layOut forces a 1080×1920 layout so RecyclerViews
 * bind rows, and withText finds a view by exact text. Courses are created through the app's own
 * HTTP stack against the server fixture before the screen opens, so they appear on the list's
 * first load.
 */
package app.zenrenia.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.mine.personalcenter.MessageFragment;
import app.mine.personalcenter.PhotoItem;
import app.ui.fragment.mastercourses.PopularCoursesFragment;
import app.ui.launch.ToolFragment;
import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.AddCourseApi;
import app.zenrenia.com.http.api.course.OffShelfCourseApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.course.SuperPlayerActivity;
import app.zenrenia.com.ui.adapter.TabAdapter;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import cn.bingoogolapple.bgabanner.BGABanner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends AppTestSupport {

    /** Opens the home screen on the tab that shows the given page. */
    static HomeActivity homeOn(Class<? extends Fragment> tab) {
        // Scans the pager adapter for the first page that is an instance of the given type,
        // selects it with canSelect and idles the main looper so the page's queued work runs.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        com.hjq.base.FragmentPagerAdapter<?> adapter = (com.hjq.base.FragmentPagerAdapter<?>) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (tab.isInstance(adapter.getItem(i))) {
                home.canSelect(i);
                shadowOf(Looper.getMainLooper()).idle();
                return home;
            }
        }
        // Reached only when no page has the given type; the failure names that type.
        throw new AssertionError(tab.getSimpleName() + " is not in the pager");
    }

    /**
     * Depth-first search: each fragment is tested before its children, and null comes back when
     * nothing in the tree matches.
     */
    static <F extends Fragment> F find(androidx.fragment.app.FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Child managers are searched only for added fragments, because
            // getChildFragmentManager throws for a fragment that is not attached.
            F inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static void layOut(View view) {
        // EXACTLY specs fix the size at 1080×1920 whatever the layout params say. Without a layout
        // pass a RecyclerView binds no rows and getChildAt returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static View withText(View root, String text) {
        // Depth-first, returning the first view whose whole text equals the argument. Partial
        // matches do not count, and null means no view matched.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A teacher adds a course of the given type through the app's own request. */
    private static int addCourse(JsonObject teacher, String title, String type) {
        // The reply arrives through a listener, so it is held in an AtomicReference and polled
        // with waitUntil. onHttpFail rethrows the failure as an AssertionError.
        AtomicReference<HttpData<AddCourseApi.Bean>> added = new AtomicReference<>();
        EasyHttp.post(null).api(new AddCourseApi().setUid(teacher.get("uid").getAsInt())
                .setToken(teacher.get("token").getAsString()).setTitle(title).setType(type).setPrice("99"))
                .request(new OnHttpListener<HttpData<AddCourseApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<AddCourseApi.Bean> result) {
                        added.set(result);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        throw new AssertionError(throwable);
                    }
                });
        waitUntil(() -> added.get() != null);
        // Returns the cid the request got back. aCourseOpensTheCoursePageWithItsId relies on the
        // first course added in a test opening with course_id 1.
        return added.get().getData().getCid();
    }

    private static RecyclerView courseList(HomeActivity home) {
        PopularCoursesFragment popular = find(home.getSupportFragmentManager(), PopularCoursesFragment.class);
        // Each call lays the list out again, so rows for newly delivered data are bound before
        // they are counted or searched.
        RecyclerView list = popular.getView().findViewById(R.id.popular_courses_recycler_view);
        layOut(list);
        return list;
    }

    @Test
    public void homeTabShowsTheBannerAndItsThreePages() {
        logIn("13800000001");
        HomeActivity home = homeOn(PhotoItem.class);
        BGABanner banner = home.findViewById(R.id.home_img_banner);
        // The banner's first child is its inner ViewPager. Its adapter appears only once banner
        // data arrives, and three pages are then expected.
        ViewPager bannerPages = (ViewPager) banner.getChildAt(0);
        waitUntil(() -> bannerPages.getAdapter() != null);
        assertEquals(3, bannerPages.getAdapter().getCount());
        TabAdapter tabs = (TabAdapter) ((RecyclerView) home.findViewById(R.id.home_rv_tab)).getAdapter();
        // The titles must come in this order, matching the home_vp_pager indices 0 to 2 that the
        // tests below select.
        assertEquals(java.util.Arrays.asList("名师课程", "热门课程", "工具"), tabs.getData());
        ViewPager pages = home.findViewById(R.id.home_vp_pager);
        assertEquals(3, pages.getAdapter().getCount());
    }

    @Test
    public void courseListShowsTheServersCoursesAndAFilterNarrowsIt() {
        JsonObject teacher = logIn("13800000002");
        addCourse(teacher, "古筝入门", "古筝");
        addCourse(teacher, "钢琴启蒙", "钢琴");
        HomeActivity home = homeOn(PhotoItem.class);
        ((ViewPager) home.findViewById(R.id.home_vp_pager)).setCurrentItem(1);
        // Page 1 of home_vp_pager holds PopularCoursesFragment, and idling lets that page's
        // fragment be created before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> courseList(home).getAdapter().getItemCount() == 2);

        home.findViewById(R.id.home_ll_screen).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog filter = ShadowDialog.getLatestDialog();
        // The filter panel lives in the dialog's own window, so its views are searched from that
        // window's decor view, not the activity.
        View content = filter.getWindow().getDecorView();
        // the panel as its window lays it out: the choice lies inside the window
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View piano = withText(content, "钢琴");
        int[] at = new int[2];
        piano.getLocationInWindow(at);
        // The choice must lie fully inside the decor view's height (top at least 0, bottom at most
        // the content height), so a panel taller than its window fails here.
        assertTrue(piano.isShown() && at[1] >= 0 && at[1] + piano.getHeight() <= content.getHeight());
        piano.performClick();
        content.findViewById(R.id.dialog_filter_all_tv_confirm).performClick();
        // Confirm applies the chosen type, and the list must shrink from two courses to the one of
        // that type.
        waitUntil(() -> courseList(home).getAdapter().getItemCount() == 1);
        assertNotNull(withText(courseList(home), "钢琴启蒙"));
    }

    @Test
    public void aCourseOffTheShelfLeavesTheHomeList() {
        JsonObject teacher = logIn("13800000006");
        int off = addCourse(teacher, "古筝入门", "古筝");
        addCourse(teacher, "钢琴启蒙", "钢琴");
        // The first course goes off the shelf before the home screen opens, so only the second may
        // be listed.
        send(new OffShelfCourseApi().setUid(teacher.get("uid").getAsInt())
                .setToken(teacher.get("token").getAsString()).setCid(off));
        HomeActivity home = homeOn(PhotoItem.class);
        ((ViewPager) home.findViewById(R.id.home_vp_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> courseList(home).getAdapter().getItemCount() == 1);
        assertNotNull(withText(courseList(home), "钢琴启蒙"));
    }

    @Test
    public void aCourseOpensTheCoursePageWithItsId() {
        JsonObject teacher = logIn("13800000003");
        addCourse(teacher, "古筝入门", "古筝");
        HomeActivity home = homeOn(PhotoItem.class);
        ((ViewPager) home.findViewById(R.id.home_vp_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits on getChildCount rather than the adapter count, so the row is actually bound and
        // clickable before it is tapped.
        waitUntil(() -> courseList(home).getChildCount() == 1);
        courseList(home).getChildAt(0).findViewById(R.id.item_popular_courses_ll_content).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SuperPlayerActivity.class.getName(), started.getComponent().getClassName());
        // course_id 1 is expected because this test adds the only course.
        assertEquals(1, started.getIntExtra("course_id", 0));
    }

    @Test
    public void toolPageOpensTheMetronomeInTheBrowser() {
        logIn("13800000004");
        HomeActivity home = homeOn(PhotoItem.class);
        ((ViewPager) home.findViewById(R.id.home_vp_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ToolFragment tool = find(home.getSupportFragmentManager(), ToolFragment.class);
        View metronome = tool.getView().findViewById(R.id.tool_ll_metronome);
        // The click is retried on every poll until a start is recorded, so the test does not
        // depend on when the tool page becomes ready.
        waitUntil(() -> {
            metronome.performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.tools-host.example/move/metronome/", started.getStringExtra("url"));
    }

    @Test
    public void messagesTabShowsItsRows() {
        logIn("13800000005");
        HomeActivity home = homeOn(MessageFragment.class);
        MessageFragment messages = find(home.getSupportFragmentManager(), MessageFragment.class);
        RecyclerView list = messages.getView().findViewById(R.id.message_recycler_view);
        layOut(list);
        // The nine message rows are counted without waiting on the server. The first row's type
        // must be the online-course label, and more than one bound child shows layOut bound
        // several rows.
        assertEquals(9, list.getAdapter().getItemCount());
        TextView type = list.getChildAt(0).findViewById(R.id.item_msg_tv_type);
        assertEquals(home.getString(R.string.msg_online_course), type.getText().toString());
        assertTrue(list.getChildCount() > 1);
    }
}
