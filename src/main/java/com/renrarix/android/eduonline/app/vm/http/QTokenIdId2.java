package com.renrarix.android.eduonline.app.vm.http;

/**
 * 带两个id的token参数
 */
public class QTokenIdId2 extends QTokenId {

    private String id2;

    public QTokenIdId2() {
    }

    public QTokenIdId2(String token, String id, String id2) {
        super(token, id);
        this.id2 = id2;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }
}
