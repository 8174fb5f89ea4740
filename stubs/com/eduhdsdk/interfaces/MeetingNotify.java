/* Stand-in for the talk-cloud room SDK (not served): the events of a joined room. */
package com.eduhdsdk.interfaces;

public interface MeetingNotify {
    void onKickOut(int code);

    void onClassDismiss();

    void onClassBegin();

    void onWarning(int code);
}
