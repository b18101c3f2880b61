/*
 * Shows the nicknames from a list of DynamicsUserApi like entries, one item_dynamics_like row
 * each. Each LikeHolder resolves its two views in its constructor, and every bind writes the
 * nickname and sets the zanImage visibility by position.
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
import app.zenrenia.com.http.api.mine.dynamic.DynamicsUserApi;

import com.hjq.base.BaseAdapter;

public class DynamicsLikeAdapter extends AppAdapter<DynamicsUserApi.Bean.LikelistBean> {

    public DynamicsLikeAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeHolder();
    }

    public final class LikeHolder extends BaseAdapter<?>.ViewHolder {
        /**
         * Visible on the row at position 0 only; GONE elsewhere so it takes no space.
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
            DynamicsUserApi.Bean.LikelistBean itemData = getItem(position);
            String username = itemData.getNickname();
            nameText.setText(username);
            // Only the first entry shows the like icon
            if (position == 0) {
                zanImage.setVisibility(View.VISIBLE);
            } else {
                // Needed even though position 0 sets VISIBLE, because a holder bound at position 0
                // can later be bound to another row and would keep the image shown.
                zanImage.setVisibility(View.GONE);
            }
        }
    }
}
