/* Stand-in for the Netless whiteboard SDK (not served): the SDK's asynchronous answer. */
package com.herewhite.sdk.domain;

public interface Promise<T> {
    void then(T t);

    void catchEx(SDKError t);
}
