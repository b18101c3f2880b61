/*
 * Binds the settings screen layout: a logout button, a title FrameLayout and eight SettingBar rows
 * under a LinearLayout root. inflate loads the settings layout resource and forwards the root to
 * bind, which looks up all ten children by ID one after another. Only when every lookup succeeds
 * does it call the private constructor; otherwise it throws a NullPointerException naming the
 * first ID it could not find. Callers then reach each row through a public final field and the
 * root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.layout.SettingBar;

public final class SettingActivityBinding2 implements ViewBinding {

    /**
     * Returned by getRoot; it is not itself one of the looked-up children.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatButton loginOutButton;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final SettingBar aboutBar;

    @NonNull
    public final SettingBar agreementBar;

    @NonNull
    public final SettingBar cacheBar;

    @NonNull
    public final SettingBar cancellationBar;

    @NonNull
    public final SettingBar messageBar;

    @NonNull
    public final SettingBar notifyBar;

    @NonNull
    public final SettingBar privateBar;

    @NonNull
    public final SettingBar updateBar;

    /**
     * Arguments must arrive in this order, and bind passes them in the same order as its lookups.
     * Eight of the parameters share the SettingBar type, so swapping two of them would still
     * compile but bind the wrong rows.
     */
    private SettingActivityBinding2(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton settingBtnLoginOut,
            @NonNull FrameLayout settingFlTitle,
            @NonNull SettingBar settingSbAbout,
            @NonNull SettingBar settingSbAgreement,
            @NonNull SettingBar settingSbCache,
            @NonNull SettingBar settingSbCancellation,
            @NonNull SettingBar settingSbMessage,
            @NonNull SettingBar settingSbNotify,
            @NonNull SettingBar settingSbPrivate,
            @NonNull SettingBar settingSbUpdate) {
        this.root = rootView;
        this.loginOutButton = settingBtnLoginOut;
        this.titleLayout = settingFlTitle;
        this.aboutBar = settingSbAbout;
        this.agreementBar = settingSbAgreement;
        this.cacheBar = settingSbCache;
        this.cancellationBar = settingSbCancellation;
        this.messageBar = settingSbMessage;
        this.notifyBar = settingSbNotify;
        this.privateBar = settingSbPrivate;
        this.updateBar = settingSbUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingActivityBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater uses parent only for layout params. The explicit
        // addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityBinding2 bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can read the ID that
        // failed.
        int id;
        missingId: {
            // Lookups run in this order, and the first null breaks out with id still set to it.
            // Example: if the button, title and about bar exist but the agreement bar does not, id
            // holds the agreement ID and the seven later lookups are skipped.
            id = R.id.setting_btn_login_out;
            AppCompatButton settingBtnLoginOut = rootView.findViewById(id);
            if (settingBtnLoginOut == null) {
                break missingId;
            }

            id = R.id.setting_fl_title;
            FrameLayout settingFlTitle = rootView.findViewById(id);
            if (settingFlTitle == null) {
                break missingId;
            }

            id = R.id.setting_sb_about;
            SettingBar settingSbAbout = rootView.findViewById(id);
            if (settingSbAbout == null) {
                break missingId;
            }

            id = R.id.setting_sb_agreement;
            SettingBar settingSbAgreement = rootView.findViewById(id);
            if (settingSbAgreement == null) {
                break missingId;
            }

            id = R.id.setting_sb_cache;
            SettingBar settingSbCache = rootView.findViewById(id);
            if (settingSbCache == null) {
                break missingId;
            }

            id = R.id.setting_sb_cancellation;
            SettingBar settingSbCancellation = rootView.findViewById(id);
            if (settingSbCancellation == null) {
                break missingId;
            }

            id = R.id.setting_sb_message;
            SettingBar settingSbMessage = rootView.findViewById(id);
            if (settingSbMessage == null) {
                break missingId;
            }

            id = R.id.setting_sb_notify;
            SettingBar settingSbNotify = rootView.findViewById(id);
            if (settingSbNotify == null) {
                break missingId;
            }

            id = R.id.setting_sb_private;
            SettingBar settingSbPrivate = rootView.findViewById(id);
            if (settingSbPrivate == null) {
                break missingId;
            }

            id = R.id.setting_sb_update;
            SettingBar settingSbUpdate = rootView.findViewById(id);
            if (settingSbUpdate == null) {
                break missingId;
            }

            // The root cast comes after all ten checks, so a wrong root type surfaces as
            // ClassCastException rather than a missing-ID message.
            return new SettingActivityBinding2((LinearLayout) rootView, settingBtnLoginOut,
                    settingFlTitle, settingSbAbout, settingSbAgreement, settingSbCache,
                    settingSbCancellation, settingSbMessage, settingSbNotify, settingSbPrivate,
                    settingSbUpdate);
        }
        // getResourceName maps the int ID back to its name; this is reached only via a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
