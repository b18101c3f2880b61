/*
 * Gives typed access to the twelve child views of R.layout.personal_data_activity under a
 * LinearLayout root. The inflate overloads only build the tree and then delegate to bind. bind
 * runs twelve findViewById lookups in a fixed order and stops at the first null. It then throws a
 * NullPointerException with that view's resource name, so a binding is either complete or never
 * created.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ActivityPersonalDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Typed as AppCompatImageView, so the view at R.id.personal_data_img_avatar must be that class
     * or a subclass. A plain ImageView there makes bind throw ClassCastException at its lookup.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ImageView cityImage;

    @NonNull
    public final ImageView femaleImage;

    @NonNull
    public final ImageView maleImage;

    /**
     * Bound to R.id.personal_data_img_name, an ImageView, while the nickname itself is shown
     * through nicknameText.
     */
    @NonNull
    public final ImageView nameImage;

    @NonNull
    public final LinearLayout avatarLayout;

    @NonNull
    public final LinearLayout femaleLayout;

    @NonNull
    public final LinearLayout maleLayout;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView cityText;

    /**
     * Bound to R.id.personal_data_tv_click.
     */
    @NonNull
    public final TextView clickText;

    @NonNull
    public final TextView nicknameText;

    /**
     * Private, so bind's null checks run before any instance exists. The arguments arrive in
     * bind's lookup order.
     */
    private ActivityPersonalDataBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView personalDataImgAvatar,
            @NonNull ImageView personalDataImgCity, @NonNull ImageView personalDataImgFemale,
            @NonNull ImageView personalDataImgMale, @NonNull ImageView personalDataImgName,
            @NonNull LinearLayout personalDataLlAvatar,
            @NonNull LinearLayout personalDataLlFemale, @NonNull LinearLayout personalDataLlMale,
            @NonNull TextView personalDataTvAge, @NonNull TextView personalDataTvCity,
            @NonNull TextView personalDataTvClick, @NonNull TextView personalDataTvNickname) {
        this.root = rootView;
        this.avatarImage = personalDataImgAvatar;
        this.cityImage = personalDataImgCity;
        this.femaleImage = personalDataImgFemale;
        this.maleImage = personalDataImgMale;
        this.nameImage = personalDataImgName;
        this.avatarLayout = personalDataLlAvatar;
        this.femaleLayout = personalDataLlFemale;
        this.maleLayout = personalDataLlMale;
        this.ageText = personalDataTvAge;
        this.cityText = personalDataTvCity;
        this.clickText = personalDataTvClick;
        this.nicknameText = personalDataTvNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_data_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // Each failed check breaks out of this block with id still set. For example, if only the
        // age text is missing, the first eight lookups succeed, id becomes
        // R.id.personal_data_tv_age, and the message ends with id/personal_data_tv_age.
        missingId: {
            id = R.id.personal_data_img_avatar;
            AppCompatImageView personalDataImgAvatar = rootView.findViewById(id);
            if (personalDataImgAvatar == null) {
                break missingId;
            }

            id = R.id.personal_data_img_city;
            ImageView personalDataImgCity = rootView.findViewById(id);
            if (personalDataImgCity == null) {
                break missingId;
            }

            id = R.id.personal_data_img_female;
            ImageView personalDataImgFemale = rootView.findViewById(id);
            if (personalDataImgFemale == null) {
                break missingId;
            }

            id = R.id.personal_data_img_male;
            ImageView personalDataImgMale = rootView.findViewById(id);
            if (personalDataImgMale == null) {
                break missingId;
            }

            id = R.id.personal_data_img_name;
            ImageView personalDataImgName = rootView.findViewById(id);
            if (personalDataImgName == null) {
                break missingId;
            }

            id = R.id.personal_data_ll_avatar;
            LinearLayout personalDataLlAvatar = rootView.findViewById(id);
            if (personalDataLlAvatar == null) {
                break missingId;
            }

            id = R.id.personal_data_ll_female;
            LinearLayout personalDataLlFemale = rootView.findViewById(id);
            if (personalDataLlFemale == null) {
                break missingId;
            }

            id = R.id.personal_data_ll_male;
            LinearLayout personalDataLlMale = rootView.findViewById(id);
            if (personalDataLlMale == null) {
                break missingId;
            }

            id = R.id.personal_data_tv_age;
            TextView personalDataTvAge = rootView.findViewById(id);
            if (personalDataTvAge == null) {
                break missingId;
            }

            id = R.id.personal_data_tv_city;
            TextView personalDataTvCity = rootView.findViewById(id);
            if (personalDataTvCity == null) {
                break missingId;
            }

            id = R.id.personal_data_tv_click;
            TextView personalDataTvClick = rootView.findViewById(id);
            if (personalDataTvClick == null) {
                break missingId;
            }

            id = R.id.personal_data_tv_nickname;
            TextView personalDataTvNickname = rootView.findViewById(id);
            if (personalDataTvNickname == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null views.
            return new ActivityPersonalDataBinding((LinearLayout) rootView, personalDataImgAvatar,
                    personalDataImgCity, personalDataImgFemale, personalDataImgMale,
                    personalDataImgName, personalDataLlAvatar, personalDataLlFemale,
                    personalDataLlMale, personalDataTvAge, personalDataTvCity, personalDataTvClick,
                    personalDataTvNickname);
        }
        // Turns the numeric id into its package:type/entry name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
