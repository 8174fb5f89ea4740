package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.ChatBean;

import java.util.List;

/**
 * The room's public chat, as the teacher sees it.
 */
public interface IChat {

    interface ChatPresenter {
        void sendMessage(String msg, SendMessageCallback callback);

        void setUpdateChatListener(UpdateChatListener listener);

        void destroy();
    }

    interface SendMessageCallback {
        void onSendMessageSuccess();

        void sendMessageFail(int errorCode, String errorMsg);
    }

    /** Gets the whole chat list after each change, with the number of new messages. */
    interface UpdateChatListener {
        void onUpdateChatList(List<ChatBean> list, int newMessageCount);
    }
}
