package com.renrarix.android.eduonline.courseware.vm.pojo;

/**
 * 课件
 *
 * type 0 is a converted document, 1 audio, 2 video; status 0 converting, 1 converted, 2 failed.
 * taskUuid and convertType name the conversion task of a document; progress is its percentage.
 */
public class Courseware {

    private int id;
    private String name;
    private int type;
    private int status;
    private int progress;
    private String taskUuid;
    private String convertType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTaskUuid() {
        return taskUuid;
    }

    public void setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid;
    }

    public String getConvertType() {
        return convertType;
    }

    public void setConvertType(String convertType) {
        this.convertType = convertType;
    }
}
