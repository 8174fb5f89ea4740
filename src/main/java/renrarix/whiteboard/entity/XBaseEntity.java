package renrarix.whiteboard.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @comment 消息实体基类: a room message read from and written as JSON
 */
public abstract class XBaseEntity
{
    /**
     * Fills the entity from the JSON text of a room message.
     */
    public abstract void parseEntity(String jsonString) throws JSONException;

    /**
     * The entity as the JSON object that is sent to the room.
     */
    public abstract JSONObject toJsonObject();
}
