/*
 * Holds one unread message count, parsed from and written back to a JSON object under the key
 * unreadMsgCount.
 */
package com.renrarix.android.eduonline.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class NewMessageCountEntity extends JsonEntity {

    private int unreadMsgCount;

    public NewMessageCountEntity() {
        this.unreadMsgCount = 0;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    @Override
    public Object toObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("unreadMsgCount", unreadMsgCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        super.parseJsonString(json);

        JSONObject jsonObject = new JSONObject(json);

        if (!jsonObject.isNull("unreadMsgCount")) {
            // getInt also accepts a numeric string, so "3" becomes 3, while a non-numeric value
            // throws JSONException to the caller. A missing or null key keeps the previous value,
            // which is 0 on a fresh object.
            this.unreadMsgCount = jsonObject.getInt("unreadMsgCount");
        }
    }
}
