package com.renrarix.android.eduonline.model.http.request;

/**
 * 分页请求，页码从1开始
 */
public class QPageEntity {

    private String userId;

    private int pageNo;

    public QPageEntity(String userId, int pageNo) {
        this.userId = userId;
        this.pageNo = pageNo;
    }

    public String getUserId() {
        return userId;
    }

    public int getPageNo() {
        return pageNo;
    }
}
