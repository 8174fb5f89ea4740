/* Stand-in for the talk-cloud room SDK (not served): the answer to RoomClient.joinRoom. */
package com.eduhdsdk.interfaces;

public interface JoinmeetingCallBack {
    void callBack(int code);
}
