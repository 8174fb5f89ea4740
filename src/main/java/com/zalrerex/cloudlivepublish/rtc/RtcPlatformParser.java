package com.zalrerex.cloudlivepublish.rtc;

import com.google.gson.Gson;
import com.zalrerex.cloudlivepublish.model.bean.RtcApplyEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.cloudlivepublish.rtc.listener.RtcStateListener;
import com.zalrerex.cloudlivepublish.rtc.listener.RtcUserEventListener;

import org.json.JSONObject;

/**
 * Turns the room's "rtc:*" socket events into co-host listener calls: apply / cancel carry the
 * applier, up / down / kick the member, media {"xid","type":"audio"|"video","state"} (state 1 on,
 * 0 off), stop closes co-hosting.
 */
public class RtcPlatformParser {
    private final RtcUserEventListener userListener;
    private final RtcStateListener stateListener;

    public RtcPlatformParser(RtcUserEventListener userListener, RtcStateListener stateListener) {
        this.userListener = userListener;
        this.stateListener = stateListener;
    }

    public void check(String cmd, JSONObject args) {
        if (args == null) args = new JSONObject();
        switch (cmd) {
            case "rtc:apply":
                userListener.onApply(new Gson().fromJson(args.toString(), RtcApplyEntity.class));
                break;
            case "rtc:cancel":
                userListener.onCancle(new Gson().fromJson(args.toString(), RtcApplyEntity.class));
                break;
            case "rtc:up":
                userListener.onUp(RtcUserEntity.parseData(args.toString()));
                break;
            case "rtc:down":
                userListener.onDown(RtcUserEntity.parseData(args.toString()));
                break;
            case "rtc:kick":
                userListener.onKicked(RtcUserEntity.parseData(args.toString()));
                break;
            case "rtc:media": {
                int xid = args.optInt("xid");
                int state = args.optInt("state");
                boolean audio = "audio".equals(args.optString("type"));
                if (audio) {
                    if (state == 1) userListener.onOpenAudio(xid, state);
                    else userListener.onCloseAudio(xid, state);
                } else {
                    if (state == 1) userListener.onOpenVideo(xid, state);
                    else userListener.onCloseVideo(xid, state);
                }
                break;
            }
            case "rtc:stop":
                if (stateListener != null) stateListener.onClose();
                break;
            default:
                break;
        }
    }
}
