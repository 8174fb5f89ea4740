/*
 * Keeps the image paths the user has chosen, as a LiveData map from path to flag, and returns the
 * paths as a list.
 */
package com.renrarix.android.eduonline.app.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VMSystemImage extends ViewModel {

    private MutableLiveData<Map<String, Boolean>> chooseImages = new MutableLiveData<>();

    public VMSystemImage() {
        // Starting with an empty map gives getImagePaths a map to read unless a caller later sets
        // null.
        chooseImages.setValue(new HashMap<String, Boolean>());
    }

    public MutableLiveData<Map<String, Boolean>> getChooseImages() {
        return chooseImages;
    }

    /**
     * Returns every key whatever its Boolean value, in HashMap order, not in the order of
     * selection.
     */
    public ArrayList<String> getImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        Map<String, Boolean> map = chooseImages.getValue();
        Set<String> set = map.keySet();
        for (String s : set) {
            paths.add(s);
        }
        return paths;
    }
}
