/*
 * Each append adds a styled run to one SpannableStringBuilder and returns the parser for chaining;
 * parse then sets the built text on a TextView.
 */
package app.zenrenia.com.ui.entity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Builds one line of text from parts, each in its own size (px) and colour, some of which run a
 * click listener, and puts it into a TextView.
 */
public class TextParser {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public TextParser append(String text, int textSize, int color) {
        int start = builder.length();
        builder.append(text);
        // Exclusive-exclusive spans don't grow onto text appended after them, so each run keeps
        // only its own size and colour.
        builder.setSpan(new AbsoluteSizeSpan(textSize), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TextParser appendClickable(String text, int textSize, int color, View.OnClickListener listener) {
        // The start is taken before append, so the click span covers exactly the run that append
        // just styled.
        int start = builder.length();
        append(text, textSize, color);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // The part keeps its own colour and gets no underline.
                paint.setColor(color);
                paint.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void parse(TextView textView) {
        textView.setText(builder);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the clickable
        // runs would act as plain text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
