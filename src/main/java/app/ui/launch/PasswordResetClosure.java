/*
 * Holds an argument array and, in g, passes a Context, two Strings and a c_2 from the inherited
 * array a to PasswordResetActivity.startBody, returning null.
 */
package app.ui.launch;

import android.content.Context;

import app.zenrenia.com.ui.activity.PasswordResetActivity;

import n.b.b.c_2;
import n.b.c.b.a_2;

public class PasswordResetClosure extends a_2{
    public PasswordResetClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object g(Object[] args) {
        Object[] args1 = this.a;
        // The two String elements keep their positions 1 and 2.
        PasswordResetActivity.startBody((Context)args1[0],(String) args1[1], (String) args1[2],(c_2)args1[3]);
        return null;
    }
}
