package com.zalrerex.cloudlivepublish.common;

import com.zalrerex.cloudlivepublish.model.gson.LiveGson;
import com.zalrerex.whiteboard.config.WBConfig;

class CmdSender$1 implements CmdSender.PostCmdCallback {
    private CmdSender.StartLiveCallback callback;
    private String startCmd;
    private CmdSender sender;

    CmdSender$1(CmdSender sender, String startCmd, CmdSender.StartLiveCallback callback) {
        this.callback = callback;
        this.startCmd = startCmd;
        this.sender = sender;
    }

    @Override
    public void postCmdSuccess(String responseBean) {
        // A null parse result or a non-zero code counts as failure, and the live flags stay false.
        LiveGson liveGson = LiveGson.objectFromData(responseBean);
        if (liveGson == null || liveGson.code != 0) {
            if (callback != null)
                callback.startLiveFail("response data is null");
            return;
        }
        // Both the sender and the whiteboard flags must turn true together, because drawing, page
        // and clear commands are dropped while isLiving is false.
        CmdSender.isLiving = true;
        WBConfig.isLiving = true;
        sender.liveId = liveGson.data.liveid;
        // Saved here because liveId was unknown when postCmd first ran for the start command.
        sender.saveCmdFile(startCmd);
        if (callback != null)
            callback.startLiveSuccess(liveGson.data);
    }

    @Override
    public void postCmdFail(String e) {
        if (callback != null)
            callback.startLiveFail(e);
    }
}
