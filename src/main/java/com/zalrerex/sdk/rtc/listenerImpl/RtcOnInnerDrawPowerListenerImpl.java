/*
 * Applies a draw-permission change for one user to the whiteboard, the RTC user list and an
 * outside power listener. isDrawed holds whether the local user, whose id is MtConfig.xid, may
 * draw on the shared board.
 */
package com.zalrerex.sdk.rtc.listenerImpl;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.rtc.RtcParser;
import com.zalrerex.sdk.rtc.RtcPresenter;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;

public class RtcOnInnerDrawPowerListenerImpl implements RtcParser.OnInnerDrawPowerListener {
    RtcPresenter rtcPresenter;
    WhiteboardPresenterImpl whiteboardPresenter;
    OnWhiteboardPowerListener mWhiteboardPowerListener;

    boolean isDrawed;

    public RtcOnInnerDrawPowerListenerImpl(RtcPresenter rtcPresenter, WhiteboardPresenterImpl whiteboardPresenter, OnWhiteboardPowerListener mWhiteboardPowerListener) {
        this.rtcPresenter = rtcPresenter;
        this.whiteboardPresenter = whiteboardPresenter;
        this.mWhiteboardPowerListener = mWhiteboardPowerListener;
    }

    @Override
    public void receiveDrawPower(int userId, int drawPower, boolean isPublicDraw) {
        if (isPublicDraw) {
            if (MtConfig.xid.equals(String.valueOf(userId))) {
                // Only the local user's own update sets the flag, and a change for any other user
                // clears it; with xid "12", (12, 1) gives true and a later (34, 1) gives false.
                isDrawed = drawPower == 1 ? true : false;
            } else {
                if (isDrawed) {
                    isDrawed = false;
                }
            }
            if (null != whiteboardPresenter) {
                whiteboardPresenter.setIsDraw(isDrawed);
            }
            if (rtcPresenter != null) {
                RtcUserEntity entity = rtcPresenter.updateDrawPower(userId, drawPower);
                // If the presenter returns no user entity, the outside listener is not told, and
                // any drawPower other than 1 is reported as a disable.
                if (entity == null) {
                    return;
                }
                if (mWhiteboardPowerListener != null) {
                    if (drawPower == 1) {
                        mWhiteboardPowerListener.onDrawEnable(entity);
                    } else {
                        mWhiteboardPowerListener.onDrawDisable(entity);
                    }
                }
            }
        } else {
            // When the board is not public, drawing is turned off locally, while isDrawed and the
            // user list stay as they were.
            if (null != whiteboardPresenter) {
                whiteboardPresenter.setIsDraw(false);
            }
        }
    }
}
