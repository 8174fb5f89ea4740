package com.renrarix.android.eduonline.vm.course.entity;

import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

import java.util.ArrayList;
import java.util.List;

import com.renrarix.android.eduonline.vm.BaseEntity;

/**
 * 课程：type 1直播课、3互动课；status 1未开始、2进行中、3已结束；时间为毫秒
 */
public class CourseEntity extends BaseEntity {

    private String id;

    private String title;

    private int type;

    private String status;

    private long reserveStartTime;

    private long reserveEndTime;

    private long uploadDate;

    private String teacherName;

    private AccountEntity teacher;

    private String coverPic;

    private double price;

    private int onlineNumber;

    private String packageId;

    private String videoUrl;

    private List<CoursewareEntity> coursewares = new ArrayList<>();

    private List<AccountEntity> students = new ArrayList<>();

    private ChatRoomEntity chatRoom;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getReserveStartTime() {
        return reserveStartTime;
    }

    public void setReserveStartTime(long reserveStartTime) {
        this.reserveStartTime = reserveStartTime;
    }

    public long getReserveEndTime() {
        return reserveEndTime;
    }

    public void setReserveEndTime(long reserveEndTime) {
        this.reserveEndTime = reserveEndTime;
    }

    public long getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(long uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public AccountEntity getTeacher() {
        return teacher;
    }

    public void setTeacher(AccountEntity teacher) {
        this.teacher = teacher;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getOnlineNumber() {
        return onlineNumber;
    }

    public void setOnlineNumber(int onlineNumber) {
        this.onlineNumber = onlineNumber;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<CoursewareEntity> getCoursewares() {
        return coursewares;
    }

    public void setCoursewares(List<CoursewareEntity> coursewares) {
        this.coursewares = coursewares;
    }

    public List<AccountEntity> getStudents() {
        return students;
    }

    public void setStudents(List<AccountEntity> students) {
        this.students = students;
    }

    public ChatRoomEntity getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(ChatRoomEntity chatRoom) {
        this.chatRoom = chatRoom;
    }
}
