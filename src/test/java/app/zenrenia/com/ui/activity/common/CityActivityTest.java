/*
 * Checks the city picker. Its list is a hot cities header followed by one group per letter that
 * has cities; picking a hot city returns it to the caller, and touching the letter side bar
 * scrolls the list. openCities starts the screen with a current city and waits until more than the
 * header has loaded. row scrolls to a position and lays the list out at 480x800, so that a holder
 * exists there. letterOf reads that row's group letter.
 */
package app.zenrenia.com.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.widget.LetterSideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest extends AppTestSupport {

    private CityActivity openCities() {
        Intent intent = new Intent().putExtra("habitation", "杭州");
        CityActivity activity = Robolectric.buildActivity(CityActivity.class, intent.setClassName(
                "app.zenrenia.com", CityActivity.class.getName())).setup().get();
        RecyclerView cities = activity.findViewById(R.id.city_rv_cities);
        // A count above one means the letter groups have loaded after the header.
        waitUntil(() -> cities.getAdapter().getItemCount() > 1);
        return activity;
    }

    private static View row(RecyclerView cities, int position) {
        // Scrolling first brings the position into the laid-out window. Without the layout no
        // holder is bound, and findViewHolderForAdapterPosition returns null.
        cities.scrollToPosition(position);
        cities.measure(0, 0);
        cities.layout(0, 0, 480, 800);
        return cities.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView letterOf(RecyclerView cities, int position) {
        return row(cities, position).findViewById(R.id.item_all_city_tv_letter);
    }

    @Test
    public void citiesAreGroupedByLetterAndAPickReturnsToTheCaller() {
        CityActivity activity = openCities();
        RecyclerView cities = activity.findViewById(R.id.city_rv_cities);
        // the hot cities header, then one group a letter that has cities (I, O, U and V have none)
        assertEquals(1 + 22, cities.getAdapter().getItemCount());
        assertEquals("A", letterOf(cities, 1).getText().toString());
        assertEquals("J", letterOf(cities, 9).getText().toString());

        RecyclerView major = row(cities, 0).findViewById(R.id.major_city_recycler_view);
        // The hot cities grid is a nested list, so it needs its own measure and layout before its
        // children exist.
        major.measure(0, 0);
        major.layout(0, 0, 480, 400);
        TextView first = major.getChildAt(0).findViewById(R.id.tv_city_name);
        assertEquals("北京", first.getText().toString());
        first.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(1004, shadowOf(activity).getResultCode());
        assertEquals("北京", shadowOf(activity).getResultIntent().getStringExtra("habitation"));
        // Besides the name, the result carries the city's id, 4 for this city.
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("habitation_id", 0));
    }

    @Test
    public void theSideBarJumpsToTheTouchedLetter() {
        CityActivity activity = openCities();
        RecyclerView cities = activity.findViewById(R.id.city_rv_cities);
        LetterSideBar sideBar = activity.findViewById(R.id.city_ls_sidebar);
        sideBar.layout(0, 0, 40, 2600);
        // A touch at y 1850 falls in band 18 when counted from 0, since 1850 / 100 = 18.5, which
        // is the 19th letter.
        long now = SystemClock.uptimeMillis();
        // "S" is the 19th of 26 letters: the bar is 2600 high, 100 a letter
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 1850, 0));

        // The mask over the list shows the touched letter.
        assertEquals("S", ((TextView) activity.findViewById(R.id.city_tv_mask)).getText().toString());
        cities.measure(0, 0);
        // At 50 pixels high only about one row is visible, so the first visible item is the one
        // the bar jumped to.
        cities.layout(0, 0, 480, 50);
        int first = ((LinearLayoutManager) cities.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("S", letterOf(cities, first).getText().toString());
    }
}
