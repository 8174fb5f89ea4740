/*
 * Describes a course period: id, curriculum name, type, grade and two counts, periodAll and
 * periodResidue. It serialises all six fields into a JSON object and parses them back key by key.
 * copy builds a second instance holding the same values, so either one can be changed through its
 * setters without touching the other.
 */
package com.renrarix.android.eduonline.entity.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class PeriodEntity extends JsonEntity {

    private String id = "";

    private String curriculumName = "";

    private String type = "";

    private String grade = "";

    /**
     * Starts at 1, while periodResidue starts at 0; both keep these values when their keys are
     * absent or null.
     */
    private int periodAll = 1;

    private int periodResidue = 0;

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPeriodAll() {
        return periodAll;
    }

    public void setPeriodAll(int periodAll) {
        this.periodAll = periodAll;
    }

    public int getPeriodResidue() {
        return periodResidue;
    }

    public void setPeriodResidue(int periodResidue) {
        this.periodResidue = periodResidue;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();

        // If put throws, the exception is printed and the object is returned with the keys put so
        // far.
        try {
            json.put("id", id);
            json.put("curriculumName", curriculumName);
            json.put("type", type);
            json.put("grade", grade);
            json.put("periodAll", periodAll);
            json.put("periodResidue", periodResidue);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException {
        // The base class sees the text first; the keys here are then read in order, so a failing
        // getInt on "periodAll" stops before "periodResidue" is read.
        super.parseJsonString(jsonString);

        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("id"))
            this.id = json.getString("id");
        if (!json.isNull("curriculumName"))
            this.curriculumName = json.getString("curriculumName");
        if (!json.isNull("type"))
            this.type = json.getString("type");
        if (!json.isNull("grade"))
            this.grade = json.getString("grade");
        if (!json.isNull("periodAll"))
            this.periodAll = json.getInt("periodAll");
        if (!json.isNull("periodResidue"))
            this.periodResidue = json.getInt("periodResidue");
    }

    /**
     * Copies each of the six fields through its getter and setter; only these fields are copied,
     * and nothing is read from the base class.
     */
    public PeriodEntity copy() {
        PeriodEntity subjectEntity = new PeriodEntity();
        subjectEntity.setId(getId());
        subjectEntity.setCurriculumName(getCurriculumName());
        subjectEntity.setGrade(getGrade());
        subjectEntity.setPeriodAll(getPeriodAll());
        subjectEntity.setPeriodResidue(getPeriodResidue());
        subjectEntity.setType(getType());
        return subjectEntity;
    }
}
