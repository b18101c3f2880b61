/*
 * Lets a screen find its title bar by searching its views, and handle the bar's clicks as its
 * listener.
 */
package app.zenrenia.com.action;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * A screen with a title bar: its left click goes back.
 */
public interface TitleBarAction extends OnTitleBarListener {

    TitleBar getTitleBar();

    /** The first TitleBar inside the group, or null. */
    default TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        // Depth-first in child order: each child is tested itself before its subtree, and a nested
        // bar is returned before later siblings are looked at.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
