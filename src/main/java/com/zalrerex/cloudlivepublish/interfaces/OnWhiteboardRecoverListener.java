package com.zalrerex.cloudlivepublish.interfaces;

/**
 * Result of restoring the whiteboard of a live that was interrupted.
 */
public interface OnWhiteboardRecoverListener {
    /** hasDocument: a document was restored with the whiteboard pages. */
    void onRecoverSuccess(boolean hasDocument);

    void onFail(int code, String msg);
}
