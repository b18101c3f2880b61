/*
 * Wraps the album_dialog layout, whose root view is cast straight to a ShapeRecyclerView and
 * returned both by getRoot() and as albumList. Both inflate overloads end in bind, which looks up
 * no children, so a layout root of any other type fails with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.shape.layout.ShapeRecyclerView;

import java.util.Objects;

/**
 * The layout's root view is itself the album list, so root and list are the same view.
 */
public final class AlbumDialogBinding implements ViewBinding {
    @NonNull
    private final ShapeRecyclerView root;

    @NonNull
    public final ShapeRecyclerView albumList;

    private AlbumDialogBinding(@NonNull ShapeRecyclerView rootView,
            @NonNull ShapeRecyclerView albumList) {
        this.root = rootView;
        this.albumList = albumList;
    }

    @Override
    @NonNull
    public ShapeRecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and it returns
        // the inflated view rather than the parent. Passing attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.album_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumDialogBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast can run.
        Objects.requireNonNull(rootView, "rootView");

        ShapeRecyclerView albumList = (ShapeRecyclerView) rootView;

        return new AlbumDialogBinding(albumList, albumList);
    }
}
