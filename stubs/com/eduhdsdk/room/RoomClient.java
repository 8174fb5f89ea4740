/* Stand-in for the talk-cloud room SDK (not served): a room service that can't be had here. It
 * records the room it is asked to join and answers through the registered callback on the main
 * thread: 0 for a complete parameter map (the password may be empty), JOIN_ERR_PARAMS when an
 * entry is missing. No room events follow, as no room is reached. */
package com.eduhdsdk.room;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;

import java.util.HashMap;
import java.util.Map;

public class RoomClient {
    public static final int JOIN_OK = 0;
    public static final int JOIN_ERR_PARAMS = -1;
    private static final String[] REQUIRED = {"host", "port", "serial", "nickname", "userrole", "clientType", "userid"};
    private static RoomClient instance;

    private MeetingNotify meetingNotify;
    private JoinmeetingCallBack joinmeetingCallBack;
    private Map<String, Object> room;

    public static synchronized RoomClient getInstance() {
        if (instance == null) {
            instance = new RoomClient();
        }
        return instance;
    }

    public void regiestInterface(MeetingNotify meetingNotify, JoinmeetingCallBack joinmeetingCallBack) {
        this.meetingNotify = meetingNotify;
        this.joinmeetingCallBack = joinmeetingCallBack;
    }

    public void joinRoom(Activity activity, Map<String, Object> params) {
        int code = JOIN_OK;
        for (String key : REQUIRED) {
            Object value = params.get(key);
            if (value == null || value.toString().isEmpty()) {
                code = JOIN_ERR_PARAMS;
            }
        }
        if (code == JOIN_OK) {
            room = new HashMap<>(params);
        }
        JoinmeetingCallBack callBack = joinmeetingCallBack;
        int answer = code;
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.callBack(answer));
        }
    }

    /** The parameters of the last room joined, null before any. */
    public Map<String, Object> getRoom() {
        return room;
    }
}
