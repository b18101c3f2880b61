/*
 * Inflates the layout_cloud_files_controller views into a caller-supplied parent, exposing an add
 * icon, a file list and a title. Unlike the other bindings here, inflate always attaches and then
 * binds the parent itself. As a result, getRoot returns that parent rather than a view created
 * from the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class LayoutCloudFilesControllerBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final RecyclerView filesRecycler;

    @NonNull
    public final TextView titleText;

    private LayoutCloudFilesControllerBinding(@NonNull View rootView,
            @NonNull ImageView cloudAdd, @NonNull RecyclerView cloudFiles,
            @NonNull TextView cloudTitle) {
        this.root = rootView;
        this.addImage = cloudAdd;
        this.filesRecycler = cloudFiles;
        this.titleText = cloudTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCloudFilesControllerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null, so no separate addView is needed.
        inflater.inflate(R.layout.layout_cloud_files_controller, parent);
        // bind searches from parent, so any view under the parent with a matching id is found, not
        // only those this call inflated.
        return bind(parent);
    }

    @NonNull
    public static LayoutCloudFilesControllerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            ImageView cloudAdd = rootView.findViewById(R.id.cloud_add);
            if (cloudAdd == null) {
                id = R.id.cloud_add;
                break missingId;
            }

            RecyclerView cloudFiles = rootView.findViewById(R.id.cloud_files);
            if (cloudFiles == null) {
                id = R.id.cloud_files;
                break missingId;
            }

            TextView cloudTitle = rootView.findViewById(R.id.cloud_title);
            if (cloudTitle == null) {
                id = R.id.cloud_title;
                break missingId;
            }

            // rootView is stored uncast, so any View type is accepted as the root.
            return new LayoutCloudFilesControllerBinding(rootView, cloudAdd, cloudFiles,
                    cloudTitle);
        }
        // For example, if the title is absent the message ends with "package:id/cloud_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
