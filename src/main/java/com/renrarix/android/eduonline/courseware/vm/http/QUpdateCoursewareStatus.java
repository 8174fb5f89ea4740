package com.renrarix.android.eduonline.courseware.vm.http;

/**
 * Request payload for setting a courseware's conversion status (1 converted, 2 failed).
 */
public class QUpdateCoursewareStatus {

    private String token;
    private String id;
    private int status;

    public QUpdateCoursewareStatus() {
    }

    public QUpdateCoursewareStatus(String token, String id, int status) {
        this.token = token;
        this.id = id;
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
