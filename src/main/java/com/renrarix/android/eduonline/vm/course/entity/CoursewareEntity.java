package com.renrarix.android.eduonline.vm.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrarix.android.eduonline.vm.BaseEntity;

/**
 * 课件：编号与名称
 */
public class CoursewareEntity extends BaseEntity implements Parcelable {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CoursewareEntity() {
    }

    protected CoursewareEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoursewareEntity> CREATOR = new Creator<CoursewareEntity>() {
        @Override
        public CoursewareEntity createFromParcel(Parcel in) {
            return new CoursewareEntity(in);
        }

        @Override
        public CoursewareEntity[] newArray(int size) {
            return new CoursewareEntity[size];
        }
    };

    /**
     * 同一编号即同一课件（选中的课件经Intent传回后仍能对上列表中的课件）
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CoursewareEntity && id != null && id.equals(((CoursewareEntity) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
