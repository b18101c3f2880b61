package app.ui.launch;

import android.content.Context;

import app.zenrenia.com.ui.activity.ImagePreviewActivity;

import java.util.List;

import n.b.b.c_2;
import n.b.c.b.a_2;
import n.b.c.b.e_2;

/**
 * Closure that lets the advice proceed into the ImagePreviewActivity start body.
 */
public class ImagePreviewClosure extends a_2{
    public ImagePreviewClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object g(Object[] args) {
        Object[] args1 = this.a;
        // Captured order is context, image list, boxed index, join point.
        ImagePreviewActivity.startBody((Context)args1[0], (List)args1[1], e_2.l(args1[2]),(c_2)args1[3]);
        return null;
    }
}
