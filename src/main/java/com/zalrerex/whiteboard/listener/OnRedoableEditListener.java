package com.zalrerex.whiteboard.listener;

/**
 * Told whether an undone shape can be redone.
 */
public interface OnRedoableEditListener {
    void onRedoableChanged(boolean redoable);
}
