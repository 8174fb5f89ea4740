package renrarix.mq.chatroom;

import renrarix.mq.entity.MQCourseware;
import renrarix.mq.entity.MQRoom;

/**
 * 聊天室课件监听事件
 */

public interface ChatRoomCoursewareListener {
    /**
     * 获取课件列表
     *
     * @param room
     */
    void coursewares(MQRoom room);

    /**
     * 创建课件
     *
     * @param courseware
     */
    void createCourseware(MQCourseware courseware);

    /**
     * 设置当前课件
     *
     * @param coursewareId
     */
    void setCurrentCoursewareId(long coursewareId);
}
