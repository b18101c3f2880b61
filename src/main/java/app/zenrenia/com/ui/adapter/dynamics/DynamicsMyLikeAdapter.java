/*
 * Shows one nickname per row for a list of DynamicsMyApi like entries, using the
 * item_dynamics_like layout. Each LikeHolder resolves its views once in its constructor, and each
 * bind writes only the nickname.
 */
package app.zenrenia.com.ui.adapter.dynamics;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.dynamic.DynamicsMyApi;

import com.hjq.base.BaseAdapter;

public class DynamicsMyLikeAdapter extends AppAdapter<DynamicsMyApi.Bean.LikelistBean> {

    public DynamicsMyLikeAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeHolder();
    }

    public final class LikeHolder extends BaseAdapter<?>.ViewHolder {
        private final ImageView zanImage;

        private final TextView nameText;

        /**
         * Inflates item_dynamics_like and resolves both views once per holder, so binding does no
         * view lookups.
         */
        public LikeHolder() {
            super(R.layout.item_dynamics_like);
            zanImage = findViewById(R.id.item_dynamics_like_img_zan);
            nameText = findViewById(R.id.item_dynamics_like_tv_name);
        }

        @Override
        public void onBindView(int position) {
            // The nickname is shown as returned, with no colon or other formatting.
            DynamicsMyApi.Bean.LikelistBean itemData = getItem(position);
            String username = itemData.getNickname();
            nameText.setText(username);
        }
    }
}
