/* Stand-in for the Netless whiteboard SDK (not served): an error the SDK reports through a promise or listener. */
package com.herewhite.sdk.domain;

public class SDKError extends Exception {
    public SDKError(String message) {
        super(message);
    }
}
