/*
 * Keeps the chosen image paths as the keys of a map held in LiveData, and turns those keys into a
 * list.
 */
package com.renrarix.android.eduonline.vm.app.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//系统相册
public class VMSystemImage extends ViewModel {

    private MutableLiveData<Map<String, Boolean>> chooseImages = new MutableLiveData<>();

    public VMSystemImage() {
        // Seeded with an empty map, so getImagePaths works before any image is chosen.
        chooseImages.setValue(new HashMap<String, Boolean>());
    }

    public MutableLiveData<Map<String, Boolean>> getChooseImages() {
        return chooseImages;
    }

    public void setChooseImages(MutableLiveData<Map<String, Boolean>> chooseImages) {
        this.chooseImages = chooseImages;
    }

    /**
     * Returns every key whatever its Boolean value, in the map's iteration order rather than the
     * order of selection.
     */
    public ArrayList<String> getImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        for(String path : chooseImages.getValue().keySet()) {
            paths.add(path);
        }
        return paths;
    }

}
