/*
 * Inflates or wraps the browser_fragment layout and holds typed references to its views. Both
 * inflate overloads funnel into bind. bind looks up each required child by id and throws, naming
 * the first one it cannot find, so a binding only exists when every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.BrowserView;
import app.zenrenia.com.widget.StatusLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BrowserFragmentBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts it to StatusLayout, so a layout whose root is another type
     * fails with ClassCastException.
     */
    @NonNull
    private final StatusLayout root;

    /**
     * Refers to the same object as root, since bind passes the cast root view into both
     * constructor slots.
     */
    @NonNull
    public final StatusLayout browserHint;

    @NonNull
    public final SmartRefreshLayout browserRefresh;

    @NonNull
    public final BrowserView browserView;

    private BrowserFragmentBinding(@NonNull StatusLayout rootView,
            @NonNull StatusLayout hlBrowserHint, @NonNull SmartRefreshLayout slBrowserRefresh,
            @NonNull BrowserView wvBrowserView) {
        this.root = rootView;
        this.browserHint = hlBrowserHint;
        this.browserRefresh = slBrowserRefresh;
        this.browserView = wvBrowserView;
    }

    @Override
    @NonNull
    public StatusLayout getRoot() {
        return root;
    }

    @NonNull
    public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params from parent.
        // Attaching is done separately below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.browser_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowserFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            StatusLayout slBrowserHint = (StatusLayout) rootView;
            SmartRefreshLayout slBrowserRefresh = rootView.findViewById(R.id.sl_browser_refresh);
            if (slBrowserRefresh == null) {
                id = R.id.sl_browser_refresh;
                break missingId;
            }

            BrowserView webView = rootView.findViewById(R.id.wv_browser_view);
            if (webView == null) {
                id = R.id.wv_browser_view;
                break missingId;
            }

            return new BrowserFragmentBinding((StatusLayout) rootView, slBrowserHint,
                    slBrowserRefresh, webView);
        }
        // For a missing refresh layout, id holds R.id.sl_browser_refresh, and getResourceName
        // turns it into "package:id/sl_browser_refresh" text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
