package com.renrarix.android.eduonline.courseware.vm.http;

/**
 * Fields every file-adding request carries: the caller's token, the course the file is added to
 * (locationId, the course id), the file's name, where it was uploaded (path) and its md5.
 * Subclasses add what their kind of file needs.
 */
public abstract class QAddAbstractFile {

    private String token;
    private String locationId;
    private String fileName;
    private String path;
    private String md5;

    public QAddAbstractFile() {
    }

    public QAddAbstractFile(String token, String fileName, String path, String md5) {
        this.token = token;
        this.fileName = fileName;
        this.path = path;
        this.md5 = md5;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
