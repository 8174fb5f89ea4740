/*
 * Extends the user JSON mapping with four teacher fields: idAvatar, an education code with its
 * display name, and experience. parseJsonString lets UserEntity read the shared keys before it
 * reads these four. toObject adds these keys onto the object the base class builds, and copy
 * returns a new TeacherEntity holding the same values.
 */
package com.renrarix.android.eduonline.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherEntity extends UserEntity {

    private String idAvatar;
    private String education;
    private String educationName;
    private String experience;

    /**
     * All four fields start as empty strings, so the getters return non-null values even when the
     * JSON omits the keys.
     */
    public TeacherEntity() {
        this.idAvatar = "";
        this.education = "";
        this.educationName = "";
        this.experience = "";
    }

    public String getIdAvatar() {
        return idAvatar;
    }

    public void setIdAvatar(String idAvatar) {
        this.idAvatar = idAvatar;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    @Override
    public Object toObject() {
        // The base object already holds the user keys; the puts below add to it and replace any
        // base key with the same name.
        JSONObject jsonObject = (JSONObject) super.toObject();

        try {
            jsonObject.put("idAvatar", idAvatar);
            jsonObject.put("education", education);
            jsonObject.put("educationName", educationName);
            jsonObject.put("experience", experience);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        // Must run before the local parse so that the base class fills the shared fields.
        super.parseJsonString(json);

        JSONObject jsonObject = new JSONObject(json);

        // Each key is read only when it is present and non-null, so a partial JSON leaves the
        // other fields unchanged.
        if (!jsonObject.isNull("idAvatar")) {
            this.idAvatar = jsonObject.getString("idAvatar");
        }

        if (!jsonObject.isNull("education")) {
            this.education = jsonObject.getString("education");
        }

        if (!jsonObject.isNull("educationName")) {
            this.educationName = jsonObject.getString("educationName");
        }

        if (!jsonObject.isNull("experience")) {
            this.experience = jsonObject.getString("experience");
        }
    }

    /**
     * Copies each listed user field and all four teacher fields one by one. Any field not listed
     * here keeps its default in the copy, so a new field added to either class needs a matching
     * line.
     */
    public TeacherEntity copy() {
        TeacherEntity newTeacherEntity = new TeacherEntity();
        newTeacherEntity.setId(this.getId());
        newTeacherEntity.setAvatar(this.getAvatar());
        newTeacherEntity.setGender(this.getGender());
        newTeacherEntity.setGenderName(this.getGenderName());
        newTeacherEntity.setMobile(this.getMobile());
        newTeacherEntity.setName(this.getName());
        newTeacherEntity.setSchool(this.getSchool());
        newTeacherEntity.setSchoolName(this.getSchoolName());
        newTeacherEntity.setEducation(this.getEducation());
        newTeacherEntity.setEducationName(this.getEducationName());
        newTeacherEntity.setExperience(this.getExperience());
        newTeacherEntity.setIdAvatar(this.getIdAvatar());
        return newTeacherEntity;
    }
}
