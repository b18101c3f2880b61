/*
 * Shows the nicknames from a list of DynamicDetailsApi like entries, one item_dynamics_like row
 * per entry. Each LikeHolder finds its two views once in its constructor, and every bind writes
 * the nickname and sets the zanImage visibility from the row position.
 */
package app.zenrenia.com.ui.adapter.dynamics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.dynamic.DynamicDetailsApi;

import com.hjq.base.BaseAdapter;

public class DynamicsAllLikeAdapter extends AppAdapter<DynamicDetailsApi.Bean.LikelistBean> {

    public DynamicsAllLikeAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeHolder();
    }

    public final class LikeHolder extends BaseAdapter<?>.ViewHolder {
        /**
         * Visible only on the row at position 0, and GONE on every other row so it takes no space
         * there.
         */
        private final ImageView zanImage;

        private final TextView nameText;

        public LikeHolder() {
            super(R.layout.item_dynamics_like);
            zanImage = findViewById(R.id.item_dynamics_like_img_zan);
            nameText = findViewById(R.id.item_dynamics_like_tv_name);
        }

        @Override
        public void onBindView(int position) {
            DynamicDetailsApi.Bean.LikelistBean item = getItem(position);
            String username = item.getNickname();
            nameText.setText(username);

            // Only the first entry shows the like icon
            if (position == 0) {
                zanImage.setVisibility(View.VISIBLE);
            } else {
                // Both branches are needed because one holder can be bound again at another
                // position and would otherwise keep the visibility it was last given.
                zanImage.setVisibility(View.GONE);
            }
        }
    }
}
