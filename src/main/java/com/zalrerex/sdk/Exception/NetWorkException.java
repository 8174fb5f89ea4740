/*
 * IOException subclass whose no-argument constructor always sets one fixed message.
 */
package com.zalrerex.sdk.Exception;

import java.io.IOException;

public class NetWorkException extends IOException {

    public NetWorkException() {
        super("网络不可用");
    }
}
