package renrarix.mq.chatroom;

/**
 * 聊天室状态
 */
public enum ChatRoomStatus {
    /**
     * 空闲
     */
    IDLE,
    /**
     * 正在连接
     */
    CONNECTING,
    /**
     * 已经连接
     */
    CONNECTED,
    /**
     * 已经登陆
     */
    LOGIN,
    /**
     * 进入房间
     */
    JOIN,
}
