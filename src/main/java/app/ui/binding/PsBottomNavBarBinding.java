/*
 * Binds a bottom navigation bar whose layout is inflated straight into a container that the caller
 * supplies. It exposes an original checkbox plus editor and preview text views. Unlike an inflate
 * that returns a new root, inflate adds the layout to parent and then binds parent itself, so
 * getRoot returns that container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * 底部导航栏
 *
 */
public final class PsBottomNavBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CheckBox originalCheckBox;
    @NonNull
    public final MediumBoldTextView editorText;
    @NonNull
    public final MediumBoldTextView previewText;
    private PsBottomNavBarBinding(@NonNull View rootView, @NonNull CheckBox cbOriginal, @NonNull MediumBoldTextView psTvEditor, @NonNull MediumBoldTextView psTvPreview) {
        this.rootView = rootView;
        this.originalCheckBox = cbOriginal;
        this.editorText = psTvEditor;
        this.previewText = psTvPreview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PsBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" before anything is inflated, even when a caller
        // ignores the NonNull annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the result to parent, so no separate addView is
        // needed. Its return value is ignored because bind searches from parent.
        inflater.inflate(R.layout.ps_custom_bottom_nav_bar, parent);
        return bind(parent);
    }

    /**
     * No cast is made here, so any view can be bound as long as the three IDs are found at or
     * beneath it.
     */
    @NonNull
    public static PsBottomNavBarBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.cb_original;
            CheckBox cbOriginal = rootView.findViewById(id);
            if (cbOriginal == null) {
                break missingId;
            }

            id = R.id.ps_tv_editor;
            MediumBoldTextView psTvEditor = rootView.findViewById(id);
            if (psTvEditor == null) {
                break missingId;
            }

            id = R.id.ps_tv_preview;
            MediumBoldTextView psTvPreview = rootView.findViewById(id);
            if (psTvPreview == null) {
                break missingId;
            }

            // rootView is kept exactly as passed in; after inflate, that is the parent container.
            return new PsBottomNavBarBinding(rootView, cbOriginal, psTvEditor, psTvPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
