/*
 * Deletes a file or folder tree, and saves or loads one object with Java serialization. The two
 * cache methods are static synchronized, so a read and a write from different threads never
 * interleave. I/O failures in cacheToDisk, and any exception while reading, are logged and
 * reported through the return value rather than thrown.
 */
package com.zalrerex.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtil {
    private static String TAG = "com.zalrerex.utils.FileUtil";

    /**
     * 删除文件夹下所有内容，包括文件夹
     *
     * @param absolutePath
     * @return
     */
    public static boolean deleteFoder(String absolutePath) {
        return deleteFoder(new File(absolutePath));
    }

    /**
     * 删除文件夹下所有内容，包括文件夹
     *
     * @param file
     * @return
     */
    public static boolean deleteFoder(File file) {
        if (file == null) {
            return false;
        }
        // A path that does not exist counts as deleted and returns true.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        // Children are removed depth first and their results are ignored; the
                        // outcome comes from deleting this folder last, which fails if any child
                        // remained.
                        deleteFoder(files[i]);
                    }
                }
            }
            if (!file.delete()) {
                return false;
            }
        }
        return true;
    }

    public static synchronized boolean cacheToDisk(String path, Object object) {
        boolean result = false;
        File file = null;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            file = new File(path);
            // Missing parent folders are created so that a fresh cache path can be written.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            // The object must be Serializable; otherwise writeObject throws
            // NotSerializableException, which is logged and yields false.
            oos.writeObject(object);
            oos.flush();
            result = true;
        } catch (IOException e) {
            Log.d(TAG, "CACHED ERROR : " + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return result;
    }

    public static synchronized Object readFromDisk(String path) {
        File file = new File(path);
        // A missing file returns null, and so does any read failure, so callers cannot tell the
        // two apart.
        if (!file.exists()) return null;
        Object object = null;
        FileInputStream in = null;
        ObjectInputStream is = null;
        try {
            in = new FileInputStream(file);
            is = new ObjectInputStream(in);
            // The caller must cast the result to the type that was cached.
            object = is.readObject();
        } catch (Exception e) {
            Log.d(TAG, "read object from disk filed :" + e.getMessage());
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return object;
    }
}
