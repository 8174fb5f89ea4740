package com.zalrerex.sdk.presenter;

/**
 * Receives the live's video commands: the teacher's camera stream started or stopped (with the
 * command that names it), the camera opened or closed, desktop sharing started or stopped.
 */
public interface VideoDispatcher {
    void cameraVideoStart(String cmd);

    void cameraVideoStop();

    void openCamera();

    void closeCamera();

    void startShareDesktopVideo(String cmd);

    void stopShareDesktopVideo();
}
