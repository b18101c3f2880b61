/*
 * Renders each DynamicDetailsApi reply as one line of styled, clickable text inside an
 * item_dynamics_reply row, and turns taps into calls on a ReplyCallback given through setListener.
 * onBindView looks up the row's views, formats the sender name (and the target name when there is
 * one), then hands the pieces to a TextParser whose spans call the click helpers. Most helpers
 * compare a uid from the item with the uid from MMKVUtils: a match reports onDelete, any other uid
 * builds a ReplyBean naming whom to answer and reports onReply.
 */
package app.zenrenia.com.ui.adapter.dynamics;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.dynamic.DynamicDetailsApi;
import app.zenrenia.com.ui.entity.ReplyBean;
import app.zenrenia.com.ui.entity.TextParser;
import app.zenrenia.com.utils.MMKVUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.hjq.base.BaseAdapter;

public class DynamicsAllReplyAdapter extends AppAdapter<DynamicDetailsApi.Bean.ReplyBean> {

    public DynamicsAllReplyAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplyHolder();
    }

    /**
     * View fields are filled in onBindView, not the constructor, and the click helpers later pass
     * deleteText or contentLayout to the listener as the view argument.
     */
    public final class ReplyHolder extends BaseAdapter<?>.ViewHolder {
        private TextView nicknameText;
        private TextView replyNameText;
        private TextView replyText;
        private TextView contentText;
        private LinearLayout contentLayout;
        private TextView deleteText;

        public ReplyHolder() {
            super(R.layout.item_dynamics_reply);
        }

        /**
         * Tap on the sender name of a reply with no target: a uid equal to the one from MMKVUtils
         * reports onDelete with deleteText; any other uid reports onReply with a ReplyBean holding
         * that uid and nickname. Nothing happens while no listener is set.
         */
        private void onNicknameClick(int uid, int position, String nickname, View view) {
            if (uid == MMKVUtils.getInstance().getUid()) {
                if (listener != null) {
                    listener.onDelete(deleteText, position);
                }
            } else {
                if (listener != null) {
                    ReplyBean itemBack = new ReplyBean();
                    itemBack.setId(uid);
                    itemBack.setName(nickname);
                    listener.onReply(contentLayout, position, itemBack);
                }
            }
        }

        /**
         * Same rule as onNicknameClick, for a tap on the text of a reply with no target.
         */
        private void onContentClick(int uid, int position, String nickname, View view) {
            if (uid == MMKVUtils.getInstance().getUid()) {
                if (listener != null) {
                    listener.onDelete(deleteText, position);
                }
            } else {
                if (listener != null) {
                    ReplyBean itemBack = new ReplyBean();
                    itemBack.setId(uid);
                    itemBack.setName(nickname);
                    listener.onReply(contentLayout, position, itemBack);
                }
            }
        }

        /**
         * Same rule again, for a tap on the sender name in a reply that has a target.
         */
        private void onReplyClick(int uid, int position, String nickname, View view) {
            if (uid == MMKVUtils.getInstance().getUid()) {
                if (listener != null) {
                    listener.onDelete(deleteText, position);
                }
            } else {
                if (listener != null) {
                    ReplyBean itemBack = new ReplyBean();
                    itemBack.setId(uid);
                    itemBack.setName(nickname);
                    listener.onReply(contentLayout, position, itemBack);
                }
            }
        }

        /**
         * Tap on the target name: only a rid that differs from the uid from MMKVUtils yields
         * onReply, with rid and replyName; when the target is the stored uid nothing is reported,
         * not even a delete.
         */
        private void onReplyNameClick(int rid, String replyName, int position, View view) {
            if (listener != null) {
                if (rid != MMKVUtils.getInstance().getUid()) {
                    ReplyBean itemBack = new ReplyBean();
                    itemBack.setId(rid);
                    itemBack.setName(replyName);
                    listener.onReply(contentLayout, position, itemBack);
                }
            }
        }

        /**
         * Own replies go to delete; otherwise the reply targets the author of the reply.
         */
        private void onReplyContentClick(int uid, int position, int rid, String replyName, View view) {
            if (uid == MMKVUtils.getInstance().getUid()) {
                if (listener != null) {
                    listener.onDelete(deleteText, position);
                }
            } else {
                if (listener != null) {
                    ReplyBean itemBack = new ReplyBean();
                    itemBack.setId(uid);
                    // The name is read from the item at this position, so the ReplyBean pairs the
                    // sender's uid with the sender's nickname rather than the target's.
                    itemBack.setName(getItem(position).getNickname());
                    listener.onReply(contentLayout, position, itemBack);
                }
            }
        }

        /**
         * Unlike the span helpers, this reports onDelete with no uid check, for whichever row's
         * delete view was tapped.
         */
        private void onDeleteClick(int position, View view) {
            if (listener != null) {
                listener.onDelete(deleteText, position);
            }
        }

        @Override
        public void onBindView(int position) {
            nicknameText = findViewById(R.id.item_dynamics_reply_tv_nickname);
            replyNameText = findViewById(R.id.item_dynamics_reply_tv_reply_name);
            replyText = findViewById(R.id.item_dynamics_reply_tv_reply);
            contentText = findViewById(R.id.item_dynamics_reply_tv_content);
            contentLayout = findViewById(R.id.item_dynamics_reply_ll_content);
            deleteText = findViewById(R.id.item_dynamics_reply_tv_del);
            DynamicDetailsApi.Bean.ReplyBean itemData = getItem(position);

            String content = itemData.getTxt();
            String nickname = itemData.getNickname();
            String replyname = itemData.getReplyname();

            int uid = itemData.getUid();
            int rid = itemData.getRid();
            // TextUtils.isEmpty treats null and "" alike as no target; then the colon follows the
            // sender, so nickname "Ann" becomes "Ann：".
            if (TextUtils.isEmpty(replyname)) {
                nicknameText.setText(String.format("%s：", nickname));
                replyNameText.setVisibility(View.GONE);
                replyText.setVisibility(View.GONE);
            } else {
                // With a target, the colon moves after the target name: sender "Ann" and target
                // "Bo" give "Ann" and "Bo：". Both helper views are hidden here too, since their
                // text only feeds the spans below.
                nicknameText.setText(nickname);
                replyNameText.setText(String.format("%s：", replyname));
                replyNameText.setVisibility(View.GONE);
                replyText.setVisibility(View.GONE);
            }

            // black colours the content and the connector text; clicked colours every tappable
            // name.
            int black = ContextCompat.getColor(getContext(), R.color.app_color_black_text);
            int clicked = ContextCompat.getColor(getContext(), R.color.app_color_main);

            // 12sp converted to pixels for the current display and used for every span.
            int textSize = SizeUtils.sp2px(12f);

            // The whole line is rendered into the content view as styled, clickable spans
            TextParser textParser = new TextParser();
            if (TextUtils.isEmpty(replyname)) {
                // nicknameText already holds the formatted name, so its text is read back and the
                // colon rule above carries into the span.
                textParser.appendClickable(nicknameText.getText().toString(), textSize, clicked, view -> onNicknameClick(uid, position, nickname, view));
                textParser.appendClickable(content, textSize, black, view -> onContentClick(uid, position, nickname, view));
            } else {
                textParser.appendClickable(nicknameText.getText().toString(), textSize, clicked, view -> onReplyClick(uid, position, nickname, view));
                // Plain, non-clickable text; replyText is never set here, so this uses whatever
                // text the layout gives it.
                textParser.append(replyText.getText().toString(), textSize, black);
                textParser.appendClickable(replyNameText.getText().toString(), textSize, clicked, view -> onReplyNameClick(rid, replyname, position, view));
                textParser.appendClickable(content, textSize, black, view -> onReplyContentClick(uid, position, rid, replyname, view));
            }

            // Called after every span is appended, in the order sender, connector, target,
            // content.
            textParser.parse(contentText);

            deleteText.setOnClickListener(view -> onDeleteClick(position, view));
        }
    }

    /**
     * One callback shared by every holder; null until setListener is called, and every helper
     * checks for null before using it.
     */
    private ReplyCallback listener;

    public void setListener(ReplyCallback callback) {
        listener = callback;
    }

    /**
     * onReply receives contentLayout, the row position and a ReplyBean naming whom to answer;
     * onDelete receives deleteText and the row position.
     */
    public interface ReplyCallback {
        void onReply(View view, int position, ReplyBean replyBack);

        void onDelete(View view, int position);
    }
}
