/*
 * Gives a screen loading, done and error calls. Each one forwards to the StatusLayout the screen
 * returns, so that layout must be non-null first.
 */
package app.zenrenia.com.action;

import app.zenrenia.com.widget.StatusLayout;

/**
 * A screen whose content can show a loading or an error state.
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        getStatusLayout().showLoading();
    }

    default void showComplete() {
        getStatusLayout().hide();
    }

    default void showError(StatusLayout.OnRetryListener listener) {
        getStatusLayout().showError(listener);
    }
}
