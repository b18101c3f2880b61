package app.zenrenia.com.app;

import app.zenrenia.com.action.ToastAction;

import com.hjq.base.BaseFragment;

/**
 * The app's fragments, hosted by its screens.
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A> implements ToastAction {

    /** A fragment sets no status bar of its own; its screen's does. */
    public boolean isStatusBarEnabled() {
        return false;
    }
}
