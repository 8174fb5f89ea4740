/*
 * Extends the user JSON mapping with a grade code and its display name, and adds a copy method
 * that builds a separate StudentEntity. The check flag lives only in memory: toObject,
 * parseJsonString and copy all leave it out.
 */
package com.renrarix.android.eduonline.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentEntity extends UserEntity {

    private String grade;
    private String gradeName;
    /**
     * Defaults to false and is never read from or written to JSON.
     */
    private boolean check;

    public StudentEntity() {
        this.grade = "";
        this.gradeName = "";
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public Object toObject() {
        JSONObject jsonObject = (JSONObject) super.toObject();

        try {
            jsonObject.put("grade", grade);
            jsonObject.put("gradeName", gradeName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        // The base class fills the shared user fields first; this method then reads only its two
        // extra keys.
        super.parseJsonString(json);

        JSONObject jsonObject = new JSONObject(json);

        // Absent or null keys keep the empty-string defaults set in the constructor.
        if (!jsonObject.isNull("grade")) {
            this.grade = jsonObject.getString("grade");
        }

        if (!jsonObject.isNull("gradeName")) {
            this.gradeName = jsonObject.getString("gradeName");
        }
    }

    /**
     * Returns a new object carrying the listed user fields plus grade and gradeName. Because check
     * is not copied, the copy starts with false. Changing the copy's fields through setters does
     * not affect this instance.
     */
    public StudentEntity copy() {
        StudentEntity newStudentEntity = new StudentEntity();
        newStudentEntity.setId(this.getId());
        newStudentEntity.setAvatar(this.getAvatar());
        newStudentEntity.setGender(this.getGender());
        newStudentEntity.setGenderName(this.getGenderName());
        newStudentEntity.setMobile(this.getMobile());
        newStudentEntity.setName(this.getName());
        newStudentEntity.setSchool(this.getSchool());
        newStudentEntity.setSchoolName(this.getSchoolName());
        newStudentEntity.setGrade(this.getGrade());
        newStudentEntity.setGradeName(this.getGradeName());
        return newStudentEntity;
    }
}
