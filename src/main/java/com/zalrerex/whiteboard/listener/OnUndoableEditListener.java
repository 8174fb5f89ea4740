package com.zalrerex.whiteboard.listener;

/**
 * Told whether a drawn shape can be undone.
 */
public interface OnUndoableEditListener {
    void onUndoableChanged(boolean undoable);
}
