package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.rtc.impl.BaseEmitter;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

/**
 * Receives the live's commands from the socket ("live:cmd", each with the command text under
 * "cmd") and hands them to the command dispatcher on the main thread.
 */
public class VideoWhiteboardCmdPresenterImpl extends BaseEmitter {
    public static final String EVENT = "live:cmd";
    private LiveCmdDispatcher liveCmdDispatcher;

    public VideoWhiteboardCmdPresenterImpl(LiveCmdDispatcher liveCmdDispatcher) {
        this.liveCmdDispatcher = liveCmdDispatcher;
    }

    @Override
    protected void addEventListener() {
        if (socketManager != null) socketManager.on(EVENT, this);
    }

    @Override
    protected void removeEventListener() {
        if (socketManager != null) socketManager.off(EVENT, this);
    }

    @Override
    public void call(Object... args) {
        if (args == null) return;
        for (Object arg : args) {
            final String cmd = arg instanceof JSONObject ? ((JSONObject) arg).optString("cmd", arg.toString()) : String.valueOf(arg);
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (liveCmdDispatcher != null) liveCmdDispatcher.receiverCmd(cmd, true, false);
                }
            });
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        liveCmdDispatcher = null;
    }
}
