/*
 * Declares a presenter for a real-time session that opens and closes audio and video for an int
 * user id, reports each result through a String Callback, and reuses ILive.LiveListener for live
 * start and stop events.
 */
package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.sdk.event.Callback;

public interface ILiveRtc {

    interface LivePresenter {

        void onPause();

        void onPause(boolean backgroundAllowed);

        void onResume();

        void onDestroy();

        void openAudio(int uid, Callback<String> callback);

        void closeAudio(int uid, Callback<String> callback);

        void openVideo(int uid, Callback<String> callback);

        void closeVideo(int uid, Callback<String> callback);

        void swapCamera();

        void setLiveListener(ILive.LiveListener listener);

        void startLive();

        void stopLive();
    }
}
