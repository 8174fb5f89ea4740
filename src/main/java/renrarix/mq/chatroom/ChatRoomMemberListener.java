package renrarix.mq.chatroom;

import renrarix.mq.entity.MQRoom;

/**
 * 聊天室成员事件监听
 */

public interface ChatRoomMemberListener {
    /**
     * 获取在线学生列表
     *
     * @param entity 房间实体数据
     */
    void onlines(MQRoom entity);

    /**
     * 学生上线
     *
     * @param content 学生信息
     */
    void online(String content);

    /**
     * 学生下线
     *
     * @param content 学生信息
     */
    void offline(String content);

    /**
     * 改变学生状态
     *
     * @param content 状态信息
     */
    void changeStudentStatus(String content);
}
