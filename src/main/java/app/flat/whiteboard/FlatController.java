/*
 * Builds the whiteboard room's controls by inflating two layouts straight into the caller's root
 * view, and keeps a list of further room controllers handed to it.
 */
package app.flat.whiteboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.zenrenia.com.R;

import io.agora.board.fast.ui.RoomController;

import java.util.ArrayList;
import java.util.List;

/**
 * The whiteboard room's root controller: the board's tool, redo/undo and page views and the room
 * extension buttons (cloud files among them) in the given layout, and the controllers added to it.
 */
public class FlatController implements RoomController {

    private final List<RoomController> controllers = new ArrayList<>();

    public FlatController(ViewGroup root) {
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        // attachToRoot is true, so the inflated views join root directly; the extension layout is
        // inflated second and so comes after the group among root's children.
        inflater.inflate(R.layout.layout_flat_controller_group, root, true);
        inflater.inflate(R.layout.layout_flat_room_extension, root, true);
    }

    public void addController(RoomController controller) {
        controllers.add(controller);
    }
}
