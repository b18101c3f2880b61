/*
 * Gives callers Glide's request manager for a context, so image loads follow that context's
 * lifecycle.
 */
package app.client.core.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's image loading entry: Glide's request manager for a context.
 */
public final class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
