/*
 * Listens for video:whiteboard socket events, takes args.metadata from each payload and, when the
 * WhiteboardParser built from the host accepts that text, posts the parse to the main looper with
 * ack set to true. parse() can also be called directly with a chosen ack flag. destroy() clears
 * pending posts, unsubscribes, and nulls the socket and parser, so later socket calls and parse()
 * calls do nothing.
 */
package com.zalrerex.cloudlivepublish.rtc.sockets;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.whiteboard.WhiteboardHost;
import com.zalrerex.cloudlivepublish.whiteboard.WhiteboardParser;

import org.json.JSONObject;

public class WhiteboardCmdPresenterImpl extends BaseEmitter {
    private WhiteboardParser whiteboardParser;
    //白板指令需要转到主线程处理
    private Handler handler;

    public WhiteboardCmdPresenterImpl(WhiteboardHost host) {
        whiteboardParser = new WhiteboardParser(host);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void addEventListener() {
        if (socket == null) {
            return;
        }
        socket.on("video:whiteboard", this);
    }

    @Override
    public void call(final Object... objects) {
        // Also returns once destroy() has nulled the parser, so events that arrive late are
        // ignored.
        if (objects == null || objects.length == 0 || whiteboardParser == null || handler == null) {
            return;
        }
        for (int i = 0; i < objects.length; i++) {
            JSONObject data = (JSONObject) objects[i];
            if (data == null) {
                continue;
            }
            JSONObject argsJson = data.optJSONObject("args");
            if (argsJson == null) {
                return;
            }

            String text = argsJson.optString("metadata");

            // canParse runs on the calling thread before posting, so text the parser rejects never
            // reaches the main thread.
            if (!TextUtils.isEmpty(text) && whiteboardParser != null && whiteboardParser.canParse(text)) {
                final String finalText = text;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        parse(finalText, true);
                    }
                });
            }
        }
    }

    @Override
    public void destroy() {
        // A null token removes every pending callback and message on this handler, so no queued
        // parse runs after destroy.
        handler.removeCallbacksAndMessages(null);
        removeEventListener();
        socket = null;
        whiteboardParser = null;
    }

    public void parse(String metadata, boolean ack) {
        if (whiteboardParser != null) {
            whiteboardParser.parse(metadata, ack);
        }
    }

    @Override
    public void removeEventListener() {
        if (socket == null) {
            return;
        }
        socket.off("video:whiteboard", this);
    }
}
