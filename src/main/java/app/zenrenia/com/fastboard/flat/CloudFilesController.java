/*
 * Shows a panel with a scrolling list of cloud file names and an add button. The add click and
 * each row's long press go to a single listener. setCloudFiles replaces the list as a whole, and
 * show and hide toggle the panel between visible and gone.
 */
package app.zenrenia.com.fastboard.flat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.fastboard.misc.CloudFile;

import io.agora.board.fast.ui.RoomController;

import java.util.ArrayList;
import java.util.List;

/**
 * The whiteboard's cloud files panel: the list of the user's files, an add button that asks for a
 * file to upload, and a long press on a file that deletes it.
 */
public class CloudFilesController extends FrameLayout implements RoomController {

    private final RecyclerView filesView;
    private final FilesAdapter adapter = new FilesAdapter();
    private CloudFilesListener listener;

    public CloudFilesController(Context context) {
        this(context, null);
    }

    public CloudFilesController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become this view's children and findViewById
        // below can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_cloud_files_controller, this, true);
        filesView = findViewById(R.id.cloud_files);
        filesView.setLayoutManager(new LinearLayoutManager(context));
        filesView.setAdapter(adapter);
        findViewById(R.id.cloud_add).setOnClickListener(v -> {
            // Clicks before setListener are ignored; the listener is read at click time.
            if (listener != null) {
                listener.onAddClick();
            }
        });
    }

    public void setCloudFiles(List<CloudFile> cloudFiles) {
        // Null becomes an empty list; the given list is kept by reference, and
        // notifyDataSetChanged rebinds every row.
        adapter.files = cloudFiles == null ? new ArrayList<>() : cloudFiles;
        adapter.notifyDataSetChanged();
    }

    public void setListener(CloudFilesListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        // INVISIBLE counts as not showing, as GONE does.
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface CloudFilesListener {

        /** A file's delete was asked for; the argument is the file's whiteboard entry id. */
        void onFileDelete(int icId);

        /** The add button was clicked. */
        void onAddClick();
    }

    private final class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts empty so getItemCount works before the first setCloudFiles.
         */
        private List<CloudFile> files = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_file, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CloudFile file = files.get(position);
            TextView nameView = holder.itemView.findViewById(R.id.name);
            nameView.setText(file.name);
            // Set again on every bind, so a recycled row deletes the file now bound to it, not the
            // one it first showed.
            holder.itemView.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onFileDelete(file.getIcId());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
