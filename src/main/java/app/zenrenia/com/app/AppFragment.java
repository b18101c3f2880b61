package app.zenrenia.com.app;

import app.zenrenia.com.action.ToastAction;

import com.hjq.base.BaseFragment;

/**
 * The app's fragments, hosted by its screens.
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A> implements ToastAction {

    public boolean isStatusBarEnabled() {
        return false;
    }

    public boolean isStatusBarDarkFont() {
        return getAttachActivity().isStatusBarDarkFont();
    }
}
