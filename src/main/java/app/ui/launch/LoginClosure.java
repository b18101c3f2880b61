/*
 * Holds an argument array and, in g, passes elements 0 and 1 of the inherited array a to
 * LoginActivity.startBody as Context and c_2, returning null.
 */
package app.ui.launch;

import android.content.Context;

import app.zenrenia.com.ui.activity.LoginActivity;

import n.b.b.c_2;
import n.b.c.b.a_2;

public class LoginClosure extends a_2{
    public LoginClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object g(Object[] args) {
        Object[] args1 = this.a;
        LoginActivity.startBody((Context)args1[0],(c_2)args1[1]);
        return null;
    }
}
