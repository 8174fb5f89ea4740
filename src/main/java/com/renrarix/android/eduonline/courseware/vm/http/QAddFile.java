package com.renrarix.android.eduonline.courseware.vm.http;

/**
 * Request payload for adding a plain file (audio or video), serialized into the addFile body.
 */
public class QAddFile extends QAddAbstractFile {

    private int locationId;

    public QAddFile() {
    }

    public QAddFile(String key, String fileName, String path, String md5, int locationId) {
        super(key, fileName, path, md5);
        this.locationId = locationId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
}
