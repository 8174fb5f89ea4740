package renrarix.mq.entity;

public class MQAccount {
    private long accountId;
    private String accountName;
    private String password;
    private int type;
    private int studentStatus;

    public MQAccount() {

    }

    public MQAccount(String accountName, String password) {
        this.accountName = accountName;
        this.password = password;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(int studentStatus) {
        this.studentStatus = studentStatus;
    }

    // the room's online set adds and removes members by account id
    @Override
    public boolean equals(Object o) {
        return o instanceof MQAccount && ((MQAccount) o).accountId == accountId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(accountId);
    }
}
