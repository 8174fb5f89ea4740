/*
 * Fetches the latest app version from the server, stores it and publishes the result. getVersion
 * posts a fixed QVersion request through AppApi on an IO thread and parses the reply into Version
 * items. On the main thread, a successful reply's first Version is saved as JSON through
 * ShareManager before the result is set on versionData. Errors are converted by
 * HttpUtil.parseError and set on the same LiveData.
 */
package com.renrarix.android.eduonline.app.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.app.vm.http.AppApi;
import com.renrarix.android.eduonline.app.vm.http.QVersion;
import com.renrarix.android.eduonline.app.vm.pojo.Version;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpParserJsonFuction;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.HttpViewModel;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.common.manager.ShareManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMVersion extends HttpViewModel{

    private MutableLiveData<ResponseData<BaseRequestData, Version>> versionData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<BaseRequestData, Version>> getVersionData() {
        return versionData;
    }

    public void getVersion(final BaseRequestData baseRequestData) {
        // The request body does not depend on baseRequestData; that object is only attached to the
        // result so observers can match it.
        final RequestBody requestBody = HttpUtil.getRequestBody(new QVersion("1"));
        HttpUtil.getApiObject(AppApi.class).getVersion(requestBody)
                .map(new HttpParserJsonFuction<Version>(Version.class, baseRequestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, Version>>() {
                    @Override
                    public void accept(ResponseData<BaseRequestData, Version> responseData) throws Exception {
                        // Saving before setValue lets an observer that reacts to a success read
                        // the stored version at once; a non-zero code stores nothing and leaves
                        // the previously saved value.
                        if (responseData.getCode() == 0) {
                            // Only the first Version in the list is stored, as a JSON string made
                            // by fastjson.
                            ShareManager.setVersion(EOApplication.context, JSON.toJSONString(responseData.getList().get(0)));
                        }
                        versionData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        versionData.setValue(HttpUtil.parseError(Version.class, baseRequestData, throwable));
                    }
                });
    }
}
