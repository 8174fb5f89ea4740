/*
 * Holds the callbacks for a room session from the eduhdsdk RoomClient and starts a join. The
 * default JoinmeetingCallBack and MeetingNotify only write what they receive to the log, and the
 * setters swap either one. joinRoom builds a parameter map from a TalkPlus and the signed-in
 * account and hands it to RoomClient. That call does not pass the callbacks held here.
 */
package com.renrarix.android.eduonline.course.vm.viewmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;
import com.eduhdsdk.room.RoomClient;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.course.vm.pojo.TalkPlus;

import java.util.HashMap;
import java.util.Map;

import library.androidbase.util.android.LogUtil;

public class VMTalkPlus extends ViewModel
{
    /**
     * Default join callback: logs the result code and does nothing else.
     */
    private JoinmeetingCallBack joinmeetingCallBack = new JoinmeetingCallBack()
    {
        @Override
        public void callBack(int code)
        {
            LogUtil.e("callBack", "" + code);
        }
    };

    private MeetingNotify meetingNotify = new MeetingNotify()
    {
        @Override
        public void onKickOut(int code)
        {
            LogUtil.e("onKickOut", "" + code);
        }

        @Override
        public void onWarning(int code)
        {
            LogUtil.e("onKickOut", "code");
        }

        @Override
        public void onClassBegin()
        {
            LogUtil.e("onClassBegin", "onClassBegin");
        }

        @Override
        public void onClassDismiss()
        {
            LogUtil.e("onClassDismiss", "onClassDismiss");
        }
    };

    public JoinmeetingCallBack getJoinmeetingCallBack()
    {
        return joinmeetingCallBack;
    }

    public void setJoinmeetingCallBack(JoinmeetingCallBack joinmeetingCallBack)
    {
        this.joinmeetingCallBack = joinmeetingCallBack;
    }

    public MeetingNotify getMeetingNotify()
    {
        return meetingNotify;
    }

    public void setMeetingNotify(MeetingNotify meetingNotify)
    {
        this.meetingNotify = meetingNotify;
    }

    /**
     * Throws NullPointerException if AccountManager holds no account object, because the name is
     * read without a check.
     */
    public void joinRoom(Activity activity, TalkPlus talkPlus)
    {
        Map<String, Object> params = new HashMap<>();
        params.put("host", talkPlus.getHost());
        // The port is always 80, whatever the TalkPlus holds, and clientType is always sent as the
        // string "2".
        params.put("port", 80);
        params.put("serial", talkPlus.getRoomId());
        params.put("password", talkPlus.getPassword());
        params.put("nickname", AccountManager.getInstance().getAccount().getName());
        params.put("userrole", talkPlus.getRole());
        params.put("clientType", "2");
        // The user id comes from AccountManager, not from the TalkPlus.
        params.put("userid", AccountManager.getInstance().getUserId());

        RoomClient.getInstance().joinRoom(activity, params);
    }
}
