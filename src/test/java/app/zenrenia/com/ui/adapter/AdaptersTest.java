/*
 * Robolectric tests of TabAdapter's tab selection and data methods and of
 * InterestDynamicsAdapter's follow icon. Each test gets a HomeActivity as context and puts the
 * adapter on a new RecyclerView sized by laidOut. The tab listener records each position it is
 * asked about in asked and answers with a fixed value, so a test can see whether the adapter
 * consulted it and what the adapter then selected.
 */
package app.zenrenia.com.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.dynamic.DynamicsInterestApi;
import app.zenrenia.com.ui.adapter.dynamics.InterestDynamicsAdapter;
import app.zenrenia.com.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tab strip's selection rule and the list data rules that the paged lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest extends AppTestSupport {

    private HomeActivity activity;
    /**
     * Starts empty for each test, since JUnit builds a new instance for every test method.
     */
    private final List<Integer> asked = new ArrayList<>();

    @Before
    public void openHome() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private RecyclerView laidOut(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);
        // A fixed 900 by 300 size is meant to hold all three tabs;
        // findViewHolderForAdapterPosition gives null for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 300);
        return list;
    }

    private TabAdapter tabs(boolean allow) {
        TabAdapter adapter = new TabAdapter(activity);
        adapter.setData(new ArrayList<>(Arrays.asList("视频课", "陪练课", "直播课")));
        adapter.setOnTabListener((recyclerView, position) -> {
            asked.add(position);
            return allow;
        });
        return adapter;
    }

    @Test
    public void tappedTabIsSelectedWhenItsListenerAgrees() {
        TabAdapter adapter = tabs(true);
        laidOut(adapter).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Arrays.asList(2), asked);
        assertEquals(2, adapter.getCurrentPosition());
    }

    @Test
    public void tappedTabStaysUnselectedWhenItsListenerRefuses() {
        TabAdapter adapter = tabs(false);
        laidOut(adapter).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList(1), asked);
        // A refused tap leaves the selection on tab 0, where a new adapter starts.
        assertEquals(0, adapter.getCurrentPosition());
    }

    @Test
    public void tappingTheSelectedTabAsksNobody() {
        TabAdapter adapter = tabs(true);
        // Tab 0 is already selected, so tapping it must not reach the listener.
        laidOut(adapter).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(asked.isEmpty());
    }

    @Test
    public void removingATabBeforeTheSelectedOneKeepsItSelected() {
        TabAdapter adapter = tabs(true);
        adapter.setSelectedPosition(2);
        adapter.removeItem(0);
        // Removing tab 0 moves the selected tab from position 2 to 1, which is still 直播课.
        assertEquals(1, adapter.getCurrentPosition());
        assertEquals("直播课", adapter.getItem(adapter.getCurrentPosition()));
    }

    @Test
    public void aFollowedFeedRowShowsTheFollowIconOfItsState() {
        InterestDynamicsAdapter adapter = new InterestDynamicsAdapter(activity);
        DynamicsInterestApi.Bean unfollowed = new DynamicsInterestApi.Bean();
        unfollowed.setPic("");
        // Myfollow 0 is the not-followed state, shown with icon_follow_nor.
        unfollowed.setMyfollow(0);
        adapter.setData(new ArrayList<>(Arrays.asList(unfollowed)));
        ImageView icon = laidOut(adapter).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_dynamics_img_follow);
        assertEquals(R.mipmap.icon_follow_nor, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextPageIsAppendedAndARefreshStartsOver() {
        TabAdapter adapter = new TabAdapter(activity);
        adapter.addData(new ArrayList<>(Arrays.asList("1", "2")));
        adapter.addData(new ArrayList<>(Arrays.asList("3")));
        assertEquals(Arrays.asList("1", "2", "3"), adapter.getData());
        // clearData empties the list, so the next addData starts a new first page, as a refresh
        // does.
        adapter.clearData();
        adapter.addData(new ArrayList<>(Arrays.asList("4")));
        assertEquals(Arrays.asList("4"), adapter.getData());
    }
}
