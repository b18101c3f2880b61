/*
 * Binds a short tab item made of a ShapeTextView title and two ShapeView lines. Both inflate
 * overloads pass through bind. bind finds the three views by ID, requires a LinearLayout root, and
 * throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/**
 * 标签 绑定item
 *
 */
public final class TabItemShortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShapeView line;
    @NonNull
    public final ShapeView secondLine;
    @NonNull
    public final ShapeTextView titleText;
    /**
     * The two line parameters share the ShapeView type, so the compiler does not check their
     * order. v_tab_short_line must map to line and v_tab_short_line2 to secondLine, both here and
     * in bind.
     */
    private TabItemShortBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvTabShortTitle, @NonNull ShapeView vTabShortLine, @NonNull ShapeView vTabShortLine2) {
        this.rootView = rootView;
        this.titleText = tvTabShortTitle;
        this.line = vTabShortLine;
        this.secondLine = vTabShortLine2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemShortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so layout parameters come from parent. The view is added
        // below only when attachToParent is true, and parent must not be null then.
        View root = inflater.inflate(R.layout.tab_item_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemShortBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // If v_tab_short_line2 is missing, id holds that ID when the block exits. The message
        // names it even though the title and the first line were found.
        missingId: {
            id = R.id.tv_tab_short_title;
            ShapeTextView tvTabShortTitle = rootView.findViewById(id);
            if (tvTabShortTitle == null) {
                break missingId;
            }

            id = R.id.v_tab_short_line;
            ShapeView vTabShortLine = rootView.findViewById(id);
            if (vTabShortLine == null) {
                break missingId;
            }

            id = R.id.v_tab_short_line2;
            ShapeView vTabShortLine2 = rootView.findViewById(id);
            if (vTabShortLine2 == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, after all three lookups succeed, so a wrong root
            // type throws ClassCastException instead.
            return new TabItemShortBinding((LinearLayout) rootView, tvTabShortTitle, vTabShortLine,
                    vTabShortLine2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
