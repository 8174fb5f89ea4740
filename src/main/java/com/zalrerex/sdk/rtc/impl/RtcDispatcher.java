/*
 * Forwards ten "rtc:*" socket events to an RtcParser as a command string plus an optional argument
 * object. The events are registered when the base constructor runs and unregistered by destroy.
 * call runs on the socket thread, pulls "cmd" and "args" from each JSON payload and posts the
 * parse to the UI thread. The parser can be given in the constructor or later through
 * setPlatformParser, and destroy clears it.
 */
package com.zalrerex.sdk.rtc.impl;

import android.text.TextUtils;

import com.zalrerex.sdk.rtc.RtcParser;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

public class RtcDispatcher extends BaseEmitter {
    private RtcParser mRtcParser;

    public RtcDispatcher() {
    }

    public RtcDispatcher(RtcParser mRtcParser) {
        this.mRtcParser = mRtcParser;
    }

    public void setPlatformParser(RtcParser mRtcParser) {
        this.mRtcParser = mRtcParser;
    }

    @Override
    protected void addEventListener() {
        if (socketManager == null) {
            return;
        }
        // This list must match the one in removeEventListener, or an event stays bound to this
        // listener after destroy.
        socketManager.on("rtc:start", this);
        socketManager.on("rtc:stop", this);
        socketManager.on("rtc:up", this);
        socketManager.on("rtc:kick", this);
        socketManager.on("rtc:apply", this);
        socketManager.on("rtc:down", this);
        socketManager.on("rtc:cancel", this);
        socketManager.on("rtc:zoom", this);
        socketManager.on("rtc:media", this);
        socketManager.on("rtc:power", this);
    }

    @Override
    protected void removeEventListener() {
        if (socketManager == null) {
            return;
        }
        socketManager.off("rtc:start", this);
        socketManager.off("rtc:stop", this);
        socketManager.off("rtc:up", this);
        socketManager.off("rtc:kick", this);
        socketManager.off("rtc:apply", this);
        socketManager.off("rtc:down", this);
        socketManager.off("rtc:cancel", this);
        socketManager.off("rtc:zoom", this);
        socketManager.off("rtc:media", this);
        socketManager.off("rtc:power", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }
        for (Object model : args) {
            if (model == null) {
                continue;
            }
            JSONObject json = (JSONObject) model;
            final String cmd = json.optString("cmd", "");
            final JSONObject mArgs = json.optJSONObject("args");
            // A payload with a missing or empty "cmd" is skipped, while a missing "args" reaches
            // the parser as null.
            if (TextUtils.isEmpty(cmd)) {
                continue;
            }
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The parser is read only when the task runs, so events posted before a parser
                    // is set, or after destroy, are dropped.
                    if (null != mRtcParser) {
                        mRtcParser.parse(cmd, mArgs);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        mRtcParser = null;
    }
}
