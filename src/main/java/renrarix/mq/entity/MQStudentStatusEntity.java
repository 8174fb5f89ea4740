/*
 * Plain holder that ties a studentStatus code to an account in a room. The int codes are not
 * defined here, and the no-argument constructor leaves all three fields at 0.
 */
package renrarix.mq.entity;

public class MQStudentStatusEntity {
    private long roomId;
    private long accountId;
    /**
     * Stored as given; no range check is made.
     */
    private int studentStatus;

    public MQStudentStatusEntity(){

    }

    public MQStudentStatusEntity(long roomId, long accountId, int studentStatus) {
        this.roomId = roomId;
        this.accountId = accountId;
        this.studentStatus = studentStatus;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(int studentStatus) {
        this.studentStatus = studentStatus;
    }
}
