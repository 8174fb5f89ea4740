/*
 * Base message shared by the whiteboard entities: dialogId, event, imageId and userType, read from
 * and written to JSON. Subclasses call super.parseEntity and super.toJsonObject and then add their
 * own keys, and each constructor shown sets its own event. The static getDialogId and getEvent
 * read one key from raw JSON without building an entity and return null when the key is absent or
 * null.
 */
package renrarix.whiteboard.entity;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @comment 实体基类
 */
public class XEntity extends XBaseEntity
{
    protected String dialogId = ""; // 白板/声网/co_0xxx
    protected String imageId = ""; // 图片ID
    protected String userType = ""; // 用户类型
    protected Event event = Event.none;

    public XEntity()
    {

    }

    public String getDialogId()
    {
        return dialogId;
    }

    public void setDialogId(String dialogId)
    {
        this.dialogId = dialogId;
    }

    public String getImageId()
    {
        return imageId;
    }

    public void setImageId(String imageId)
    {
        this.imageId = imageId;
    }

    public Event getEvent()
    {
        return event;
    }

    public void setEvent(Event event)
    {
        this.event = event;
    }

    public String getUserType()
    {
        return userType;
    }

    public void setUserType(String userType)
    {
        this.userType = userType;
    }

    public static String getDialogId(String jsonString) throws JSONException
    {
        String dialogId = null;

        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("dialogId"))
            dialogId = json.getString("dialogId");

        return dialogId;
    }

    public static Event getEvent(String jsonString) throws JSONException
    {
        Event event = null;

        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("event"))
            event = Event.fromString(json.getString("event"));

        return event;
    }

    @Override
    public void parseEntity(String jsonString) throws JSONException
    {
        // Keys that are missing or null keep the current values, which are empty strings and
        // Event.none for a new entity.
        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("dialogId"))
            dialogId = json.getString("dialogId");
        if (!json.isNull("event"))
            event = Event.fromString(json.getString("event"));
        if (!json.isNull("imageId"))
            this.imageId = json.getString("imageId");
        if (!json.isNull("userType"))
            this.userType = json.getString("userType");
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = new JSONObject();

        try
        {
            json.put("dialogId", dialogId);
            // Enum names are the lowercase constants, so fromString reads them back unchanged.
            json.put("event", event.toString());
            json.put("imageId", imageId);
            json.put("userType", userType);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return json;
    }

    public enum Event
    {
        draw, erase, clickimage, userstatus, startcourse, coursework, none;

        /**
         * Unknown names make valueOf throw IllegalArgumentException, which getEvent and
         * parseEntity pass on to their callers.
         */
        public static Event fromString(String string)
        {
            return valueOf(string.toLowerCase(Locale.US));
        }
    }
}
