/*
 * Browses a local directory for courseware files. requestFiles lists a folder, keeps subfolders
 * and files ending in doc, docx, pdf, ppt or pptx, sorts them and posts the list to files. path,
 * chooseType and checkPath are plain LiveData holders set from outside; initChooseType gives
 * chooseType 0 only when it is unset.
 */
package com.renrarix.android.eduonline.vm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VMCoursewareChoose extends ViewModel {

    //目录
    private MutableLiveData<String> path = new MutableLiveData<>();

    //文件夹和文件
    private MutableLiveData<List<File>> files = new MutableLiveData<>();

    //课件选择类型
    private MutableLiveData<Integer> chooseType = new MutableLiveData<>();

    //最后检查的path
    private MutableLiveData<String> checkPath = new MutableLiveData<>();

    //文件在前，文件夹在后，各自按时间倒序
    private Comparator<File> comparator = new Comparator<File>() {
        // Returning 1 when only o1 is a directory puts folders after files. Within the same kind,
        // a file modified at time 200 sorts before one at 100, because the larger lastModified
        // returns -1.
        @Override
        public int compare(File o1, File o2) {
            if(o1.isDirectory() && !o2.isDirectory()){
                return 1;
            }else if(o2.isDirectory() && !o1.isDirectory()){
                return -1;
            }else if(o1.lastModified() > o2.lastModified()){
                return -1;
            }else if(o1.lastModified() < o2.lastModified()){
                return 1;
            }else {
                return 0;
            }
        }
    };

    public MutableLiveData<String> getPath() {
        return path;
    }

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

    public void initChooseType(){
        if(chooseType.getValue() == null){
            chooseType.setValue(0);
        }
    }

    /**
     * 获取某个目录下的所有文件目录
     * @param filePath 目录路径
     */
    public void requestFiles(String filePath) {
        // This local list shadows the files field, which is why the result is posted through
        // this.files.
        List<File> files = new ArrayList<>();

        File rootFile = new File(filePath);

        // A missing path or a plain file skips the listing and an empty list is still posted.
        // listFiles can also return null on an I/O error, which the loop condition treats the same
        // way.
        if(rootFile.isDirectory()){
            //获取目录下的所有文件和文件夹
            File[] subFiles = rootFile.listFiles();
            //筛选出指定文件类型和文件夹
            for(int i = 0; subFiles != null && i < subFiles.length; i++){
                File file = subFiles[i];

                if(file.isDirectory()){
                    files.add(subFiles[i]);
                }else {
                    String name = file.getName();
                    if(name.contains(".")){
                        // Takes the text after the last dot: report.v2.pdf gives pdf, while
                        // Report.PDF fails the case-sensitive match and is left out.
                        String[] names = name.split("\\.");
                        String suffixName = names[names.length - 1];
                        if("doc".equals(suffixName)
                                || "docx".equals(suffixName)
                                || "pdf".equals(suffixName)
                                || "ppt".equals(suffixName)
                                || "pptx".equals(suffixName)){
                            files.add(file);
                        }
                    }
                }
            }
        }

        //重新排序
        Collections.sort(files, comparator);

        this.files.setValue(files);
    }
}
