/*
 * Subscribes itself to eight rtc:* socket events and hands each payload's cmd string and args
 * object to a RtcPlatformParser on the UI thread. The socket comes from BaseEmitter, and this
 * object is the listener for every event, so addEventListener and removeEventListener must name
 * the same events for off() to undo on(). destroy() drops the parser, which turns any runnable
 * still queued into a no-op.
 */
package com.zalrerex.cloudlivepublish.rtc.sockets;

import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.rtc.RtcPlatformParser;
import com.zalrerex.common.utils.HandlerUtils;

import org.json.JSONObject;

public class RtcDispatcher extends BaseEmitter {
    RtcPlatformParser platformParser;

    public RtcDispatcher() {
    }

    public RtcDispatcher(RtcPlatformParser platformParser) {
        this.platformParser = platformParser;
    }

    @Override
    protected void addEventListener() {
        if (socket == null) {
            return;
        }

        socket.on("rtc:stop", this);
        socket.on("rtc:up", this);
        socket.on("rtc:kick", this);
        socket.on("rtc:apply", this);
        socket.on("rtc:down", this);
        socket.on("rtc:cancel", this);
        socket.on("rtc:media", this);
        socket.on("rtc:power", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }
        for (Object arg : args) {
            if (arg == null) {
                continue;
            }
            // Each argument is cast to JSONObject; an empty or missing cmd skips the argument,
            // while a missing args object is passed on as null.
            final JSONObject jsonObject = (JSONObject) arg;
            final String cmd = jsonObject.optString("cmd", "");
            final JSONObject argsJSON = jsonObject.optJSONObject("args");
            if (!TextUtils.isEmpty(cmd)) {
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked inside the runnable rather than before posting, because
                        // destroy() or setPlatformParser may change the parser between posting and
                        // running.
                        if (platformParser != null) {
                            platformParser.check(cmd, argsJSON);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        platformParser = null;
    }

    @Override
    protected void removeEventListener() {
        if (socket == null) {
            return;
        }
        socket.off("rtc:stop", this);
        socket.off("rtc:up", this);
        socket.off("rtc:kick", this);
        socket.off("rtc:apply", this);
        socket.off("rtc:down", this);
        socket.off("rtc:cancel", this);
        socket.off("rtc:media", this);
        socket.off("rtc:power", this);
    }

    /**
     * Lets the no-argument constructor be used with the parser attached later; until then commands
     * are read but dropped.
     */
    public void setPlatformParser(RtcPlatformParser platformParser) {
        this.platformParser = platformParser;
    }
}
