/*
 * Builds a share sheet anchored at the bottom of the screen. It lists five platforms in a
 * single-row grid. Tapping an item passes that item's platform key to the ShareCallback and then
 * dismisses the sheet. The cancel view only dismisses it. The adapter hides the icon and label of
 * the fourth and fifth entries, so only three platforms are visible.
 */
package app.ui.dialog.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public final class ShareDialogs {
    public static final class ShareDialogBuilder extends BaseDialog.Builder<ShareDialogBuilder>
            implements BaseAdapter.OnItemClickListener {
        private final TextView cancelView;
        private final RecyclerView recyclerView;
        private final ShareAdapter shareAdapter;

        private ShareCallback callback;

        @SuppressLint("MissingInflatedId")
        public ShareDialogBuilder(Activity activity) {
            super(activity);

            setContentView(R.layout.share_dialog);
            setGravity(Gravity.BOTTOM);

            // The order here fixes the positions. ShareAdapter hides positions 3 and 4, which are
            // the qzone and copy_link entries.
            List<ShareItem> shareInfoList = new ArrayList<>();
            shareInfoList.add(new ShareItem(getDrawable(R.mipmap.icon_share_wechat), getString(R.string.share_platform_wechat), "wechat"));
            shareInfoList.add(new ShareItem(getDrawable(R.mipmap.icon_share_circle), getString(R.string.share_platform_moment), "circle"));
            shareInfoList.add(new ShareItem(getDrawable(R.mipmap.icon_share_qq), getString(R.string.share_platform_qq), "qq"));
            shareInfoList.add(new ShareItem(getDrawable(R.drawable.share_qzone_ic), getString(R.string.share_platform_qzone), "qzone"));
            shareInfoList.add(new ShareItem(getDrawable(R.drawable.share_link_ic), getString(R.string.share_platform_link), "copy_link"));

            shareAdapter = new ShareAdapter(activity);
            shareAdapter.setData(shareInfoList);
            shareAdapter.setOnItemClickListener(this);

            recyclerView = findViewById(R.id.rv_share_list);
            cancelView = findViewById(R.id.tv_share_cancel);

            setOnClickListener(cancelView);

            // The span count equals the item count, so all five cells sit in one row, including
            // the hidden ones.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, shareInfoList.size()));
            recyclerView.setAdapter(shareAdapter);
        }

        /**
         * 设置回调的监听
         */
        public ShareDialogBuilder setCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // The callback runs before dismiss. With no callback set, a tap only closes the sheet.
            ShareItem shareTypeBean = shareAdapter.getItem(position);
            if (callback != null) {
                callback.onShare(shareTypeBean.platform);
            }
            dismiss();
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }

        /**
         * Receives one of the keys "wechat", "circle", "qq", "qzone" or "copy_link".
         */
        public interface ShareCallback {
            void onShare(String platform);
        }
    }

    public static class ShareItem {
        public final Drawable icon;
        public final String name;
        public final String platform;

        /**
         * The private constructor means only code inside ShareDialogs can create items.
         */
        private ShareItem(Drawable icon, String name, String platform) {
            this.icon = icon;
            this.name = name;
            this.platform = platform;
        }
    }

    public static class ShareAdapter extends AppAdapter<ShareItem> {

        private ShareAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShareViewHolder();
        }

        public final class ShareViewHolder extends ViewHolder {

            private final ImageView shareImg;
            private final TextView shareNameText;

            private ShareViewHolder() {
                super(R.layout.share_item);
                shareImg = findViewById(R.id.iv_share_image);
                shareNameText = findViewById(R.id.tv_share_text);
            }

            @Override
            public void onBindView(int position) {
                ShareItem item = getItem(position);
                shareImg.setImageDrawable(item.icon);
                shareNameText.setText(item.name);
                // Only the image and text views are hidden; the item view and its click handling
                // stay as they are. The else branch restores visibility because holders are
                // recycled across positions.
                if (position == 3 || position == 4) {
                    shareImg.setVisibility(View.GONE);
                    shareNameText.setVisibility(View.GONE);
                } else {
                    shareImg.setVisibility(View.VISIBLE);
                    shareNameText.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
