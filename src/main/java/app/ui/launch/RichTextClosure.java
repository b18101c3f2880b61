package app.ui.launch;

import android.content.Context;

import app.zenrenia.com.ui.activity.RichTextActivity;

import n.b.b.c_2;
import n.b.c.b.a_2;

/**
 * Closure that lets the advice proceed into RichTextActivity.launchIntent.
 */
public class RichTextClosure extends a_2{
    public RichTextClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object g(Object[] args) {
        Object[] args1 = this.a;
        // Captured order is context, one string, join point.
        RichTextActivity.launchIntent((Context)args1[0],(String) args1[1],(c_2)args1[2]);
        return null;
    }
}
