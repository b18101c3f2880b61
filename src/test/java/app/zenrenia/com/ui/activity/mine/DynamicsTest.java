package app.zenrenia.com.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.ReleaseDynamicsActivity;

import com.hjq.bar.TitleBar;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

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
    private Intent releaseIntent;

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

    private HomeActivity openDynamicsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView navigation = home.findViewById(R.id.rv_home_navigation);
        layout(navigation);
        navigation.getChildAt(2).performClick();
        return home;
    }

    /** A picture file as the gallery would hand it over. */
    private static LocalMedia picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getPath());
        media.setRealPath(file.getPath());
        return media;
    }

    private ReleaseDynamicsActivity openRelease(HomeActivity home) {
        TitleBar titleBar = home.findViewById(R.id.find_title_bar);
        assertEquals("发布", titleBar.getRightView().getText().toString());
        titleBar.getRightView().performClick();
        releaseIntent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ReleaseDynamicsActivity.class, releaseIntent).setup().get();
    }

    @Test
    public void publishingTextWithTwoPicturesPutsThePostAtTheHeadOfTheFeed() throws IOException {
        post(author, "早先的动态");
        HomeActivity home = openDynamicsTab();
        ReleaseDynamicsActivity release = openRelease(home);
        ((TextView) release.findViewById(R.id.release_dynamics_edt_content)).setText("  今天练琴了  ");
        RecyclerView photos = release.findViewById(R.id.release_dynamics_rv_photo);
        layout(photos);
        photos.getChildAt(0).findViewById(R.id.img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // the picker ignores a second open within 600 ms of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog source = ShadowDialog.getLatestDialog();
        source.findViewById(R.id.dialog_select_image_tv_album).performClick();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(release).getNextStartedActivity().getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(picture("a.png"));
        picked.add(picture("b.png"));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        layout(photos);
        assertEquals(3, photos.getAdapter().getItemCount());

        release.getTitleBar().getRightView().performClick();
        waitUntil(release::isFinishing);
        JsonObject head = send("index/Dynamic/dlist", "page", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("今天练琴了", head.get("txt").getAsString());
        String[] urls = head.get("pic").getAsString().split(",");
        assertEquals(2, urls.length);
        try (Response picture = new OkHttpClient().newCall(new Request.Builder().url(urls[0]).build()).execute()) {
            assertTrue(picture.body().bytes().length > 0);
        }

        shadowOf(home).receiveResult(releaseIntent, shadowOf(release).getResultCode(), null);
        RecyclerView all = home.findViewById(R.id.user_dynamics_rv);
        waitUntil(() -> all.getAdapter().getItemCount() == 2);
        assertEquals("今天练琴了", rowText(all, 0, R.id.item_user_dynamics_tv_content));
    }

    @Test
    public void anEmptyPostIsRefusedWithTheHint() {
        ReleaseDynamicsActivity release = openRelease(openDynamicsTab());
        TextView content = release.findViewById(R.id.release_dynamics_edt_content);
        content.setText("   ");
        release.getTitleBar().getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(content.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(!release.isFinishing());
    }
}
