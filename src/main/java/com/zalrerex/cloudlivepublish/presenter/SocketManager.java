/*
 * Process-wide wrapper around a single LiveSocket created together with the manager. Every
 * forwarding method skips its call once the socket has been dropped, except emit, which throws so
 * the sender learns the event was not sent. destroy, also reached through release, removes all
 * listeners, disconnects, drops the socket and clears the singleton. The next getInstance then
 * builds a new manager and socket, which need init and connect again.
 */
package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.model.LiveSocket;

import io.socket.emitter.Emitter;

import java.util.List;
import java.util.Map;

public class SocketManager {
	private static SocketManager instance;
	private LiveSocket socket;
	private static Object lock = new Object();

	private SocketManager() {
		socket = new LiveSocket();
	}

	public static SocketManager getInstance(){
		if ( instance == null){
			// Double-checked creation under a private lock, so concurrent first callers get the
			// same instance.
			synchronized (lock){
				if ( instance == null){
					instance = new SocketManager();
				}
			}
		}
		return instance;
	}

	public boolean connected(){
		if ( socket == null) return false;
		return socket.connected();
	}

	public void conntect(){
		if ( socket != null)
			socket.connect();
	}

	public void destroy() {
		if ( socket != null){
			socket.off();
			socket.disConnect();
			socket = null;
		}
		instance = null;
	}
	public void disConnect(){
		if ( socket != null)
			socket.disConnect();
	}
	public void emit(String s, Object...objects) throws Throwable {
		if ( socket == null) throw new Throwable("socket未初始化");
		socket.emit(s, objects);
	}

	public void connect(){
		conntect();
	}

	/**
	 * For the viewer SDK: the room's socket address, its token and the session parameters.
	 */
	public void init(String token, Map<String, String> params, String websocket) {
		if ( socket != null)
			this.socket.init(token, params, websocket);
	}

	public void release() {
		destroy();
	}

	public void off(String s) {
		if ( socket != null)
			this.socket.off(s);
	}

	public void init( List<String> list, String a) {
		if ( socket != null)
			this.socket.init(list, a);
	}
	public void off() {
		if ( socket != null)
			this.socket.off();
	}
	public void off(String s, Emitter.Listener listener) {
		if ( socket != null)
			this.socket.off(s, listener);
	}

	public void on(String s, Emitter.Listener listener) {
		if ( socket != null)
			this.socket.on(s, listener);
	}
}
