/*
 * Holds one selected index for observers, set to 0 at construction so the first observer receives
 * a value at once.
 */
package com.renrarix.android.eduonline.vm.discover.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class VMDiscover extends ViewModel {

    private MutableLiveData<Integer> selectIndex = new MutableLiveData<>();

    public VMDiscover() {
        selectIndex.setValue(0);
    }

    public MutableLiveData<Integer> getSelectIndex() {
        return selectIndex;
    }

    /**
     * Observers attached to the replaced instance stop receiving updates.
     */
    public void setSelectIndex(MutableLiveData<Integer> selectIndex) {
        this.selectIndex = selectIndex;
    }
}
