/*
 * Lists the contents of one folder for a file picker and keeps the picker's state in LiveData.
 * requestFiles reads a directory, keeps subfolders and files whose extension is in the given list,
 * sorts them and publishes them to files. The path, chooseType and checkPath holders only carry
 * values that callers set. All work, including the disk reads, runs on the calling thread.
 */
package com.renrarix.android.eduonline.app.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VMFileChoose extends ViewModel {

    /**
     * 当前路径
     */
    private MutableLiveData<String> path = new MutableLiveData<>();

    /**
     * 文件列表
     */
    private MutableLiveData<List<File>> files = new MutableLiveData<>();

    /**
     * 类型
     */
    private MutableLiveData<Integer> chooseType = new MutableLiveData<>();

    /**
     * 检查的路径
     */
    private MutableLiveData<String> checkPath = new MutableLiveData<>();

    public MutableLiveData<String> getPath() {
        return path;
    }

    /**
     * Each setter replaces the holder itself, so observers attached to the old LiveData keep
     * watching it and see no later values.
     */
    public void setPath(MutableLiveData<String> path) {
        this.path = path;
    }

    public MutableLiveData<List<File>> getFiles() {
        return files;
    }

    public void setFiles(MutableLiveData<List<File>> files) {
        this.files = files;
    }

    public MutableLiveData<Integer> getChooseType() {
        return chooseType;
    }

    public void setChooseType(MutableLiveData<Integer> chooseType) {
        this.chooseType = chooseType;
    }

    public MutableLiveData<String> getCheckPath() {
        return checkPath;
    }

    public void setCheckPath(MutableLiveData<String> checkPath) {
        this.checkPath = checkPath;
    }

    /**
     * Fills in 0 only when no type is set yet, so a value this ViewModel kept across a
     * configuration change survives.
     */
    public void initChooseType() {
        if (chooseType.getValue() == null) {
            chooseType.setValue(0);
        }
    }

    /**
     * Calls LiveData.setValue, so it must run on the main thread; a path that is not a directory,
     * or that can't be listed, publishes an empty list.
     */
    public void requestFiles(String path, String[] types) {
        List<File> list = new ArrayList<>();
        File file = new File(path);
        if (file.isDirectory()) {
            File[] fileArray = file.listFiles();
            for (int i = 0; fileArray != null && i < fileArray.length; i++) {
                File f = fileArray[i];
                if (f.isDirectory()) {
                    list.add(fileArray[i]);
                } else {
                    String filePath = f.getName();
                    // Files without a dot are never listed. The extension is the text after the
                    // last dot, lowercased, and compared as is, so types must be lowercase:
                    // "Doc.PDF" matches "pdf" but not "PDF".
                    if (filePath.contains(".")) {
                        String[] temp = filePath.split("\\.");
                        String suffix = temp[temp.length - 1];
                        for (String ss : types) {
                            if (ss.equals(suffix.toLowerCase())) {
                                list.add(f);
                                break;
                            }
                        }
                    }
                }

            }
        }

        Collections.sort(list, comparator);
        this.files.setValue(list);
    }

    /**
     * Puts files before folders and sorts each kind newest lastModified first; returning 1 when
     * only the first argument is a folder sends folders to the end.
     */
    private Comparator<File> comparator = new Comparator<File>() {
        @Override
        public int compare(File file, File t1) {
            if (file.isDirectory() && !t1.isDirectory()) {
                return 1;
            }
            if (t1.isDirectory() && !file.isDirectory()) {
                return -1;
            }
            if (file.lastModified() > t1.lastModified()) {
                return -1;
            } else if (file.lastModified() < t1.lastModified()) {
                return 1;
            }
            return 0;
        }
    };

}
