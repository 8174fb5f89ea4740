package com.renrarix.android.eduonline.room.vm.pojo;

/**
 * 一次点名
 *
 * clockInCount of totalCount students clocked in; position is the 1-based place in the list,
 * set on the client.
 */
public class CallTheRole {

    private int id;
    private int position;
    private int clockInCount;
    private int totalCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getClockInCount() {
        return clockInCount;
    }

    public void setClockInCount(int clockInCount) {
        this.clockInCount = clockInCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
