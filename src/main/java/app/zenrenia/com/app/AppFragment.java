package app.zenrenia.com.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zenrenia.com.action.TitleBarAction;
import app.zenrenia.com.action.ToastAction;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseFragment;

/**
 * The app's fragments, hosted by its screens.
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A> implements ToastAction, TitleBarAction {

    private TitleBar titleBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
    }

    @Override
    public TitleBar getTitleBar() {
        if (titleBar == null) {
            titleBar = obtainTitleBar((ViewGroup) getView());
        }
        return titleBar;
    }

    public boolean isLazyLoad() {
        return false;
    }

    /** A fragment sets no status bar of its own; its screen's does. */
    public boolean isStatusBarEnabled() {
        return false;
    }
}
