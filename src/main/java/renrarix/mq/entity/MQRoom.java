/*
 * Mutable state of one room: its id, name, selected coursewareId, a member count, the set of
 * online accounts and its coursewares. Online membership changes only through setOnline and
 * setOffline. Both collections are copy-on-write, so iteration sees a snapshot and does not fail
 * if another thread changes them.
 */
package renrarix.mq.entity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class MQRoom extends MQBaseEntity {
    private long roomId;
    private String roomName;
    private long coursewareId;
    /**
     * Changed only by setMemberCount; setOnline and setOffline leave it alone, so it can differ
     * from the size of onlines.
     */
    private int memberCount;
    private Set<MQAccount> onlines = new CopyOnWriteArraySet<>();
    private List<MQCourseware> coursewares = new CopyOnWriteArrayList<>();

    public MQRoom() {

    }

    public MQRoom(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(long coursewareId) {
        this.coursewareId = coursewareId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Adding an account already present by MQAccount's equals leaves the set unchanged.
     */
    public void setOnline(MQAccount account) {
        onlines.add(account);
    }

    public void setOffline(MQAccount account) {
        onlines.remove(account);
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<MQAccount> getOnlines() {
        return onlines;
    }

    public List<MQCourseware> getCoursewares() {
        return coursewares;
    }

    /**
     * Replaces the copy-on-write list with the given list as it is.
     */
    public void setCoursewares(List<MQCourseware> coursewares) {
        this.coursewares = coursewares;
    }
}
