package app.ui.launch;

import app.zenrenia.com.ui.activity.RegisterActivity;

import e.l.b.d_2;

import n.b.b.c_2;
import n.b.c.b.a_2;

/**
 * Closure that lets the advice proceed into the RegisterActivity start body.
 */
public class RegisterClosure extends a_2 {
    public RegisterClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object g(Object[] args) {
        Object[] args1 = this.a;
        // Captured order is host, two strings, callback, join point.
        RegisterActivity.startBody((d_2) args1[0],(String)args1[1],(String)args1[2], (RegisterActivity.RegisterCallback) args1[3],(c_2)args1[4]);
        return null;
    }

}
