/*
 * Builds a full-width date picker dialog, anchored to the bottom of the screen, around a
 * DateWheelLayout. The builder registers itself as the wheel's selection listener, so each change
 * the wheel reports overwrites its year, month and day fields. setYearRange seeds those fields
 * with today and sets the wheel's bounds. A click on confirm sends the stored values to the
 * DateChooseListener as strings and then dismisses. A click on close calls onCancel and dismisses.
 * Without setYearRange, the fields stay zero until the wheel reports a selection.
 */
package app.ui.dialog.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.zenrenia.com.R;

import app.sdk.util.DateUtils;
import app.zenrenia.com.aop.SingleClick;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.hjq.base.BaseDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

import java.util.Calendar;

public class DateChooseDialog {

    public static final class DateChooseDialogBuilder
            extends BaseDialog.Builder<DateChooseDialogBuilder> implements OnDateSelectedListener {

        private final TextView titleView;
        private final TextView confirmView;
        private final ImageView closeView;
        private final DateWheelLayout wheelLayout;

        private DateChooseListener listener;
        /**
         * These hold the last date the wheel reported or setYearRange seeded. Month and day count
         * from one, and onClick reads them only when confirm is clicked.
         */
        private int year;
        private int month;
        private int day;

        @SuppressLint("MissingInflatedId")
        public DateChooseDialogBuilder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_choose_date);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);
            // Lookups must follow setContentView, because they search the inflated
            // dialog_choose_date layout.
            titleView = findViewById(R.id.dialog_choose_date_tv_title);
            confirmView = findViewById(R.id.dialog_choose_date_tv_confirm);
            closeView = findViewById(R.id.dialog_choose_date_img_close);
            wheelLayout = findViewById(R.id.dialog_choose_date_wheel_view);
            wheelLayout.setOnDateSelectedListener(this);
            // Routes clicks on both the confirm and the close view to onClick below.
            setOnClickListener(confirmView, closeView);
        }

        @Override
        public void onDateSelected(int year, int month, int day) {
            // Only stores the values, so nothing reaches the listener until confirm is clicked.
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public DateChooseDialogBuilder setIconRes(@DrawableRes int id) {
            return setIcon(getDrawable(id));
        }

        public DateChooseDialogBuilder setIcon(Drawable drawable) {
            // Changes only the close button's image; clicking it still cancels.
            closeView.setImageDrawable(drawable);
            return this;
        }

        public DateChooseDialogBuilder setConfirmRes(@StringRes int id) {
            return setConfirmText(getString(id));
        }

        public DateChooseDialogBuilder setConfirmText(String text) {
            confirmView.setText(text);
            return this;
        }

        public DateChooseDialogBuilder setListener(DateChooseListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Seeds the stored date with today, so confirm returns today if the user never moves the
         * wheel. It also limits the wheel to January 1 of startYear through December 31 of
         * endYear, with today preselected. Calendar.MONTH counts from zero, so January reads as 0
         * and the +1 turns it into 1, matching the one-based months that DateEntity.target
         * receives here.
         */
        public DateChooseDialogBuilder setYearRange(int startYear, int endYear) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            this.year = year;
            this.month = month;
            this.day = day;
            DateEntity start = DateEntity.target(startYear, 1, 1);
            DateEntity end = DateEntity.target(endYear, 12, 31);
            DateEntity current = DateEntity.target(year, month, day);
            wheelLayout.setRange(start, end, current);
            wheelLayout.setDateMode(0);
            wheelLayout.setDateFormatter(new UnitDateFormatter());
            return this;
        }

        public DateChooseDialogBuilder setTitleRes(@StringRes int id) {
            return setTitle(getString(id));
        }

        public DateChooseDialogBuilder setTitle(String title) {
            titleView.setText(title);
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // With no listener set, both branches return early, so neither button dismisses the
            // dialog.
            if (v == confirmView) {
                if (listener == null) {
                    return;
                }
                // Month and day are passed through DateUtils.padZero before reaching the
                // listener; the year is sent as a plain decimal string.
                String month = DateUtils.padZero(this.month);
                String day = DateUtils.padZero(this.day);
                // The year is made a string by concatenation, and the listener is called before
                // dismiss().
                listener.onConfirm(getDialog(), "" + year, month, day);
                dismiss();
            }

            if (v == closeView) {
                if (listener == null) {
                    return;
                }
                // onCancel is empty by default, so unless the listener overrides it, close only
                // dismisses.
                listener.onCancel(getDialog());
                dismiss();
            }
        }


        /**
         * Implementers must supply onConfirm; onCancel can be left out because it has an empty
         * default body.
         */
        public interface DateChooseListener {

            void onConfirm(BaseDialog dialog, String year, String month, String day);

            default void onCancel(BaseDialog dialog) {
            }
        }
    }
}
