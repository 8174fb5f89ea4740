package com.renrarix.android.eduonline.room.vm.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件转换任务
 *
 * The task a conversion request creates, and its progress: convertStatus is Waiting, Converting,
 * Finished, Fail or NotFound; each converted page is at prefix + conversionFileUrl.
 */
public class NetlessConvert {

    private String taskUUID;
    private String convertStatus;
    private int convertedPercentage;
    private String prefix;
    private List<NetlessConvertTask.File> convertedFileList = new ArrayList<>();

    public String getTaskUUID() {
        return taskUUID;
    }

    public void setTaskUUID(String taskUUID) {
        this.taskUUID = taskUUID;
    }

    public String getConvertStatus() {
        return convertStatus;
    }

    public void setConvertStatus(String convertStatus) {
        this.convertStatus = convertStatus;
    }

    public int getConvertedPercentage() {
        return convertedPercentage;
    }

    public void setConvertedPercentage(int convertedPercentage) {
        this.convertedPercentage = convertedPercentage;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public List<NetlessConvertTask.File> getConvertedFileList() {
        return convertedFileList;
    }

    public void setConvertedFileList(List<NetlessConvertTask.File> convertedFileList) {
        this.convertedFileList = convertedFileList;
    }
}
