package com.renrarix.android.eduonline.model.http.request;

/**
 * 意见反馈
 */
public class QFeedbackEntity {

    private String userId;

    private String message;

    public QFeedbackEntity(String userId, String message) {
        this.userId = userId;
        this.message = message;
    }

    public String getUserId() {
        return userId;
    }

    public String getMessage() {
        return message;
    }
}
