/*
 * Room membership message with a status of JOIN or EXIT on top of the common fields; the
 * two-argument constructor tags it as a userstatus event.
 */
package renrarix.whiteboard.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @comment 进入退出房间状态实体类
 */
public class XRoomEntity extends XEntity
{
    public static final String JOIN = "0"; // 进入房间
    public static final String EXIT = "1"; // 离开房间

    /**
     * Stored as given; any string is accepted, not only the two constants.
     */
    private String status = JOIN; // 0:进入房间/1:离开房间

    public XRoomEntity()
    {
    }

    public XRoomEntity(String dialogId, String status)
    {
        this.dialogId = dialogId;
        this.event = Event.userstatus;
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Common fields are parsed first; a missing or null status keeps the current value, JOIN for a
     * new entity.
     */
    @Override
    public void parseEntity(String jsonString) throws JSONException
    {
        super.parseEntity(jsonString);

        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("status"))
            this.status = json.getString("status");
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = super.toJsonObject();
        // A failed put is only printed, and the object is returned without status.
        try
        {
            json.put("status", status);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
    }
}
