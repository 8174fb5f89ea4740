package com.zalrerex.sdk.event;

/**
 * The camera and desktop-share commands of the live, handed to the SDK.
 */
public interface VideoOperatorsDispatcher {
    void cameraVideoStart();

    void cameraVideoStop();

    void openCamera();

    void closeCamera();

    void startShareDesktop();

    void stopShareDesktop();
}
