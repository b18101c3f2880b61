package io.agora.board.fast;

import io.agora.board.fast.model.FastRoomOptions;

/**
 * Plain stand-in for Agora Fastboard's board (Fastboard is not served): it makes rooms that join
 * no whiteboard service.
 */
public class Fastboard {

    private final FastboardView view;
    private float whiteboardRatio;

    Fastboard(FastboardView view) {
        this.view = view;
    }

    public void setWhiteboardRatio(float ratio) {
        this.whiteboardRatio = ratio;
    }

    public FastRoom createFastRoom(FastRoomOptions options) {
        return new FastRoom(view, options);
    }
}
