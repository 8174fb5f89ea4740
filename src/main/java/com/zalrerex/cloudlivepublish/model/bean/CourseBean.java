/*
 * Describes one course as delivered in JSON, with status codes and start and end times. The two
 * detailed time strings are turned into millisecond values on first request and cached in private
 * fields, so later calls skip the conversion.
 */
package com.zalrerex.cloudlivepublish.model.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zalrerex.common.utils.TimeUtils;

import java.io.Serializable;

public class CourseBean implements Serializable {
    /**等待开始状态**/
    public static final int BEFORE_STATUS = 1;
    /**正在上课状态**/
    public static final int TIMEING_STATUS = 2;
    /**上课时间已过**/
    public static final int TIME_OUT_STATUS = 3;
    private static final long serialVersionUID = -9172433130465821616L;
    /**
     * courseId : 2
     * courseName : 这里是课程名称
     * bid : 1
     * modeType : 1
     */

    @SerializedName("course_id")
    public String courseId;
    @SerializedName("course_name")
    public String courseName;
    /**当前课程状态**/
    public int status;
    public int bid;
    @SerializedName("mode_type")
    public int modeType;
    /**开课时间**/
    @SerializedName("start_time")
    public String startTime;
    /**结束时间**/
    @SerializedName("end_time")
    public String endTime;
    /**详细开课时间**/
    @SerializedName("start_time_detail")
    public String detailStratTime;
    /**详细结束时间**/
    @SerializedName("end_time_detail")
    public String detailEndTime;

    /**
     * Zero doubles as the not-yet-converted marker for the two getters below.
     */
    private long  lStartTime = 0l;
    private long  lEndTime = 0l;

    public static CourseBean objectFromData(String str) {


        return new Gson().fromJson(str, CourseBean.class);
    }

    public int getBid() {
        return bid;
    }

    /** 获取结束时间 毫秒值 **/
    public long getLongEndTime(){
        // Converts detailEndTime only while the cache holds 0; if the conversion itself yields 0,
        // nothing sticks and every call converts again.
        if(lEndTime==0) lEndTime = TimeUtils.formatStringTime(detailEndTime);
        return lEndTime;
    }

    /** 获取开课时间 毫秒值**/
    public long getLongStartTime(){
        // Same lazy rule, using detailStratTime; once a nonzero value is stored, later changes to
        // detailStratTime are not picked up.
        if(lStartTime==0) lStartTime = TimeUtils.formatStringTime(detailStratTime);
        return lStartTime;
    }
    public void setBid(int bid) {
        this.bid = bid;
    }
}
