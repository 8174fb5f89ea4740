package renrarix.mq.chatroom;

import java.io.UnsupportedEncodingException;

/**
 * 聊天室
 */

public interface IChatRoom {
    /**
     * 进入房间
     *
     * @param ip
     * @param port
     * @param accountName
     * @param password
     * @param roomId
     */
    void joinRoom(String ip, int port, String accountName, String password, long roomId);

    /**
     * 离开或关闭房间
     */
    void leaveRoom();

    /**
     * 关闭教室
     *
     * @throws UnsupportedEncodingException
     */
    void closeRoom() throws UnsupportedEncodingException;

    /**
     * 创建课件
     *
     * @param name
     * @param url
     * @throws UnsupportedEncodingException
     */
    void createCourseware(String name, String url) throws UnsupportedEncodingException;

    /**
     * 设置当前课件
     *
     * @param coursewareId 课件id
     * @throws UnsupportedEncodingException
     */
    void setCurrentCourseware(long coursewareId) throws UnsupportedEncodingException;

    /**
     * 创建白板
     *
     * @param parentId     父id
     * @param whiteboardId 白板id
     * @throws UnsupportedEncodingException
     */
    void createWhiteboard(long parentId, long whiteboardId) throws UnsupportedEncodingException;

    /**
     * 设置当前白板
     *
     * @param parentId     父id
     * @param whiteboardId 白板id
     * @throws UnsupportedEncodingException
     */
    void setCurrentWhiteboard(long parentId, long whiteboardId) throws UnsupportedEncodingException;

    /**
     * 获取白板
     *
     * @param coursewareId 课件id
     * @throws UnsupportedEncodingException
     */
    void getWhiteboards(long coursewareId) throws UnsupportedEncodingException;

    /**
     * 发送白板操作
     *
     * @param operation 白板操作数据
     * @throws UnsupportedEncodingException
     */
    void sendWhiteboardOperation(byte[] operation) throws UnsupportedEncodingException;

    /**
     * 获取白板操作
     *
     * @param whiteboardId 白板id
     * @param startIndex   起始文件位置
     * @param count        读取字节数
     * @throws UnsupportedEncodingException
     */
    void getOperations(long whiteboardId, long startIndex, long count) throws UnsupportedEncodingException;

    /**
     * 改变学生状态
     *
     * @param userId 学生id
     * @param status 状态
     * @throws UnsupportedEncodingException
     */
    void changeStudentStatus(long userId, int status) throws UnsupportedEncodingException;

    /**
     * 更新白板缩略图
     *
     * @param parentId     父id
     * @param whiteboardId 白板id
     * @param image        缩略图
     * @throws UnsupportedEncodingException
     */
    void setWhiteboardImage(long parentId, long whiteboardId, String image) throws UnsupportedEncodingException;

    /**
     * 教室成员事件监听
     *
     * @param chatRoomMemberListener 教室成员事件监听
     */
    void setChatRoomMemberListener(ChatRoomMemberListener chatRoomMemberListener);

    /**
     * 教室状态事件监听
     *
     * @param chatRoomStatusListener 教室状态事件监听
     */
    void setChatRoomStatusListener(ChatRoomStatusListener chatRoomStatusListener);

    /**
     * 教室课件事件监听
     *
     * @param chatRoomCoursewareListener 教室课件事件监听
     */
    void setChatRoomCoursewareListener(ChatRoomCoursewareListener chatRoomCoursewareListener);

    /**
     * 教室白板事件监听
     *
     * @param chatRoomWhiteboardListener 教室白板事件监听
     */
    void setChatRoomWhiteboardListener(ChatRoomWhiteboardListener chatRoomWhiteboardListener);

    /**
     * 教室白板操作事件监听
     *
     * @param chatRoomWhiteboardOperationListener 教室白板操作事件监听
     */
    void setChatRoomWhiteboardOperationListener(ChatRoomWhiteboardOperationListener chatRoomWhiteboardOperationListener);
}
