/*
 * JSON message for switching between homework and courseware images, adding a check flag to the
 * common fields of XEntity.
 */
package renrarix.whiteboard.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @comment 作业/PPT切换实体类
 */
public class XCheckImageEntity extends XEntity
{
    private String check = "1"; // 0：作业 1：ppt

    public XCheckImageEntity()
    {
    }

    public XCheckImageEntity(String dialogId, String imageId, String check)
    {
        this.dialogId = dialogId;
        this.event = Event.clickimage;
        this.imageId = imageId;
        this.check = check;
    }

    public String getCheck()
    {
        return check;
    }

    public void setCheck(String check)
    {
        this.check = check;
    }

    /**
     * Common fields are parsed first, then the text is parsed again for check; a missing or null
     * check keeps the current value, "1" by default.
     */
    @Override
    public void parseEntity(String jsonString) throws JSONException
    {
        super.parseEntity(jsonString);

        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("check"))
            this.check = json.getString("check");
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = super.toJsonObject();

        // A failed put is only printed, and the object is returned without check.
        try
        {
            json.put("check", check);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return json;
    }
}
