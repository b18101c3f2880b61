package app.zenrenia.com.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.HomeActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The dynamics: the feeds, publishing, a post's details, comments, likes, follows, my posts.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest extends AppTestSupport {

    private JsonObject me;
    private JsonObject author;

    @Before
    public void users() {
        author = server.newUser("13800000002");
        me = logIn("13800000001");
    }

    /** Sends a form to the server as another client would; answers the reply's data. */
    private JsonObject send(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + serverPort() + "/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private int post(JsonObject user, String text) throws IOException {
        return send("index/My/dynamic_add", "token", user.get("token").getAsString(), "txt", text, "pic", "")
                .getAsJsonObject("data").get("id").getAsInt();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        layout(list);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void dynamicsTabListsEveryonesPostsAndTheFollowedAuthorsOnItsSecondPage() throws IOException {
        post(author, "作者的动态");
        post(me, "我的动态");
        send("index/Dynamic/follow", "token", me.get("token").getAsString(), "fid", author.get("id").getAsString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView navigation = home.findViewById(R.id.rv_home_navigation);
        layout(navigation);
        navigation.getChildAt(2).performClick();
        RecyclerView all = home.findViewById(R.id.user_dynamics_rv);
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        assertEquals("我的动态", rowText(all, 0, R.id.item_user_dynamics_tv_content));
        assertEquals("作者的动态", rowText(all, 1, R.id.item_user_dynamics_tv_content));

        RecyclerView tabs = home.findViewById(R.id.find_rv_tab);
        layout(tabs);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView followed = home.findViewById(R.id.interest_dynamics_rv);
        waitUntil(() -> followed.getAdapter() != null && followed.getAdapter().getItemCount() == 1);
        assertEquals("作者的动态", rowText(followed, 0, R.id.item_dynamics_tv_content));
    }
}
