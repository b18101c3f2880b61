/*
 * Wraps an argument array in an AspectJ AroundClosure. run passes a Context, a String and the
 * JoinPoint from state to RichTextActivity.launchIntent, returning null.
 */
package app.ui.launch;

import android.content.Context;

import app.zenrenia.com.ui.activity.RichTextActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RichTextClosure extends AroundClosure {
    public RichTextClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object run(Object[] args) {
        Object[] args1 = this.state;
        // The element order must match launchIntent's parameters; otherwise a cast throws
        // ClassCastException.
        RichTextActivity.launchIntent((Context)args1[0],(String) args1[1],(JoinPoint) args1[2]);
        return null;
    }
}
