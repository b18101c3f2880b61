/*
 * Shows the conversation list, where each row has an avatar area, name, last message, time, an
 * unread badge and top and delete actions. Binding fills the text and uses the bean's type to pick
 * both the row background and the top-action wording. The unread badge appears only for a
 * non-empty count other than "0". The stored user id chooses one of two avatar modes: for uid 310,
 * up to two avatars sit side by side with a combined name; otherwise one avatar is shown with the
 * bean's name. Taps on the row, main block, top and delete views go to one optional listener.
 */
package app.zenrenia.com.ui.adapter.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.im.ImMessageApi;
import app.zenrenia.com.utils.MMKVUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.hjq.base.BaseAdapter;


import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImMessageAdapter extends AppAdapter<ImMessageApi.Bean> {
    /**
     * Public and read at click time, so it can be assigned directly or through setListener, even
     * after rows are bound. While it is null, taps are ignored.
     */
    public ImMessageListener listener;

    public ImMessageAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImMessageViewHolder();
    }

    public final class ImMessageViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final LinearLayout mainLayout;
        private final RelativeLayout rootLayout;
        private final ImageView headImage;
        private final TextView numView;
        private final TextView nameView;
        private final TextView dateView;
        private final ImageView failImage;
        private final TextView contentView;

        private final TextView topView;
        private final LinearLayout topLayout;
        private final TextView deleteView;
        private final LinearLayout deleteLayout;
        private final FrameLayout headFrame;
        private final LinearLayout headLayout;


        public ImMessageViewHolder() {
            super(R.layout.item_im_message);

            mainLayout = findViewById(R.id.item_im_message_ll_main);
            rootLayout = findViewById(R.id.item_im_message_rl);
            headImage = findViewById(R.id.item_im_message_img_head);
            numView = findViewById(R.id.item_im_message_tv_num);
            nameView = findViewById(R.id.item_im_message_tv_name);
            dateView = findViewById(R.id.item_im_message_tv_date);
            failImage = findViewById(R.id.item_im_message_img_fail);
            contentView = findViewById(R.id.item_im_message_tv_content);

            topView = findViewById(R.id.item_im_message_tv_top);
            topLayout = findViewById(R.id.item_im_message_ll_top);
            deleteView = findViewById(R.id.item_im_message_tv_delete);
            deleteLayout = findViewById(R.id.item_im_message_ll_delete);
            headFrame = findViewById(R.id.item_im_message_fl_head);
            headLayout = findViewById(R.id.item_im_message_ll_head);
        }

        /**
         * The row and the main block both report onItemClick, and each passes its own view as the
         * first argument.
         */
        private void onRootClick(View view) {
            if (listener != null) {
                // getViewHolderPosition() is read at click time rather than captured at bind, so the
                // position stays correct after items move.
                listener.onItemClick(rootLayout, getViewHolderPosition());
            }
        }

        private void onMainClick(View view) {
            if (listener != null) {
                listener.onItemClick(mainLayout, getViewHolderPosition());
            }
        }

        /**
         * Delete and top each have one handler for the text and one for the layout. Both report
         * the same callback but pass different views.
         */
        private void onDeleteTextClick(View view) {
            if (listener != null) {
                listener.onDeleteClick(deleteView, getViewHolderPosition());
            }
        }

        private void onDeleteLayoutClick(View view) {
            if (listener != null) {
                listener.onDeleteClick(deleteLayout, getViewHolderPosition());
            }
        }

        private void onTopTextClick(View view) {
            if (listener != null) {
                listener.onTopClick(topView, getViewHolderPosition());
            }
        }

        private void onTopLayoutClick(View view) {
            if (listener != null) {
                listener.onTopClick(topLayout, getViewHolderPosition());
            }
        }

        /**
         * Lays avatar URLs out in the frame from left to right. A null or empty list returns
         * without touching the frame.
         */
        private void bindHeadImages(List<String> headList) {
            if (headList != null && !headList.isEmpty()) {
                // The frame is cleared first, so rebinding a recycled row does not stack avatars
                // from its previous bind under the new ones.
                headFrame.removeAllViews();

                for (int i = 0; i < headList.size(); i++) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ImageView headImage = (ImageView) LinearLayout.inflate(getContext(), R.layout.item_head, null);
                    layoutParams.width = SizeUtils.dp2px(30);
                    layoutParams.height = SizeUtils.dp2px(30);
                    layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    // Each avatar is 30dp square and shifted right by 30dp per index, so they sit
                    // edge to edge: index 0 at 0, index 1 at 30dp.
                    layoutParams.setMargins(SizeUtils.dp2px(30) * i, 0, 0, 0);
                    headImage.setLayoutParams(layoutParams);
                    String headUrl = headList.get(i);
                    // A loading or failed URL shows the default avatar. Images are center-cropped
                    // and given corners rounded by the dp_5 dimension.
                    Glide.with(getContext())
                            .applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources()
                                    .getDimension(R.dimen.dp_5)))))
                            .load(headUrl)
                            .into(headImage);
                    headFrame.addView(headImage);
                }
            }
        }


        @Override
        public void onBindView(int position) {
            ImMessageApi.Bean bean = getItem(position);

            String content = bean.getContent();
            contentView.setText(content);//消息内容

            String time = bean.getTime();
            int type = bean.getType();
            // The fail marker is hidden on every bind; nothing in this adapter shows it.
            failImage.setVisibility(View.GONE);//默认不显示失败标志位
            if (type == 0) {//0 未置顶，1 置顶
                rootLayout.setBackgroundResource(R.drawable.im_list_item_light);
            } else if (type == 1) {
                rootLayout.setBackgroundResource(R.drawable.im_list_item_deep);
            }

            dateView.setText(time);//消息时间

            // For example, unread "3" shows the badge with 3, and "0" sets the text but hides the
            // badge. A null or empty value also hides it.
            if (!TextUtils.isEmpty(bean.getUnread())) {
                String unread = bean.getUnread();
                if (!TextUtils.equals(unread, "0")) {
                    numView.setVisibility(View.VISIBLE);
                } else {
                    numView.setVisibility(View.GONE);
                }
                numView.setText(String.format("%s", unread));
            } else {
                numView.setVisibility(View.GONE);
            }

            // Click handlers are set again on every bind. Each handler is a method of this holder,
            // so it always reports this holder's own views.
            rootLayout.setOnClickListener(this::onRootClick);
            mainLayout.setOnClickListener(this::onMainClick);
            deleteView.setOnClickListener(this::onDeleteTextClick);
            deleteLayout.setOnClickListener(this::onDeleteLayoutClick);

            topView.setOnClickListener(this::onTopTextClick);
            topLayout.setOnClickListener(this::onTopLayoutClick);

            // The top text comes from the same type that picked the background, so the pinned look
            // and the cancel-top wording stay paired.
            setTopText(getContext(), type);

            bindContent(bean);

        }

        public void bindContent(ImMessageApi.Bean chatMsg) {
            String head = chatMsg.getHead();
            String name = chatMsg.getName();
            String thead = chatMsg.getThead();
            String tname = chatMsg.getTname();
            String shead = chatMsg.getShead();
            String sname = chatMsg.getSname();

            // The stored uid selects the avatar mode. For 310 the multi-avatar frame is shown and
            // the single-avatar layout hidden; every other value does the reverse.
            if (MMKVUtils.getInstance().getUid() == 310) {
                headLayout.setVisibility(View.GONE);
                headFrame.setVisibility(View.VISIBLE);

                // Collects at most two URLs, the thead one first and then the shead one, skipping
                // empty strings.
                List<String> header = new ArrayList<>();

                if (!TextUtils.isEmpty(thead)) {
                    header.add(thead);
                }
                if (!TextUtils.isEmpty(shead)) {
                    header.add(shead);
                }
                bindHeadImages(header);

                // When both names are present the result is "tname,sname"; when only one is
                // present, that one is shown.
                if (!TextUtils.isEmpty(tname) && !TextUtils.isEmpty(sname)) {
                    nameView.setText(String.format("%s%s%s", tname, ",", sname));
                } else {
                    if (!TextUtils.isEmpty(tname)) {
                        nameView.setText(tname);
                    }

                    if (!TextUtils.isEmpty(sname)) {
                        nameView.setText(sname);
                    }
                }

            } else {
                headFrame.setVisibility(View.GONE);
                headLayout.setVisibility(View.VISIBLE);

                // Single-avatar mode uses the loading and error images instead of the default
                // avatar, with the same crop and corners.
                Glide.with(getContext())
                        .applyDefaultRequestOptions(new RequestOptions().error(R.drawable.image_error_ic).placeholder(R.drawable.image_loading_ic).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources()
                                .getDimension(R.dimen.dp_5)))))
                        .load(head)
                        .into(headImage);

                nameView.setText(name);
            }
        }

        /**
         * Type 1 shows the cancel-top text; any other value, including 0, shows the top text.
         */
        public void setTopText(Context mContext, int type) {
            if (type == 1) {
                topView.setText(mContext.getResources().getString(R.string.common_cancel_top));
            } else {
                topView.setText(mContext.getResources().getString(R.string.common_top));
            }
        }
    }

    /**
     * Each callback gets the tapped view and the holder's position at the moment of the tap.
     */
    public interface ImMessageListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onTopClick(View view, int position);
    }

    public void setListener(ImMessageListener callBack) {
        listener = callBack;
    }
}
