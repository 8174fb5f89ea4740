package renrarix.mq.entity;

public class MQMessage {
    // 0: 成功
    private int code;
    private String content;

    public MQMessage() {

    }

    public MQMessage(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
