/*
 * Serves a request straight from local storage with status 200. The uri is resolved to a stored
 * regular file, which is opened as the body and given a MIME type. Headers are rebuilt from the
 * copy saved with the file or, failing that, from SharedPreferences. A missing request, a missing
 * file, a directory or any exception yields null.
 */
package com.zalrerex.sdk.offline.command;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalrerex.sdk.offline.FileUtils;
import com.zalrerex.sdk.offline.OfflineConstant;
import com.zalrerex.sdk.offline.mode.RequestModel;
import com.zalrerex.sdk.offline.mode.ResponseModel;
import com.zalrerex.utils.SharedPreferencesUtil;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 简易浏览器请求调用
 */
public class SimpleRequestCommands extends AbstractBasicCommand {
    private final String TAG = "SimpleRequestCommands";
    private Context context;

    public SimpleRequestCommands(Context context){
        this.context = context;
    }

    @Override
    public ResponseModel getServerResponse(RequestModel requestModel) {
        return super.getServerResponse(requestModel);
    }

    @Override
    ResponseModel getResponseModel() {
        if( requestModel == null){
            return null;
        }
        ResponseModel responseModel = new ResponseModel();
        try{
            String uri = requestModel.getUri();
            File localStoreFile = FileUtils.hasFileInLocalStore(context, uri);
            // Directories are rejected because a FileInputStream cannot be opened on them.
            if(localStoreFile != null && !localStoreFile.isDirectory() && localStoreFile.exists()){
                FileInputStream fileInputStream = new FileInputStream(localStoreFile);
                //根据文件名，适配请求mime类型
                String stored_file_name = localStoreFile.getName();
                String _mime = FileUtils.matchMimeByName(stored_file_name);
                // Names are matched as substrings, so a stored file named "questions.txt" or
                // "playback_1.js" is sent as application/json whatever matchMimeByName returns.
                String mime = ( stored_file_name.contains("playback") ||
                                stored_file_name.contains("questions") ||
                                stored_file_name.contains("heartbeat") ||
                                stored_file_name.contains("commands")) ? OfflineConstant.Js_Mime_Second : _mime;
                responseModel.setStatusCode(NanoHTTPD.Response.Status.OK);
                responseModel.setMime(mime);
                responseModel.setInputStream(fileInputStream);
                /**
                 * 尝试获取本地存储的响应头
                 */
                String headerString = FileUtils.getSaveFileHeader(localStoreFile);
                /**
                 * 文件存储失败再去sp取
                 */
                if( TextUtils.isEmpty(headerString)){
                    // The fallback is keyed by the file's absolute path. It is used for this
                    // response and written back into the file store.
                    headerString = SharedPreferencesUtil.getString(context, "ResponseHeader", localStoreFile.getAbsolutePath());
                    if( !TextUtils.isEmpty(headerString)){
                        FileUtils.saveStringToFile(localStoreFile, headerString);
                    }
                }
                Map<String, String> responseHeader = new HashMap<>();
                if( !TextUtils.isEmpty(headerString)){
                    // Each comma-separated Name:Value item becomes one header. For example,
                    // "Cache-Control:no-cache,ETag:abc" puts both into the map.
                    String[] split = headerString.split(",");
                    for( int i=0; i<split.length; i++){
                        if( !TextUtils.isEmpty(split[i])){
                            String[] headerItem = split[i].split(":");
                            /**
                             * 跳过无值项以及 Transfer-Encoding、X-Android 响应头
                             */
                            if (headerItem.length == 1) {
                                continue;
                            }
                            if( headerItem[0].contains("Transfer-Encoding") ){
                                continue;
                            }
                            if( headerItem[0].contains("X-Android")){
                                continue;
                            }
                            responseHeader.put(headerItem[0], headerItem[1]);
                        }
                    }
                }

                responseModel.setHeader(responseHeader);
            }else{
                return null;
            }
        }catch (Exception x){
            // Any exception, including a failed file open, is logged with its message only and
            // turned into null.
            Log.d(TAG, "return local file exception : " + x.getMessage());
            return null;
        }
        return responseModel;
    }
}
