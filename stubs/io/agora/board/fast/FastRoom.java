package io.agora.board.fast;

import io.agora.board.fast.model.FastRoomOptions;
import io.agora.board.fast.model.FastStyle;
import io.agora.board.fast.ui.RoomController;

/**
 * Plain stand-in for an Agora Fastboard room (Fastboard is not served). There is no drawing
 * service: joining reaches nothing, so the room never becomes ready.
 */
public class FastRoom {

    private final FastboardView view;
    private final FastRoomOptions options;
    private FastStyle fastStyle = new FastStyle();
    private RoomController rootRoomController;

    FastRoom(FastboardView view, FastRoomOptions options) {
        this.view = view;
        this.options = options;
    }

    public void join() {
    }

    public boolean isReady() {
        return false;
    }

    public void disconnect() {
    }

    public void destroy() {
    }

    public void setRootRoomController(RoomController controller) {
        this.rootRoomController = controller;
    }

    public FastStyle getFastStyle() {
        return fastStyle;
    }

    public void setFastStyle(FastStyle style) {
        this.fastStyle = style;
    }
}
