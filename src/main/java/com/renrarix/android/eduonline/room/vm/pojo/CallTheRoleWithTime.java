package com.renrarix.android.eduonline.room.vm.pojo;

/**
 * 正在进行的点名
 *
 * expire is the time left in milliseconds; 0 when no role call is running.
 */
public class CallTheRoleWithTime {

    private int id;
    private long expire;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }
}
