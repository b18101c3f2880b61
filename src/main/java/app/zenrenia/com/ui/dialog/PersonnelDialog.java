/*
 * Shows a bottom sheet listing a room's members (RoomInfoApi user beans), each row with an avatar,
 * a name and a delete action. The Builder owns the adapter and copies the teacher and viewer ids
 * into it through setIds. Those ids decide whether the add image shows and which rows show delete.
 * Row taps reach onChildClick, which either forwards a delete or marks a single row selected and
 * reports it through OnPersonnelListener. The add image reports through onClick. The adapter reads
 * the ids and each bean's select flag only while binding, so changes show once rows are rebound.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.classroom.RoomInfoApi;
import app.zenrenia.com.utils.MMKVUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;


import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class PersonnelDialog {

    /**
     * The builder is its own child click listener; the add button is routed through onClick, and
     * every other wired view goes through onChildClick.
     */
    public static final class Builder
        extends BaseDialog.Builder<Builder>
        implements BaseAdapter.OnChildClickListener {

        /**
         * Every callback site checks this for null, so taps without a listener do nothing except
         * the row highlight.
         */
        @Nullable
        private OnPersonnelListener listener;

        private final RelativeLayout titleLayout;
        private final ImageView addImage;
        private final RecyclerView recyclerView;
        private final PersonnelAdapter adapter;
        /**
         * Set only by setIds and compared with TextUtils.equals, so two null ids count as equal.
         */
        private String teacherId;
        private String userId;


        /**
         * The content view must be set before the findViewById calls below, since they search that
         * layout.
         */
        public Builder (Context context) {
            super(context);

            setContentView(R.layout.dialog_personnel);
            setAnimStyle(ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            titleLayout = (RelativeLayout) findViewById(R.id.dialog_personnel_rl_title);
            addImage = (ImageView) findViewById(R.id.dialog_personnel_img_add);
            recyclerView = (RecyclerView) findViewById(R.id.dialog_personnel_recycler_view);

            adapter = new PersonnelAdapter(getContext());
            // Only these three child ids are wired, so the content layout branch in onChildClick
            // fires only if another listener forwards that id.
            adapter.setOnChildClickListener(R.id.item_personnel_tv_del,this);
            adapter.setOnChildClickListener(R.id.item_personnel_img_head,this);
            adapter.setOnChildClickListener(R.id.item_personnel_tv_name,this);
            recyclerView.setAdapter(adapter);

            // onClick does not look at which view was tapped, so any view registered here would
            // trigger onAdd.
            setOnClickListener(addImage);
        }

        @Override
        public void onChildClick (RecyclerView recyclerView, View itemView, int position) {
            // Every item is cast to UserListBean, so the list given to setData must hold only that
            // type or this throws ClassCastException.
            RoomInfoApi.Bean.RoomListBean.UserListBean userBean = (RoomInfoApi.Bean.RoomListBean.UserListBean) adapter.getItem(position);
            String uid = userBean.getUserId();
            int id = itemView.getId();
            // No permission check is made here; in the adapter, the delete text is visible only to
            // the teacher and never on the teacher's own row.
            if (id == R.id.item_personnel_tv_del) {
                if (listener != null) {
                    listener.onDelete(getDialog(), uid);
                }
            } else if (id == R.id.item_personnel_img_head || id == R.id.item_personnel_tv_name
                    || id == R.id.item_personnel_ll_content) {
                // Selection is allowed when the viewer is the teacher, or when the tapped row's uid
                // matches the stored login uid; otherwise a toast explains that other members cannot be
                // viewed.
                if (TextUtils.equals(userId, teacherId) || TextUtils.equals(uid, String.valueOf(MMKVUtils.getInstance().getUid()))) {
                    // Clears the flag on every row so that at most one stays selected; e.g. with
                    // row 0 selected and a tap on row 2, row 0 is reset here and row 2 is set
                    // below.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ((RoomInfoApi.Bean.RoomListBean.UserListBean) adapter.getData().get(i)).setSelect(false);
                    }

                    // The flag lives on the bean itself, so it persists in the list until the next
                    // tap clears it.
                    userBean.setSelect(true);
                    adapter.setItem(position,userBean);
                    // Handing the same list back rebinds all rows, so the previously selected name
                    // reverts to the normal text color.
                    adapter.setData(adapter.getData());
                    if (listener != null) {
                        listener.onSelect(getDialog(), uid);
                    }
                } else {
                    // Shown when a non-teacher taps any row other than their own uid from MMKV.
                    ToastUtils.showShort(getContext().getResources().getString(R.string.users_do_not_have_permission_to_view_other_members));
                }
            }
        }

        /**
         * The list is untyped but must contain only UserListBean items; selection state travels
         * with those beans.
         */
        public Builder setData (List data) {
            adapter.setData(data);
            return this;
        }
        /**
         * Argument order is teacher first, then viewer; e.g. ("7","7") shows the add image,
         * ("7","9") hides it.
         */
        public Builder setIds (String teacherId,String userId) {
            this.userId = userId;
            this.teacherId = teacherId;
            // The adapter keeps its own copy because row binding needs the ids to decide delete
            // visibility.
            adapter.setIds(teacherId,userId);
            if (TextUtils.equals(userId, teacherId)) {
                addImage.setVisibility(View.VISIBLE);
            } else {
                addImage.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder setListener (OnPersonnelListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Reached through the registration of addImage in the constructor.
         */
        @Override
        public void onClick (View v) {
           if (listener != null) {
               listener.onAdd(getDialog());
           }
        }
    }

    /**
     * Holds mixed-type data as Object but binds only UserListBean rows.
     */
    public static class PersonnelAdapter extends AppAdapter<Object> {
        private String userId;
        private String teacherId;

        public void setIds (String teacherId,String userId) {
            this.teacherId = teacherId;
            this.userId = userId;
        }

        public PersonnelAdapter (@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
            return new PersonnelAdapter.PersonnelViewHolder();
        }

        public final class PersonnelViewHolder extends AppAdapter<?>.ViewHolder {

            private final LinearLayout contentLayout;
            private final ImageView headImage;
            private final TextView deleteText;
            private final TextView nameText;

            public PersonnelViewHolder () {
                super(R.layout.item_personnel);
                contentLayout = (LinearLayout) findViewById(R.id.item_personnel_ll_content);
                headImage = (ImageView) findViewById(R.id.item_personnel_img_head);
                nameText = (TextView) findViewById(R.id.item_personnel_tv_name);
                deleteText = (TextView) findViewById(R.id.item_personnel_tv_del);
            }

            @Override
            public void onBindView (int position) {
                // getUserId is read as is and passed through String.valueOf below before being
                // compared.
                RoomInfoApi.Bean.RoomListBean.UserListBean userBean = (RoomInfoApi.Bean.RoomListBean.UserListBean) PersonnelAdapter.this.getItem(position);
                String uid = userBean.getUserId();
                final boolean check = userBean.isSelect();
                // A finished member's whole content layout is hidden rather than removed from the
                // list.
                final boolean isDisable = userBean.getFinished();
                String name = userBean.getNickname();
                String imgUrl = userBean.getHead();
                // Loads the head image into a circle crop, with the default avatar shown while
                // loading and on error.
                nameText.setText(name);
                // 加载头像：占位图、错误图和两种裁剪变换
                Glide.with(getContext())
                    .load(imgUrl)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(headImage);

                // Delete shows only when the viewer is the teacher and the row is not the
                // teacher's; e.g. teacher "7" viewing sees delete on "9" but not on "7".
                if (TextUtils.equals(getUserId(PersonnelAdapter.this), getTeacherId(PersonnelAdapter.this))) {
                    if (TextUtils.equals(String.valueOf(uid), getTeacherId(PersonnelAdapter.this))) {
                        deleteText.setVisibility(View.GONE);
                    } else {
                        deleteText.setVisibility(View.VISIBLE);
                    }
                } else {
                    deleteText.setVisibility(View.GONE);
                }

                if (isDisable) {
                    contentLayout.setVisibility(View.GONE);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                }

                // The selected row is marked only by the main color on the name.
                if (check) {
                    nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
                } else {
                    nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
                }

            }
        }

        /**
         * Static accessors read the private ids so the inner view holder can compare them.
         */
        public static String getUserId (PersonnelAdapter adapter) {
            return adapter.userId;
        }

        public static String getTeacherId (PersonnelAdapter adapter) {
            return adapter.teacherId;
        }
    }

    /**
     * Implemented by the caller; itemId is the tapped row's user id.
     */
    public interface OnPersonnelListener {

        /**
         * 选择人
         */
        void onSelect (BaseDialog dialog, String itemId);

        /**
         * 删除人
         */
        void onDelete (BaseDialog dialog, String itemId);

        /**
         * 添加人
         */
        void onAdd (BaseDialog dialog);

        /**
         * 隐藏监听
         */
        default void onCancel (BaseDialog dialog) {
            // Unless overridden, cancelling simply closes the dialog.
            dialog.dismiss();
        }
    }
}
