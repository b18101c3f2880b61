/*
 * Binds the layout for composing a dynamics post. It exposes the top frame, the custom scrolling
 * text editor, the photo list, the scroll view and the delete row as typed fields. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing view to bind.
 * Every path ends in bind, which finds each view by ID in a fixed order. A binding is produced
 * only when all eight views exist and the root is a RelativeLayout; otherwise an exception is
 * thrown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.EditTextWithScrollView;

/**
 * 发布动态
 *
 */
public final class ActivityReleaseDynamicsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The field uses the app's own EditTextWithScrollView type, so the view under
     * release_dynamics_edt_content must be that class or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final EditTextWithScrollView contentEditText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout deleteLayout;
    @NonNull
    public final RecyclerView photoRecycler;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final FrameLayout topFrame;
    /**
     * Three LinearLayout parameters follow one another: bottom, content, then delete. bind must
     * pass them in that order, because the compiler cannot catch a swap between arguments of the
     * same type.
     */
    private ActivityReleaseDynamicsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout dynamicsFlTop, @NonNull EditTextWithScrollView releaseDynamicsEdtContent, @NonNull LinearLayout releaseDynamicsLlBottom, @NonNull LinearLayout releaseDynamicsLlContent, @NonNull LinearLayout releaseDynamicsLlDel, @NonNull RecyclerView releaseDynamicsRvPhoto, @NonNull NestedScrollView releaseDynamicsScrollView, @NonNull TextView releaseDynamicsTvDel) {
        this.rootView = rootView;
        this.topFrame = dynamicsFlTop;
        this.contentEditText = releaseDynamicsEdtContent;
        this.bottomLayout = releaseDynamicsLlBottom;
        this.contentLayout = releaseDynamicsLlContent;
        this.deleteLayout = releaseDynamicsLlDel;
        this.photoRecycler = releaseDynamicsRvPhoto;
        this.scrollView = releaseDynamicsScrollView;
        this.deleteText = releaseDynamicsTvDel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReleaseDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into layout parameters
        // until the view is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReleaseDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached. When attachToParent is true, the root is then
        // added to parent, which must not be null in that case.
        View root = inflater.inflate(R.layout.activity_release_dynamics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReleaseDynamicsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // On a break, id still holds the ID that failed. For example, a layout without
        // release_dynamics_scroll_view stops there: release_dynamics_tv_del is left unchecked and
        // the exception names the scroll view ID.
        missingId: {
            id = R.id.dynamics_fl_top;
            FrameLayout dynamicsFlTop = rootView.findViewById(id);
            if (dynamicsFlTop == null) {
                break missingId;
            }

            id = R.id.release_dynamics_edt_content;
            EditTextWithScrollView releaseDynamicsEdtContent = rootView.findViewById(id);
            if (releaseDynamicsEdtContent == null) {
                break missingId;
            }

            id = R.id.release_dynamics_ll_bottom;
            LinearLayout releaseDynamicsLlBottom = rootView.findViewById(id);
            if (releaseDynamicsLlBottom == null) {
                break missingId;
            }

            id = R.id.release_dynamics_ll_content;
            LinearLayout releaseDynamicsLlContent = rootView.findViewById(id);
            if (releaseDynamicsLlContent == null) {
                break missingId;
            }

            id = R.id.release_dynamics_ll_del;
            LinearLayout releaseDynamicsLlDel = rootView.findViewById(id);
            if (releaseDynamicsLlDel == null) {
                break missingId;
            }

            id = R.id.release_dynamics_rv_photo;
            RecyclerView releaseDynamicsRvPhoto = rootView.findViewById(id);
            if (releaseDynamicsRvPhoto == null) {
                break missingId;
            }

            id = R.id.release_dynamics_scroll_view;
            NestedScrollView releaseDynamicsScrollView = rootView.findViewById(id);
            if (releaseDynamicsScrollView == null) {
                break missingId;
            }

            id = R.id.release_dynamics_tv_del;
            TextView releaseDynamicsTvDel = rootView.findViewById(id);
            if (releaseDynamicsTvDel == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all eight children are found. A wrong
            // root type therefore surfaces as ClassCastException rather than as the missing-view
            // error.
            return new ActivityReleaseDynamicsBinding((RelativeLayout) rootView, dynamicsFlTop,
                    releaseDynamicsEdtContent, releaseDynamicsLlBottom, releaseDynamicsLlContent,
                    releaseDynamicsLlDel, releaseDynamicsRvPhoto, releaseDynamicsScrollView,
                    releaseDynamicsTvDel);
        }
        // getResourceName turns the numeric ID into its full package:type/name form, so the
        // message points at a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
