/*
 * Lists course attachments, each row showing a title, a size and a delete icon from
 * item_course_annex. The adapter holds one optional listener, set through setListener, and each
 * bound delete icon forwards its clicks to it with the row's position. The adapter removes nothing
 * itself, so whatever deletion means is up to the listener.
 */
package app.zenrenia.com.ui.adapter.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.course.CourseAnnexApi;

import com.hjq.base.BaseAdapter;

public class CourseAffixAdapter extends AppAdapter<CourseAnnexApi.Bean> {

    /**
     * The field stays null until setListener is called, and any clicks before then are ignored.
     */
    private AffixClickListener listener;

    public CourseAffixAdapter(@NonNull Context context) {
        super(context);
    }

    public void setListener(AffixClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AffixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AffixViewHolder();
    }

    public final class AffixViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @Nullable
        private final TextView name;
        @Nullable
        private final TextView size;
        @Nullable
        private final ImageView delete;

        private AffixViewHolder() {
            super(R.layout.item_course_annex);
            name = findViewById(R.id.item_course_annex_tv_name);
            size = findViewById(R.id.item_course_annex_tv_size);
            delete = findViewById(R.id.item_course_annex_img_del);
        }

        @Override
        public void onBindView(int position) {
            CourseAnnexApi.Bean bean = getItem(position);
            String mSize = bean.getSize();
            String mName = bean.getTitle();

            size.setText(mSize);
            name.setText(mName);

            // The click handler is replaced on each bind, so it carries the position from that
            // bind. The listener is read at click time, so a listener set after binding still
            // receives the event.
            delete.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDelete(delete, position);
                }
            });
        }
    }

    /**
     * 删除监听器
     */
    public interface AffixClickListener {
        /**
         * Receives the delete icon that was clicked and the position the row had when it was last
         * bound.
         */
        void onDelete(View view, int position);
    }
}
