/*
 * Prefetches media for a WebView instead of answering it. If the uri has no local file and does
 * not contain ".mp4", a background thread downloads it through SmallFileDownloadHelp.
 * getResponseModel returns null in every case.
 */
package com.zalrerex.sdk.offline.command;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.offline.FileUtils;
import com.zalrerex.sdk.offline.OfflineConstant;
import com.zalrerex.sdk.offline.http.SmallFileDownloadHelp;
import com.zalrerex.sdk.offline.mode.ResponseModel;

/**
 * @description 针对 webView 获取多媒体资源文件
 */
public class MediaRequestCmdForWebView extends AbstractBasicCommand {
    private Context mContext;

    public MediaRequestCmdForWebView(Context context) {
        mContext = context;
    }

    @Override
    ResponseModel getResponseModel() {
        if (requestModel != null) {
            final String uri = requestModel.getUri();

            if (!TextUtils.isEmpty(uri)) {
                // The video check is a substring test, so a uri containing ".mp4" anywhere,
                // including its query, is never prefetched.
                if (FileUtils.hasFileInLocalStore(mContext, uri) == null && !uri.contains(OfflineConstant.Mp4_Type)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SmallFileDownloadHelp.getInstance();
                            SmallFileDownloadHelp.downloadFile(uri);
                        }
                    }).start();
                }
            }
        }
        return null;
    }

    @Override
    void extraSetting() {

    }
}
