/*
 * Fills each item_dynamics_reply row with a DynamicsInterestApi reply as two plain texts, the
 * nickname with a trailing colon and the reply content. Each bind looks up its views, sets both
 * texts, wires the delete view to a ReplyCallback given through setListener, and shows that view
 * only when the reply's uid equals the uid from MMKVUtils.
 */
package app.zenrenia.com.ui.adapter.dynamics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.dynamic.DynamicsInterestApi;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseAdapter;

public class DynamicsInterestReplyAdapter extends AppAdapter<DynamicsInterestApi.Bean.ReplyBean> {

    public DynamicsInterestReplyAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplyHolder();
    }

    public final class ReplyHolder extends BaseAdapter<?>.ViewHolder {
        private TextView nicknameText;
        private TextView contentText;
        private TextView deleteText;

        public ReplyHolder() {
            super(R.layout.item_dynamics_reply);
        }

        /**
         * Passes deleteText and the row position to the listener; does nothing while none is set.
         */
        private void onDeleteClick(int position, View view) {
            if (listener != null) {
                listener.onDelete(deleteText, position);
            }
        }

        @Override
        public void onBindView(int position) {
            nicknameText = findViewById(R.id.item_dynamics_reply_tv_nickname);
            contentText = findViewById(R.id.item_dynamics_reply_tv_content);
            deleteText = findViewById(R.id.item_dynamics_reply_tv_del);
            DynamicsInterestApi.Bean.ReplyBean itemData = getItem(position);

            String content = itemData.getTxt();
            String nickname = itemData.getNickname();
            // A full-width colon follows the name, so nickname "Ann" is shown as "Ann：".
            nicknameText.setText(String.format("%s：", nickname));
            contentText.setText(content);


            deleteText.setOnClickListener(view -> onDeleteClick(position, view));

            // Only the author of the reply may delete it
            if (itemData.getUid() == MMKVUtils.getInstance().getUid()) {
                deleteText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the view's space in the row, unlike GONE; both branches are
                // needed since a holder can be rebound to another reply.
                deleteText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * One callback shared by every holder; null until setListener is called.
     */
    private ReplyCallback listener;

    public void setListener(ReplyCallback callback) {
        listener = callback;
    }

    public interface ReplyCallback {
        void onDelete(View view, int position);
    }
}
