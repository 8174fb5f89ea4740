/*
 * Pairs a room name with a nested OpenfireInfoEntity, serialising both into one JSON object with
 * the nested entity under "openfireInfo" and parsing the same shape back.
 */
package com.renrarix.android.eduonline.entity.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class ChatRoomEntity extends JsonEntity {
    
    private String roomName = "";
    
    /**
     * Starts non-null so toObject and parseJsonString can call into it without a check; parsing
     * fills this existing instance rather than replacing it.
     */
    private OpenfireInfoEntity openfireInfoEntity = new OpenfireInfoEntity();

    public OpenfireInfoEntity getOpenfireInfoEntity() {
        return openfireInfoEntity;
    }

    public void setOpenfireInfoEntity(OpenfireInfoEntity openfireInfoEntity) {
        this.openfireInfoEntity = openfireInfoEntity;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();

        try {
            json.put("roomName", roomName);
            json.put("openfireInfo", openfireInfoEntity.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException {
        super.parseJsonString(jsonString);

        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("roomName"))
            this.roomName = json.getString("roomName");
        // A missing or null "openfireInfo" keeps the nested entity's current fields; otherwise its
        // text is handed to the nested parser.
        if (!json.isNull("openfireInfo"))
            this.openfireInfoEntity.parseJsonString(json.getString("openfireInfo"));

    }
}
