/*
 * Plain holder for an app id, a room UUID, a room token and a list of AgoraRecord entries, carried
 * inside EnterCourseInfo. A fresh instance starts with empty strings and an empty mutable list.
 * The two-argument constructor sets only the UUID and token and leaves the rest at those defaults.
 */
package com.renrarix.android.eduonline.course.vm.pojo;

import java.util.ArrayList;
import java.util.List;

public class Netless
{
    private String agoraAppId = "";
    private String roomUuid = "";
    private String roomToken = "";
    private List<AgoraRecord> agoraRecords = new ArrayList<>();

    public Netless()
    {
    }

    public Netless(String roomUuid, String roomToken)
    {
        this.roomUuid = roomUuid;
        this.roomToken = roomToken;
    }

    public String getAgoraAppId()
    {
        return agoraAppId;
    }

    public void setAgoraAppId(String agoraAppId)
    {
        this.agoraAppId = agoraAppId;
    }

    public String getRoomUuid()
    {
        return roomUuid;
    }

    public void setRoomUuid(String roomUuid)
    {
        this.roomUuid = roomUuid;
    }

    public String getRoomToken()
    {
        return roomToken;
    }

    public void setRoomToken(String roomToken)
    {
        this.roomToken = roomToken;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object's contents.
     */
    public List<AgoraRecord> getAgoraRecords()
    {
        return agoraRecords;
    }

    /**
     * Keeps the given reference rather than copying it; null is stored as is.
     */
    public void setAgoraRecords(List<AgoraRecord> agoraRecords)
    {
        this.agoraRecords = agoraRecords;
    }
}
