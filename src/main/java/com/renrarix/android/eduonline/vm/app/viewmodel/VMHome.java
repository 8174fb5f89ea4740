/*
 * Holds the selected home button index as LiveData, with constants naming the four indexes.
 */
package com.renrarix.android.eduonline.vm.app.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class VMHome extends ViewModel {

    /**
     * Indexes run from 0 to 3 in this order; selectButtonIndex stays null until something sets it.
     */
    public static final int HOME_BUTTON_INDEX_DISCOVER = 0;
    public static final int HOME_BUTTON_INDEX_COURSE = 1;
    public static final int HOME_BUTTON_INDEX_SUBSCRIBE = 2;
    public static final int HOME_BUTTON_INDEX_MINE = 3;

    private MutableLiveData<Integer> selectButtonIndex = new MutableLiveData<>();

    public MutableLiveData<Integer> getSelectButtonIndex() {
        return selectButtonIndex;
    }

    public void setSelectButtonIndex(MutableLiveData<Integer> selectButtonIndex) {
        this.selectButtonIndex = selectButtonIndex;
    }
}
