/*
 * Request payload for adding a courseware item: it passes key, file name, path and md5 to
 * QAddAbstractFile and adds a convert type and task uuid.
 */
package com.renrarix.android.eduonline.courseware.vm.http;

public class QAddCourseware extends QAddAbstractFile {

    private String convertType;
    private String taskUuid;

    public QAddCourseware() {
    }

    /**
     * VMCourseware passes null for md5 and sets the location id afterwards through the inherited
     * setter.
     */
    public QAddCourseware(String key, String fileName, String path, String md5, String convertType,
            String taskUuid) {
        super(key, fileName, path, md5);
        this.convertType = convertType;
        this.taskUuid = taskUuid;
    }

    public String getConvertType() {
        return convertType;
    }

    public void setConvertType(String convertType) {
        this.convertType = convertType;
    }

    public String getTaskUuid() {
        return taskUuid;
    }

    public void setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid;
    }
}
