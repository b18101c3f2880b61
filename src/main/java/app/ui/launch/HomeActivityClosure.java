/*
 * Holds an argument array and, in g, passes elements 0 to 2 of the inherited array a to
 * HomeActivity.startBody as Context, Class and c_2, ignoring g's own argument and returning null.
 */
package app.ui.launch;

import android.content.Context;

import app.zenrenia.com.ui.activity.HomeActivity;

import n.b.b.c_2;
import n.b.c.b.a_2;

public class HomeActivityClosure extends a_2{
    public HomeActivityClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object g(Object[] args) {
        Object[] args1 = this.a;
        HomeActivity.startBody((Context)args1[0],(Class)args1[1],(c_2)args1[2]);
        return null;
    }
}
