/*
 * Base activity that wires up its title bar and immersive status bar once the layout is set. The
 * title bar is found lazily in the content view and kept. The status bar config is built once by a
 * factory subclasses can override. Subclasses switch features off by overriding the boolean hooks.
 */
package app.zenrenia.com.app;

import app.zenrenia.com.action.TitleBarAction;
import app.zenrenia.com.action.ToastAction;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseActivity;
import com.hjq.bar.TitleBar;

/**
 * The app's screens: a title bar whose left click goes back, an immersive status bar, toasts.
 */
public abstract class AppActivity extends BaseActivity implements ToastAction, TitleBarAction {

    private TitleBar titleBar;
    private ImmersionBar statusBarConfig;

    @Override
    protected void initLayout() {
        super.initLayout();
        // Registering this as the listener is what makes onLeftClick, and so the back action,
        // fire.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (getTitleBar() != null) {
                // Hands the title bar to ImmersionBar so it is fitted below the status bar.
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    /** Whether the screen may be left by swiping back; screens that must not be say false. */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    public ImmersionBar getStatusBarConfig() {
        if (statusBarConfig == null) {
            // Built on first use; isStatusBarDarkFont is read only then, so later changes don't
            // reach the config.
            statusBarConfig = createStatusBarConfig();
        }
        return statusBarConfig;
    }

    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
    }

    @Override
    public TitleBar getTitleBar() {
        if (titleBar == null) {
            // Only a found bar is cached; while none is found, every call searches again.
            titleBar = obtainTitleBar(getContentView());
        }
        return titleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        onBackPressed();
    }
}
