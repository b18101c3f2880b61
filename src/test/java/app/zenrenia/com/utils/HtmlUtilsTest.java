/*
 * Checks under Robolectric that HtmlUtils.setLinkText makes the 《隐私政策》 part of a consent text
 * clickable, and that a click starts RichTextActivity with the sign extra "yszc"; Robolectric
 * records the start instead of performing it.
 */
package app.zenrenia.com.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.zenrenia.com.ui.activity.RichTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlUtilsTest {

    @Test
    public void theSecondTitleOfALinkTextOpensThePrivacyPolicy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        new HtmlUtils(activity).setLinkText("登录即表示同意《服务协议》和《隐私政策》", text);
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf("《隐私政策》");
        // The span is looked up at the title's first character, and index 0 is the one clickable
        // span covering it; the TextView is passed in as the clicked widget.
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RichTextActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("yszc", opened.getStringExtra("sign"));
    }
}
