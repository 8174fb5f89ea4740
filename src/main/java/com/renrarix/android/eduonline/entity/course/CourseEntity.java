package com.renrarix.android.eduonline.entity.course;

import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.entity.user.TeacherEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import util.base.JsonEntity;

/**
 * A course (room): title, reserved start and end (milliseconds), status ("1" not started, "2"
 * in class, "3" over), its teacher, its students and its chat room.
 */
public class CourseEntity extends JsonEntity
{
    private String id = "";

    private String title = "";

    private long reserveStartTime;

    private long reserveEndTime;

    private String status = "";

    private TeacherEntity teacher = new TeacherEntity();

    private List<StudentEntity> students = new ArrayList<StudentEntity>();

    private ChatRoomEntity chatRoomEntity = new ChatRoomEntity();

    public String getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public long getReserveStartTime()
    {
        return reserveStartTime;
    }

    public long getReserveEndTime()
    {
        return reserveEndTime;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public TeacherEntity getTeacher()
    {
        return teacher;
    }

    public List<StudentEntity> getStudents()
    {
        return students;
    }

    public ChatRoomEntity getChatRoomEntity()
    {
        return chatRoomEntity;
    }

    @Override
    public Object toObject()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("id", id);
            json.put("title", title);
            json.put("reserveStartTime", reserveStartTime);
            json.put("reserveEndTime", reserveEndTime);
            json.put("status", status);
            json.put("teacher", teacher.toObject());
            JSONArray array = new JSONArray();
            for (StudentEntity student : students)
            {
                array.put(student.toObject());
            }
            json.put("students", array);
            json.put("chatRoom", chatRoomEntity.toObject());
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
        if (!json.isNull("title"))
            this.title = json.getString("title");
        if (!json.isNull("reserveStartTime"))
            this.reserveStartTime = json.getLong("reserveStartTime");
        if (!json.isNull("reserveEndTime"))
            this.reserveEndTime = json.getLong("reserveEndTime");
        if (!json.isNull("status"))
            this.status = json.getString("status");
        if (!json.isNull("teacher"))
            this.teacher.parseJsonString(json.getString("teacher"));
        if (!json.isNull("students"))
        {
            JSONArray array = json.getJSONArray("students");
            for (int i = 0; i < array.length(); i++)
            {
                StudentEntity student = new StudentEntity();
                student.parseJsonString(array.getString(i));
                this.students.add(student);
            }
        }
        if (!json.isNull("chatRoom"))
            this.chatRoomEntity.parseJsonString(json.getString("chatRoom"));
    }
}
