/*
 * Opens EncryptVideoPlayActivity for a logged-in user, with a file id in filed_id and a title in
 * video_title. It then waits until the player view's first child, a TextView, shows that title,
 * which happens once the server has answered.
 */
package app.zenrenia.com.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptVideoPlayTest extends AppTestSupport {

    private static String playing(EncryptVideoPlayActivity player) {
        // Casts the player view's first child to TextView, so any other kind of child throws
        // ClassCastException instead of returning text.
        return ((TextView) ((ViewGroup) player.findViewById(R.id.encrypt_video_player_view)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aSignedVideoPlaysOnceTheServerSignsIt() {
        logIn("13900000002");
        Intent intent = new Intent().putExtra("filed_id", "5285890781763144364").putExtra("video_title", "示例视频");
        EncryptVideoPlayActivity player = Robolectric.buildActivity(EncryptVideoPlayActivity.class, intent).setup().get();
        waitUntil(() -> playing(player).equals("示例视频"));
    }
}
