package renrarix.whiteboard.xmpp;

public enum ConnectionState{
	/*
	 * 当前状态
	 */
	Connecting,//正在连接
	Connected,//已连接
	/**
	 * Reached after login; Joined only comes later, once a room is joined.
	 */
	Authenticated,//已认证
	Reconnected,//已重连
	Reconnecting,//正在重连
	ReconnectFailed,//重连失败
	Closed,//连接关闭
	ClosedOnError,//连接异常关闭
	Joined,//已加入房间
}
