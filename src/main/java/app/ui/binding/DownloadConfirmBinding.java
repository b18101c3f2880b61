/*
 * Binds the download_confirm_dialog layout, giving typed access to its close icon, confirm and
 * reload buttons, content area, holder frame and progress bar. inflate creates the view tree and
 * hands it to bind, and bind can also wrap a tree inflated elsewhere. bind checks the six child
 * ids in turn and stops at the first absent one, so the exception names one view even when several
 * are missing. The root is exposed twice, through getRoot and through confirmRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class DownloadConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * All fields are final and set once in the constructor, so a binding stays tied to the view
     * tree it was built from; a new tree needs a new binding.
     */
    @NonNull
    public final ImageView close;

    @NonNull
    public final Button confirm;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final FrameLayout holder;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button reloadButton;

    /**
     * Same object as root: bind passes the cast root view into both constructor slots.
     */
    @NonNull
    public final LinearLayout confirmRoot;

    private DownloadConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView downloadConfirmClose, @NonNull Button downloadConfirmConfirm,
            @NonNull LinearLayout downloadConfirmContent,
            @NonNull FrameLayout downloadConfirmHolder,
            @NonNull ProgressBar downloadConfirmProgressBar,
            @NonNull Button downloadConfirmReloadButton, @NonNull LinearLayout downloadConfirmRoot) {
        this.root = rootView;
        this.close = downloadConfirmClose;
        this.confirm = downloadConfirmConfirm;
        this.content = downloadConfirmContent;
        this.holder = downloadConfirmHolder;
        this.progressBar = downloadConfirmProgressBar;
        this.reloadButton = downloadConfirmReloadButton;
        this.confirmRoot = downloadConfirmRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DownloadConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the layout's root element are not applied
        // until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadConfirmBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup searches the tree under rootView, including rootView itself, so an id may
        // sit at any depth.
        missingId: {
            ImageView downloadConfirmClose = rootView.findViewById(R.id.download_confirm_close);
            if (downloadConfirmClose == null) {
                id = R.id.download_confirm_close;
                break missingId;
            }

            Button downloadConfirmConfirm = rootView.findViewById(R.id.download_confirm_confirm);
            if (downloadConfirmConfirm == null) {
                id = R.id.download_confirm_confirm;
                break missingId;
            }

            LinearLayout downloadConfirmContent = rootView.findViewById(R.id.download_confirm_content);
            if (downloadConfirmContent == null) {
                id = R.id.download_confirm_content;
                break missingId;
            }

            FrameLayout downloadConfirmHolder = rootView.findViewById(R.id.download_confirm_holder);
            if (downloadConfirmHolder == null) {
                id = R.id.download_confirm_holder;
                break missingId;
            }

            ProgressBar downloadConfirmProgressBar = rootView.findViewById(R.id.download_confirm_progress_bar);
            if (downloadConfirmProgressBar == null) {
                id = R.id.download_confirm_progress_bar;
                break missingId;
            }

            Button downloadConfirmReloadButton = rootView.findViewById(R.id.download_confirm_reload_button);
            if (downloadConfirmReloadButton == null) {
                id = R.id.download_confirm_reload_button;
                break missingId;
            }

            // Taken from rootView itself rather than looked up, so it can never be the missing
            // view. The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout confirmRoot = (LinearLayout) rootView;

            return new DownloadConfirmBinding((LinearLayout) rootView, downloadConfirmClose,
                    downloadConfirmConfirm, downloadConfirmContent, downloadConfirmHolder,
                    downloadConfirmProgressBar, downloadConfirmReloadButton, confirmRoot);
        }
        // Reached only through a break, so id is always assigned here. For example, a missing
        // progress bar yields "Missing required view with ID:
        // package:id/download_confirm_progress_bar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
