/*
 * Mutable holder for whiteboard operation state: two boolean flags and two lists of
 * MQWhiteboardOperation, read and replaced through plain getters and setters.
 */
package com.renrarix.android.eduonline.vm.room.entity;

import renrarix.mq.entity.MQWhiteboardOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * 白板操作状态
 */
public class WhiteboardOperationsStatus {

    private boolean recent;
    private boolean gettingOperation;
    /**
     * Both lists start empty rather than null. The getters return the live list, so callers can
     * add to it in place, while the setters swap in a different list reference.
     */
    private List<MQWhiteboardOperation> whiteboardOperations = new ArrayList<>();
    private List<MQWhiteboardOperation> finalWhiteboardOperations = new ArrayList<>();

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public boolean isGettingOperation() {
        return gettingOperation;
    }

    public void setGettingOperation(boolean gettingOperation) {
        this.gettingOperation = gettingOperation;
    }

    public List<MQWhiteboardOperation> getWhiteboardOperations() {
        return whiteboardOperations;
    }

    public void setWhiteboardOperations(List<MQWhiteboardOperation> whiteboardOperations) {
        this.whiteboardOperations = whiteboardOperations;
    }

    public List<MQWhiteboardOperation> getFinalWhiteboardOperations() {
        return finalWhiteboardOperations;
    }

    public void setFinalWhiteboardOperations(List<MQWhiteboardOperation> finalWhiteboardOperations) {
        this.finalWhiteboardOperations = finalWhiteboardOperations;
    }
}
