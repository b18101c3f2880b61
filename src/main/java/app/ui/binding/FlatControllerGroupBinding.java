package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import io.agora.board.fast.ui.RedoUndoLayout;
import io.agora.board.fast.ui.ScenesLayout;
import io.agora.board.fast.ui.ToolboxLayout;

import java.util.Objects;

/**
* A view binding for the layout_flat_controller_group layout file.
* <p>
* This class holds direct references to {@link android.view.View View} objects from
* that layout file.</p>
*/
public final class FlatControllerGroupBinding implements ViewBinding {
    /**
     * The root is typed as a plain View because it is whatever parent the caller supplied, not a
     * view created by this layout.
     */
    @NonNull
    private final View rootView;

    /**
     * A view in the layout_flat_controller_group layout
     */
    @NonNull
    public final RedoUndoLayout redoUndoLayout;

    /**
     * A view in the layout_flat_controller_group layout
     */
    @NonNull
    public final ScenesLayout scenesLayout;

    /**
     * A view in the layout_flat_controller_group layout
     */
    @NonNull
    public final ToolboxLayout toolboxLayout;

    /**
     * Fields keep the constructor's parameter names; the root is stored without a cast.
     */
    private FlatControllerGroupBinding(@NonNull View rootView, @NonNull RedoUndoLayout redoUndoLayout,
            @NonNull ScenesLayout scenesLayout, @NonNull ToolboxLayout toolboxLayout) {
        this.rootView = rootView;
        this.redoUndoLayout = redoUndoLayout;
        this.scenesLayout = scenesLayout;
        this.toolboxLayout = toolboxLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no no-parent overload; this layout can only be inflated into an existing container.
     */
    @NonNull
    public static FlatControllerGroupBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with a message naming "parent" before inflation when parent is null.
        Objects.requireNonNull(parent, "parent");
        // The layout's views are inflated straight into parent, which becomes the root.
        inflater.inflate(R.layout.layout_flat_controller_group, parent);
        // parent is bound as the root, so getRoot() returns the caller's container; the child
        // views are searched within it, along with any views parent already held.
        return bind(parent);
    }

    @NonNull
    public static FlatControllerGroupBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // Order is redo/undo, scenes, toolbox; the first absent one is reported.
        missingId: {
            id = R.id.redo_undo_layout;
            RedoUndoLayout redoUndoLayout = rootView.findViewById(id);
            if (redoUndoLayout == null) {
                break missingId;
            }

            id = R.id.scenes_layout;
            ScenesLayout scenesLayout = rootView.findViewById(id);
            if (scenesLayout == null) {
                break missingId;
            }

            id = R.id.toolbox_layout;
            ToolboxLayout toolboxLayout = rootView.findViewById(id);
            if (toolboxLayout == null) {
                break missingId;
            }

            // No cast is needed because the root type is plain View.
            return new FlatControllerGroupBinding(rootView, redoUndoLayout, scenesLayout,
                    toolboxLayout);
        }
        // Names the missing id; since the root is parent, it may be an id parent was expected to
        // contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
