/*
 * Gives typed access to the fragment_home_teach layout: a RelativeLayout root holding a refresh
 * layout with a list, an empty-state container, a bottom container and an add view. Creating the
 * binding always goes through bind. inflate builds the tree first, optionally adds it to a parent,
 * and then calls bind. bind checks the five children in a fixed sequence. It returns a binding
 * only when every one is present, and otherwise throws a NullPointerException carrying the
 * resource name of the first gap. The resulting object never changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Unlike the other bindings, this one's root type is RelativeLayout, so getRoot and the cast in
 * bind both use that type.
 */
public final class HomeTeachBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * RecyclerView and SmartRefreshLayout are only found here by id. Nothing in this class links
     * them or sets up adapters or listeners.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView addButton;

    /**
     * Private, reached only from bind once all five lookups have returned non-null views.
     */
    private HomeTeachBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout homeTeachLlBottom, @NonNull LinearLayout homeTeachLlEmpty,
            @NonNull RecyclerView homeTeachRecyclerView,
            @NonNull SmartRefreshLayout homeTeachRefreshLayout,
            @NonNull TextView homeTeachTvAdd) {
        this.rootView = rootView;
        this.bottomLayout = homeTeachLlBottom;
        this.emptyLayout = homeTeachLlEmpty;
        this.recyclerView = homeTeachRecyclerView;
        this.refreshLayout = homeTeachRefreshLayout;
        this.addButton = homeTeachTvAdd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTeachBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: there is no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTeachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attachment, when requested, is done with addView
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_teach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTeachBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId:
        {
            // The order of checks is bottom, empty, recycler, refresh, add. For example, with only
            // the recycler and add views missing, id holds home_teach_recycler_view when the block
            // is left.
            id = R.id.home_teach_ll_bottom;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.home_teach_ll_empty;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.home_teach_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.home_teach_refresh_layout;
            // A view of a different class under this id throws ClassCastException here, because
            // findViewById's generic result is cast on assignment.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.home_teach_tv_add;
            TextView addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            // The cast to RelativeLayout fails with ClassCastException if the layout root is
            // another ViewGroup, even when all children exist.
            return new HomeTeachBinding((RelativeLayout) rootView, bottomLayout, emptyLayout,
                    recyclerView, refreshLayout, addButton);
        }
        // Only reached by a break, so id always holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
