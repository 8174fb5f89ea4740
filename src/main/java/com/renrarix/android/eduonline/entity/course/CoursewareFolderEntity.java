/*
 * Represents a named group of coursewares with an open flag, serialising id, name and the nested
 * CoursewareListEntity under "list". The open flag is local state only: it is neither written to
 * nor read from JSON, and together with the list size it drives getCount.
 */
package com.renrarix.android.eduonline.entity.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class CoursewareFolderEntity extends JsonEntity 
{
    private String groupId = "";
    
    private String groupName = "";
    
    private CoursewareListEntity coursewareList = new CoursewareListEntity();
    
    /**
     * Defaults to false, so a freshly parsed folder counts as closed.
     */
    private boolean open;

    public CoursewareListEntity getCoursewareList() {
        return coursewareList;
    }

    public void setCoursewareList(CoursewareListEntity coursewareList) {
        this.coursewareList = coursewareList;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }
    
    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
    
    /**
     * Returns one when the folder is closed or the list is null, and one more than the courseware
     * count when open; an open folder with three coursewares gives 4, a closed one gives 1.
     */
    public int getCount() {
        return this.open && this.coursewareList != null ? this.coursewareList.getCoursewares().size() + 1 : 1;
    }

    @Override
    public Object toObject()
    {
        JSONObject json = new JSONObject();
        try {
            json.put("groupId", groupId);
            json.put("groupName", groupName);
            json.put("list", coursewareList.toObject());
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException
    {
        super.parseJsonString(jsonString);
        
        JSONObject json = new JSONObject(jsonString);
        if(!json.isNull("groupId"))
            this.groupId = json.getString("groupId");
        if(!json.isNull("groupName"))
            this.groupName = json.getString("groupName");
        // The list is parsed into the existing CoursewareListEntity, which appends to what it
        // already holds.
        if(!json.isNull("list"))
            this.coursewareList.parseJsonString(json.getString("list"));
        
    }
}
