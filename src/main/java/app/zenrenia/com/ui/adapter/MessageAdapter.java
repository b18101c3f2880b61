/*
 * Renders a fixed set of message category rows whose look depends only on the row position, not on
 * the string item. Positions 0 and 1 are course notices: they show the teacher, date and entry row
 * and hide the body. Position 2 is the other-messages row and shows only the body text. Every
 * row's body is filled from the text_empty string resource.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;

import com.hjq.base.BaseAdapter;

public class MessageAdapter extends AppAdapter<String> {

    public MessageAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder();
    }

    public final class MessageViewHolder extends AppAdapter<String>.ViewHolder {

        private final TextView tvTime;

        private final ImageView imgType;
        private final TextView tvType;
        private final TextView tvName;

        private final TextView tvTeacher;
        private final LinearLayout llDate;
        private final TextView tvDate;

        private final TextView tvContent;

        private final LinearLayout llInto;
        private final TextView tvInto;
        private final ImageView imgInto;

        public MessageViewHolder() {
            super(R.layout.item_msg);
            tvTime = findViewById(R.id.item_msg_tv_time);

            imgType = findViewById(R.id.item_msg_img_type);
            tvType = findViewById(R.id.item_msg_tv_type);
            tvName = findViewById(R.id.item_msg_tv_name);

            tvTeacher = findViewById(R.id.item_msg_tv_teacher);
            llDate = findViewById(R.id.item_msg_ll_date);
            tvDate = findViewById(R.id.item_msg_tv_date);

            tvContent = findViewById(R.id.item_msg_tv_content);

            llInto = findViewById(R.id.item_msg_ll_into);
            tvInto = findViewById(R.id.item_msg_tv_into);
            imgInto = findViewById(R.id.item_msg_img_into);
        }

        @Override
        public void onBindView(int position) {
            // The item string is not read; desc always comes from the text_empty resource.
            String desc = getContext().getString(R.string.text_empty);
            // Each branch sets the visibility of all four toggled views, so a recycled holder does
            // not carry over the previous row's layout. Positions 0 and 1 differ only in their
            // icon and title.
            if (position == 0) {
                llInto.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                llDate.setVisibility(View.VISIBLE);
                tvTeacher.setVisibility(View.VISIBLE);
                imgType.setImageResource(R.mipmap.icon_online_course);
                tvType.setText(R.string.msg_online_course);
            } else if (position == 1) {
                llInto.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                llDate.setVisibility(View.VISIBLE);
                tvTeacher.setVisibility(View.VISIBLE);
                imgType.setImageResource(R.mipmap.icon_teach_course);
                tvType.setText(R.string.msg_teach_course);
            } else if (position == 2) {
                // For the other-messages row, the entry link, date and teacher are hidden and the
                // body text is shown instead.
                llInto.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                llDate.setVisibility(View.GONE);
                tvTeacher.setVisibility(View.GONE);
                imgType.setImageResource(R.mipmap.icon_other_msg);
                tvType.setText(R.string.msg_other);
            }
            // Two full-width spaces go before the text to indent its first line, as in Chinese
            // paragraph style. The text is set on every bind, even when the body is hidden.
            tvContent.setText(String.format("　　%s", desc));
        }
    }
}
