/*
 * Declares the stream publishing presenter: lifecycle hooks, camera, audio, video, orientation and
 * zoom controls, and starting and stopping the stream. AdvStreamPresenter extends it with one
 * extra method.
 */
package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.livepublish.event.PublishStreamListener;

public interface IPublishStream {

    interface StreamPresenter {

        void onResume();

        void onPause();

        void onDestroy();

        boolean prepare();

        void swapCamera();

        void setStreamerListener(PublishStreamListener listener);

        void startStream();

        void stopStream();

        boolean releaseCamera();

        boolean openCamera();

        int getSendFrameRate();

        void setIsMute(boolean mute);

        boolean isMute();

        boolean toggleMute();

        boolean toggleVideo();

        void closeVideo();

        boolean isCloseVideo();

        void openVideo();

        int getOrientation();

        void setOrientation(int orientation);

        float getZoomPercent();

        void setZoomByPercent(float percent);

    }

    /**
     * 高级版本
     */
    interface AdvStreamPresenter extends StreamPresenter {
        /**
         * Only the advanced presenter exposes the stream state, as an int.
         */
        int getStreamState();
    }
}
