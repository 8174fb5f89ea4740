package renrarix.mq.chatroom;

/**
 * 聊天室状态事件
 */
public interface ChatRoomStatusListener {
    /**
     * 进入房间失败
     */
    void joinFailure();

    /**
     * 登录无效
     */
    void loginInvalid();

    /**
     * 关闭房间
     */
    void chatRoomClosed();

    /**
     * 已经进入房间
     */
    void joinedChatRoom();

    /**
     * 正在进入房间
     */
    void joiningChatRoom();
}
