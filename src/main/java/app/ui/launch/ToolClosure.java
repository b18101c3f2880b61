package app.ui.launch;

import android.content.Context;

import app.zenrenia.com.ui.activity.ToolActivity;

import n.b.b.c_2;
import n.b.c.b.a_2;

/**
 * Closure that lets the advice proceed into the ToolActivity start body.
 */
public class ToolClosure extends a_2{
    public ToolClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object g(Object[] args) {
        Object[] args1 = this.a;
        // Captured order is context, one string, join point.
        ToolActivity.startBody((Context)args1[0],(String) args1[1],(c_2)args1[2]);
        return null;
    }
}
