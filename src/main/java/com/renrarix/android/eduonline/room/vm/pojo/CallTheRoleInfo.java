/*
 * Groups the current draw's timing record with the list of draw entries, which is the payload
 * parsed for the unfinished clock-in and draw request.
 */
package com.renrarix.android.eduonline.room.vm.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽签
 */
public class CallTheRoleInfo {

    private CallTheRoleWithTime callTheRoleWithTime;
    private List<CallTheRole> callTheRoles;

    /**
     * A new instance returns a default timing object and an empty list, not null. The setters can
     * still replace either part, including with null.
     */
    public CallTheRoleInfo() {
        callTheRoleWithTime = new CallTheRoleWithTime();
        callTheRoles = new ArrayList<>();
    }

    public CallTheRoleWithTime getCallTheRoleWithTime() {
        return callTheRoleWithTime;
    }

    public void setCallTheRoleWithTime(CallTheRoleWithTime callTheRoleWithTime) {
        this.callTheRoleWithTime = callTheRoleWithTime;
    }

    public List<CallTheRole> getCallTheRoles() {
        return callTheRoles;
    }

    public void setCallTheRoles(List<CallTheRole> callTheRoles) {
        this.callTheRoles = callTheRoles;
    }
}
