/*
 * Binds the tool screen layout, whose root is a SmartRefreshLayout holding a BridgeWebView plus
 * metronome and tuner entries, each made of a LinearLayout, an ImageView and a TextView. inflate
 * creates the layout and passes its root to bind. bind takes the root as the refresh layout, then
 * looks up seven children by ID in order. If any is missing, bind throws a NullPointerException
 * with that ID's resource name instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ToolFragmentBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout root;

    /**
     * Same object as root; the layout's refresh container is its top-level view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BridgeWebView webView;

    @NonNull
    public final ImageView metronomeIcon;

    @NonNull
    public final ImageView tunerIcon;

    @NonNull
    public final LinearLayout metronomeLayout;

    @NonNull
    public final LinearLayout tunerLayout;

    @NonNull
    public final TextView metronomeText;

    @NonNull
    public final TextView tunerText;

    /**
     * Called only from bind with non-null views; rootView and fragmentToolRefresh are the same
     * instance.
     */
    private ToolFragmentBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout fragmentToolRefresh,
            @NonNull BridgeWebView fragmentToolWebView,
            @NonNull ImageView toolImgMetronome,
            @NonNull ImageView toolImgTuner,
            @NonNull LinearLayout toolLlMetronome,
            @NonNull LinearLayout toolLlTuner,
            @NonNull TextView toolTvMetronome,
            @NonNull TextView toolTvTuner) {
        this.root = rootView;
        this.refreshLayout = fragmentToolRefresh;
        this.webView = fragmentToolWebView;
        this.metronomeIcon = toolImgMetronome;
        this.tunerIcon = toolImgTuner;
        this.metronomeLayout = toolLlMetronome;
        this.tunerLayout = toolLlTuner;
        this.metronomeText = toolTvMetronome;
        this.tunerText = toolTvTuner;
    }

    @Override
    @NonNull
    public com.scwang.smart.refresh.layout.SmartRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only provides layout params here; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The refresh layout is the root itself, so it is cast rather than looked up. A root
            // of another type fails here with ClassCastException before any ID is checked.
            SmartRefreshLayout fragmentToolRefresh = (SmartRefreshLayout) rootView;

            // id is assigned before each lookup so that on a break the message names exactly the
            // failing view. Example: if the web view and both icons are found but the metronome
            // layout is absent, id is that layout's ID and the tuner layout and both text lookups
            // never run.
            id = R.id.fragment_tool_web_view;
            BridgeWebView fragmentToolWebView = rootView.findViewById(id);
            if (fragmentToolWebView == null) {
                break missingId;
            }

            id = R.id.tool_img_metronome;
            ImageView toolImgMetronome = rootView.findViewById(id);
            if (toolImgMetronome == null) {
                break missingId;
            }

            id = R.id.tool_img_tuner;
            ImageView toolImgTuner = rootView.findViewById(id);
            if (toolImgTuner == null) {
                break missingId;
            }

            id = R.id.tool_ll_metronome;
            LinearLayout toolLlMetronome = rootView.findViewById(id);
            if (toolLlMetronome == null) {
                break missingId;
            }

            id = R.id.tool_ll_tuner;
            LinearLayout toolLlTuner = rootView.findViewById(id);
            if (toolLlTuner == null) {
                break missingId;
            }

            id = R.id.tool_tv_metronome;
            TextView toolTvMetronome = rootView.findViewById(id);
            if (toolTvMetronome == null) {
                break missingId;
            }

            id = R.id.tool_tv_tuner;
            TextView toolTvTuner = rootView.findViewById(id);
            if (toolTvTuner == null) {
                break missingId;
            }

            // This cast repeats the one at the top of the block and cannot fail once that one has
            // passed.
            return new ToolFragmentBinding((SmartRefreshLayout) rootView, fragmentToolRefresh,
                    fragmentToolWebView, toolImgMetronome, toolImgTuner, toolLlMetronome,
                    toolLlTuner, toolTvMetronome, toolTvTuner);
        }
        // Only reachable by a break; turns the int ID into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
