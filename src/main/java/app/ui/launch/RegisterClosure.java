/*
 * Wraps an argument array in an AspectJ AroundClosure. run passes five stored elements to
 * RegisterActivity.startBody and returns null.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.RegisterActivity;

import com.hjq.base.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterClosure extends AroundClosure {
    public RegisterClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object run(Object[] args) {
        Object[] args1 = this.state;
        // Element 0 must be a BaseActivity, not just any Context, and element 3 the
        // RegisterCallback; otherwise a cast throws ClassCastException.
        RegisterActivity.startBody((BaseActivity) args1[0],(String)args1[1],(String)args1[2], (RegisterActivity.RegisterCallback) args1[3],(JoinPoint) args1[4]);
        return null;
    }

}
