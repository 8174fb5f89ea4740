/*
 * Prepares meeting callbacks and the connection parameters for joining a classroom through
 * RoomClient. The constructor creates a JoinmeetingCallBack and a MeetingNotify, which callers can
 * read or replace through the getters and setters. joinRoom builds the parameter map from the
 * VelmeRenEntity and the current account and hands it to RoomClient.getInstance().joinRoom.
 * joinRoom itself does not pass the two callback objects along.
 */
package com.renrarix.android.eduonline.vm.course.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;

import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;
import com.eduhdsdk.room.RoomClient;
import com.renrarix.android.eduonline.vm.course.entity.VelmeRenEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;

import java.util.HashMap;
import java.util.Map;

public class VMTalkPlus extends ViewModel {

    private JoinmeetingCallBack callBack;
    private MeetingNotify notify;

    public VMTalkPlus() {
        callBack = new JoinmeetingCallBack() {
            @Override
            public void callBack(int code) {

            }
        };

        notify = new MeetingNotify() {

            //被踢出教室
            @Override
            public void onKickOut(int isOut) {
            }

            //下课
            @Override
            public void onClassDismiss() {
            }

            //上课
            @Override
            public void onClassBegin() {
            }

            //对学生警告
            @Override
            public void onWarning(int type) {
            }
        };
    }

    public JoinmeetingCallBack getJoinmeetingCallBack() {
        return callBack;
    }

    public void setJoinmeetingCallBack(JoinmeetingCallBack callBack) {
        this.callBack = callBack;
    }

    public MeetingNotify getMeetingNotify() {
        return notify;
    }

    public void setMeetingNotify(MeetingNotify notify) {
        this.notify = notify;
    }

    /**
     * An account must be present before calling. The password and user role come from
     * AccountStatusManager's current account, and the nickname and user id come from
     * AccountManager. The port is fixed at 80 and clientType at "2" for every join, and host and
     * serial come straight from the entity.
     */
    public void joinRoom(Activity activity, VelmeRenEntity velmeRenEntity) {
        Map<String, Object> hashMap = new HashMap<>();

        hashMap.put("host", velmeRenEntity.getHost());
        hashMap.put("port", 80);
        hashMap.put("serial", velmeRenEntity.getRoomId());
        hashMap.put("password", AccountStatusManager.getInstance().getAccount().getTalkPlusPassword(velmeRenEntity));
        hashMap.put("nickname", AccountManager.getInstance().getAccountEntity().getName());
        hashMap.put("userrole", AccountStatusManager.getInstance().getAccount().getTalkPlusUserRole());
        hashMap.put("clientType", "2");

        hashMap.put("userid", AccountManager.getInstance().getUserId());

        RoomClient.getInstance().joinRoom(activity, hashMap);
    }
}
