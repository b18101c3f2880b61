/*
 * Binds the fragment_sparring_my_teachers layout: a LinearLayout root holding an empty-state
 * layout, a SmartRefreshLayout, a RecyclerView and a tip text view. The inflate overloads create
 * the tree and call bind. bind resolves the four children by id in declaration order and throws on
 * the first id it cannot find. Every field is final and non-null once constructed, so callers can
 * use any field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SparringMyTeachersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tipText;

    /**
     * Parameters must follow field order. The refresh layout and recycler view are kept apart by
     * type, but the root and empty layout are both LinearLayouts and could be swapped without a
     * compile error.
     */
    private SparringMyTeachersBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout sparringMyTeachersLlEmpty,
            @NonNull SmartRefreshLayout sparringMyTeachersRefresh,
            @NonNull RecyclerView sparringMyTeachersRv, @NonNull TextView sparringMyTeachersTvTip) {
        this.root = rootView;
        this.emptyLayout = sparringMyTeachersLlEmpty;
        this.refresh = sparringMyTeachersRefresh;
        this.recyclerView = sparringMyTeachersRv;
        this.tipText = sparringMyTeachersTvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SparringMyTeachersBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout params on the layout's root element are not applied until
        // the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SparringMyTeachersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sparring_my_teachers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SparringMyTeachersBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order matters only for the error: with the recycler view and tip text both
        // absent, the message names sparring_my_teachers_rv.
        missingId: {
            LinearLayout sparringMyTeachersLlEmpty = rootView.findViewById(R.id.sparring_my_teachers_ll_empty);
            if (sparringMyTeachersLlEmpty == null) {
                id = R.id.sparring_my_teachers_ll_empty;
                break missingId;
            }

            SmartRefreshLayout sparringMyTeachersRefresh = rootView.findViewById(R.id.sparring_my_teachers_refresh);
            if (sparringMyTeachersRefresh == null) {
                id = R.id.sparring_my_teachers_refresh;
                break missingId;
            }

            RecyclerView sparringMyTeachersRv = rootView.findViewById(R.id.sparring_my_teachers_rv);
            if (sparringMyTeachersRv == null) {
                id = R.id.sparring_my_teachers_rv;
                break missingId;
            }

            TextView sparringMyTeachersTvTip = rootView.findViewById(R.id.sparring_my_teachers_tv_tip);
            if (sparringMyTeachersTvTip == null) {
                id = R.id.sparring_my_teachers_tv_tip;
                break missingId;
            }

            // Reached only when all four lookups are non-null; the cast requires the layout root
            // to be a LinearLayout.
            return new SparringMyTeachersBinding((LinearLayout) rootView,
                    sparringMyTeachersLlEmpty, sparringMyTeachersRefresh, sparringMyTeachersRv,
                    sparringMyTeachersTvTip);
        }
        // The resource name replaces the numeric id in the message, for example
        // "package:id/sparring_my_teachers_tv_tip" when the tip text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
