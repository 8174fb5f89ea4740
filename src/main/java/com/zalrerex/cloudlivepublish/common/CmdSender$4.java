package com.zalrerex.cloudlivepublish.common;

import io.reactivex.functions.Consumer;

class CmdSender$4 implements Consumer<Throwable> {
    private CmdSender.PostCmdCallback callback;

    CmdSender$4(CmdSender sender, CmdSender.PostCmdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null)
            callback.postCmdFail(throwable.getMessage());
    }
}
