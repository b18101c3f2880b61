/*
 * Wraps an inflated activity_ke_fu_chat layout in an object that holds five required child views
 * as final fields, next to the RelativeLayout root. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only when every lookup succeeds. Otherwise it throws an exception naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.view.RegexEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityKeFuChatBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the inflated root to RelativeLayout, so
     * a layout whose root is another class fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RegexEditText questionEdit;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityKeFuChatBinding(@NonNull RelativeLayout rootView,
            @NonNull RegexEditText keFuChatMessageEdtQuestion,
            @NonNull FrameLayout keFuChatMessageFlTitle,
            @NonNull LinearLayout keFuChatMessageLlBottom,
            @NonNull RecyclerView keFuChatMessageRecyclerView,
            @NonNull SmartRefreshLayout keFuChatMessageRefreshLayout) {
        this.rootView = rootView;
        this.questionEdit = keFuChatMessageEdtQuestion;
        this.titleLayout = keFuChatMessageFlTitle;
        this.bottomLayout = keFuChatMessageLlBottom;
        this.recyclerView = keFuChatMessageRecyclerView;
        this.refreshLayout = keFuChatMessageRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKeFuChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKeFuChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the inflated root rather than
        // parent. parent, when given, only supplies LayoutParams for the root, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_ke_fu_chat, parent, false);
        if (attachToParent) {
            // parent has to be non-null whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKeFuChatBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when the block is left early it still holds the ID whose
        // view was not found.
        int id;
        missingId: {
            // Lookups stop at the first missing view. If both the title and the bottom layout are
            // absent, only the title's ID reaches the error message.
            id = R.id.ke_fu_chat_message_edt_question;
            RegexEditText keFuChatMessageEdtQuestion = (RegexEditText) rootView.findViewById(id);
            if (keFuChatMessageEdtQuestion == null) {
                break missingId;
            }

            id = R.id.ke_fu_chat_message_fl_title;
            FrameLayout keFuChatMessageFlTitle = (FrameLayout) rootView.findViewById(id);
            if (keFuChatMessageFlTitle == null) {
                break missingId;
            }

            id = R.id.ke_fu_chat_message_ll_bottom;
            LinearLayout keFuChatMessageLlBottom = (LinearLayout) rootView.findViewById(id);
            if (keFuChatMessageLlBottom == null) {
                break missingId;
            }

            id = R.id.ke_fu_chat_message_recycler_view;
            RecyclerView keFuChatMessageRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (keFuChatMessageRecyclerView == null) {
                break missingId;
            }

            id = R.id.ke_fu_chat_message_refresh_layout;
            SmartRefreshLayout keFuChatMessageRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (keFuChatMessageRefreshLayout == null) {
                break missingId;
            }

            return new ActivityKeFuChatBinding((RelativeLayout) rootView, keFuChatMessageEdtQuestion,
                    keFuChatMessageFlTitle, keFuChatMessageLlBottom, keFuChatMessageRecyclerView,
                    keFuChatMessageRefreshLayout);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:id/entry name, e.g. one ending in id/ke_fu_chat_message_refresh_layout when only
        // the refresh layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
