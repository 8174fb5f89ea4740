/*
 * Keeps the question list for a live session in step with socket events and sends answers back.
 * Two listeners are registered in the constructor and removed in destroy. One turns incoming
 * "question:ask" payloads into QABean entries; the other attaches "question:reply" payloads to the
 * question whose qid matches their replyId. After each event, a copy of the list and a per-event
 * count are posted to the UI thread for the update listener. sendMessage checks its input and the
 * socket connection, emits the answer and reports the server acknowledgement; after destroy the
 * collections and socket manager are null.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.interfaces.IQA;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.QABean;
import com.zalrerex.cloudlivepublish.model.bean.ReplyBean;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.cloudlivepublish.util.AvatarUrlUtil;
import com.zalrerex.common.utils.HandlerUtils;
import com.zalrerex.common.utils.LogUtils;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * "回答"部分模块的实现
 */

public class QAPresenterImpl implements IQA.QAPresenter {
    static final String TAG = QAPresenterImpl.class.getName();
    IQA.UpdateQAListener updateListener;
    /**
     * Questions in arrival order; the UI receives copies of this list.
     */
    List<QABean> qaList = new ArrayList<>();
    /**
     * The same questions keyed by qid, so a reply finds its question without scanning the list; a
     * repeated qid replaces the map entry while the list keeps both.
     */
    Map<Integer, QABean> qaMap = new ConcurrentHashMap<>();
    IQA.SendMessageCallback sendMessageCallback;
    private SocketManager socketManager;
    /**
     * Shared by both listeners, reset at the start of each event and passed to the UI with that
     * event's update.
     */
    int qaCount = 0;

    public QAPresenterImpl(@NonNull IQA.SendMessageCallback sendMessageCallback) {
        this.sendMessageCallback = sendMessageCallback;
        // The listener fields are already set here, because field initializers run before the
        // constructor body even though they are written below it.
        socketManager = SocketManager.getInstance();
        //注册消息接收事件
        socketManager.on("question:ask", askListener);
        socketManager.on("question:reply", replyListener);
    }

