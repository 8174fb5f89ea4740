package renrarix.mq.entity;

public class MQWhiteboard {
    private long id;
    // 所属课件id
    private long parentId;
    // 前一块白板id，0为没有
    private long previousId;
    private long roomId;
    // 缩略图
    private String image;

    public MQWhiteboard() {

    }

    public MQWhiteboard(long parentId, long previousId, long roomId) {
        this.parentId = parentId;
        this.previousId = previousId;
        this.roomId = roomId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getPreviousId() {
        return previousId;
    }

    public void setPreviousId(long previousId) {
        this.previousId = previousId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
