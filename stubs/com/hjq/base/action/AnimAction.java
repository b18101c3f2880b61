package com.hjq.base.action;

/**
 * Replacement for the AndroidProject base library (not served): window animations of dialogs and
 * popups, on the framework's own animation styles and one of the app's.
 */
public interface AnimAction {

    /** The window's own animation. */
    int ANIM_DEFAULT = -1;

    /** Scales in and out. */
    int ANIM_SCALE = android.R.style.Animation_Dialog;

    /** Slides in from and out to the bottom. */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;

    /** Slides in from and out to the right (the app's own style). */
    int ANIM_RIGHT = app.zenrenia.com.R.style.RightAnimStyle;
}
