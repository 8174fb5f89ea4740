/*
 * Maps one courseware file record, made of identifiers, a uri, an integer pxh and a whiteboard
 * flag, to and from a JSON object. Each field has a default, and parseJsonString overwrites only
 * those whose keys are present and non-null, so absent keys keep either the default or an earlier
 * value.
 */
package com.renrarix.android.eduonline.entity.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class CoursewareFileEntity extends JsonEntity
{
    private String id = "";
    
    private String coursewareId = "";

    private String uri = "";
    
    /**
     * Starts at 1 and stays there when the parsed JSON has no "pxh" value.
     */
    private int pxh = 1;

    private boolean whiteboard = false;
    
    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getCoursewareId()
    {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId)
    {
        this.coursewareId = coursewareId;
    }
    
    public int getPxh()
    {
        return pxh;
    }

    public void setPxh(int pxh)
    {
        this.pxh = pxh;
    }
    
    public boolean isWhiteboard()
    {
        return whiteboard;
    }

    public void setWhiteboard(boolean whiteboard)
    {
        this.whiteboard = whiteboard;
    }

    public String getUri()
    {
        return uri;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }

    @Override
    public Object toObject()
    {
        JSONObject json = new JSONObject();
        
        // A JSONException is printed and swallowed, so the caller gets whatever keys were put
        // before it.
        try
        {
            json.put("uri", uri);
            json.put("coursewareId", coursewareId);
            json.put("pxh", pxh);
            json.put("uri", uri);
            json.put("whiteboard", whiteboard);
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
        // The base class parses the text first; the same string is then parsed again here for this
        // class's keys.
        super.parseJsonString(jsonString);
        
        JSONObject json = new JSONObject(jsonString);
        if(!json.isNull("uri"))
            this.id = json.getString("uri");
        if(!json.isNull("coursewareId"))
            this.coursewareId = json.getString("coursewareId");
        if(!json.isNull("pxh"))
            this.pxh = json.getInt("pxh");
        if(!json.isNull("uri"))
            this.uri = json.getString("uri");
        // A value that getBoolean cannot read as a boolean makes it throw JSONException out of
        // this method.
        if(!json.isNull("whiteboard"))
            this.whiteboard = json.getBoolean("whiteboard");
    }
}
