/*
 * Robolectric tests of the posts feature: the home screen's feed tabs, the publish screen, a
 * post's detail screen with its comments, likes and follows, and the screen listing one's own
 * posts. Each test starts with two fresh accounts and seeds the test server through send, which
 * posts forms the way a second client would. Tests also read the server back through send to check
 * what the screens changed. Screens are driven by clicks; layout gives each RecyclerView its
 * children before one is touched, and waitUntil waits for conditions that only hold once a server
 * reply has been applied.
 */
package app.zenrenia.com.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.ImagePreviewActivity;
import app.zenrenia.com.ui.activity.ReleaseDynamicsActivity;

import com.hjq.bar.TitleBar;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.utils.MMKVUtils;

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

    /**
     * The account logged in for the app, so the screens act as this user; author exists only on
     * the server and acts solely through send.
     */
    private JsonObject me;
    private JsonObject author;
    /**
     * Intent that opened the publish screen, kept by openRelease so the publish test can hand that
     * screen's result back to home under the same request.
     */
    private Intent releaseIntent;

    @Before
    public void users() {
        // A fresh pair of accounts for every test; the phone numbers also serve as the names that
        // comment rows show, as in "13800000002：作者的话".
        author = server.newUser("13800000002");
        me = logIn("13800000001");
    }

    /** Sends a form to the server as another client would; answers the reply's data. */
    private JsonObject send(String path, String... fields) throws IOException {
        // fields holds names and values in turns, so its length must be even: send(path, "page",
        // "1") adds page=1, while an odd count throws ArrayIndexOutOfBoundsException when it
        // reaches the last name.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + serverPort() + "/" + path).post(form.build()).build();
        // Returns the whole parsed reply, not just its data member; callers pick data themselves.
        // A body that is not a JSON object makes getAsJsonObject throw, and try-with-resources
        // closes the response on every path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private int post(JsonObject user, String text) throws IOException {
        // Creates a text-only post with an empty pic for the given user and returns the id from
        // data.id, which tests pass on as bid or dynamic_id.
        return send("index/My/dynamic_add", "token", user.get("token").getAsString(), "txt", text, "pic", "")
                .getAsJsonObject("data").get("id").getAsInt();
    }

    private static void layout(View view) {
        // A fixed 480-pixel width and up to 2000 pixels of height let the list lay out its visible
        // rows; without a layout pass getChildAt returns null. Idling the main looper then runs
        // work that the layout or an earlier click posted.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        layout(list);
        // position is used as a child index, which matches the adapter position only while the
        // list is unscrolled and every earlier row is on screen.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void dynamicsTabListsEveryonesPostsAndTheFollowedAuthorsOnItsSecondPage() throws IOException {
        post(author, "作者的动态");
        post(me, "我的动态");
        // me follows author through the server, so the followed tab should show exactly one post.
        send("index/Dynamic/follow", "token", me.get("token").getAsString(), "fid", author.get("id").getAsString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView navigation = home.findViewById(R.id.rv_home_navigation);
        layout(navigation);
        // Child 2 of the bottom navigation opens the posts tab; openDynamicsTab repeats the same
        // steps.
        navigation.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = home.findViewById(R.id.user_dynamics_rv);
        // The feed fills from the server after the click, so the test waits for both posts; me's
        // post, the later one, is expected at the head.
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        assertEquals("我的动态", rowText(all, 0, R.id.item_user_dynamics_tv_content));
        assertEquals("作者的动态", rowText(all, 1, R.id.item_user_dynamics_tv_content));

        RecyclerView tabs = home.findViewById(R.id.find_rv_tab);
        layout(tabs);
        // Child 1 of the tab strip switches to the followed feed, which holds the author's post
        // but not me's.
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
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A picture file as the gallery would hand it over. */
    private static LocalMedia picture(String name) throws IOException {
        // Writes a real 4x4 PNG into the cache directory, so the media entry points at an
        // existing, readable image; generateLocalMedia builds the entry from that path, and the
        // real path is set to the same file.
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
        // Checks that the feed's title bar offers publish (发布) before clicking it; the started
        // intent goes into releaseIntent, and the publish screen is built from it.
        assertEquals("发布", titleBar.getRightView().getText().toString());
        titleBar.getRightView().performClick();
        releaseIntent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ReleaseDynamicsActivity.class, releaseIntent).setup().get();
    }

    @Test
    public void publishingTextWithTwoPicturesPutsThePostAtTheHeadOfTheFeed() throws IOException {
        // An older post by author, so the new post has to land at the head of two.
        post(author, "早先的动态");
        HomeActivity home = openDynamicsTab();
        ReleaseDynamicsActivity release = openRelease(home);
        ((TextView) release.findViewById(R.id.release_dynamics_edt_content)).setText("  今天练琴了  ");
        // The text was set with spaces around it, and the server is later expected to hold it
        // trimmed. Child 0 of the photo grid is the cell whose image opens the picture-source
        // dialog.
        RecyclerView photos = release.findViewById(R.id.release_dynamics_rv_photo);
        layout(photos);
        photos.getChildAt(0).findViewById(R.id.img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // the picker ignores a second open within 600 ms of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Idling a full second passes that 600 ms window, so the source dialog is the latest one;
        // choosing the album only starts the selector's own activity, whose class name is checked
        // rather than the activity being run.
        Dialog source = ShadowDialog.getLatestDialog();
        source.findViewById(R.id.dialog_select_image_tv_album).performClick();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(release).getNextStartedActivity().getComponent().getClassName());
        // The selector activity is never built, so the pick is delivered by calling the selector
        // config's result listener directly with two generated pictures.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(picture("a.png"));
        picked.add(picture("b.png"));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        layout(photos);
        // Three cells: the two picked pictures plus one more, since the grid already had a child 0
        // before any pick.
        assertEquals(3, photos.getAdapter().getItemCount());

        // The test waits for the publish screen to finish before asking the server, so the post is
        // expected to be stored by then.
        release.getTitleBar().getRightView().performClick();
        waitUntil(release::isFinishing);
        // The head of page 1 of the public feed must be the new post, with its text trimmed and
        // pic holding two comma-separated URLs; the first URL must download as a non-empty body.
        JsonObject head = send("index/Dynamic/dlist", "page", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("今天练琴了", head.get("txt").getAsString());
        String[] urls = head.get("pic").getAsString().split(",");
        assertEquals(2, urls.length);
        try (Response picture = new OkHttpClient().newCall(new Request.Builder().url(urls[0]).build()).execute()) {
            assertTrue(picture.body().bytes().length > 0);
        }

        // Robolectric does not deliver a finished activity's result by itself, so the result is
        // handed to home with releaseIntent and the publish screen's result code; home must then
        // show two posts, the new one first.
        shadowOf(home).receiveResult(releaseIntent, shadowOf(release).getResultCode(), null);
        RecyclerView all = home.findViewById(R.id.user_dynamics_rv);
        waitUntil(() -> all.getAdapter().getItemCount() == 2);
        assertEquals("今天练琴了", rowText(all, 0, R.id.item_user_dynamics_tv_content));
    }

    @Test
    public void anEmptyPostIsRefusedWithTheHint() {
        ReleaseDynamicsActivity release = openRelease(openDynamicsTab());
        TextView content = release.findViewById(R.id.release_dynamics_edt_content);
        // Spaces alone count as empty: the screen must answer with its own input hint as a toast
        // and stay open.
        content.setText("   ");
        release.getTitleBar().getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(content.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(!release.isFinishing());
    }

    private DynamicDetailsActivity openDetails(int id) {
        // The post is passed as the dynamic_id extra; the helper returns once the content text is
        // filled, which marks the details as loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("dynamic_id", id);
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        waitUntil(() -> ((TextView) details.findViewById(R.id.dynamic_details_tv_content)).length() > 0);
        return details;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the details' reply box and sends it; waits for the comments to reach the count. */
    private static void sendComment(DynamicDetailsActivity details, String text, int comments) {
        ((TextView) details.findViewById(R.id.dynamic_details_edt_reply)).setText(text);
        click(details, R.id.dynamic_details_tv_send);
        RecyclerView list = details.findViewById(R.id.dynamic_details_rv_comments);
        // comments is the expected total after sending, not the number added: for example, 2 after
        // one existing comment plus this one.
        waitUntil(() -> list.getAdapter().getItemCount() == comments);
    }

    private static void confirmLatestDialog() {
        // Clicks the confirm button of the most recently shown dialog, so that dialog must contain
        // a tv_ui_confirm view; then it runs what the click posted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int authorsPostWithTwoPictures() throws IOException {
        // Works like post, but by author and with two picture URLs in pic, so detail and feed rows
        // get a two-picture grid; returns the new id.
        return send("index/My/dynamic_add", "token", author.get("token").getAsString(), "txt", "两张图",
                "pic", "http://127.0.0.1:1/a.png,http://127.0.0.1:1/b.png").getAsJsonObject("data").get("id").getAsInt();
    }

    @Test
    public void detailsShowThePicturesTheLikesAndTheComments() throws IOException {
        int id = authorsPostWithTwoPictures();
        // me likes the post and author comments on it through the server before the details open.
        // The screen must therefore start with one like, one comment, and a row made of the
        // commenter's name, a full-width colon and the text.
        send("index/Dynamic/like", "token", me.get("token").getAsString(), "bid", String.valueOf(id));
        send("index/Dynamic/reply", "token", author.get("token").getAsString(), "bid", String.valueOf(id), "txt", "作者的话");
        DynamicDetailsActivity details = openDetails(id);
        assertEquals("两张图", text(details, R.id.dynamic_details_tv_content));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.dynamic_details_rv_photo)).getAdapter().getItemCount());
        assertEquals("1", text(details, R.id.dynamic_details_tv_zan));
        assertEquals("1", text(details, R.id.dynamic_details_tv_comment));
        RecyclerView comments = details.findViewById(R.id.dynamic_details_rv_comments);
        assertEquals("13800000002：作者的话", rowText(comments, 0, R.id.item_dynamics_reply_tv_content));
    }

    @Test
    public void commentReplyAndDeleteOnesOwnComment() throws IOException {
        int id = authorsPostWithTwoPictures();
        send("index/Dynamic/reply", "token", author.get("token").getAsString(), "bid", String.valueOf(id), "txt", "作者的话");
        DynamicDetailsActivity details = openDetails(id);
        // The author's comment plus me's make two rows.
        sendComment(details, "我的评论", 2);

        RecyclerView comments = details.findViewById(R.id.dynamic_details_rv_comments);
        TextView authors = comments.getChildAt(0).findViewById(R.id.item_dynamics_reply_tv_content);
        ((Spanned) authors.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(authors);
        assertEquals("回复13800000002", ((TextView) details.findViewById(R.id.dynamic_details_edt_reply)).getHint().toString());
        sendComment(details, "回复作者", 3);
        // The third row reads replier, 回复, the name replied to, a full-width colon, then the text.
        assertEquals("13800000001回复13800000002：回复作者", rowText(comments, 2, R.id.item_dynamics_reply_tv_content));

        // Row 1 is me's own comment. After it is deleted, reply 1 on the server must be the reply
        // to the author, which shows that the other two comments stayed.
        comments.getChildAt(1).findViewById(R.id.item_dynamics_reply_tv_del).performClick();
        confirmLatestDialog();
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("回复作者", send("index/Dynamic/details", "bid", String.valueOf(id))
                .getAsJsonObject("data").getAsJsonArray("reply").get(1).getAsJsonObject().get("txt").getAsString());
    }

    @Test
    public void anEmptyCommentIsRefusedByTheScreen() throws IOException {
        DynamicDetailsActivity details = openDetails(authorsPostWithTwoPictures());
        ((TextView) details.findViewById(R.id.dynamic_details_edt_reply)).setText("  ");
        click(details, R.id.dynamic_details_tv_send);
        // The empty-comment toast and a comment count still at 0 show that nothing was sent.
        assertEquals("写评论…", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(details, R.id.dynamic_details_tv_comment));
    }

    @Test
    public void anotherUsersCommentIsNotDeleted() throws IOException {
        int id = authorsPostWithTwoPictures();
        send("index/Dynamic/reply", "token", author.get("token").getAsString(), "bid", String.valueOf(id), "txt", "作者的话");
        DynamicDetailsActivity details = openDetails(id);
        RecyclerView comments = details.findViewById(R.id.dynamic_details_rv_comments);
        layout(comments);
        // Row 0 is the author's comment, which me may not delete: the refusal comes back as a
        // toast, and the row stays.
        comments.getChildAt(0).findViewById(R.id.item_dynamics_reply_tv_del).performClick();
        confirmLatestDialog();
        waitUntil(() -> "只能删除自己的评论".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    @Test
    public void aLongPressOnTheFeedAsksToDeleteNoCommentOnceThePickedOneIsGone() throws IOException {
        // A post by me with two comments by me, so the feed row shows a nested comment list whose
        // rows offer delete.
        int id = post(me, "我的动态");
        for (String text : new String[]{"第一条评论", "第二条评论"}) {
            send("index/Dynamic/reply", "token", me.get("token").getAsString(), "bid", String.valueOf(id), "txt", text);
        }
        RecyclerView feed = openDynamicsTab().findViewById(R.id.user_dynamics_rv);
        waitUntil(() -> feed.getAdapter().getItemCount() == 1);
        layout(feed);
        RecyclerView comments = feed.getChildAt(0).findViewById(R.id.item_user_dynamics_rv_comments);
        layout(comments);
        // Deletes the first nested comment straight from the feed row.
        comments.getChildAt(0).findViewById(R.id.item_dynamics_reply_tv_del).performClick();
        confirmLatestDialog();
        waitUntil(() -> comments.getAdapter().getItemCount() == 1);

        // A long press on the feed after that delete must not bring up a confirm dialog, since the
        // comment picked earlier is gone. Every dialog shown so far is checked to be either closed
        // or without a confirm button.
        feed.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(!shown.isShowing() || shown.findViewById(R.id.tv_ui_confirm) == null);
        }
    }

    @Test
    public void likeAndUnlike() throws IOException {
        DynamicDetailsActivity details = openDetails(authorsPostWithTwoPictures());
        click(details, R.id.dynamic_details_ll_zan);
        // Each click toggles the like, so the count goes from 0 to 1 and back to 0 as the server
        // answers.
        waitUntil(() -> text(details, R.id.dynamic_details_tv_zan).equals("1"));
        click(details, R.id.dynamic_details_ll_zan);
        waitUntil(() -> text(details, R.id.dynamic_details_tv_zan).equals("0"));
    }

    @Test
    public void followAndUnfollowChangeTheFollowedFeed() throws IOException {
        DynamicDetailsActivity details = openDetails(authorsPostWithTwoPictures());
        String token = me.get("token").getAsString();
        click(details, R.id.dynamic_details_ll_follow);
        // Follow toggles the same way, and fdlist, me's followed feed on the server, goes from one
        // post to none.
        waitUntil(() -> text(details, R.id.dynamic_details_tv_follow).equals("1"));
        assertEquals(1, send("index/Dynamic/fdlist", "token", token, "page", "1").getAsJsonArray("data").size());
        click(details, R.id.dynamic_details_ll_follow);
        waitUntil(() -> text(details, R.id.dynamic_details_tv_follow).equals("0"));
        assertEquals(0, send("index/Dynamic/fdlist", "token", token, "page", "1").getAsJsonArray("data").size());
    }

    @Test
    public void myPostsListsThemAndDeletesOneAfterAsking() throws IOException {
        // Two posts by me and one by author: the my-posts screen must list only me's two, newest
        // first.
        post(me, "第一条");
        post(me, "第二条");
        post(author, "别人的");
        DynamicsActivity mine = Robolectric.buildActivity(DynamicsActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.dynamics_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("第二条", rowText(list, 0, R.id.item_dynamics_tv_content));
        list.getChildAt(0).findViewById(R.id.item_dynamics_tv_del).performClick();
        // The delete click opens a confirm dialog; idling lets it be shown before
        // confirmLatestDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        confirmLatestDialog();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("第一条", rowText(list, 0, R.id.item_dynamics_tv_content));
        // The server's own list of me's posts confirms that the delete reached it.
        assertEquals(1, send("index/My/dynamic_list", "token", me.get("token").getAsString(), "page", "1").getAsJsonArray("data").size());
    }

    @Test
    public void tappingAPictureShowsItInThePreview() throws IOException {
        authorsPostWithTwoPictures();
        HomeActivity home = openDynamicsTab();
        RecyclerView all = home.findViewById(R.id.user_dynamics_rv);
        waitUntil(() -> all.getAdapter().getItemCount() == 1);
        layout(all);
        RecyclerView photos = all.getChildAt(0).findViewById(R.id.item_user_dynamics_rv_photo);
        layout(photos);
        // Taps the second picture of the feed row; the preview started from it must open on page
        // index 1 and show 2/2.
        photos.getChildAt(1).findViewById(R.id.item_show_image_rl_photo).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.vp_image_preview_pager)).getCurrentItem());
        assertEquals("2/2", text(preview, R.id.tv_image_preview_indicator));
    }

    @Test
    public void notLoggedInALikeIsAnsweredWithTheLoginMessage() throws IOException {
        // Clearing the stored login leaves the app without a user, so the like must bring the
        // login message and leave the count at 0.
        MMKVUtils.getInstance().clearLoginBean("login_info");
        DynamicDetailsActivity details = openDetails(authorsPostWithTwoPictures());
        click(details, R.id.dynamic_details_ll_zan);
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(details, R.id.dynamic_details_tv_zan));
    }
}
