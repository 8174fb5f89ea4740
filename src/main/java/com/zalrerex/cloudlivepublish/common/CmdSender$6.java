package com.zalrerex.cloudlivepublish.common;

import com.zalrerex.common.utils.FileUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

class CmdSender$6 implements SingleOnSubscribe<Boolean> {
    private String content;
    private String path;

    CmdSender$6(CmdSender sender, String filePath, String cmd) {
        this.path = filePath;
        this.content = cmd;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
        // Emits whatever result writeFileSdcard returns; the subscriber in saveCmdFile ignores
        // both success and errors.
        emitter.onSuccess(FileUtils.writeFileSdcard(path, content));
    }
}
