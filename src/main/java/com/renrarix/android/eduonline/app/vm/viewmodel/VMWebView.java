package com.renrarix.android.eduonline.app.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 网页页面的标题和地址，布局绑定后标题显示在标题栏，地址由WebView加载
 */
public class VMWebView extends ViewModel {

    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<String> url = new MutableLiveData<>();

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getUrl() {
        return url;
    }
}
