package com.zalrerex.cloudlivepublish.rtc.sockets;

import com.zalrerex.cloudlivepublish.presenter.SocketManager;

import io.socket.emitter.Emitter;

/**
 * A listener of live socket events: it registers its events on the live socket when made and
 * removes them on destroy.
 */
public abstract class BaseEmitter implements Emitter.Listener {
    protected SocketManager socket = SocketManager.getInstance();

    public BaseEmitter() {
        addEventListener();
    }

    protected abstract void addEventListener();

    protected abstract void removeEventListener();

    public void destroy() {
        removeEventListener();
        socket = null;
    }
}
