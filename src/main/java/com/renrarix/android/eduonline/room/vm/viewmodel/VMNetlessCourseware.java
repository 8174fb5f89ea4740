/*
 * Shares state for sending courseware between the views that obtain this ViewModel. It holds two
 * LiveData fields: the checked courseware as a string and a refresh flag.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 上课发送课件
 */
public class VMNetlessCourseware extends ViewModel {

    private MutableLiveData<String> checkedCourseware;
    // true:刷新ppt文件 false:取消刷新ppt文件
    private MutableLiveData<Boolean> refreshPath;

    public VMNetlessCourseware() {
        checkedCourseware = new MutableLiveData<>();
        refreshPath = new MutableLiveData<>();
        // The flag starts false, so observers get a defined value before any view asks for a
        // refresh. Because of setValue, the ViewModel must be built on the main thread.
        refreshPath.setValue(false);
    }

    public MutableLiveData<String> getCheckedCourseware() {
        return checkedCourseware;
    }

    public MutableLiveData<Boolean> getRefreshPath() {
        return refreshPath;
    }
}
