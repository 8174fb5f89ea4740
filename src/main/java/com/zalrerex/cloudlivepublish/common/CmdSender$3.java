package com.zalrerex.cloudlivepublish.common;

import io.reactivex.functions.Consumer;

class CmdSender$3 implements Consumer<String> {
    private CmdSender.PostCmdCallback callback;

    CmdSender$3(CmdSender sender, CmdSender.PostCmdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(String s) throws Exception {
        if (callback != null)
            callback.postCmdSuccess(s);
    }
}
