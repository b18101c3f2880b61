/*
 * Empty page for CopyActivity: it inflates copy_fragment, does no view setup or data loading, and
 * newInstance just builds a new instance.
 */
package app.mine.personalcenter;

import app.zenrenia.com.R;

import app.zenrenia.com.app.AppFragment;
import app.ui.launch.CopyActivity;

/**
 * 复制页面
 *
 */
public final class CopyFragment extends AppFragment<CopyActivity> {

    public static CopyFragment newInstance() {
        return new CopyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.copy_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
