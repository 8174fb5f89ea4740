/*
 * Holds a selected index that is shared with every observer of this view model.
 */
package com.renrarix.android.eduonline.vm.subscribe.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class VMSubscribe extends ViewModel {

    private MutableLiveData<Integer> selectIndex = new MutableLiveData<>();

    public VMSubscribe() {

        // Observers read index 0 until some other selection is set.
        selectIndex.setValue(0);
    }

    public MutableLiveData<Integer> getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(MutableLiveData<Integer> selectIndex) {
        this.selectIndex = selectIndex;
    }
}
