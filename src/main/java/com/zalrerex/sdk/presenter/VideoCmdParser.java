package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.push.CmdType;

import org.json.JSONObject;

/**
 * Turns the live's camera commands (CmdType OPEN/CLOSE_CAMERA, START/STOP_CAMERA_VIDEO) into
 * calls on the video dispatcher.
 */
public class VideoCmdParser {
    private final VideoDispatcher dispatcher;

    public VideoCmdParser(VideoDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static boolean isVideoCmd(int type) {
        return type == CmdType.OPEN_CAMERA || type == CmdType.CLOSE_CAMERA
                || type == CmdType.START_CAMERA_VIDEO || type == CmdType.STOP_CAMERA_VIDEO;
    }

    public void parse(JSONObject cmd) {
        if (dispatcher == null) return;
        int type = cmd.optInt("t", -1);
        if (type == CmdType.START_CAMERA_VIDEO) {
            MtConfig.videoCmd = cmd.toString();
            dispatcher.cameraVideoStart(cmd.toString());
        } else if (type == CmdType.STOP_CAMERA_VIDEO) {
            MtConfig.videoCmd = "";
            dispatcher.cameraVideoStop();
        } else if (type == CmdType.OPEN_CAMERA) {
            dispatcher.openCamera();
        } else if (type == CmdType.CLOSE_CAMERA) {
            dispatcher.closeCamera();
        }
    }
}
