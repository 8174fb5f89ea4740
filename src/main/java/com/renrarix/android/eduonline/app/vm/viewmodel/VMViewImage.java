/*
 * Holds state for an image viewer: the current position, a chosen flag for each image and the
 * image URLs. The init methods set a value only when none exists, so values this ViewModel kept
 * across a configuration change are not reset.
 */
package com.renrarix.android.eduonline.app.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class VMViewImage extends ViewModel {

    private MutableLiveData<Integer> positionData = new MutableLiveData<>(); //选择的位置

    private MutableLiveData<List<Boolean>> chooseImages = new MutableLiveData<>();//图片是否被选择过

    private List<String> urls = new ArrayList<>();//图片地址

    public MutableLiveData<Integer> getPositionData() {
        return positionData;
    }

    public void setPositionData(MutableLiveData<Integer> positionData) {
        this.positionData = positionData;
    }

    public void initPosition(int position) {
        if (positionData.getValue() == null) {
            positionData.setValue(position);
        }
    }

    public MutableLiveData<List<Boolean>> getChooseImages() {
        return chooseImages;
    }

    public void setChooseImages(MutableLiveData<List<Boolean>> chooseImages) {
        this.chooseImages = chooseImages;
    }

    /**
     * Every image starts as chosen: a count of 3 gives [true, true, true], and a count of 0 gives
     * an empty list.
     */
    public void initChooseData(int count) {
        if (chooseImages.getValue() == null) {
            List<Boolean> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                list.add(true);
            }
            chooseImages.setValue(list);
        }
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * urls is a plain list, not LiveData, so replacing it notifies no one.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
