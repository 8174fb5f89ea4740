package com.renrarix.android.eduonline.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

/**
 * Fields common to every kind of user; the subclasses add theirs beside them in the same flat
 * JSON object.
 */
public class UserEntity extends JsonEntity {

    private String id = "";
    private String avatar = "";
    private String gender = "";
    private String genderName = "";
    private String mobile = "";
    private String name = "";
    private String school = "";
    private String schoolName = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderName() {
        return genderName;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    @Override
    public Object toObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", id);
            jsonObject.put("avatar", avatar);
            jsonObject.put("gender", gender);
            jsonObject.put("genderName", genderName);
            jsonObject.put("mobile", mobile);
            jsonObject.put("name", name);
            jsonObject.put("school", school);
            jsonObject.put("schoolName", schoolName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        super.parseJsonString(json);

        JSONObject jsonObject = new JSONObject(json);

        if (!jsonObject.isNull("id")) {
            this.id = jsonObject.getString("id");
        }
        if (!jsonObject.isNull("avatar")) {
            this.avatar = jsonObject.getString("avatar");
        }
        if (!jsonObject.isNull("gender")) {
            this.gender = jsonObject.getString("gender");
        }
        if (!jsonObject.isNull("genderName")) {
            this.genderName = jsonObject.getString("genderName");
        }
        if (!jsonObject.isNull("mobile")) {
            this.mobile = jsonObject.getString("mobile");
        }
        if (!jsonObject.isNull("name")) {
            this.name = jsonObject.getString("name");
        }
        if (!jsonObject.isNull("school")) {
            this.school = jsonObject.getString("school");
        }
        if (!jsonObject.isNull("schoolName")) {
            this.schoolName = jsonObject.getString("schoolName");
        }
    }
}
