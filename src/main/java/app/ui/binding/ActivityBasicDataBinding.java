/*
 * Gives typed, final access to the views of R.layout.activity_basic_data so callers need no
 * lookups of their own. Both inflate overloads build the tree from that layout and pass its root
 * to bind. bind finds fourteen child views by ID in a fixed order and only then calls the private
 * constructor, so every public field of a returned binding holds a non-null view. A tree lacking
 * any of those views gives a NullPointerException naming the first missing ID, not a partial
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

public final class ActivityBasicDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Bound to R.id.basic_data_cimg_head. Most fields here are named differently from their layout
     * IDs, so use bind to see which ID feeds which field.
     */
    @NonNull
    public final ImageView headImage;

    @NonNull
    public final EditText nicknameEdit;

    @NonNull
    public final ImageView femaleImage;

    @NonNull
    public final ImageView maleImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout femaleLayout;

    @NonNull
    public final LinearLayout habitationLayout;

    @NonNull
    public final LinearLayout maleLayout;

    @NonNull
    public final LinearLayout nicknameLayout;

    /**
     * Bound to R.id.basic_data_rl_head. It is a child found by ID and is a different view from the
     * RelativeLayout returned by getRoot.
     */
    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView birthdayText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView habitationText;

    /**
     * Stores the views in exactly the order bind found them. Because it is private, it can only be
     * reached after bind's null checks have passed.
     */
    private ActivityBasicDataBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView basicDataCimgHead, @NonNull EditText basicDataEdtNickname,
            @NonNull ImageView basicDataImgFemale, @NonNull ImageView basicDataImgMale,
            @NonNull LinearLayout basicDataLlContent, @NonNull LinearLayout basicDataLlFemale,
            @NonNull LinearLayout basicDataLlHabitation, @NonNull LinearLayout basicDataLlMale,
            @NonNull LinearLayout basicDataLlNickname, @NonNull RelativeLayout basicDataRlHead,
            @NonNull TitleBar basicDataTitleBar, @NonNull TextView basicDataTvBirthday,
            @NonNull TextView basicDataTvConfirm, @NonNull TextView basicDataTvHabitation) {
        this.root = rootView;
        this.headImage = basicDataCimgHead;
        this.nicknameEdit = basicDataEdtNickname;
        this.femaleImage = basicDataImgFemale;
        this.maleImage = basicDataImgMale;
        this.contentLayout = basicDataLlContent;
        this.femaleLayout = basicDataLlFemale;
        this.habitationLayout = basicDataLlHabitation;
        this.maleLayout = basicDataLlMale;
        this.nicknameLayout = basicDataLlNickname;
        this.headLayout = basicDataRlHead;
        this.titleBar = basicDataTitleBar;
        this.birthdayText = basicDataTvBirthday;
        this.confirmText = basicDataTvConfirm;
        this.habitationText = basicDataTvHabitation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBasicDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBasicDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_basic_data, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a required view is missing, the exception
            // is thrown after parent already holds the new view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBasicDataBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // id always holds the ID of the latest lookup, so a break names the view that failed. For
        // example, if the nickname EditText is absent, the head image is found, id becomes
        // R.id.basic_data_edt_nickname, control jumps past this block, and the message ends with
        // id/basic_data_edt_nickname.
        missingId: {
            id = R.id.basic_data_cimg_head;
            // Assigning to a typed local makes the generic findViewById cast its result. A view
            // with this ID but another class therefore throws ClassCastException here instead of
            // being reported as missing.
            ImageView basicDataCimgHead = rootView.findViewById(id);
            if (basicDataCimgHead == null) {
                break missingId;
            }

            id = R.id.basic_data_edt_nickname;
            EditText basicDataEdtNickname = rootView.findViewById(id);
            if (basicDataEdtNickname == null) {
                break missingId;
            }

            id = R.id.basic_data_img_female;
            ImageView basicDataImgFemale = rootView.findViewById(id);
            if (basicDataImgFemale == null) {
                break missingId;
            }

            id = R.id.basic_data_img_male;
            ImageView basicDataImgMale = rootView.findViewById(id);
            if (basicDataImgMale == null) {
                break missingId;
            }

            id = R.id.basic_data_ll_content;
            LinearLayout basicDataLlContent = rootView.findViewById(id);
            if (basicDataLlContent == null) {
                break missingId;
            }

            id = R.id.basic_data_ll_female;
            LinearLayout basicDataLlFemale = rootView.findViewById(id);
            if (basicDataLlFemale == null) {
                break missingId;
            }

            id = R.id.basic_data_ll_habitation;
            LinearLayout basicDataLlHabitation = rootView.findViewById(id);
            if (basicDataLlHabitation == null) {
                break missingId;
            }

            id = R.id.basic_data_ll_male;
            LinearLayout basicDataLlMale = rootView.findViewById(id);
            if (basicDataLlMale == null) {
                break missingId;
            }

            id = R.id.basic_data_ll_nickname;
            LinearLayout basicDataLlNickname = rootView.findViewById(id);
            if (basicDataLlNickname == null) {
                break missingId;
            }

            id = R.id.basic_data_rl_head;
            RelativeLayout basicDataRlHead = rootView.findViewById(id);
            if (basicDataRlHead == null) {
                break missingId;
            }

            id = R.id.basic_data_title_bar;
            TitleBar basicDataTitleBar = rootView.findViewById(id);
            if (basicDataTitleBar == null) {
                break missingId;
            }

            id = R.id.basic_data_tv_birthday;
            TextView basicDataTvBirthday = rootView.findViewById(id);
            if (basicDataTvBirthday == null) {
                break missingId;
            }

            id = R.id.basic_data_tv_confirm;
            TextView basicDataTvConfirm = rootView.findViewById(id);
            if (basicDataTvConfirm == null) {
                break missingId;
            }

            id = R.id.basic_data_tv_habitation;
            TextView basicDataTvHabitation = rootView.findViewById(id);
            if (basicDataTvHabitation == null) {
                break missingId;
            }

            return new ActivityBasicDataBinding((RelativeLayout) rootView, basicDataCimgHead,
                    basicDataEdtNickname, basicDataImgFemale, basicDataImgMale, basicDataLlContent,
                    basicDataLlFemale, basicDataLlHabitation, basicDataLlMale, basicDataLlNickname,
                    basicDataRlHead, basicDataTitleBar, basicDataTvBirthday, basicDataTvConfirm,
                    basicDataTvHabitation);
        }
        // getResourceName returns the package:type/entry form and throws
        // Resources.NotFoundException if id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
