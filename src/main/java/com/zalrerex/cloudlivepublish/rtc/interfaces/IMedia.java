/*
 * Declares per-user audio and video open and close operations, each taking a uid and reporting
 * through a string Callback.
 */
package com.zalrerex.cloudlivepublish.rtc.interfaces;

import com.zalrerex.sdk.event.Callback;

public interface IMedia {

    void openAudio(int uid, Callback<String> callback);
    void closeAudio(int uid, Callback<String> callback);
    void openVideo(int uid, Callback<String> callback);
    void closeVideo(int uid, Callback<String> callback);
}
