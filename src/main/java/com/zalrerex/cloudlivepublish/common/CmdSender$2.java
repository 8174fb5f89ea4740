package com.zalrerex.cloudlivepublish.common;

import com.zalrerex.whiteboard.config.WBConfig;

class CmdSender$2 implements CmdSender.PostCmdCallback {
    private CmdSender.StopLiveCallback callback;
    private CmdSender sender;

    CmdSender$2(CmdSender sender, CmdSender.StopLiveCallback callback) {
        this.callback = callback;
        this.sender = sender;
    }

    @Override
    public void postCmdSuccess(String responseBean) {
        // Clearing courseId and liveId stops further writes to the command file; resetting the
        // start time makes getTime return 0 again.
        CmdSender.isLiving = WBConfig.isLiving = false;
        CmdSender.mStartLiveTime = 0;
        sender.courseId = null;
        sender.liveId = null;
        if (callback != null)
            callback.stopLiveSuccess();
    }

    @Override
    public void postCmdFail(String errMsg) {
        if (callback != null)
            callback.stopLiveFail(errMsg);
    }
}
