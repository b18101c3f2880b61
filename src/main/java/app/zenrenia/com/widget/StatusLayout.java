/*
 * Overlays a temporary status view on the layout's content: either a centred progress spinner or a
 * full-size error text that calls back when clicked. Each show method calls hide first, so at most
 * one status view is present. hide removes whichever one exists and clears both references.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zenrenia.com.R;

/**
 * Lays a loading or error state over its content; the error state retries on a click.
 */
public final class StatusLayout extends FrameLayout {

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }

    private ProgressBar loadingView;
    private TextView errorView;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLoading() {
        hide();
        // A wrap-content, centred spinner leaves the content around it visible.
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showError(OnRetryListener listener) {
        hide();
        errorView = new TextView(getContext());
        errorView.setGravity(Gravity.CENTER);
        errorView.setText(R.string.status_layout_error_retry);
        // The background and match-parent size cover what lies below, because the view is added
        // after the content and so is drawn above it.
        errorView.setBackgroundResource(R.color.common_window_background_color);
        errorView.setOnClickListener(v -> {
            // With a null listener the error view is clickable but does nothing.
            if (listener != null) {
                listener.onRetry(this);
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        for (View view : new View[]{loadingView, errorView}) {
            if (view != null) {
                removeView(view);
            }
        }
        loadingView = null;
        errorView = null;
    }
}
