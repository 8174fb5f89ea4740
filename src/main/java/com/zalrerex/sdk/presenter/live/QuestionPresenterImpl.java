package com.zalrerex.sdk.presenter.live;

import com.zalrerex.cloudlivepublish.presenter.SocketManager;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

/**
 * The viewer's questions: asks ("question:ask" with {"content"}) and hands the room's questions
 * and replies ("question:ask", "question:reply") to the app's listener on the main thread.
 */
public class QuestionPresenterImpl implements Emitter.Listener {
    private final SocketManager socketManager = SocketManager.getInstance();
    private HtDispatchQuestionListener listener;

    public QuestionPresenterImpl() {
        socketManager.on("question:ask", this);
        socketManager.on("question:reply", this);
    }

    public void setOnDispatchQuestionListener(HtDispatchQuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        if (args == null) return;
        for (final Object arg : args) {
            if (!(arg instanceof JSONObject)) continue;
            HandlerUtil.runOnUiThread(() -> {
                if (listener != null) listener.receiveQuestion((JSONObject) arg);
            });
        }
    }

    /** Hands a question already in the room (e.g. from the question list) to the listener. */
    public void dispatch(JSONObject question) {
        if (listener != null) listener.receiveQuestion(question);
    }

    public void send(String content, final Callback callback) {
        try {
            JSONObject data = new JSONObject();
            data.put("content", content);
            socketManager.emit("question:ask", data, (Ack) args -> HandlerUtil.runOnUiThread(() -> {
                if (callback != null) callback.success(args == null || args.length == 0 ? null : args[0]);
            }));
        } catch (Throwable e) {
            if (callback != null) callback.failed(e.getMessage());
        }
    }

    public void destroy() {
        socketManager.off("question:ask", this);
        socketManager.off("question:reply", this);
        listener = null;
    }
}
