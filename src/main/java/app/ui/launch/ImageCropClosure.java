/*
 * Holds an argument array and, in g, passes six elements of the inherited array a to
 * ImageCropActivity.startBody, then returns null.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.ImageCropActivity;

import e.l.b.d_2;

import java.io.File;

import n.b.b.c_2;
import n.b.c.b.a_2;
import n.b.c.b.e_2;

public class ImageCropClosure extends a_2{
    public ImageCropClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object g(Object[] args) {
        Object[] args1 = this.a;
        // Elements 2 and 3 pass through e_2.l. A different element order makes a cast throw
        // ClassCastException.
        ImageCropActivity.startBody((d_2) args1[0],(File) args1[1], e_2.l(args1[2]), e_2.l(args1[3]), (ImageCropActivity.ImageCropCallback) args1[4],(c_2) args1[5]);
        return null;
    }
}
