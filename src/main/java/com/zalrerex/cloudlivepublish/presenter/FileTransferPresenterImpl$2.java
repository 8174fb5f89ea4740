package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.interfaces.IFileTransfer;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Uploads the prepared pictures as a document named after the live course; results go to
 * FileTransferPresenterImpl$2$1.
 */
class FileTransferPresenterImpl$2 implements Consumer<List<String>> {
    FileTransferPresenterImpl presenter;
    IFileTransfer.UpdateImageCallback callback;
    private CourseBean course;

    FileTransferPresenterImpl$2(FileTransferPresenterImpl presenter, CourseBean course, IFileTransfer.UpdateImageCallback callback) {
        this.presenter = presenter;
        this.course = course;
        this.callback = callback;
    }

    @Override
    public void accept(List<String> files) throws Exception {
        String docName = course == null ? "" : course.courseName;
        this.presenter.fileTransfer.uploadFiles(docName, files, new FileTransferPresenterImpl$2$1(this));
    }
}
