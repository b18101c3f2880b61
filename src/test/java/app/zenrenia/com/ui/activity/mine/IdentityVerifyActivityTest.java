/*
 * Checks that the identity verification screen, opened for a logged-in user whose record already
 * holds a verify token, shows that user's nickname and leaves a verify field on the same record.
 */
package app.zenrenia.com.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentityVerifyActivityTest extends AppTestSupport {

    @Test
    public void aVerifiedUserSeesTheVerifiedName() {
        JsonObject user = logIn("13800000002");
        user.addProperty("nickname", "李老师");
        // the "me" tab asked for a verification token and the verification passed
        user.addProperty("verifyToken", "token-of-the-verification");

        IdentityVerifyActivity activity = Robolectric.buildActivity(IdentityVerifyActivity.class).setup().get();

        TextView name = activity.findViewById(R.id.identity_verify_tv_name);
        // The name is filled in asynchronously, so the test polls until the view holds text before
        // comparing it.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("李老师", name.getText().toString());
        assertEquals(true, user.has("verify"));
    }
}
