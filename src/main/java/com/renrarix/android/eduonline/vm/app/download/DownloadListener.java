/*
 * Callbacks for a download's progress, given a current size and a total length, and for its
 * success or failure.
 */
package com.renrarix.android.eduonline.vm.app.download;

public interface DownloadListener {

    public void progress(long currentSize, long length);

    public void success();

    public void failure();

}
