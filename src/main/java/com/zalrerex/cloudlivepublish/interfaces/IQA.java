package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.QABean;

import java.util.List;

/**
 * The room's questions and the teacher's replies.
 */
public interface IQA {

    interface QAPresenter {
        /** Replies message to the question targetId. */
        void sendMessage(String message, String targetId, SendMessageCallback callback);

        void setUpdateQAListener(UpdateQAListener listener);

        void destroy();
    }

    interface SendMessageCallback {
        void onSendMessageSuccess();

        void onSendMessageFail(int errorCode, String errorMsg);
    }

    /** Gets the whole question list after each change, with the number of questions. */
    interface UpdateQAListener {
        void onUpdateQA(List<QABean> list, int count);
    }
}
