package com.zalrerex.sdk.event;

/**
 * The app's view of the live: launched (initialised), started, stopped, init failure, kicked out
 * or forced out by another login.
 */
public interface LiveInListener {
    void onLaunch();

    void onInitFail(String msg);

    void onLiveStart();

    void onLiveStop();

    void memberKick();

    void memberForceout();
}
