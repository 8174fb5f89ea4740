package com.zalrerex.sdk.presenter.live;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.presenter.SocketManager;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

/**
 * The viewer's public chat: sends messages ("chat:send" with {"msg"}, answered by an ack) and
 * hands each message the room broadcasts to the app's listener on the main thread. A message
 * whose avatar is empty gets the room's default avatar.
 */
public class ChatPresenterImpl implements Emitter.Listener {
    public static final String EVENT = "chat:send";
    private HtDispatchChatMessageListener listener;
    private final SocketManager socketManager = SocketManager.getInstance();

    public ChatPresenterImpl(Context context) {
        socketManager.on(EVENT, this);
    }

    public void setOnDispatchChatListener(HtDispatchChatMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        if (args == null) return;
        for (Object arg : args) {
            if (!(arg instanceof JSONObject)) continue;
            final ChatEntity chat = ChatEntity.parse((JSONObject) arg);
            if (TextUtils.isEmpty(chat.getAvatar()) && !TextUtils.isEmpty(MtConfig.defaultAvatar)) {
                chat.setAvatar(MtConfig.avatarHost + MtConfig.defaultAvatar);
            }
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.receiveChatMessage(chat);
                }
            });
        }
    }

    /** Hands the room's recent messages (from the room data) to the listener. */
    public void dispatchChatList(java.util.List<ChatEntity> chats) {
        if (chats == null || listener == null) return;
        for (ChatEntity chat : chats) {
            listener.receiveChatMessage(chat);
        }
    }

    public void sendMessage(String message, final Callback callback) {
        try {
            JSONObject data = new JSONObject();
            data.put("msg", message);
            socketManager.emit(EVENT, data, new Ack() {
                @Override
                public void call(final Object... args) {
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == null) return;
                            Object first = args == null || args.length == 0 ? null : args[0];
                            if (first instanceof JSONObject && ((JSONObject) first).optInt("code", 0) != 0) {
                                callback.failed(((JSONObject) first).optString("msg", "发送失败"));
                            } else {
                                callback.success(first);
                            }
                        }
                    });
                }
            });
        } catch (Throwable e) {
            if (callback != null) callback.failed(e.getMessage());
        }
    }

    public void destroy() {
        socketManager.off(EVENT, this);
        listener = null;
    }
}
