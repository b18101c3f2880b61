/*
 * Handles drag-and-drop for a photo grid through ItemTouchHelper. Items can be reordered in a
 * staggered grid. An item released below a computed line is deleted from the shared photo list.
 * Swiping and long-press drag are off, so a drag starts only when the owner calls startDrag on the
 * helper. The DragListener hears when a drag begins, when the item enters or leaves the remove
 * zone, when a photo is removed and when the drag ends.
 */
package app.ui.adapter.drag;

import android.annotation.SuppressLint;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zenrenia.com.ui.adapter.photo.PhotoPublishAdapter;

import app.sdk.util.AnimatorUtils;
import app.sdk.util.ListUtils;
import app.sdk.util.VibratorUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;

public class PhotoDragCallback extends ItemTouchHelper.Callback {

    private final PhotoPublishAdapter adapter;
    private final NestedScrollView scrollView;
    private DragListener dragListener;
    /**
     * onMove and onChildDraw change this list in place and then notify the adapter. It must be the
     * list the adapter reads, or the notified positions will not match its data.
     */
    private final ArrayList<LocalMedia> imagesList;
    /**
     * Set when ItemTouchHelper asks for an animation duration, which happens once the dragged view
     * is released and starts to settle. Cleared by resetState. onChildDraw takes it as proof that
     * the drop has happened.
     */
    private boolean animating;
    /**
     * These flags persist between calls and are assigned only for a staggered grid. With any other
     * layout manager they stay zero, so no drag direction is allowed.
     */
    private int dragFlags;
    private int swipeFlags;

    private final boolean needDragVibrate;

    public PhotoDragCallback(boolean needDragVibrate, ArrayList<LocalMedia> imagesList, NestedScrollView scrollView, PhotoPublishAdapter adapter) {
        this.needDragVibrate = needDragVibrate;
        this.adapter = adapter;
        this.scrollView = scrollView;
        this.imagesList = imagesList;
    }

    /**
     * Clears the listener's zone and dragging flags and the animation flag. It runs after a
     * removal and again in clearView.
     */
    private void resetState() {
        if (dragListener != null) {
            dragListener.setOverRemoveZone(false);
            dragListener.setDragging(false);
        }
        animating = false;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        AnimatorUtils.scale(holder.itemView, 1.05f, 1.0f, 1.05f, 1.0f, 50, true);
        super.clearView(recyclerView, holder);
        resetState();
        if (dragListener != null) {
            dragListener.onDragEnd();
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        animating = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (dragListener == null) return;
        int scrollViewHeight = SizeUtils.dp2px(200);
        int gridFooterHeight = SizeUtils.dp2px(60);
        // The remove-zone threshold for dY is the scroll view height, minus 200dp, minus the
        // item's bottom, minus a 60dp footer, plus the scroll offset. Example at 3x density:
        // height 2000, bottom 400, scrollY 100 gives 2000 - 600 - 400 - 180 + 100 = 920, so
        // dragging down 920px or more enters the zone.
        int maxHeight = scrollView.getHeight() - scrollViewHeight - viewHolder.itemView.getBottom() - gridFooterHeight + scrollView.getScrollY();
        if ((float) dY >= maxHeight) {
            dragListener.setOverRemoveZone(true);
            // Deletion waits until the release animation has begun. Returning before super skips
            // drawing the view at its offset in the frame where it is removed.
            if (animating) {
                // 删除数据
                imagesList.remove(viewHolder.getAdapterPosition());
                dragListener.onRemoveItem();
                adapter.notifyDataSetChanged();
                resetState();
                return;
            }
        } else {
            dragListener.setOverRemoveZone(false);
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        if (ListUtils.isNullOrEmpty(imagesList)) {
            return false;
        }
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // 拖到或拖出列表末尾位置时不交换
        if (toPosition == imagesList.size() || imagesList.size() == fromPosition) {
            return false;
        }
        // Adjacent swaps shift every photo in between by one slot. Moving 0 to 2 in [A, B, C]
        // gives [B, A, C] and then [B, C, A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(imagesList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(imagesList, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder == null) return;
        // Any non-idle state triggers the vibration when the constructor enabled it; only drag is
        // possible because swipe is off. A null holder returns early without calling super.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && needDragVibrate) {
            VibratorUtils.vibrate(adapter.getContext(),100);
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            AnimatorUtils.scale(viewHolder.itemView, 1.0f, 1.05f, 1.0f, 1.05f, 50, true);
        }
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            if (dragListener != null) {
                dragListener.setDragging(true);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    public interface DragListener {
        /**
         * 是否放置到移除区域
         *
         * @param isOverRemoveZone true为是，false为否
         */
        void setOverRemoveZone(boolean isOverRemoveZone);

        /**
         * 移除选中项
         */
        void onRemoveItem();

        /**
         * 拖拽结束
         */
        void onDragEnd();

        /**
         * 是否在拖拽中
         *
         * @param dragging 是否拖拽中
         */
        void setDragging(boolean dragging);
    }
}
