package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.LocalDocInfoBean;

/**
 * Uploading local documents.
 */
public interface IUploadDoc {

    /** Told each time a document's upload status or progress changes. */
    interface IUploadObserver {
        void onUploadInfoChange(LocalDocInfoBean info);
    }
}
