package com.renrarix.android.eduonline.entity.user;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import util.base.JsonEntity;

/**
 * One page of messages, as a JSON array.
 */
public class MessageListEntity extends JsonEntity {

    private List<MessageEntity> messages = new ArrayList<>();

    public List<MessageEntity> getMessages() {
        return messages;
    }

    @Override
    public Object toObject() {
        JSONArray array = new JSONArray();
        for (MessageEntity message : messages) {
            array.put(message.toObject());
        }
        return array;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        super.parseJsonString(json);

        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            MessageEntity message = new MessageEntity();
            message.parseJsonString(array.getString(i));
            messages.add(message);
        }
    }
}
