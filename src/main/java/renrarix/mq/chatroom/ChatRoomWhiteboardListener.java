package renrarix.mq.chatroom;

import renrarix.mq.entity.MQCourseware;
import renrarix.mq.entity.MQRoom;

/**
 * 聊天室白板事件监听
 */
public interface ChatRoomWhiteboardListener {
    /**
     * 获取课件列表
     *
     * @param room 房间实体
     */
    void coursewares(MQRoom room);

    /**
     * 创建课件
     *
     * @param courseware 课件实体
     */
    void createCourseware(MQCourseware courseware);

    /**
     * 创建白板
     *
     * @param content 白板数据
     */
    void createWhiteboard(String content);

    /**
     * 设置当前白板
     *
     * @param content 白板数据
     */
    void setCurrentWhiteboard(String content);

    /**
     * 获取白板列表
     *
     * @param content 白板数据
     */
    void getWhiteboards(String content);

    /**
     * 设置白板缩略图
     *
     * @param content
     */
    void setWhiteboardImage(String content);
}
