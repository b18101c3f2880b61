/*
 * Holds an argument array and, in g, passes six elements of the inherited array a to
 * ImageCropActivity.startAdvisedBody, returning null and ignoring g's parameter.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.ImageCropActivity;

import e.l.b.d_2;

import java.io.File;

import n.b.b.c_2;
import n.b.c.b.a_2;
import n.b.c.b.e_2;

public class ImageCropAltClosure extends a_2{
    public ImageCropAltClosure(Object[] args) {
        super(args);
    }

    // Runs the advised start body with the captured arguments
    @Override
    public Object g(Object[] args) throws NoSuchMethodException {
        Object[] args1 = this.a;
        // Elements 2 and 3 pass through e_2.l. The element order must match the parameters, or a
        // cast throws ClassCastException.
        ImageCropActivity.startAdvisedBody((d_2) args1[0],(File) args1[1], e_2.l(args1[2]), e_2.l(args1[3]), (ImageCropActivity.ImageCropCallback) args1[4],(c_2) args1[5]);
        return null;
    }
}
