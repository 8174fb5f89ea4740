/*
 * Base for socket event listeners that register themselves on construction and unregister on
 * destroy.
 */
package com.zalrerex.sdk.rtc.impl;

import com.zalrerex.cloudlivepublish.presenter.SocketManager;

import io.socket.emitter.Emitter;

public abstract class BaseEmitter implements Emitter.Listener {

    protected SocketManager socketManager = SocketManager.getInstance();

    public BaseEmitter() {
        // This runs before any subclass field initializer, so overrides may use only socketManager
        // here.
        addEventListener();
    }

    protected abstract void addEventListener();

    protected abstract void removeEventListener();

    public void destroy() {
        removeEventListener();
        socketManager = null;
    }
}
