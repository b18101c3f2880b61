/*
 * Wraps an argument array in an AspectJ AroundClosure. run passes a Context, a String and the
 * JoinPoint from state to PhoneResetActivity.launch, returning null.
 */
package app.ui.launch;

import android.content.Context;

import app.zenrenia.com.ui.activity.PhoneResetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneResetClosure extends AroundClosure {
    public PhoneResetClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object run(Object[] args) {
        Object[] args1 = this.state;
        // The element order must match launch's parameters; otherwise a cast throws
        // ClassCastException.
        PhoneResetActivity.launch((Context)args1[0],(String) args1[1],(JoinPoint) args1[2]);
        return null;
    }
}