    private Emitter.Listener askListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtils.i(TAG, "question:ask");
            // An event with no arguments posts no update.
            if (args == null || args.length <= 0) {
                return;
            }
            qaCount = 0;
            UserBean userBean = DataRepository.getUser();
            QABean bean = null;
            for (Object item : args) {
                String json = item == null ? null : item.toString();
                if (TextUtils.isEmpty(json)) {
                    continue;
                }
                JSONObject jsonObject = null;
                // Each argument is expected to be a JSONObject whose "args" member holds the
                // question; items without that member are skipped.
                jsonObject = ((JSONObject) item).optJSONObject("args");
                if (jsonObject == null || TextUtils.isEmpty(jsonObject.toString())) {
                    continue;
                }
                try {
                    bean = QABean.objectFromData(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (bean == null) {
                    return;
                }
                Object message = bean;
                if (userBean != null && message != null) {
                    if ((message instanceof QABean || message instanceof ReplyBean)) {
                        // A question with no avatar gets one built from its uid, xid and role plus
                        // the user's avatar host and default avatar; nothing is filled in when the
                        // user or the default avatar is missing.
                        if (userBean.defaultAvatar != null) {
                            if (message instanceof QABean) {
                                QABean qaBean = (QABean) message;
                                if (TextUtils.isEmpty(qaBean.avatar)) {
                                    qaBean.avatar = AvatarUrlUtil.getAvatarUrl(qaBean.uid, qaBean.xid, qaBean.role, userBean.avatarHost, userBean.defaultAvatar);
                                }
                            } else {
                                ReplyBean replyBean = (ReplyBean) message;
                                if (TextUtils.isEmpty(replyBean.avatar)) {
                                    replyBean.avatar = AvatarUrlUtil.getAvatarUrl(replyBean.uid, replyBean.xid, replyBean.role, userBean.avatarHost, userBean.defaultAvatar);
                                }
                            }
                        }
                    }
                }
                // The same bean goes into both list and map, so replies added later through the
                // map also appear in the list.
                qaList.add(bean);
                qaMap.put(bean.qid, bean);
                qaCount++;
            }
            // The UI thread gets a copy and a captured count, so later socket events cannot change
            // what it reads.
            final List<QABean> list = new ArrayList<>(qaList);
            final int count = qaCount;
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (updateListener != null) {
                        updateListener.onUpdateQA(list, count);
                    }
                }
            });

        }
    };

    private Emitter.Listener replyListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args == null || args.length <= 0) {
                return;
            }
            // Counts every argument that has an "args" member, whether or not its question is
            // found.
            qaCount = 0;
            JSONObject jsonObject = null;
            UserBean userBean = DataRepository.getUser();
            for (Object item : args) {
                jsonObject = ((JSONObject) item);
                if (jsonObject == null || (jsonObject = jsonObject.optJSONObject("args")) == null) {
                    continue;
                }
                // Replies are matched by the integer replyId; a reply to a question never seen in
                // an ask event is dropped.
                QABean bean = qaMap.get(jsonObject.optInt("replyId"));
                if (bean != null) {
                    ReplyBean replyBean = null;
                    replyBean = ReplyBean.objectFromData(jsonObject.toString());
                    if (replyBean == null) {
                        return;
                    }
                    Object message = replyBean;
                    if (userBean != null && message != null) {
                        if ((message instanceof QABean || message instanceof ReplyBean)) {
                            if (userBean.defaultAvatar != null) {
                                if (message instanceof QABean) {
                                    QABean qaBean = (QABean) message;
                                    if (TextUtils.isEmpty(qaBean.avatar)) {
                                        qaBean.avatar = AvatarUrlUtil.getAvatarUrl(qaBean.uid, qaBean.xid, qaBean.role, userBean.avatarHost, userBean.defaultAvatar);
                                    }
                                } else {
                                    ReplyBean replyBaen = (ReplyBean) message;
                                    if (TextUtils.isEmpty(replyBaen.avatar)) {
                                        replyBaen.avatar = AvatarUrlUtil.getAvatarUrl(replyBaen.uid, replyBaen.xid, replyBaen.role, userBean.avatarHost, userBean.defaultAvatar);
                                    }
                                }
                            }
                        }
                    }

                    // Adds the reply to the stored question object, so the list copy below already
                    // includes it.
                    bean.addReplyBean(replyBean);
                }
                qaCount++;
            }
            final List<QABean> list = new ArrayList<>(qaList);
            final int count = qaCount;
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (updateListener != null) {
                        updateListener.onUpdateQA(list, count);
                    }
                }
            });

        }
    };

    @Override
    public void destroy() {
        // Unregisters both handlers before setting the state they use to null.
        socketManager.off("question:ask", askListener);
        socketManager.off("question:reply", replyListener);
        updateListener = null;
        qaMap = null;
        qaList = null;
        sendMessageCallback = null;
        socketManager = null;
    }

    @Override
    public void sendMessage(String message, String targetId, IQA.SendMessageCallback callback) {
        // Input failures go to the constructor's callback, while the acknowledgement result below
        // goes to the callback passed in, which may be null.
        if (TextUtils.isEmpty(message)) {
            sendMessageCallback.onSendMessageFail(-10001, "回复内容不能为空");
            return;
        }

        // An empty target id is reported as a failure and nothing is sent.
        if (TextUtils.isEmpty(targetId)) {
            sendMessageCallback.onSendMessageFail(-10001, "回复id不能为空");
            return;
        }

        // A disconnected socket is reported as -10003 and nothing is emitted.
        if (!SocketManager.getInstance().connected()) {
            sendMessageCallback.onSendMessageFail(-10003, "socket未连接");
            return;
        }
        final IQA.SendMessageCallback finalCallback = callback;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", message);
            // The answer goes out on the same event name used for incoming questions, with the
            // target question id under "replyid".
            jsonObject.put("replyid", targetId);
            SocketManager.getInstance().emit("question:ask", jsonObject, new Ack() {
                @Override
                public void call(Object... args) {
                    // The acknowledgement is read by position: a Boolean success flag first, then,
                    // on failure, an int code and a message.
                    boolean flag = (Boolean) args[0];
                    if (flag) {
                        if (finalCallback != null) {
                            finalCallback.onSendMessageSuccess();
                        }
                    } else {
                        if (finalCallback != null) {
                            finalCallback.onSendMessageFail((int) args[1], (String) args[2]);
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            // A JSON or emit error is only printed; no callback fires for it.
            throwable.printStackTrace();
        }

    }

    @Override
    public void setUpdateQAListener(IQA.UpdateQAListener updateQAListener) {
        this.updateListener = updateQAListener;
    }


}
