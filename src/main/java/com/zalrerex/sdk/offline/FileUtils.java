/*
 * Maps playback web resource URLs to cache files under
 * OfflineConstant.playbackPathPrefix/playbackId and converts between file type markers and mime
 * strings. A lookup tries three naming layouts in turn: new with MD5 names, v2 with an MD5
 * subfolder, and old with raw names. It then retries all three with http and https swapped. When
 * no file exists, it hands the URL to DownLoadManager to fetch again. Other helpers store and read
 * per-file header text beside a cached file, delete cached files or whole directories, and report
 * free external storage. Static state shared across calls: the listener set and cleared by
 * setPlaybackListener and release, and the isPlaying flag that checkAndReloadFile recomputes on
 * each call.
 */
package com.zalrerex.sdk.offline;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ErrorEvent;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.offline.http.DownLoadManager;
import com.zalrerex.utils.MD5Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {
    /**
     * Matches optional ampersands followed by "_=" and word characters, e.g. "&_=12345" in
     * "a.php?x=1&_=12345", so such parameters can be stripped before hashing.
     */
    private static Pattern cacheBustPattern = Pattern.compile("&*_=\\w+");
    private static PlaybackListener mListener;
    /**
     * Recomputed on each missing-file check; it decides whether a not-found error is reported.
     */
    private static boolean isPlaying;

    /**
     * 通过jsUrl 名称 匹配对应的 Mime 类型
     */
    public static String matchMimeByName(String url) {
        // Checks run in this order and the first substring found anywhere in the URL wins, so a
        // URL holding several markers gets the earliest type listed.
        if (url.contains(OfflineConstant.Js_Type)) {
            return OfflineConstant.Js_Mime;
        } else if (url.contains(OfflineConstant.Html_Type)) {
            return OfflineConstant.Html_Mime;
        } else if (url.contains(OfflineConstant.Png_Type)) {
            return OfflineConstant.Png_Mime;
        } else if (url.contains(OfflineConstant.Php_Type)) {
            return OfflineConstant.Php_Mime;
        } else if (url.contains(OfflineConstant.Css_Type)) {
            return OfflineConstant.Css_Mime;
        } else if (url.contains(OfflineConstant.Json_Type)) {
            return OfflineConstant.Json_Mime;
        } else if (url.contains(OfflineConstant.Xml_Tpye)) {
            return OfflineConstant.Xml_Mime;
        } else if (url.contains(OfflineConstant.Mp4_Type)) {
            return OfflineConstant.Mp4_Mime;
        } else if (url.contains(OfflineConstant.Jpg_Type)) {
            return OfflineConstant.Jpg_Mime;
        }
        // Null when no known marker appears; callers must handle it.
        return null;
    }

    /**
     * 通过 jsMime 匹配 mime名称
     */
    public static String matchTypeByMime(String mime) {
        // The order differs from matchMimeByName, and two mime strings map to the JS type; mime
        // must be non-null.
        if (mime.contains(OfflineConstant.Js_Mime) || mime.contains(OfflineConstant.Js_Mime_Second)) {
            return OfflineConstant.Js_Type;
        } else if (mime.contains(OfflineConstant.Mp4_Mime)) {
            return OfflineConstant.Mp4_Type;
        } else if (mime.contains(OfflineConstant.Html_Mime)) {
            return OfflineConstant.Html_Type;
        } else if (mime.contains(OfflineConstant.Png_Mime)) {
            return OfflineConstant.Png_Type;
        } else if (mime.contains(OfflineConstant.Php_Mime)) {
            return OfflineConstant.Php_Type;
        } else if (mime.contains(OfflineConstant.Jpg_Mime)) {
            return OfflineConstant.Jpg_Type;
        } else if (mime.contains(OfflineConstant.Css_Mime)) {
            return OfflineConstant.Css_Type;
        } else if (mime.contains(OfflineConstant.Json_Mime)) {
            return OfflineConstant.Json_Type;
        } else if (mime.contains(OfflineConstant.Xml_Mime)) {
            return OfflineConstant.Xml_Tpye;
        } else {
            return null;
        }
    }

    /**
     * 判断 此 url 是否是我们想拦截的域名
     */
    public static boolean checkUrlIsAvailable(int method, String url) {
        if (url.contains(".media-platform.example")
                || url.contains(".cnzz.com")
                || url.startsWith("data:")
                || url.contains("192.168.") // 局域网
                || url.contains("127.0.0.1")) {
            return true;
        } else {
            return method == 1 && (url.contains("203.0.113.64") || url.contains("203.0.113.128")); // 服务器 ip
        }
    }

    public static File hasFileInLocalStore(Context context, final String url, String playbackId) {
        return getLocalFile(context, url, playbackId);
    }

    /**
     * Uses the playback id held in OfflineConstant.playbackId.
     */
    public static File hasFileInLocalStore(Context context, final String url) {
        return getLocalFile(context, url);
    }

    private static File getLocalFile(Context context, final String url) {
        return getLocalFile(context, url, OfflineConstant.playbackId);
    }

    private static File getLocalFile(Context context, final String url, String playbackId) {
        // Statistics and heartbeat URLs are never mapped and never trigger a reload.
        if (TextUtils.isEmpty(url) || url.contains("q_stat.php") || url.contains("heartbeat.php") || url.contains("stats/play.html") || url.contains("stats.html"))
            return null;
        // Layouts are tried newest first. The returned File may be null or may not exist, so
        // callers must check exists().
        File file = getSaveFile(url, playbackId);
        if (null == file || !file.exists()) {
            file = getV2SaveFile(url, playbackId);
        }
        if (null == file || !file.exists()) {
            file = getOldSaveFile(url, playbackId);
        }
        if (null == file || !file.exists()) {
            String newUrl;
            if (url.contains("https://")) {
                newUrl = url.replace("https://", "http://");
            } else if (url.contains("http://")) {
                newUrl = url.replace("http://", "https://");
            } else {
                newUrl = url;
            }
            file = getSaveFile(newUrl, playbackId);
            if (null == file || !file.exists()) {
                file = getV2SaveFile(newUrl, playbackId);
            }
            if (null == file || !file.exists()) {
                file = getOldSaveFile(newUrl, playbackId);
            }
        }

        // 如果本地文件未找到 则调用资源加载接口
        if (!url.contains(".mp4")) {
            checkAndReloadFile(context, playbackId, file, url);
        }
        return file;
    }

    /**
     * 取出一个文件的File对象
     */
    public static File getSaveFile(String url, String playbackId) {
        if (TextUtils.isEmpty(url)) return null;
        if (
                url.contains("q_stat.php") ||
                        url.contains("heartbeat.php")
                        || url.contains("stats/play.html")
                        || url.contains("stats.html")) return null;

        int beginName = url.lastIndexOf("?");
        int nameStart = url.lastIndexOf('/') + 1;
        String filePath;
        if (beginName > nameStart) {
            filePath = MD5Utils.getMd5String(url.substring(nameStart, beginName));
        } else {
            filePath = MD5Utils.getMd5String(url.substring(nameStart, url.length()));
        }
        // The directory is the path after the first ".com", or the whole path before the last
        // slash when no ".com" comes before that slash.
        int begin = url.indexOf(".com");
        int end = url.lastIndexOf("/");
        String directory = url.substring(begin > -1 && (end == -1 || begin < end) ? begin + ".com".length() : 0, end == -1 ? url.length() : end);
        String newPath = OfflineConstant.playbackPathPrefix + "/" + playbackId + directory;
        String md5Str = "";
        // Pages needing authentication get an extra subfolder named by the MD5 of the URL.
        // Everything from "&sdkVersion" onward and all cache-bust parameters are removed first, so
        // reloads that differ only in those parts share one folder.
        if (url.contains(".php") || url.contains("playback.html")) { // 如果有鉴权
            String tmpString;
            if (url.contains("&sdkVersion")) {
                tmpString = url.substring(0, url.indexOf("&sdkVersion"));
            } else {
                tmpString = url;
            }
            Matcher matcher = cacheBustPattern.matcher(tmpString);
            while (matcher.find()) {
                // replace removes every occurrence of the matched text, not just the one at the
                // match position.
                tmpString = tmpString.replace(matcher.group(), "");
            }

            md5Str = "/" + MD5Utils.getMd5String(tmpString);
        }
        newPath += (TextUtils.isEmpty(md5Str) ? "" : md5Str);

        Log.e("File", newPath);

        File directoryFile = new File(newPath);
        // Lookups create the directory as a side effect even when the file is then found missing.
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }
        return new File(directoryFile, filePath);
    }

    /**
     * v2 版本新的资源存放规则 不含鉴权采用原地址拼接加 MD5值
     */
    public static File getV2SaveFile(String url, String playbackId) {
        if (TextUtils.isEmpty(url)) return null;
        if (
                url.contains("q_stat.php") ||
                        url.contains("heartbeat.php") ||
                        url.contains("stats/play.html")
                        || url.contains("stats.html")) return null;

        // Same file-name rule as getSaveFile; only the folder layout differs.
        int beginName = url.lastIndexOf("?");
        int nameStart = url.lastIndexOf('/') + 1;
        String filePath;
        if (beginName > nameStart) {
            filePath = MD5Utils.getMd5String(url.substring(nameStart, beginName));
        } else {
            filePath = MD5Utils.getMd5String(url.substring(nameStart, url.length()));
        }
        int begin = url.indexOf(".com");
        int end = url.lastIndexOf("/");
        String directory = url.substring(begin > -1 && (end == -1 || begin < end) ? begin + ".com".length() : 0, end == -1 ? url.length() : end);
        String newPath = OfflineConstant.playbackPathPrefix + "/" + playbackId + directory;
        String md5Str = "";
        String tmpString = "";
        // The v2 layout always adds an MD5 subfolder. Authenticated URLs are cleaned as in
        // getSaveFile, others lose their query, and a URL with no '?' is hashed whole.
        if (url.contains(".php") || url.contains("playback.html")) { // 如果有鉴权
            if (url.contains("&sdkVersion")) {
                tmpString = url.substring(0, url.indexOf("&sdkVersion"));
            } else {
                tmpString = url;
            }
            Matcher matcher = cacheBustPattern.matcher(tmpString);
            while (matcher.find()) {
                tmpString = tmpString.replace(matcher.group(), "");
            }

        } else if (beginName > 0) {
            tmpString = url.substring(0, beginName);
        } else {
            tmpString = url;
        }
        if (tmpString.contains(".mp4")) {
            begin = url.indexOf(".com");
            tmpString = tmpString.substring(begin > -1 ? begin + ".com".length() : 0, tmpString.length());
        }
        md5Str = "/" + MD5Utils.getMd5String(tmpString);
        // md5Str is never empty at this point, so the subfolder is always appended.
        newPath += (TextUtils.isEmpty(md5Str) ? "" : md5Str);


        File directoryFile = new File(newPath);
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }
        return new File(directoryFile, filePath);
    }

    /**
     * 取出一个文件的old File对象 正常存储路径规则为 根目录+ACCESS_TOKEN 的 MD5 或者根目录 为了兼容旧的版本做的改动
     */
    public static File getOldSaveFile(String url, String playbackId) {
        if (TextUtils.isEmpty(url)) return null;
        if (
                url.contains("q_stat.php") ||
                        url.contains("heartbeat.php")
                        || url.contains("stats/play.html")
                        || url.contains("stats.html")) return null;

        // Unlike the other layouts, the old layout keeps the file name raw rather than hashed.
        int beginName = url.lastIndexOf("?");
        int nameStart = url.lastIndexOf('/') + 1;
        String filePath;
        if (beginName > nameStart) {
            filePath = url.substring(nameStart, beginName);
        } else {
            filePath = url.substring(nameStart, url.length());
        }
        int begin = url.indexOf(".com");
        int end = url.lastIndexOf("/");
        String directory = url.substring(begin > -1 && (end == -1 || begin < end) ? begin + ".com".length() : 0, end == -1 ? url.length() : end);
        String newPath = OfflineConstant.playbackPathPrefix + "/" + playbackId + directory;
        // The token runs from "access_token=" to the last '&', or to the end when that '&' comes
        // earlier. Examples: "?a=1&access_token=T" → "T"; "?access_token=T&b=2&c=3" → "T&b=2".
        if (url.contains("access_token=")) {
            int start = url.indexOf("access_token=") + "access_token=".length();
            end = url.lastIndexOf("&");
            String md5Str = MD5Utils.getMd5String(start > end ? url.substring(start, url.length()) : url.substring(start, end));
            newPath += "/" + md5Str;
        }

        File directoryFile = new File(newPath);
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }
        return new File(directoryFile, filePath);
    }

    /**
     * 删除一个文件
     */
    public static boolean hasFileAndDelete(String url, String domain) {
        // The separator is chosen by which OfflineConstant value the URL contains; domain is used
        // as the playback id of the new layout.
        if (url.contains(OfflineConstant.networkHost)) {
            return deleteFile(url, OfflineConstant.networkHost, domain);
        } else if (url.contains(OfflineConstant.localWebsite)) {
            return deleteFile(url, OfflineConstant.localWebsite, domain);
        } else if (url.contains(OfflineConstant.rootFolder)) {
            return deleteFile(url, OfflineConstant.rootFolder, domain);
        } else {
            return false;
        }
    }

    /**
     * separator is not used; only the new-layout file is looked up, and true means it existed,
     * whatever delete returned.
     */
    public static boolean deleteFile(String url, String separator, String path) {
        File file = getSaveFile(url, path);
        if (null != file && file.exists()) {
            file.delete();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除指定文件夹
     */
    public static boolean deleteDirectory(String path) {
        if (null == path) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        // The tree is renamed to path plus the current time and removed under that name, so the
        // original path is free once the rename succeeds.
        File to = new File(path + System.currentTimeMillis());
        file.renameTo(to);

        if (to.isDirectory()) {
            File[] files = to.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Each subdirectory goes through this same method, so it is renamed before its
                    // own contents are removed.
                    deleteDirectory(files[i].getAbsolutePath());
                } else {
                    files[i].delete();
                }
            }
        }
        to.delete();
        // Returns true whenever the path existed at the start.
        return true;
    }

    public static long getSDCardAvailSize() {
        long size = 0;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Free bytes = block size × available blocks, e.g. 4096 × 1000 = 4,096,000; the result
            // is 0 when external storage is not mounted.
            size = blockSize * availableBlocks;
        }
        return size;
    }

    public static File getSaveHeaderFile(File file) {
        String path = file.getAbsolutePath();
        // The header file sits beside the cached file and is named with the part before the first
        // dot, e.g. ".../abc.js" → ".../abc_headerInfo.txt".
        String prefix = path.substring(path.lastIndexOf("/") + 1, path.length());
        if (prefix.contains(".")) {
            prefix = prefix.substring(0, prefix.indexOf('.'));
        }
        String newPath = path.substring(0, path.lastIndexOf("/"));
        File directoryFile = new File(newPath);
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }
        return new File(directoryFile, prefix + "_headerInfo.txt");
    }

    public static void saveStringToFile(File file, String s) {

        RandomAccessFile raf = null;
        try {
            File localFile = FileUtils.getSaveHeaderFile(file);
            // The old header is deleted first, so the seek lands at 0 and the text replaces rather
            // than appends. writeBytes keeps only the low byte of each char, so only single-byte
            // text round-trips.
            if (localFile.exists()) {
                localFile.delete();
            }
            raf = new RandomAccessFile(localFile, "rw");
            raf.seek(localFile.length());
            raf.writeBytes(s);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != raf) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getSaveFileHeader(File file) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            File localFile = FileUtils.getSaveHeaderFile(file);
            if (null == localFile || !localFile.exists()) {
                // A missing header file sends error event 10002 and returns an empty string.
                ErrorEvent.sendError(10002, "解析文件失败，文件头信息可能不存在");
                return "";
            }
            reader = new BufferedReader(new FileReader(localFile));
            String tempString;
            // Lines are joined without separators; after a read exception whatever was read so far
            // is returned.
            while ((tempString = reader.readLine()) != null) {
                builder.append(tempString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    public static void release() {
        mListener = null;
    }

    public static void setPlaybackListener(PlaybackListener listener) {
        mListener = listener;
    }

    /**
     * 检测并且重新获取资源
     *
     * @param context    上下文
     * @param playbackId 回放 id
     */
    public static void checkAndReloadFile(Context context, String playbackId, File file, String url) {
        // Empty URLs are ignored. For others, work happens only when the file is null or missing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (file == null || !file.exists()) {
            isPlaying = true;
            // 去掉查询参数后按资源类型判断是否需要通知错误并重新加载
            String reallyUrl = url.contains("?") ? url.substring(0, url.lastIndexOf("?")) : url;
            if (TextUtils.isEmpty(reallyUrl)) return;
            // Statistics and cnzz URLs return before any error or reload.
            if (reallyUrl.contains("q_stat.php") || reallyUrl.contains("heartbeat.php") || reallyUrl.contains("stats/play.html") || reallyUrl.contains("cnzz.com") || reallyUrl.contains("stats.html")) {
                return;
            }
            // Only the page, MP4, JS and non-chat PHP resources count as essential. Example:
            // "x/chat.php" stays true and reports nothing, while "x/app.js" becomes false and may
            // report.
            if (reallyUrl.contains("playback.html") || reallyUrl.contains(".mp4") || reallyUrl.contains(".js")
                    || (reallyUrl.contains(".php") && !reallyUrl.contains("chat.php"))) {
                isPlaying = false;
            }

            // The not-found error also depends on MtConfig.isCallbackLocalFileNotFound.
            if (!isPlaying && MtConfig.isCallbackLocalFileNotFound) {
                // 通知错误回调
                ErrorEvent.sendError(10001, url + "映射本地文件失败，本地文件可能不存在");
            }

            // chat.php is never reloaded; other missing resources, including images, are.
            if (reallyUrl.contains("chat.php")) {
                return;
            }
            // The full URL, query included, is passed to the reload.
            DownLoadManager.getInstance(context).reloadPlaybackRes(url, playbackId);
        }
    }
}
