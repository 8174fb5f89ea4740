/*
 * Declares the live broadcast contract: a LivePresenter that drives camera, audio, orientation,
 * zoom and the stream, and a LiveListener that receives the start, stop and kick outcomes. Start
 * and stop report back through the listener registered with setLiveListener, not through return
 * values.
 */
package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.livepublish.event.PublishStreamListener;

public interface ILive {

    interface LiveListener {

        void onStartLiveSuccess();

        void onStartLiveFail(String msg);

        void onStopLiveSuccess();

        void onStopLiveFail(String msg);

        void onKickZhubo();
    }

    interface LivePresenter {

        void onDestroy();

        void onPause();

        void onPause(boolean backgroundAllowed);

        void onResume();

        boolean prepare();

        int getSendFrameRate();

        void setStreamerListener(PublishStreamListener listener);

        void setLiveListener(LiveListener listener);

        void setIsMute(boolean mute);

        boolean isMute();

        boolean isCloseCamera();

        boolean toggleCamera();

        boolean toggleMute();

        void startLive();

        void stopLive();

        void swapCamera();

        int getOrientation();

        void setOrientation(int orientation);

        int getStreamState();

        float getZoomPercent();

        /**
         * Zoom is set as a float percentage, the same kind of value getZoomPercent returns.
         */
        void setZoomByPercent(float percent);

        void closeLiveStream();

        void openLiveStream();

        void closeCamera();

        void openCamera();
    }
}
