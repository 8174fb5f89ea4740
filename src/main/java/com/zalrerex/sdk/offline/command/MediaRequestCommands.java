/*
 * Serves a stored media file with byte-range and conditional-request support. Through the base
 * class, extraSetting first caches the request headers and the resolved local file in fields.
 * getResponseModel then calls serverFile only when that file exists, and returns null otherwise.
 * serverFile answers 416 for a range starting at or past the end, and 206 for other ranges. A
 * matching If-None-Match gets 304, and any other request gets 200 with the whole file. Headers
 * saved for the file are merged in last.
 */
package com.zalrerex.sdk.offline.command;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.offline.FileUtils;
import com.zalrerex.sdk.offline.mode.RequestModel;
import com.zalrerex.sdk.offline.mode.ResponseModel;
import com.zalrerex.utils.SharedPreferencesUtil;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 媒体文件响应命令，从本地存储读取文件，支持 Range 分段请求
 */
public class MediaRequestCommands extends AbstractBasicCommand {
    /**
     * Holds the request headers for the current call; serverFile looks keys up by lowercase name.
     */
    private Map<String, String> header = null;
    /**
     * Holds the stored file for the current call, or null when the uri has no local copy.
     */
    private File file = null;
    Context context = null;

    public MediaRequestCommands(Context context) {
        this.context = context;
    }

    @Override
    public ResponseModel getServerResponse(RequestModel requestModel) {
        return super.getServerResponse(requestModel);
    }

    @Override
    void extraSetting() {
        if (requestModel == null) {
            return;
        }
        header = requestModel.getHeader();
        String saveFileName = requestModel.getUri();
        file = FileUtils.hasFileInLocalStore(context, saveFileName);

    }

    @Override
    ResponseModel getResponseModel() {
        if (file != null && file.exists()) {
            return serverFile();
        }
        return null;
    }

    /**
     * 返回本地存储的文件
     */
    private ResponseModel serverFile() {
        if (file == null) {
            return null;
        }

        ResponseModel responseModel = new ResponseModel();
        Map<String, String> responseHeader = new HashMap<String, String>();
        //根据文件名，适配请求mime类型
        responseModel.setMime(FileUtils.matchMimeByName(file.getName()));
        try {
            // The ETag is the hex hashCode of the path, modification time and length concatenated,
            // so it changes when the time or size changes, barring hash collisions.
            String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + file.length()).hashCode());
            long startFrom = 0;
            long endAt = -1;
            String range = null;
            if (header != null) {
                range = header.get("range");
            }

