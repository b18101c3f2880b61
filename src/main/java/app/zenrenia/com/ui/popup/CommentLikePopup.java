/*
 * Builds a small popup for a comment with a like toggle and a reply entry, and reports which one
 * was tapped. The constructor inflates the layout and registers both views for clicks.
 * setLikeStatus then sets the like view's icon and text. onClick dismisses the popup before it
 * hands the popup window to the CommentLikeListener.
 */
package app.zenrenia.com.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;

import com.hjq.base.BasePopupWindow;

/**
 * desc : 评论点赞弹窗（点赞、回复）
 */
public final class CommentLikePopup {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder> {
        /**
         * Always true, so every click on either view closes the popup before any callback runs.
         */
        private final boolean dismissAfterClick = true;
        @Nullable
        private CommentLikeListener listener;
        private final TextView likeView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_comment_like);
            likeView = findViewById(R.id.popup_comment_like_tv_zan);
            setOnClickListener(R.id.popup_comment_like_tv_zan,
                    R.id.popup_comment_like_tv_remark);
        }

        /**
         * Only 0 (not yet liked: white icon, thumbs-up text) and 1 (liked: main icon, cancel text)
         * change the view; any other value leaves the previous icon and text in place.
         */
        public Builder setLikeStatus(int value) {
            if (value == 0) {
                //未点赞
                likeView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),R.mipmap.icon_like_white),null,null,null);
                likeView.setText(getString(R.string.common_thumbs_up));
            }else if (value == 1){
                //已点赞
                likeView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),R.mipmap.icon_like_main),null,null,null);
                likeView.setText(getString(R.string.common_cancel));
            }
            return this;
        }

        public Builder setListener(CommentLikeListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.popup_comment_like_tv_zan) {
                if (dismissAfterClick) dismiss();
                // Without a listener the tap still dismisses the popup but reports nothing.
                if (listener == null) return;
                listener.onLikeClick(getPopupWindow());
            } else if (id == R.id.popup_comment_like_tv_remark) {
                if (dismissAfterClick) dismiss();
                if (listener == null) return;
                listener.onRemarkClick(getPopupWindow());
            }
        }
    }

    public interface CommentLikeListener {
        /**
         * 点赞
         */
        void onLikeClick(BasePopupWindow popupWindow);

        /**
         * 回复
         */
        void onRemarkClick(BasePopupWindow popupWindow);
    }
}
