/*
 * Gives typed access to the activity_add_course_comment layout's rating bar, text field and submit
 * view. The static inflate methods build the view tree and pass its root to bind. bind looks up
 * each child by id, in a fixed order. It either returns a binding that holds all three or throws
 * for the first one it cannot find. The fields are final and are set once, in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.widget.view.SimpleRatingBar;

public final class AddCourseCommentBinding implements ViewBinding {

    /**
     * Root of the inflated tree, which bind casts to LinearLayout, so a root of any other type
     * fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull

    public final SimpleRatingBar scores;

    @NonNull
    public final ShapeEditText content;

    @NonNull
    public final TextView submit;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the NonNull
     * fields is ever null.
     */
    private AddCourseCommentBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleRatingBar addCourseCommentBarScores,
            @NonNull ShapeEditText addCourseCommentEdtContent,
            @NonNull TextView addCourseCommentTvSubmit) {
        this.rootView = rootView;

        this.scores = addCourseCommentBarScores;
        this.content = addCourseCommentEdtContent;
        this.submit = addCourseCommentTvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is done by hand below. A true attachToParent therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_add_course_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCourseCommentBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId:
        {

            id = R.id.add_course_comment_bar_scores;
            // findViewById is generic, so a view under this id of another type fails here with
            // ClassCastException instead of breaking out.
            SimpleRatingBar scores = rootView.findViewById(id);
            if (scores == null) {
                break missingId;
            }
            id = R.id.add_course_comment_edt_content;
            ShapeEditText content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.add_course_comment_tv_submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            return new AddCourseCommentBinding((LinearLayout) rootView, scores, content,
                    submit);
        }
        // For example, if only the submit view is absent, the first two lookups pass and id still
        // holds add_course_comment_tv_submit, whose resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
