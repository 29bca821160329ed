/*
 * Moves focus between views on D-pad keys in one of two layouts, chosen by the constructor that
 * ran. Mode 0 treats a flat ArrayList of LinearLayout cells as a grid with span columns and
 * computes the neighbouring index arithmetically. Mode 1 walks the rows of a VirtualKeyboard's key
 * views, with span as the row number, and passes edge exits and all other keys back to the
 * keyboard. Only key-down events are handled. Each listener carries the index of its own cell.
 */
package app.grid;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.List;

public final class GridKeyListener implements View.OnKeyListener {

    public final Object source;
    public final int index;

    public final int mode;
    // Column count in grid mode, row index in keyboard mode.
    public final int span;



    public GridKeyListener(int index, VirtualKeyboard virtualKeyboard, int row) {
        this.mode = 1;
        this.index = index;
        this.source = virtualKeyboard;
        this.span = row;
    }



    @Override  // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0: {
                // Action 0 is KeyEvent.ACTION_DOWN; key-up events fall through and return false.
                if (event.getAction() == 0) {
                    int current = this.index;
                    int columns = this.span;
                    int target = -1;
                    switch (keyCode) {
                        // Key codes 19 to 22 are DPAD_UP, DPAD_DOWN, DPAD_LEFT and DPAD_RIGHT.
                        case 19:
                            // Up and down can give a negative index or one past the end; in that
                            // case the lookup is handed to ListUtils.getOrNull as it is.
                            target = current - columns;
                            break;
                        case 20:
                            target = current + columns;
                            break;
                        case 21:
                            // Left and right stop at the row edges: with 4 columns, index 5 moves
                            // left to 4, index 4 stays because 4 % 4 is 0, and index 7 cannot move
                            // right because 7 % 4 is 3.
                            if (current % columns != 0) {
                                target = current - 1;
                            }
                            break;
                        case 22:
                            if (current % columns != columns - 1) {
                                target = current + 1;
                            }
                            break;
                        default:
                            return false;
                    }
                    View view = (LinearLayout) ListUtils.getOrNull(target, (ArrayList) this.source);
                    if (view != null) {
                        view.requestFocus();
                    }
                    // Every arrow key is consumed, even when no view takes focus at an edge.
                    return true;
                }
                return false;
            }

            default: {
                if (event.getAction() != 0) {
                    return false;
                }
                int index = this.index;
                VirtualKeyboard virtualKeyboard = (VirtualKeyboard) this.source;
                int row = this.span;
                if (keyCode == 19) {
                    // Up goes to the same column in the previous row, or to that row's last key
                    // when it is shorter, e.g. index 9 with a 7-key row above lands on key 6.
                    int previousRow = row - 1;
                    if (previousRow >= 0) {
                        List list = (List) virtualKeyboard.getKeyViews().get(previousRow);
                        ((View) (index < list.size() ? list.get(index) : ListUtils.last(list))).requestFocus();
                    } else {
                        // On the top row, up leaves the keyboard through the onExitTop callback.
                        virtualKeyboard.onExitTop.invoke();
                    }
                } else if (keyCode == 21) {
                    int previous = index - 1;
                    if (previous >= 0) {
                        ((View) ((List) virtualKeyboard.getKeyViews().get(row)).get(previous)).requestFocus();
                    } else {
                        virtualKeyboard.onExitLeft.invoke();
                    }
                } else if (keyCode == 22) {
                    // Right on the last key of a row does nothing but still consumes the key.
                    int next = index + 1;
                    if (next < ((List) virtualKeyboard.getKeyViews().get(row)).size()) {
                        ((View) ((List) virtualKeyboard.getKeyViews().get(row)).get(next)).requestFocus();
                    }
                } else {
                    // Every other key, DPAD_DOWN included, goes to the keyboard's onKeyEvent, and
                    // its result is returned.
                    return virtualKeyboard.onKeyEvent(keyCode, event);
                }
                return true;
            }
        }
    }

    public GridKeyListener(ArrayList arrayList, int index, int span) {
        this.mode = 0;
        this.index = index;
        this.span = span;
        this.source = arrayList;
    }
}
