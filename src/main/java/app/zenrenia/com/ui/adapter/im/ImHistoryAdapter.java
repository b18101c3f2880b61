/*
 * Shows chat history as groups, each with a time header and its own nested list of messages. For
 * every bound group, a new nested chat message adapter is built from the group's message list and
 * attached to the row's inner RecyclerView. The nested adapter's callbacks are forwarded to one
 * optional listener. Each forwarded call carries the nested adapter, the outer group position and
 * the inner message position, so both the group and the message can be found. Callbacks are
 * dropped while no listener is set.
 */
package app.zenrenia.com.ui.adapter.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.im.ImHistoryApi;

import im.chat.ui.message.list.adapter.ChatMessageAdapter;

import com.hjq.base.BaseAdapter;

import java.util.List;

public class ImHistoryAdapter extends AppAdapter<ImHistoryApi.Bean> {

    /**
     * Single receiver for all forwarded callbacks. It is read when each callback fires, not at
     * bind, so setting it after rows are bound still takes effect.
     */
    private ImHistoryAdapter.ImHistoryListener listener;

    public ImHistoryAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImHistoryViewHolder();
    }

    public final class ImHistoryViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView timeView;
        private final TextView stageView;
        private final RecyclerView recyclerView;

        public ImHistoryViewHolder() {
            super(R.layout.item_im_chat);
            timeView = findViewById(R.id.item_im_chat_tv_time);
            stageView = findViewById(R.id.item_im_chat_tv_stage);
            recyclerView = findViewById(R.id.item_im_chat_recycler_view);

        }

        @Override
        public void onBindView(int position) {
            // A null item skips all binding for this row.
            ImHistoryApi.Bean bean = getItem(position);

            if (null != bean) {
                String time = bean.getTime();
                timeView.setText(time);
                // The same time string fills both the time view and the stage view.
                stageView.setText(time);

                List<ImHistoryApi.Bean.ListBean> list = bean.getList();
                // A new nested adapter is created on every bind and replaces whatever adapter the
                // inner list held, so the inner list shows only this group's messages.
                ChatMessageAdapter adapter = new ChatMessageAdapter(getContext(), list);
                recyclerView.setAdapter(adapter);
                // Inside these callbacks, position is this group's bind position and position1 is
                // the message index in the nested list. For example, tapping the third message of
                // the second group forwards 1 and 2.
                adapter.setOnChatItemListener(new ChatMessageAdapter.OnChatItemListener() {
                    @Override
                    public void onItemChildClick(View view, int position1) {
                        if (listener != null) {
                            listener.onItemChildClick(adapter, position, position1);
                        }
                    }

                    @Override
                    public void onReceiverBind(ChatMessageAdapter.ReceiverViewHolder holder, View view, int position1) {
                        if (listener != null) {
                            listener.onReceiverBind(holder, adapter, position, position1);
                        }
                    }

                    @Override
                    public void onInnerItemClick(View view, int position1) {
                        if (listener != null) {
                            listener.onInnerItemClick(adapter, position, position1);
                        }
                    }

                    @Override
                    public void onInnerItemLongClick(View view, int position1) {
                        if (listener != null) {
                            listener.onInnerItemLongClick(adapter, position, position1);
                        }
                    }

                    @Override
                    public boolean onUrlOverride(WebView view, String url) {
                        if (listener != null) {
                            listener.onUrlOverride(adapter, url);
                        }
                        // The nested adapter gets false whatever the listener returns, and also
                        // when no listener is set.
                        return false;
                    }

                    @Override
                    public void onSendBind(ChatMessageAdapter.SendViewHolder holder, View view, int position1) {
                        if (listener != null) {
                            listener.onSendBind(holder, adapter, position, position1);
                        }
                    }

                    @Override
                    public void onInnerChildClick(View view, int position1) {
                        if (listener != null) {
                            listener.onInnerChildClick(adapter, position, position1);
                        }
                    }
                });
            }
        }
    }


    public interface ImHistoryListener {
        /**
         * @param adapter  聊天内容的adapter
         * @param position 列表其中一组聊天内容
         * @param position1 聊天内容的其中一条内容
         */
        void onItemChildClick(ChatMessageAdapter adapter, int position, int position1);

        /**
         * 接收到的聊天信息holder回调
         *
         * @param holder  接收到的聊天信息holder
         * @param adapter 聊天内容的adapter
         * @param position 列表其中一组聊天内容
         * @param position1 聊天内容的其中一条内容
         */
        void onReceiverBind(ChatMessageAdapter.ReceiverViewHolder holder, ChatMessageAdapter adapter, int position, int position1);

        /**
         * @param adapter 聊天内容的adapter
         * @param position 列表其中一组聊天内容
         * @param position1 聊天内容的其中一条内容
         */
        void onInnerItemClick(ChatMessageAdapter adapter, int position, int position1);

        /**
         * @param adapter 聊天内容的adapter
         * @param position 列表其中一组聊天内容
         * @param position1 聊天内容的其中一条内容
         */
        void onInnerItemLongClick(ChatMessageAdapter adapter, int position, int position1);

        /**
         * @param adapter 聊天内容的adapter
         * @param position 列表其中一组聊天内容
         * @param position1 聊天内容的其中一条内容
         */
        void onInnerChildClick(ChatMessageAdapter adapter, int position, int position1);

        /**
         * The boolean this returns is not passed on by this adapter, which answers false to the
         * nested adapter in every case.
         */
        boolean onUrlOverride(ChatMessageAdapter adapter, String url);

        /**
         * 发送的聊天信息holder回调
         *
         * @param holder  发送的聊天信息holder
         * @param adapter 聊天内容的adapter
         * @param position 列表其中一组聊天内容
         * @param position1 聊天内容的其中一条内容
         */
        void onSendBind(ChatMessageAdapter.SendViewHolder holder, ChatMessageAdapter adapter, int position, int position1);
    }

    /**
     * Replaces any earlier listener; passing null stops all forwarding.
     */
    public void setListener(ImHistoryAdapter.ImHistoryListener listener) {
        this.listener = listener;
    }
}
