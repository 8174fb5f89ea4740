package com.zalrerex.cloudlivepublish.common;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Reads the answer to a posted command as text, for the success consumer.
 */
class CmdSender$5 implements Function<ResponseBody, String> {

    CmdSender$5(CmdSender sender) {
    }

    @Override
    public String apply(ResponseBody responseBody) throws Exception {
        return responseBody.string();
    }
}
