/*
 * Renders each reply under a dynamic as one styled line in a TextView, and turns taps on parts of
 * that line into delete or reply requests. onBindView reads a DynamicsUserApi.Bean.ReplyBean and
 * sets the name views first. It then builds the line with TextParser from the text those views now
 * hold, so setText must come before parsing. Each tap handler compares an id with the uid stored
 * in MMKVUtils. The current user's own reply goes to OnReplyActionListener.onDelete; anyone else's
 * goes to onReply with a new ReplyBean naming whom to answer.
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
import app.zenrenia.com.http.api.mine.dynamic.DynamicsUserApi;
import app.zenrenia.com.ui.entity.ReplyBean;
import app.zenrenia.com.ui.entity.TextParser;
import app.zenrenia.com.utils.MMKVUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.hjq.base.BaseAdapter;

public class DynamicsReplyAdapter extends AppAdapter<DynamicsUserApi.Bean.ReplyBean> {


    /**
     * Shared by every holder of this adapter and set through setListener; while it is null, all
     * taps do nothing.
     */
    private OnReplyActionListener listener;

    public DynamicsReplyAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplyViewHolder();
    }

    public void setListener(OnReplyActionListener callback) {
        listener = callback;
    }

    public final class ReplyViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private TextView nicknameView;

        private TextView replyNameView;

        private TextView replyView;

        private TextView contentView;

        private LinearLayout contentLayout;

        private TextView deleteView;

        public ReplyViewHolder() {
            super(R.layout.item_dynamics_reply);
        }


        @Override
        public void onBindView(int position) {

            nicknameView = findViewById(R.id.item_dynamics_reply_tv_nickname);
            replyNameView = findViewById(R.id.item_dynamics_reply_tv_reply_name);
            replyView = findViewById(R.id.item_dynamics_reply_tv_reply);
            contentView = findViewById(R.id.item_dynamics_reply_tv_content);
            contentLayout = findViewById(R.id.item_dynamics_reply_ll_content);
            deleteView = findViewById(R.id.item_dynamics_reply_tv_del);

            DynamicsUserApi.Bean.ReplyBean replyBean = getItem(position);
            String content = replyBean.getTxt();
            String nickname = replyBean.getNickname();
            String replyname = replyBean.getReplyname();

            int lid = replyBean.getUid();
            int rid = replyBean.getRid();

            // An empty or null replyname marks a plain reply shown as "nickname：". Otherwise the
            // reply answers another person, and the nickname is shown bare, followed by the
            // layout's own replyView text and then "replyname：".
            if (TextUtils.isEmpty(replyname)) {
                nicknameView.setText(String.format("%s：", nickname));
                replyNameView.setVisibility(View.GONE);
                replyView.setVisibility(View.GONE);
            } else {
                nicknameView.setText(nickname);
                replyNameView.setText(String.format("%s：", replyname));
                replyNameView.setVisibility(View.VISIBLE);
                replyView.setVisibility(View.VISIBLE);
            }

            // Both colors are resolved per bind; names use the main color, text the black text
            // color, and all segments are 12sp converted to pixels.
            int txtColor = ContextCompat.getColor(getContext(), R.color.app_color_black_text);
            int mainColor = ContextCompat.getColor(getContext(), R.color.app_color_main);
            int txtSize = SizeUtils.sp2px(12);

            TextParser textParser = new TextParser();
            // Example: nickname "A", replyname "B", content "hi" gives A, then replyView's text,
            // then "B：hi". A and "B：" are clickable in the main color, and tapping "hi" replies to
            // B. With no replyname it gives "A：hi", where both parts reply to A.
            if (TextUtils.isEmpty(replyname)) {
                textParser.appendClickable(nicknameView.getText().toString() , txtSize , mainColor, v -> onNicknameClick(lid, position, nickname, v));
                textParser.appendClickable(content, txtSize,txtColor,v -> onReplyClick(lid, position, nickname, v));
            } else {
                textParser.appendClickable(nicknameView.getText().toString() , txtSize , mainColor, v -> onContentClick(lid, position, nickname, v));
                // The connecting text is appended without a click handler, so tapping it triggers
                // nothing.
                textParser.append(replyView.getText().toString(), txtSize,txtColor);
                textParser.appendClickable(replyNameView.getText().toString() , txtSize , mainColor, v -> onReplyNameClick(rid, replyname, position, v));
                textParser.appendClickable(content, txtSize,txtColor,v -> onReplyContentClick(lid, position, rid, replyname, v));
            }

            textParser.parse(contentView);

            // The delete view reports onDelete for this position without checking who wrote the
            // reply; the segment handlers are the ones that compare uids.
            deleteView.setOnClickListener(v -> onDeleteClick(position, v));

        }


        /**
         * 昵称点击事件
         */
        private void onNicknameClick(int lid,int position ,String nickname, View v) {
            // lid is the reply author's uid. Tapping one's own name asks for deletion, passing
            // deleteView as the anchor view; another person's name starts a reply to that author,
            // anchored on contentLayout.
            if (lid == MMKVUtils.getInstance().getUid()) {
                if (listener != null) {
                    listener.onDelete(deleteView, position);
                }
            } else {
                if (listener != null) {
                    ReplyBean bean = new ReplyBean();
                    bean.setId(lid);
                    bean.setName(nickname);
                    listener.onReply(contentLayout,position,bean);
                }

            }
        }

        /**
         * 回复点击事件
         */
        private void onReplyClick(int lid,int position,String name, View v) {
            if (lid == MMKVUtils.getInstance().getUid()) {
                if (listener != null) {
                    listener.onDelete(deleteView, position);
                }
            } else {
                if (listener != null) {
                    ReplyBean bean = new ReplyBean();
                    bean.setId(lid);
                    bean.setName(name);
                    listener.onReply(contentLayout,position,bean);
                }
            }
        }

        /**
         * Bound to the author's name when the reply answers someone; it behaves exactly like
         * onNicknameClick.
         */
        private void onContentClick(int lid,int position,String name, View v) {
            if (lid == MMKVUtils.getInstance().getUid()) {
                if (listener != null) {
                    listener.onDelete(deleteView, position);
                }
            } else {
                if (listener != null) {
                    ReplyBean bean = new ReplyBean();
                    bean.setId(lid);
                    bean.setName(name);
                    listener.onReply(contentLayout,position,bean);
                }
            }
        }

        /**
         * 回复名称点击事件
         */
        private void onReplyNameClick(int rid, String replyname,int position, View v) {
            // Tapping the answered person's name starts a reply to them only when they are not the
            // current user. For one's own name nothing happens, since this handler has no delete
            // path.
            if (listener != null && rid != MMKVUtils.getInstance().getUid()) {
                ReplyBean bean = new ReplyBean();
                bean.setId(rid);
                bean.setName(replyname);
                listener.onReply(contentLayout,position,bean);
            }
        }

        /**
         * 回复内容点击事件
         */
        private void onReplyContentClick(int lid, int position, int rid, String replyname, View v) {
            // The author's own reply is deleted, as with the other segments. Otherwise the new
            // reply goes to rid, the answered person, rather than to the author lid, and it is
            // skipped when rid is the current user.
            if (lid == MMKVUtils.getInstance().getUid()) {
                if (listener != null) {
                    listener.onDelete(deleteView, position);
                }
            } else {
                if (listener != null && rid != MMKVUtils.getInstance().getUid()) {
                    ReplyBean bean = new ReplyBean();
                    bean.setId(rid);
                    bean.setName(replyname);
                    listener.onReply(contentLayout,position,bean);
                }
            }
        }

        /**
         * 删除点击事件
         */
        private void onDeleteClick(int position, View view) {
            if (listener != null) {
                listener.onDelete(deleteView, position);
            }
        }
    }

    /**
     * onDelete always receives deleteView. onReply always receives contentLayout plus a fresh
     * ReplyBean carrying the id and name to answer.
     */
    public interface OnReplyActionListener {
        void onDelete(View view, int position);
        void onReply(View view, int position,ReplyBean replyBean);
    }

}
