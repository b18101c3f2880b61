package app.zenrenia.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.mine.personalcenter.MessageFragment;
import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends AppTestSupport {

    private static <F extends Fragment> F tab(HomeActivity home, Class<F> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not in the pager");
    }

    @Test
    public void messagesTabShowsItsRows() {
        logIn("13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.canSelect(home.getSupportFragmentManager().getFragments().size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        MessageFragment messages = tab(home, MessageFragment.class);
        RecyclerView list = messages.getView().findViewById(R.id.message_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(9, list.getAdapter().getItemCount());
        TextView type = list.getChildAt(0).findViewById(R.id.item_msg_tv_type);
        assertEquals(home.getString(R.string.msg_online_course), type.getText().toString());
        assertTrue(list.getChildCount() > 1);
    }
}
