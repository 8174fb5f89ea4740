/*
 * Keeps the state of an image viewer in a ViewModel: the selected position, one boolean per image,
 * and a list of URL strings. The two init methods write only when no value is stored yet. A screen
 * recreated with the same ViewModel therefore keeps what was already chosen instead of being
 * reset.
 */
package com.renrarix.android.eduonline.vm.app.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class VMViewImage extends ViewModel {

    private MutableLiveData<Integer> positionData = new MutableLiveData<>();

    private MutableLiveData<List<Boolean>> chooseImages = new MutableLiveData<>();

    private List<String> urls = new ArrayList<>();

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
     * Marks every image as chosen at first; for example, total 3 gives [true, true, true], and a
     * total of 0 or less stores an empty list.
     */
    public void initChooseData(int total) {
        if (chooseImages.getValue() == null) {
            List<Boolean> data = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                data.add(true);
            }

            chooseImages.setValue(data);
        }
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
