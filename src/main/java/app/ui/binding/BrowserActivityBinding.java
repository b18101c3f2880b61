/*
 * Binds the in-app browser layout: a status hint container, a progress bar, a pull-to-refresh
 * wrapper and the app's BrowserView. The inflate methods create the layout from browser_activity
 * and pass its root to bind. bind looks up the four views by ID and builds the binding only when
 * each one exists; otherwise it throws with the missing ID's name. The root must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.BrowserView;
import app.zenrenia.com.widget.StatusLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 浏览器布局
 *
 */
public final class BrowserActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final StatusLayout hintLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final BrowserView browserView;
    /**
     * Each parameter has a distinct type, so the compiler checks the argument order used in bind.
     */
    private BrowserActivityBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout hlBrowserHint, @NonNull ProgressBar pbBrowserProgress, @NonNull SmartRefreshLayout slBrowserRefresh, @NonNull BrowserView wvBrowserView) {
        this.rootView = rootView;
        this.hintLayout = hlBrowserHint;
        this.progressBar = pbBrowserProgress;
        this.refreshLayout = slBrowserRefresh;
        this.browserView = wvBrowserView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout parameters but
        // leaves the add to the next step. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.browser_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowserActivityBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Lookups run in this order: hint, progress, refresh, browser view. If the progress bar is
        // absent, id still holds pb_browser_progress when the block is left, and the two later
        // views are never examined.
        missingId: {
            id = R.id.hl_browser_hint;
            StatusLayout hlBrowserHint = rootView.findViewById(id);
            if (hlBrowserHint == null) {
                break missingId;
            }

            id = R.id.pb_browser_progress;
            ProgressBar pbBrowserProgress = rootView.findViewById(id);
            if (pbBrowserProgress == null) {
                break missingId;
            }

            id = R.id.sl_browser_refresh;
            SmartRefreshLayout slBrowserRefresh = rootView.findViewById(id);
            if (slBrowserRefresh == null) {
                break missingId;
            }

            id = R.id.wv_browser_view;
            BrowserView wvBrowserView = rootView.findViewById(id);
            if (wvBrowserView == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root that is not a LinearLayout fails with
            // ClassCastException, not with the missing-view message.
            return new BrowserActivityBinding((LinearLayout) rootView, hlBrowserHint, pbBrowserProgress,
                    slBrowserRefresh, wvBrowserView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
