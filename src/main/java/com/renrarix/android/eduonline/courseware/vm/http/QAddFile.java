package com.renrarix.android.eduonline.courseware.vm.http;

/**
 * Request payload for adding a plain file, serialized into the addFile body: type 1 is audio, 2
 * video.
 */
public class QAddFile extends QAddAbstractFile {

    private int type;

    public QAddFile() {
    }

    public QAddFile(String token, String fileName, String path, String md5, int type) {
        super(token, fileName, path, md5);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