            if (range != null) {
                // Only the "start-end" form sets values. For "bytes=-500" the dash is at index 0,
                // so startFrom stays 0, endAt stays -1, and the file is served from its first
                // byte.
                if (range.startsWith("bytes=")) {
                    range = range.substring("bytes=".length());
                    int minus = range.indexOf('-');
                    try {
                        if (minus > 0) {
                            startFrom = Long.parseLong(range.substring(0, minus));
                            // For an open end such as "bytes=100-", startFrom is already 100 when
                            // parsing the empty end throws, so endAt stays -1 and is widened
                            // below.
                            endAt = Long.parseLong(range.substring(minus + 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            long fileLen = file.length();
            if (range != null && startFrom >= 0) {
                // A start at or past the length, such as "bytes=1000-" on a 1000-byte file, gets
                // 416 with an empty body and the total size in Content-Range.
                if (startFrom >= fileLen) {
                    responseHeader.put("Accept-Ranges", "bytes");
                    responseHeader.put("Content-Range", "bytes 0-0/" + fileLen);
                    responseModel.setStatusCode(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE);
                    responseModel.setMime("text/plain");
                    responseModel.setInputStream(new ByteArrayInputStream("".getBytes("UTF-8")));
                } else {
                    if (endAt < 0) {
                        // For a 1000-byte file and "bytes=100-", endAt becomes 999 and the length
                        // becomes 900.
                        endAt = fileLen - 1;
                    }
                    long newLen = endAt - startFrom + 1;
                    if (newLen < 0) {
                        // A reversed range such as 500-100 gives -399, which is clamped to zero.
                        newLen = 0;
                    }

                    final long dataLen = newLen;
                    FileInputStream fis = new FileInputStream(file) {
                        @Override
                        public int available() throws IOException {
                            return (int) dataLen;
                        }
                    };
                    // Skipping moves the stream to the first requested byte before it is handed to
                    // the model.
                    fis.skip(startFrom);
                    responseHeader.put("Accept-Ranges", "bytes");
                    responseHeader.put("Content-Length", "" + dataLen);
                    responseHeader.put("Content-Range", "bytes " + startFrom + "-" + endAt + "/" + fileLen);

                    responseModel.setStatusCode(NanoHTTPD.Response.Status.PARTIAL_CONTENT);
                    responseModel.setInputStream(fis);
                }

            } else if (etag.equals(header.get("if-none-match"))) {
                responseHeader.put("Accept-Ranges", "bytes");
                responseModel.setStatusCode(NanoHTTPD.Response.Status.NOT_MODIFIED);
                responseModel.setInputStream(new ByteArrayInputStream("".getBytes("UTF-8")));
            } else {
                responseModel.setStatusCode(NanoHTTPD.Response.Status.OK);
                responseModel.setInputStream(new FileInputStream(file));
                responseHeader.put("Accept-Ranges", "bytes");
                responseHeader.put("Content-Length", "" + fileLen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * 尝试获取本地存储的响应头
         */
        String headerString = FileUtils.getSaveFileHeader(file);
        /**
         * 文件存储失败再去sp取
         */
        if (TextUtils.isEmpty(headerString)) {
            // This fallback is written back to the file store but is not parsed into this
            // response's headers.
            String string = SharedPreferencesUtil.getString(context, "ResponseHeader", file.getAbsolutePath());
            if (!TextUtils.isEmpty(string)) {
                FileUtils.saveStringToFile(file, string);
            }
        } else {
            String[] saveHeaders = headerString.split(",");
            for (int i = 0; i < saveHeaders.length; i++) {
                if (!TextUtils.isEmpty(saveHeaders[i])) {
                    String[] headerItem = saveHeaders[i].split(":");
                    /**
                     * 避免重复设置
                     */
                    if (headerItem.length == 1) {
                        continue;
                    }
                    // Stored Accept-Ranges and Content-Length are skipped so the values computed
                    // above for the file or range stay in place.
                    if (headerItem[0].equals("Accept-Ranges") || headerItem[0].equals("Content-Length")) {
                        continue;
                    }
                    responseHeader.put(headerItem[0], headerItem[1]);
                }
            }
        }
        responseModel.setHeader(responseHeader);

        return responseModel;
    }

    /**
     * Builds a chunked NanoHTTPD response from a stream, adding byte-range and permissive
     * cross-origin headers, without going through ResponseModel.
     */
    private NanoHTTPD.Response createResponse(NanoHTTPD.Response.Status status, String mimeType, InputStream message) {
        NanoHTTPD.Response res = NanoHTTPD.newChunkedResponse(status, mimeType, message);
        res.addHeader("Accept-Ranges", "bytes");

        res.addHeader("Access-Control-Allow-Origin", "*");
        res.addHeader("Access-Control-Allow-Credentials", "true");
        res.addHeader("Access-Control-Allow-Methods", "*");
        return res;
    }

    /**
     * Adds the same headers as the stream version, but builds a fixed-length text body.
     */
    private NanoHTTPD.Response createResponse(NanoHTTPD.Response.Status status, String mimeType, String message) {
        NanoHTTPD.Response res = NanoHTTPD.newFixedLengthResponse(status, mimeType, message);
        res.addHeader("Accept-Ranges", "bytes");
        res.addHeader("Access-Control-Allow-Origin", "*");
        res.addHeader("Access-Control-Allow-Credentials", "true");
        res.addHeader("Access-Control-Allow-Methods", "*");
        return res;
    }

    private NanoHTTPD.Response getResponse(String uri) {
        return createResponse(NanoHTTPD.Response.Status.OK, "text/plain", uri);
    }
}
