/*
 * A static page: the screen only inflates its layout, and initView and initData have nothing to
 * set up.
 */
package app.zenrenia.com.ui.activity;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;

/**
 * 关于我们: the about page (layout about_activity), started from the settings, the booked lessons
 * and the sparring hub.
 */
public final class AboutActivity extends AppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
