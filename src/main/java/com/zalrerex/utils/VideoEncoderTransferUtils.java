package com.zalrerex.utils;

import com.zalrerex.cloudlivepublish.rtc.entity.VideoProfile;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The RTC engine's encoder settings for a room's co-host video profile.
 */
public class VideoEncoderTransferUtils {

    public static VideoEncoderConfiguration transferVideoEncoder(VideoProfile profile) {
        VideoEncoderConfiguration config = new VideoEncoderConfiguration();
        if (profile == null) {
            return config;
        }
        config.dimensions = new VideoEncoderConfiguration.VideoDimensions(profile.getWidth(), profile.getHeight());
        config.frameRate = profile.getFrameRate();
        config.bitrate = profile.getBitrate() > 0 ? profile.getBitrate() : VideoEncoderConfiguration.STANDARD_BITRATE;
        return config;
    }
}
