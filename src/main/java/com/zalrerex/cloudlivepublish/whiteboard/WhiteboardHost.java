package com.zalrerex.cloudlivepublish.whiteboard;

/**
 * A whiteboard that shapes received as command text are drawn on.
 */
public interface WhiteboardHost {
    void addDrawData(int pid, int drawType, String jsonData);
}
