/*
 * Mutable holder for one courseware in a room: its name, relateId, room, an inited flag, the
 * current whiteboard id and its MQWhiteboard list. It has no logic of its own, and other code
 * reads and writes it only through the getters and setters.
 */
package renrarix.mq.entity;

import java.util.ArrayList;
import java.util.List;

public class MQCourseware {
    private long id;
    private String name;
    private String relateId;
    private boolean inited;
    private long roomId;
    private long curWhiteboardId;
    /**
     * Starts as an empty list, so getWhiteboards is non-null unless setWhiteboards is given null.
     * The getter returns this live list, so changes made by callers show up here.
     */
    private List<MQWhiteboard> whiteboards = new ArrayList<>();

    public MQCourseware() {

    }

    /**
     * Leaves id and curWhiteboardId at 0 and inited at false until their setters run.
     */
    public MQCourseware(String name, String relateId, long roomId) {
        this.name = name;
        this.relateId = relateId;
        this.roomId = roomId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public boolean isInited() {
        return inited;
    }

    public void setInited(boolean inited) {
        this.inited = inited;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getCurWhiteboardId() {
        return curWhiteboardId;
    }

    public void setCurWhiteboardId(long curWhiteboardId) {
        this.curWhiteboardId = curWhiteboardId;
    }

    public List<MQWhiteboard> getWhiteboards() {
        return whiteboards;
    }

    public void setWhiteboards(List<MQWhiteboard> whiteboards) {
        this.whiteboards = whiteboards;
    }
}
