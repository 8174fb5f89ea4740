package com.renrarix.android.eduonline.entity.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

/**
 * An uploaded courseware: its name, remarks, the number of its page pictures and the first of
 * them.
 */
public class CoursewareEntity extends JsonEntity
{
    private String id = "";

    private String name = "";

    private String remarks = "";

    private String firstPic = "";

    private int picCount;

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public String getFirstPic()
    {
        return firstPic;
    }

    public int getPicCount()
    {
        return picCount;
    }

    @Override
    public Object toObject()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("id", id);
            json.put("name", name);
            json.put("remarks", remarks);
            json.put("firstPic", firstPic);
            json.put("picCount", picCount);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException
    {
        super.parseJsonString(jsonString);

        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("id"))
            this.id = json.getString("id");
        if (!json.isNull("name"))
            this.name = json.getString("name");
        if (!json.isNull("remarks"))
            this.remarks = json.getString("remarks");
        if (!json.isNull("firstPic"))
            this.firstPic = json.getString("firstPic");
        if (!json.isNull("picCount"))
            this.picCount = json.getInt("picCount");
    }
}
