package com.renrarix.android.eduonline.vm.discover.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

/**
 * The share panel of the series course screen: whether it shows (false at first) and the title and
 * address of the course to share.
 */
public class VMShare extends ViewModel {

    private MutableLiveData<Boolean> share = new MutableLiveData<>();

    private String title;

    private String url;

    public VMShare() {
        share.setValue(false);
    }

    public MutableLiveData<Boolean> getShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
