package io.agora.board.fast.ui;

/**
 * Plain stand-in for Agora Fastboard's room controller type (Fastboard is not served): the views
 * that a room's root controller holds.
 */
public interface RoomController {
}
