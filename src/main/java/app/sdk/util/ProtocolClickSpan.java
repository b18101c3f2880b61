/*
 * When its span of text is clicked, opens the rich text screen with one of two keys, chosen from
 * the type it was built with.
 */
package app.sdk.util;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.zenrenia.com.ui.activity.RichTextActivity;

/**
 * A link over an agreement's title: "1" opens the service agreement, "2" the privacy policy.
 */
public final class ProtocolClickSpan extends ClickableSpan {

    private final Activity activity;
    private final String type;

    public ProtocolClickSpan(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Any type other than "1", null included, falls to the second key.
        RichTextActivity.start(activity, "1".equals(type) ? "fwxy" : "yszc");
    }
}
