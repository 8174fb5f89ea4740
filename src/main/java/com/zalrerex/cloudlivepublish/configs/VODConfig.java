package com.zalrerex.cloudlivepublish.configs;

import android.content.Context;

import com.zalrerex.utils.MD5Utils;

import java.io.File;
import java.io.IOException;

/**
 * Where the push SDK keeps its files, per teacher (bid) under the app's files: the downloaded
 * pictures cache, and per course and live the recordings to upload and the command file.
 */
public class VODConfig {
    public static int bid;
    private static File root;

    public static void init(Context context) {
        root = new File(context.getFilesDir(), "cloudlive");
    }

    private static File root() {
        if (root == null) {
            throw new IllegalStateException("VODConfig.init was not called");
        }
        return root;
    }

    public static String getUserCachePath() {
        return new File(root(), "user_" + bid).getAbsolutePath();
    }

    public static String getCourseVODResFoldPath(String courseId) {
        return new File(new File(root(), "vod_" + bid), courseId).getAbsolutePath();
    }

    public static String getLiveVODResFoldPath(String courseId, String liveId) {
        return new File(getCourseVODResFoldPath(courseId), liveId).getAbsolutePath();
    }

    /** The recording folder of a live, made when missing. */
    public static File getLiveVODResFold(String courseId, String liveId) throws IOException {
        File dir = new File(getLiveVODResFoldPath(courseId, liveId), "res");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        return dir;
    }

    /** The file a live's commands are appended to, in its recording folder. */
    public static String getCmdFilePath(String courseId, String liveId) {
        return new File(new File(getLiveVODResFoldPath(courseId, liveId), "res"), "cmd.txt").getAbsolutePath();
    }

    /** The cache file of a downloaded picture, named by its address. */
    public static File getLocalCacheFile(String url) {
        String name = MD5Utils.getMd5String(url == null ? "" : url);
        int dot = url == null ? -1 : url.lastIndexOf('.');
        String suffix = dot >= 0 && dot > url.lastIndexOf('/') ? url.substring(dot) : "";
        if (suffix.contains("?")) suffix = suffix.substring(0, suffix.indexOf('?'));
        return new File(new File(getUserCachePath(), "pictures"), name + suffix);
    }
}
