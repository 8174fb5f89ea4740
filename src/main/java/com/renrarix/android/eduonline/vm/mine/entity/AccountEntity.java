package com.renrarix.android.eduonline.vm.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrarix.android.eduonline.vm.BaseEntity;

/**
 * 账户：登录返回的用户信息（type为t老师、s学生），token为登录凭证；学生资料带学校与年级，otherInfo为被订阅信息；可放入Intent（如选中的学生列表）
 */
public class AccountEntity extends BaseEntity implements Parcelable {

    private String id;

    private String token;

    private String type;

    private String mobile;

    private String name;

    private String avatar;

    private String gender;

    private String genderName;

    private String schoolName;

    private String grade;

    private String gradeName;

    private OtherInfo otherInfo;

    private int agoraId;

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AccountEntity() {
    }

    protected AccountEntity(Parcel in) {
        id = in.readString();
        token = in.readString();
        type = in.readString();
        mobile = in.readString();
        name = in.readString();
        avatar = in.readString();
        gender = in.readString();
        genderName = in.readString();
        schoolName = in.readString();
        grade = in.readString();
        gradeName = in.readString();
        if (in.readInt() == 1) {
            otherInfo = new OtherInfo();
            otherInfo.subscribedNum = in.readInt();
            otherInfo.isSubscribe = in.readInt();
        }
        agoraId = in.readInt();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(type);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(gender);
        dest.writeString(genderName);
        dest.writeString(schoolName);
        dest.writeString(grade);
        dest.writeString(gradeName);
        dest.writeInt(otherInfo == null ? 0 : 1);
        if (otherInfo != null) {
            dest.writeInt(otherInfo.subscribedNum);
            dest.writeInt(otherInfo.isSubscribe);
        }
        dest.writeInt(agoraId);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountEntity> CREATOR = new Creator<AccountEntity>() {
        @Override
        public AccountEntity createFromParcel(Parcel in) {
            return new AccountEntity(in);
        }

        @Override
        public AccountEntity[] newArray(int size) {
            return new AccountEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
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

    public int getAgoraId() {
        return agoraId;
    }

    public void setAgoraId(int agoraId) {
        this.agoraId = agoraId;
    }

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(OtherInfo otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * 订阅信息：订阅人数与当前用户是否已订阅（1已订阅，0未订阅）
     */
    public static class OtherInfo extends BaseEntity {
        public int subscribedNum;
        public int isSubscribe;
    }
}
