/*
 * Extends the shared account record with a clock-in count and a total count. It is the payload
 * type for both the student's own draw result and the statistics request.
 */
package com.renrarix.android.eduonline.room.vm.pojo;

import com.renrarix.android.eduonline.account.vm.pojo.Account;

/**
 * 签到账号
 */
public class ClockInAccount extends Account {

    private int clockInCount;
    private int totalCount;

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
