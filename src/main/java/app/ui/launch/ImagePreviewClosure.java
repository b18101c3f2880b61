/*
 * Wraps an argument array in an AspectJ AroundClosure; run passes its four stored elements to
 * ImagePreviewActivity.startBody and returns null, ignoring run's own argument.
 */
package app.ui.launch;

import android.content.Context;

import app.zenrenia.com.ui.activity.ImagePreviewActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImagePreviewClosure extends AroundClosure{
    public ImagePreviewClosure(Object[] args) {
        super(args);
    }

    // Runs the start body with the captured arguments
    @Override
    public Object run(Object[] args) {
        Object[] args1 = this.state;
        // Conversions.intValue unboxes the third element to the int startBody expects. The list is
        // cast to raw List, so its element type is not checked.
        ImagePreviewActivity.startBody((Context)args1[0], (List)args1[1], Conversions.intValue(args1[2]),(JoinPoint)args1[3]);
        return null;
    }
}
