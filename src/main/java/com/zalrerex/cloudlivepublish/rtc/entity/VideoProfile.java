package com.zalrerex.cloudlivepublish.rtc.entity;

import org.json.JSONObject;

/**
 * The co-host video settings of a room: size, frame rate and bitrate (kbps), read from the room's
 * "rtcVideoProfile" ({"width":640,"height":360,"fps":15,"bitrate":400}); missing values keep the
 * defaults, 320x240 at 15 fps.
 */
public class VideoProfile {
    private int width = 320;
    private int height = 240;
    private int frameRate = 15;
    private int bitrate;

    public static VideoProfile parseData(String data) {
        VideoProfile profile = new VideoProfile();
        if (data == null || data.trim().isEmpty()) {
            return profile;
        }
        try {
            JSONObject obj = new JSONObject(data);
            profile.width = obj.optInt("width", profile.width);
            profile.height = obj.optInt("height", profile.height);
            profile.frameRate = obj.optInt("fps", profile.frameRate);
            profile.bitrate = obj.optInt("bitrate", profile.bitrate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return profile;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getBitrate() {
        return bitrate;
    }
}
