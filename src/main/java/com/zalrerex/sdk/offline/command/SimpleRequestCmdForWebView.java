/*
 * Answers a WebView request from local storage. The uri is resolved to a stored file, with older
 * sdkVersion values tried for 2.5 requests. The file is opened as the body, and its MIME type is
 * set from its name. Response headers are rebuilt from the copy saved with the file or, failing
 * that, from SharedPreferences. A null result means no usable file was found.
 */
package com.zalrerex.sdk.offline.command;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.offline.FileUtils;
import com.zalrerex.sdk.offline.mode.ResponseModel;
import com.zalrerex.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 针对 webView 获取静态文件
 */
public class SimpleRequestCmdForWebView extends AbstractBasicCommand {
    private Context context;

    public SimpleRequestCmdForWebView(Context context) {
        this.context = context;
    }

    @Override
    ResponseModel getResponseModel() {
        ResponseModel responseModel = new ResponseModel();
        try {
            if (requestModel != null) {
                String uri = requestModel.getUri();
                if (!TextUtils.isEmpty(uri)) {
                    File saveFile = FileUtils.hasFileInLocalStore(context, uri);
                    // 版本兼容
                    if ((saveFile == null || !saveFile.exists()) && uri.contains("&sdkVersion=2.5")) {
                        // Everything after "sdkVersion=" is cut before the new version is
                        // appended, so later parameters drop out: "a.js?x=1&sdkVersion=2.5&t=9"
                        // becomes "a.js?x=1&sdkVersion=2.4".
                        String newUrl = uri.substring(0, uri.indexOf("sdkVersion=") + "sdkVersion=".length()) + "2.4";
                        saveFile = FileUtils.hasFileInLocalStore(context, newUrl);
                        if (saveFile == null || !saveFile.exists()) {
                            newUrl = newUrl.substring(0, newUrl.indexOf("sdkVersion=") + "sdkVersion=".length()) + "2.3";
                            saveFile = FileUtils.hasFileInLocalStore(context, newUrl);
                            if (saveFile == null || !saveFile.exists()) {
                                newUrl = newUrl.substring(0, newUrl.indexOf("sdkVersion=") + "sdkVersion=".length()) + "2.1";
                                saveFile = FileUtils.hasFileInLocalStore(context, newUrl);
                            }
                        }
                    }
                    if (saveFile != null && saveFile.exists()) {
                        // If the file has vanished since the existence check, the
                        // FileNotFoundException is caught below and null is returned.
                        FileInputStream fileInputStream = new FileInputStream(saveFile);
                        responseModel.setInputStream(fileInputStream);
                        responseModel.setMime(FileUtils.matchMimeByName(saveFile.getName()));
                        String saveFileHeader = FileUtils.getSaveFileHeader(saveFile);
                        if (TextUtils.isEmpty(saveFileHeader)) {
                            // The SharedPreferences entry is keyed by the file's absolute path. A
                            // hit is copied back into the file store and is also used for this
                            // response.
                            saveFileHeader = SharedPreferencesUtil.getString(context, "ResponseHeader", saveFile.getAbsolutePath());
                            if (!TextUtils.isEmpty(saveFileHeader)) {
                                FileUtils.saveStringToFile(saveFile, saveFileHeader);
                            }
                        }
                        Map<String, String> responseHeader = new HashMap<>();
                        if (!TextUtils.isEmpty(saveFileHeader)) {
                            // Stored headers are comma-separated Name:Value pairs, and only the
                            // first two colon-split parts are kept. So
                            // "Content-Type:text/css,ETag:abc" yields two entries, and an item
                            // without a colon is skipped.
                            String[] headerItems = saveFileHeader.split(",");
                            for (int i = 0; i < headerItems.length; i++) {
                                if (!TextUtils.isEmpty(headerItems[i])) {
                                    String[] headerItem = headerItems[i].split(":");
                                    if (headerItem.length == 1) {
                                        continue;
                                    }
                                    // Any header name containing Transfer-Encoding or X-Android is
                                    // left out of the replayed headers.
                                    if (headerItem[0].contains("Transfer-Encoding")) {
                                        continue;
                                    }
                                    if (headerItem[0].contains("X-Android")) {
                                        continue;
                                    }
                                    responseHeader.put(headerItem[0], headerItem[1]);
                                }
                            }
                        }
                        responseModel.setHeader(responseHeader);
                        return responseModel;
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Reached when the request or uri is empty, when no version of the file exists, or when
        // opening the file failed.
        return null;
    }

    @Override
    void extraSetting() {
    }
}
