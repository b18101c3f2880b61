/*
 * Binds the floating button, status layout and list of R.layout.image_select_activity to typed
 * fields, with a LinearLayout as the root. Both inflate overloads end in bind, which looks up the
 * three views in that order. It builds the binding only when all three are present and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.StatusLayout;

import com.hjq.widget.view.FloatActionButton;

public final class ActivityImageSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FloatActionButton fab;

    /**
     * Bound to R.id.hl_image_select_hint. The field name and the ID differ, so search the layout
     * by that ID.
     */
    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final RecyclerView list;

    private ActivityImageSelectBinding(@NonNull LinearLayout rootView,
            @NonNull FloatActionButton fabImageSelectFloating,
            @NonNull StatusLayout hlImageSelectHint,
            @NonNull RecyclerView rvImageSelectList) {
        this.root = rootView;
        this.fab = fabImageSelectFloating;
        this.statusLayout = hlImageSelectHint;
        this.list = rvImageSelectList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the root afterwards only when asked, so
     * parent supplies layout parameters in both cases.
     */
    @NonNull
    public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_select_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageSelectBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.fab_image_select_floating;
            FloatActionButton fabImageSelectFloating = rootView.findViewById(id);
            if (fabImageSelectFloating == null) {
                break missingId;
            }

            id = R.id.hl_image_select_hint;
            StatusLayout hlImageSelectHint = rootView.findViewById(id);
            if (hlImageSelectHint == null) {
                break missingId;
            }

            id = R.id.rv_image_select_list;
            RecyclerView rvImageSelectList = rootView.findViewById(id);
            if (rvImageSelectList == null) {
                break missingId;
            }

            return new ActivityImageSelectBinding((LinearLayout) rootView, fabImageSelectFloating,
                    hlImageSelectHint, rvImageSelectList);
        }
        // id still holds the ID of the failed lookup here. For example, it is
        // R.id.hl_image_select_hint when only the floating button was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
