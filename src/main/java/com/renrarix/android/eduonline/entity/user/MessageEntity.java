package com.renrarix.android.eduonline.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

/**
 * A message to the user: its text, when it was sent (milliseconds) and whether it has been read
 * ("1") or not ("0").
 */
public class MessageEntity extends JsonEntity {

    private String id = "";
    private String content = "";
    private long createTime;
    private String isRead = "0";

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getIsRead() {
        return isRead;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("content", content);
            json.put("createTime", createTime);
            json.put("isRead", isRead);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void parseJsonString(String content) throws JSONException {
        super.parseJsonString(content);

        JSONObject json = new JSONObject(content);
        if (!json.isNull("id")) {
            this.id = json.getString("id");
        }
        if (!json.isNull("content")) {
            this.content = json.getString("content");
        }
        if (!json.isNull("createTime")) {
            this.createTime = json.getLong("createTime");
        }
        if (!json.isNull("isRead")) {
            this.isRead = json.getString("isRead");
        }
    }
}
