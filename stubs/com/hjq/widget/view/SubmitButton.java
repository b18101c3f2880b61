package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Replacement for the AndroidProject widget library's SubmitButton (not served): while it shows
 * progress or success it takes no clicks; an error frees it again after the given delay.
 */
public class SubmitButton extends AppCompatButton {

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress() {
        setEnabled(false);
    }

    public void showSucceed() {
        setEnabled(false);
    }

    public void showError(long delay) {
        setEnabled(false);
        postDelayed(() -> setEnabled(true), delay);
    }
}
