/*
 * Enables a main view only while every watched text view has text. The Builder collects the text
 * views and the main view. build creates the manager, which registers itself as a TextWatcher on
 * each view and sets the initial state at once. After that, every text change re-runs
 * notifyChanged.
 */
package app.zenrenia.com.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框联动管理：所有输入框都有内容时主按钮才可点击
 */
public final class InputTextManager implements TextWatcher {

    private final View mainView;
    private final List<TextView> views;

    private InputTextManager(View mainView, List<TextView> views) {
        this.mainView = mainView;
        this.views = views;
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        // Sets the main view's state right away, so an empty form starts disabled before any
        // typing.
        notifyChanged();
    }

    /**
     * @param activity          输入框所在的界面
     */
    public static Builder with(Activity activity) {
        return new Builder();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-checks every view after any change; the other two watcher methods are empty.
        notifyChanged();
    }

    /**
     * 任一输入框为空时主按钮不可点击
     */
    public void notifyChanged() {
        // Stops at the first empty view. For example, with "a" and "" the main view is disabled;
        // with "a" and "b" it is enabled.
        for (TextView view : views) {
            if (view.getText().toString().isEmpty()) {
                mainView.setEnabled(false);
                return;
            }
        }
        mainView.setEnabled(true);
    }

    public static final class Builder {

        private final List<TextView> views = new ArrayList<>();
        private View mainView;

        private Builder() {
        }

        /**
         * Views must be added before build, since only then does each one get this watcher.
         */
        public Builder addView(TextView view) {
            views.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mainView = view;
            return this;
        }

        /**
         * setMain must be called first: notifyChanged runs inside the constructor and needs the
         * main view.
         */
        public InputTextManager build() {
            return new InputTextManager(mainView, views);
        }
    }
}
