/*
 * Binds the activity_payment layout, a LinearLayout root with three images, four rows and eight
 * text views, fifteen children in all. The inflate overloads build the root and pass it to bind.
 * bind resolves each child by ID in declaration order, and a null from findViewById stops the
 * search at once. The result is an immutable holder whose public fields are all non-null. getRoot
 * returns the root view that bind was given.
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

public final class PaymentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imgAlipay;

    @NonNull
    public final ImageView imgTeacherHead;

    @NonNull
    public final ImageView imgWechat;

    @NonNull
    public final LinearLayout llAlipay;

    @NonNull
    public final LinearLayout llCourse;

    @NonNull
    public final LinearLayout llVideo;

    @NonNull
    public final LinearLayout llWechat;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCoursePrice;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvImmediateRecharge;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTeacherJob;

    @NonNull
    public final TextView tvTeacherName;

    @NonNull
    public final TextView tvTimes;

    /**
     * Reachable only through bind, which passes references already checked for null. Keeping the
     * constructor private stops callers from building a binding with missing views.
     */
    private PaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAlipay,
            @NonNull ImageView imgTeacherHead, @NonNull ImageView imgWechat,
            @NonNull LinearLayout llAlipay, @NonNull LinearLayout llCourse,
            @NonNull LinearLayout llVideo, @NonNull LinearLayout llWechat,
            @NonNull TextView tvAgreement, @NonNull TextView tvCoursePrice,
            @NonNull TextView tvCourseTitle, @NonNull TextView tvImmediateRecharge,
            @NonNull TextView tvPrice, @NonNull TextView tvTeacherJob,
            @NonNull TextView tvTeacherName, @NonNull TextView tvTimes) {
        this.root = rootView;
        this.imgAlipay = imgAlipay;
        this.imgTeacherHead = imgTeacherHead;
        this.imgWechat = imgWechat;
        this.llAlipay = llAlipay;
        this.llCourse = llCourse;
        this.llVideo = llVideo;
        this.llWechat = llWechat;
        this.tvAgreement = tvAgreement;
        this.tvCoursePrice = tvCoursePrice;
        this.tvCourseTitle = tvCourseTitle;
        this.tvImmediateRecharge = tvImmediateRecharge;
        this.tvPrice = tvPrice;
        this.tvTeacherJob = tvTeacherJob;
        this.tvTeacherName = tvTeacherName;
        this.tvTimes = tvTimes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passing a null parent means the root gets no layout params from a container. attachToParent
     * false keeps that null parent from ever reaching addView.
     */
    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated layout root is returned rather than the
        // parent. When attachToParent is true, addView below needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentBinding bind(@NonNull View rootView) {
        // id records which ID is being looked up. The throw after the block relies on it to report
        // the missing view.
        int id;
        // Every failed lookup jumps past the return to the code after this labeled block. A
        // successful pass through all fifteen lookups returns from inside it.
        missingId: {
            id = R.id.payment_img_alipay;
            ImageView imgAlipay = rootView.findViewById(R.id.payment_img_alipay);
            if (imgAlipay == null) {
                break missingId;
            }

            id = R.id.payment_img_teacher_head;
            ImageView imgTeacherHead = rootView.findViewById(R.id.payment_img_teacher_head);
            if (imgTeacherHead == null) {
                break missingId;
            }

            id = R.id.payment_img_wechat;
            ImageView imgWechat = rootView.findViewById(R.id.payment_img_wechat);
            if (imgWechat == null) {
                break missingId;
            }

            id = R.id.payment_ll_alipay;
            LinearLayout llAlipay = rootView.findViewById(R.id.payment_ll_alipay);
            if (llAlipay == null) {
                break missingId;
            }

            id = R.id.payment_ll_course;
            LinearLayout llCourse = rootView.findViewById(R.id.payment_ll_course);
            if (llCourse == null) {
                break missingId;
            }

            id = R.id.payment_ll_video;
            LinearLayout llVideo = rootView.findViewById(R.id.payment_ll_video);
            if (llVideo == null) {
                break missingId;
            }

            id = R.id.payment_ll_wechat;
            LinearLayout llWechat = rootView.findViewById(R.id.payment_ll_wechat);
            if (llWechat == null) {
                break missingId;
            }

            // Lookups from here on are skipped whenever any earlier view was missing. A layout
            // missing several IDs therefore reports only the first one in this order.
            id = R.id.payment_tv_agreement;
            TextView tvAgreement = rootView.findViewById(R.id.payment_tv_agreement);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.payment_tv_course_price;
            TextView tvCoursePrice = rootView.findViewById(R.id.payment_tv_course_price);
            if (tvCoursePrice == null) {
                break missingId;
            }

            id = R.id.payment_tv_course_title;
            TextView tvCourseTitle = rootView.findViewById(R.id.payment_tv_course_title);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.payment_tv_immediate_recharge;
            TextView tvImmediateRecharge = rootView.findViewById(R.id.payment_tv_immediate_recharge);
            if (tvImmediateRecharge == null) {
                break missingId;
            }

            id = R.id.payment_tv_price;
            TextView tvPrice = rootView.findViewById(R.id.payment_tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.payment_tv_teacher_job;
            TextView tvTeacherJob = rootView.findViewById(R.id.payment_tv_teacher_job);
            if (tvTeacherJob == null) {
                break missingId;
            }

            id = R.id.payment_tv_teacher_name;
            TextView tvTeacherName = rootView.findViewById(R.id.payment_tv_teacher_name);
            if (tvTeacherName == null) {
                break missingId;
            }

            id = R.id.payment_tv_times;
            TextView tvTimes = rootView.findViewById(R.id.payment_tv_times);
            if (tvTimes == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other type fails with ClassCastException after
            // all the children have been found.
            return new PaymentBinding((LinearLayout) rootView, imgAlipay, imgTeacherHead,
                    imgWechat, llAlipay, llCourse, llVideo, llWechat, tvAgreement, tvCoursePrice,
                    tvCourseTitle, tvImmediateRecharge, tvPrice, tvTeacherJob, tvTeacherName,
                    tvTimes);
        }
        // Example: if all four rows resolve but payment_tv_agreement is missing, id equals that
        // ID, and getResourceName turns it into the package:id/entry name appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
