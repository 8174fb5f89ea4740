/*
 * Keeps a rolling chat history fed by socket events. Chat messages and flower gifts arrive on
 * "chat:send" and "flower:send" and are parsed with Gson into ChatBean. Each gets a default avatar
 * and is appended to chatList, which is trimmed to the newest maxChatSize entries. The whole list
 * and the number of new entries go to the registered listener on the UI thread. sendMessage checks
 * the text and the socket connection, emits, and maps the ack to success or coded failures.
 * newMessageCount is shared between the socket callbacks that count and the UI runnables that
 * report and reset it.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalrerex.cloudlivepublish.util.AvatarUrlUtil;
import com.zalrerex.cloudlivepublish.interfaces.IChat;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.ChatBean;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.common.utils.HandlerUtils;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPresenterImpl implements IChat.ChatPresenter {
    IChat.UpdateChatListener updateChatListener;
    Gson gson = new Gson();
    /**
     * Copy-on-write, so the list handed to the UI can be iterated while socket callbacks keep
     * appending.
     */
    List<ChatBean> chatList = new CopyOnWriteArrayList<>();
    /**
     * Reset at the start of each event, incremented for each entry added, and reset again after
     * the listener is told.
     */
    int newMessageCount = 0;
    private SocketManager socketManager = SocketManager.getInstance();

    /**
     * The upper bound on chatList. The oldest entries are removed first.
     */
    static int maxChatSize = 100;

    /**
     * An avatar is filled only when the chat has none and the user has a default avatar.
     */
    static void fillAvatar(UserBean user, ChatBean chat) {
        if (user == null || chat == null) return;

        if (user != null && user.defaultAvatar != null && TextUtils.isEmpty(chat.avatar)) {
            chat.avatar = AvatarUrlUtil.getAvatarUrl(chat.uid, chat.xid, chat.role, user.avatarHost, user.defaultAvatar);
        }
    }

    /**
     * Field initialisers run before the constructor body, so both listeners exist here even though
     * they are declared later.
     */
    public ChatPresenterImpl() {
        socketManager.on("chat:send", chatListener);
        socketManager.on("flower:send", flowerListener);
    }

    @Override
    public void destroy() {
        socketManager.off("chat:send", chatListener);
        socketManager.off("flower:send", flowerListener);
        // Pending UI runnables check updateChatListener for null, so after this they report
        // nothing.
        socketManager = null;
        updateChatListener = null;
    }

    @Override
    public void sendMessage(String msg, final IChat.SendMessageCallback callback) {
        // Error codes: -10001 for empty text, a server-side error or an exception; -10003 when the
        // socket is not connected; -10006 for an empty ack.
        if (TextUtils.isEmpty(msg)) {
            if (callback != null) {
                callback.sendMessageFail(-10001, "聊天内容不能为空");
            }
            return;
        }
        // Uses the singleton rather than the field that destroy clears.
        if (!SocketManager.getInstance().connected()) {
            if (callback != null) {
                callback.sendMessageFail(-10003, "socket未连接");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", msg);

            SocketManager.getInstance().emit("chat:send", jsonObject, new Ack() {
                @Override
                public void call(final Object... args) {
                    if (args == null || args.length <= 0) {
                        if (callback != null) {
                            HandlerUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.sendMessageFail(-10006, "发送失败");
                                    }
                                }
                            });
                        }
                        return;
                    }

                    JSONObject json = (JSONObject) args[0];
                    // optInt gives 0 when "code" is missing, so an ack without a code counts as
                    // success.
                    int code = json.optInt("code");
                    final String msg = json.optString("msg");
                    if (code != 0) {
                        if (callback != null) {
                            HandlerUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.sendMessageFail(-10001, msg);
                                    }
                                }
                            });
                        }
                        return;
                    }

                    if (callback != null) {
                        HandlerUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSendMessageSuccess();
                                }
                            }
                        });
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                // Unlike the ack paths, this failure is reported on the calling thread, not posted
                // to the UI thread.
                callback.sendMessageFail(-10001, "发送失败");
            }
        }
    }

    @Override
    public void setUpdateChatListener(IChat.UpdateChatListener listener) {
        this.updateChatListener = listener;
    }

    private Emitter.Listener chatListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args == null || args.length <= 0) {
                return;
            }
            newMessageCount = 0;
            UserBean user = DataRepository.getUser();
            ChatBean chat = null;
            for (Object obj : args) {
                // Each event argument carries the message under its "args" key.
                JSONObject json = ((JSONObject) obj).optJSONObject("args");
                if (json == null || TextUtils.isEmpty(json.toString())) continue;
                try {
                    chat = gson.fromJson(json.toString(), ChatBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (chat != null) {
                    fillAvatar(user, chat);
                    chatList.add(chat);
                    newMessageCount++;
                }
            }
            // Example: 98 stored plus 5 new makes 103, so the three oldest are removed.
            while (chatList.size() > maxChatSize) {
                chatList.remove(0);
            }

            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (updateChatListener != null) {
                        // The live list is passed, not a copy.
                        updateChatListener.onUpdateChatList(chatList, newMessageCount);
                    }
                    newMessageCount = 0;
                }
            });


        }
    };

    private Emitter.Listener flowerListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args == null || args.length <= 0) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            builder.append("送给老师:");
            newMessageCount = 0;
            boolean refresh = false;

            try {
                JSONObject json;
                int amount;
                UserBean user = DataRepository.getUser();
                ChatBean chat = null;
                for (Object obj : args) {
                    json = (JSONObject) obj;
                    if (json == null) continue;
                    amount = json.optInt("amount", 0);
                    // Arguments with a missing, zero or negative amount add nothing.
                    if (amount <= 0) continue;

                    // The message gets one "[fl]" marker per unit: amount 3 gives
                    // "送给老师:[fl][fl][fl]".
                    for (int i = 0; i < amount; i++) {
                        builder.append("[fl]");
                    }
                    refresh = true;
                    // The gift payload is reshaped to the ChatBean layout. "time" takes "sendtime"
                    // (0 if absent), and the integer "chat" becomes an object {enable: value,
                    // grant: 0}.
                    json.remove("time");
                    json.put("time", json.optInt("sendtime", 0));
                    // getInt throws when "chat" is missing. That ends the loop for the remaining
                    // arguments, but entries already added are still reported because refresh is
                    // set.
                    int chatState = json.getInt("chat");
                    json.remove("chat");
                    JSONObject chatSetting = new JSONObject();
                    chatSetting.put("enable", chatState);
                    chatSetting.put("grant", 0);
                    json.put("chat", chatSetting);


                    try {
                        chat = gson.fromJson(json.toString(), ChatBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (chat != null) {
                        fillAvatar(user, chat);
                        chat.msg = builder.toString();
                        chatList.add(chat);
                        newMessageCount++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The listener is told only when at least one argument had a positive amount.
            if (refresh) {
                while (chatList.size() > maxChatSize) {
                    chatList.remove(0);
                }

                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (updateChatListener != null) {
                            updateChatListener.onUpdateChatList(chatList, newMessageCount);
                        }
                        newMessageCount = 0;
                    }
                });
            }
        }
    };
}
