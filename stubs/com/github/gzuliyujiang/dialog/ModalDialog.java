package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement for AndroidPicker's ModalDialog (not served): a dialog with a cancel text, the title
 * and an OK text above its body; OK hands the body's choice over (onOk) and closes it.
 */
public abstract class ModalDialog extends Dialog {

    private final TextView titleView;

    /**
     * A plain centred Dialog with a text header, unlike the library's bottom-anchored one.
     */
    public ModalDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(activity);
        TextView cancelView = addText(header, "取消", 0);
        titleView = addText(header, "", 1);
        TextView okView = addText(header, "确定", 0);
        root.addView(header);
        root.addView(createBodyView(activity));
        setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
    }

    private static TextView addText(LinearLayout parent, String text, int weight) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        parent.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    protected abstract View createBodyView(Activity activity);

    protected abstract void onOk();
}
