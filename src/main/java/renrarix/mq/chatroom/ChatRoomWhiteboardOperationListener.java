package renrarix.mq.chatroom;

/**
 * 聊天室白板操作事件监听
 */
public interface ChatRoomWhiteboardOperationListener {
    /**
     * 接收到白板操作
     *
     * @param data 白板操作数据
     */
    void receiveWhiteboardOperation(byte[] data);

    /**
     * 获取白板操作变化
     *
     * @param data 白板操作数据
     */
    void getOperations(byte[] data);
}
