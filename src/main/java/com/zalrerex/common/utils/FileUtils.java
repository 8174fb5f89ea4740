package com.zalrerex.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * File helpers of the push SDK.
 */
public class FileUtils {

    /** Makes the folder (and its parents) and returns it. */
    public static File createDir(String path) throws IOException {
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + path);
        }
        return dir;
    }

    /** Copies src to target (making its folder); false when it can't. */
    public static boolean copyFile(File src, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Appends one line to the file, making it when needed; false when it can't be written. */
    public static boolean writeFileSdcard(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((content + "\n").getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteDirectory(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) for (File child : children) delete(child);
        }
        file.delete();
    }

    /** The name after the last separator. */
    public static String getFileName(String path) {
        if (path == null) return "";
        int i = path.lastIndexOf('/');
        return i < 0 ? path : path.substring(i + 1);
    }

    public static long getFileSize(File file) {
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += getFileSize(child);
        return size;
    }

    /** The size of a file or folder as "12.34MB" (B, KB, MB or GB). */
    public static String getFormatFileSize(File file) {
        double size = getFileSize(file);
        if (size < 1024) return String.format(Locale.US, "%.0fB", size);
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024);
        if (size < 1024 * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / (1024 * 1024));
        return String.format(Locale.US, "%.2fGB", size / (1024 * 1024 * 1024));
    }
}
