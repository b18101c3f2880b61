/*
 * Binds a reply row in a dynamics list: a content container, the content text, a delete label, the
 * nickname, a reply label and the replied-to name. Both inflate overloads funnel into bind, which
 * looks up all six children beneath the root and builds the binding only when none is missing.
 * Otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemDynamicsReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentLayout is a LinearLayout inside the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView replyNameText;

  private ItemDynamicsReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDynamicsReplyLlContent,
      @NonNull TextView itemDynamicsReplyTvContent, @NonNull TextView itemDynamicsReplyTvDel,
      @NonNull TextView itemDynamicsReplyTvNickname, @NonNull TextView itemDynamicsReplyTvReply,
      @NonNull TextView itemDynamicsReplyTvReplyName) {
    this.rootView = rootView;
    this.contentLayout = itemDynamicsReplyLlContent;
    this.contentText = itemDynamicsReplyTvContent;
    this.deleteText = itemDynamicsReplyTvDel;
    this.nicknameText = itemDynamicsReplyTvNickname;
    this.replyText = itemDynamicsReplyTvReply;
    this.replyNameText = itemDynamicsReplyTvReplyName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false so it returns the row root for bind. Attaching,
    // when asked, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamics_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicsReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so the error path can name it. The order here decides which
    // view is reported when several are missing.
    missingId: {
      id = R.id.item_dynamics_reply_ll_content;
      LinearLayout itemDynamicsReplyLlContent = rootView.findViewById(R.id.item_dynamics_reply_ll_content);
      if (itemDynamicsReplyLlContent == null) {
        break missingId;
      }

      id = R.id.item_dynamics_reply_tv_content;
      TextView itemDynamicsReplyTvContent = rootView.findViewById(R.id.item_dynamics_reply_tv_content);
      if (itemDynamicsReplyTvContent == null) {
        break missingId;
      }

      id = R.id.item_dynamics_reply_tv_del;
      TextView itemDynamicsReplyTvDel = rootView.findViewById(R.id.item_dynamics_reply_tv_del);
      if (itemDynamicsReplyTvDel == null) {
        break missingId;
      }

      id = R.id.item_dynamics_reply_tv_nickname;
      TextView itemDynamicsReplyTvNickname = rootView.findViewById(R.id.item_dynamics_reply_tv_nickname);
      if (itemDynamicsReplyTvNickname == null) {
        break missingId;
      }

      id = R.id.item_dynamics_reply_tv_reply;
      TextView itemDynamicsReplyTvReply = rootView.findViewById(R.id.item_dynamics_reply_tv_reply);
      if (itemDynamicsReplyTvReply == null) {
        break missingId;
      }

      id = R.id.item_dynamics_reply_tv_reply_name;
      TextView itemDynamicsReplyTvReplyName = rootView.findViewById(R.id.item_dynamics_reply_tv_reply_name);
      if (itemDynamicsReplyTvReplyName == null) {
        break missingId;
      }

      return new ItemDynamicsReplyBinding((LinearLayout) rootView, itemDynamicsReplyLlContent,
          itemDynamicsReplyTvContent, itemDynamicsReplyTvDel, itemDynamicsReplyTvNickname,
          itemDynamicsReplyTvReply, itemDynamicsReplyTvReplyName);
    }
    // With five of six views found and only the reply-name text absent, id is
    // R.id.item_dynamics_reply_tv_reply_name at this point, and getResourceName turns it into the
    // text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
