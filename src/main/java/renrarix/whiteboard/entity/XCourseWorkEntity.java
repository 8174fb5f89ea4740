/*
 * JSON message for a homework event, adding a timestamp string to the common fields of XEntity.
 */
package renrarix.whiteboard.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @comment 作业实体类
 */
public class XCourseWorkEntity extends XEntity
{
    private String timestamp = ""; // 时间戳

    public XCourseWorkEntity()
    {
    }

    public XCourseWorkEntity(String dialogId, String imageId, String timestamp)
    {
        this.dialogId = dialogId;
        this.event = Event.coursework;
        this.imageId = imageId;
        this.timestamp = timestamp;
    }

    public String getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

    /**
     * Common fields are parsed first, then the text is parsed again for timestamp; a missing or
     * null key keeps the current value, an empty string by default.
     */
    @Override
    public void parseEntity(String jsonString) throws JSONException
    {
        super.parseEntity(jsonString);

        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("timestamp"))
            this.timestamp = json.getString("timestamp");
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = super.toJsonObject();
        // A failed put is only printed, and the object is returned without timestamp.
        try
        {
            json.put("timestamp", timestamp);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
    }
}
