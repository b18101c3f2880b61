/*
 * Base fragment that binds its title bar's clicks and takes status bar and swipe-back settings
 * from its host screen. It also turns the base class's resume callback into lazy-load hooks.
 */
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
        // Makes this fragment the bar's click listener.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
    }

    @Override
    public TitleBar getTitleBar() {
        if (titleBar == null) {
            // getView() is null before the view exists; obtainTitleBar then gives null and nothing
            // is cached.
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

    public boolean isStatusBarDarkFont() {
        // Follows the host screen's setting; isSwipeBackEnabled below does the same.
        return getAttachActivity().isStatusBarDarkFont();
    }

    public boolean isSwipeBackEnabled() {
        return getAttachActivity().isSwipeBackEnabled();
    }

    /** Each time the fragment is shown: first the lazy load, then the visible hooks. */
    @Override
    protected void onFragmentResume(boolean first) {
        // First showing of a lazy fragment: lazyLoad, onFragmentVisible(true), onLazyLoad(false).
        // Later showings: onFragmentVisible(false), onLazyLoad(true). Fragments that don't load
        // lazily skip onLazyLoad.
        if (first) {
            lazyLoad();
        }
        onFragmentVisible(first);
        if (isLazyLoad()) {
            onLazyLoad(!first);
        }
    }

    /** The first time the fragment is shown. */
    public void lazyLoad() {
    }

    public void onFragmentVisible(boolean first) {
    }

    /** Each time a fragment that loads lazily is shown; isRefresh on the later times. */
    public void onLazyLoad(boolean isRefresh) {
    }
}
