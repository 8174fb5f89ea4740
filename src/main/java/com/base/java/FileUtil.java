/*
 * Static helpers that wrap java.io.File for existence, size, delete, rename and create checks on a
 * path string, and copy bytes into files through streams. saveFile builds on createFile, so
 * missing parent folders are made before writing, while copyFile opens its target directly. The
 * helpers keep no state between calls.
 */
package com.base.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @explain 文件操作相关工具类
 */
public class FileUtil {

    /**
     * 判断文件是否存在
     */
    public static boolean isFileExist(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 获取文件大小
     */
    public static long getFileLength(String filePath) {

        // A missing path reports 0, the same as an existing zero-byte file, so callers can't tell
        // the two apart from this value.
        if (!isFileExist(filePath)) {
            return 0L;
        }
        File file = new File(filePath);
        return file.length();
    }

    /**
     * 判断文件是否为空
     */
    public static boolean isEmptyFile(String filePath) {
        File file = new File(filePath);
        // A path that does not exist counts as empty, so this is true both for missing files and
        // for zero-byte files.
        return !file.exists() || file.length() <= 0;
    }

    /**
     * 删除文件
     */
    public static void deleteFile(String filePath) {
        if (filePath == null || filePath.length() <= 0) {
            return;
        }
        File file = new File(filePath);
        // Directories and missing paths are skipped, so only a regular file is deleted; the
        // boolean result of delete is not passed back.
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 重命名
     */
    public static void rename(String oldPath, String newPath) {
        if (oldPath == null || oldPath.length() <= 0) {
            return;
        }

        // Renaming goes ahead only when the old path exists and the new path is non-empty; the
        // result of renameTo is dropped, so a failed rename returns silently.
        if (!isFileExist(oldPath)) {
            return;
        }

        if (newPath == null || newPath.length() <= 0) {
            return;
        }

        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        oldFile.renameTo(newFile);
    }

    /**
     * 创建文件
     */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        // An existing file is returned without touching its content; saveFile relies on the stream
        // it opens afterwards to replace that content.
        if (file.exists()) {
            return file;
        }

        // Parent folders are created first because createNewFile does not create missing
        // directories.
        File folder = file.getParentFile();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        file.createNewFile();
        return file;
    }

    /**
     * 保存文件
     */
    public static void saveFile(String path, byte[] srcData) throws IOException {
        File file = createFile(path);
        // FileOutputStream opens in truncate mode, so any earlier content of the file is replaced
        // by srcData.
        FileOutputStream outputStream = new FileOutputStream(file);
        outputStream.write(srcData);
        outputStream.flush();
        outputStream.close();
    }

    public static void saveFile(String path, InputStream in) throws IOException {
        File file = createFile(path);
        FileOutputStream out = new FileOutputStream(file);

        // Copies one byte per read call until read returns -1 at end of stream; the input stream
        // is closed here, so the caller must not reuse it.
        int count = in.read();
        while (count != -1) {
            out.write(count);
            count = in.read();
        }

        in.close();
        out.flush();
        out.close();

    }

    /**
     * 文件名: the last part of the path, after its last separator
     */
    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * 复制文件
     */
    public static void copyFile(String sourcePath, String targetPath) throws IOException {
        // The target is created or truncated by FileOutputStream, but unlike saveFile its parent
        // folders are not created first.
        InputStream in = new FileInputStream(sourcePath);
        OutputStream out = new FileOutputStream(targetPath);

        int count = in.read();
        while (count != -1) {
            out.write(count);
            count = in.read();
        }

        in.close();
        out.close();
    }

}
