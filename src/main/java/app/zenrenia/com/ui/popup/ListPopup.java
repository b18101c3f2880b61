/*
 * Shows a list of choices in a popup with an upward arrow and reports the chosen row. The Builder
 * creates a RecyclerView backed by a PopupAdapter and fills it through setData, setItems or
 * setItemsRes. It also receives row clicks itself through onItemClick, which optionally dismisses
 * the popup and then passes the position and item to the OnSelectListener. PopupAdapter renders
 * each item as a plain TextView.
 */
package app.zenrenia.com.ui.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.ProfessionalTitleApi;
import app.zenrenia.com.http.api.mine.TeacherEducationApi;
import app.zenrenia.com.other.ArrowDrawable;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.action.AnimAction;
import com.hjq.base.BasePopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc : 列表选择弹窗
 */
public final class ListPopup {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {
        private final PopupAdapter adapter;
        private boolean dismissOnSelect = true;
        @Nullable
        private OnSelectListener listener;

        public Builder(Context context) {
            super(context);
            RecyclerView recyclerView = new RecyclerView(context);
            // The width is one third of the app screen width, and the height follows the rows.
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getAppScreenWidth() / 3,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(recyclerView);
            adapter = new PopupAdapter(getContext());
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            // Draws the popup background on the RecyclerView itself: a white body with a shadow
            // and an arrow centered on the top edge.
            new ArrowDrawable.Builder(context)
                    .setArrowOrientation(Gravity.TOP)
                    .setArrowGravity(Gravity.CENTER)
                    .setShadowSize((int) getResources().getDimension(R.dimen.dp_5))
                    .setShadowColor(ContextCompat.getColor(getContext(), R.color.app_color_main_bg))
                    .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
                    .apply(recyclerView);
        }

        public Builder setDismissOnSelect(boolean dismiss) {
            dismissOnSelect = dismiss;
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            // Centered popups get the scale animation; other gravities keep whatever animation
            // style was set before.
            if (gravity == Gravity.CENTER_VERTICAL ||
                    gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.ANIM_SCALE);
            }
            return super.setGravity(gravity);
        }
        public Builder setData(List data) {
            adapter.setData(data);
            return this;
        }
        /**
         * Each resource id is resolved to its string here, so the adapter holds plain strings; for
         * example, two ids give a two-element list in the same order.
         */
        public Builder setItemsRes(int... ids) {
            List list = new ArrayList<>(ids.length);
            for (int id : ids) {
                list.add(getString(id));
            }
            return setData(list);
        }
        public Builder setItems(String... items) {
            // Arrays.asList wraps the given array as a fixed-size list.
            return setData(Arrays.asList(items));
        }
        public Builder setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // With dismissOnSelect left at its default of true, the popup closes before the
            // listener sees the choice.
            if (dismissOnSelect) {
                dismiss();
            }
            if (listener == null) return;
            // The item is read from the adapter at the clicked position, so the index and the
            // value passed on always describe the same row.
            listener.onSelect(getPopupWindow(), position, adapter.getItem(position));
        }

    }


    public static final class PopupAdapter extends AppAdapter<Object> {

        private PopupAdapter(Context context) {
            super(context);
        }
        @Override
        @NonNull
        public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TextHolder();
        }

        public final class TextHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private final TextView textView;

            public TextHolder() {
                super(new TextView(PopupAdapter.this.getContext()));
                textView = (TextView) getItemView();
                textView.setTextColor(getColor(R.color.black50));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
            }
            @Override
            public void onBindView(int position) {
                // Both bean types show their getVar value; any other item shows its toString text,
                // so a String row shows itself.
                if (getItem(position) instanceof ProfessionalTitleApi.Bean){
                    ProfessionalTitleApi.Bean bean = (ProfessionalTitleApi.Bean) getItem(position);
                    textView.setText(bean.getVar());
                }else if (getItem(position) instanceof TeacherEducationApi.Bean){
                    TeacherEducationApi.Bean bean = (TeacherEducationApi.Bean) getItem(position);
                    textView.setText(bean.getVar());
                }else {
                    textView.setText(getItem(position).toString());
                }
                // Every row gets 12dp start and end padding and 10dp bottom padding. Only the row
                // at position 0 also gets 12dp top padding, so later rows are spaced by the bottom
                // padding alone.
                textView.setPaddingRelative((int) getResources().getDimension(R.dimen.dp_12),
                        position == 0 ? (int) getResources().getDimension(R.dimen.dp_12) : 0,
                        (int) getResources().getDimension(R.dimen.dp_12),
                        (int) getResources().getDimension(R.dimen.dp_10));
            }
        }
    }

    /**
     * T is not tied to the adapter, which holds Object items, so the listener's T must match what
     * was passed to setData.
     */
    public interface OnSelectListener<T> {
        /**
         * 选择回调
         * @param value                         索引
         * @param t                             值
         */
        void onSelect(BasePopupWindow popupWindow, int value, T t);
    }
}
