/*
 * Holds an argument array and, in g, passes four elements of the inherited array a to
 * ImageSelectActivity.startAdvisedBody, then returns null.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.ImageSelectActivity;

import e.l.b.d_2;

import n.b.b.c_2;
import n.b.c.b.a_2;
import n.b.c.b.e_2;

public class ImageSelectThirdClosure extends a_2{
    public ImageSelectThirdClosure(Object[] args) {
        super(args);
    }

    // Runs the advised start body with the captured arguments
    @Override
    public Object g(Object[] args) throws NoSuchMethodException {
        Object[] args1 = this.a;
        // Element 1 passes through e_2.l. The order must match the parameters, or a cast throws
        // ClassCastException.
        ImageSelectActivity.startAdvisedBody((d_2) args1[0], e_2.l(args1[1]), (ImageSelectActivity.ImageSelectCallback) args1[2],(c_2)args1[3]);
        return null;
    }
}
