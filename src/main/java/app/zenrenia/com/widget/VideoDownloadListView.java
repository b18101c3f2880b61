/*
 * A RecyclerView subclass with only the two constructors needed to create it in code and from XML;
 * it adds no behaviour of its own.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of cached (downloaded) videos.
 */
public class VideoDownloadListView extends RecyclerView {

    public VideoDownloadListView(Context context) {
        super(context);
    }

    public VideoDownloadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
