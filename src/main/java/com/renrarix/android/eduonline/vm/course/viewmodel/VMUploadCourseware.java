/*
 * Uploads a courseware file and publishes the parsed server reply. uploadCourseware turns the path
 * into multipart parts with HttpUtil and sends them with the current token on the io scheduler. It
 * parses the reply as a String-typed ResponseData and sets it on uploadCoursewareData on the main
 * thread. A failure is converted by HttpUtil.parseError into the same type, so observers get a
 * value for both outcomes.
 */
package com.renrarix.android.eduonline.vm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.CourseApi;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class VMUploadCourseware extends ViewModel {

    /**
     * Unlike course create, update and delete, an upload posts no EventBus event, whatever its
     * reply code. Observers of this holder are the only ones told the result.
     */
    private MutableLiveData<ResponseData<String, Object>> uploadCoursewareData;

    public VMUploadCourseware() {
        uploadCoursewareData = new MutableLiveData<>();
    }

    public MutableLiveData<ResponseData<String, Object>> getUploadCoursewareData() {
        return uploadCoursewareData;
    }

    public void setUploadCoursewareData(MutableLiveData<ResponseData<String, Object>> uploadCoursewareData) {
        this.uploadCoursewareData = uploadCoursewareData;
    }

    /**
     * The path is handed to HttpUtil unchanged, and the parts are built there. The token is read
     * when the method is called, so the upload uses whichever account is current at that moment.
     */
    public void uploadCourseware(String path) {

        String token = AccountManager.getInstance().getToken();
        List<MultipartBody.Part> files = HttpUtil.getUploadCoursewareMultipartBodys(path);

        HttpUtil.getApiObject(CourseApi.class)
                .uploadCourseware(token, files)
                .map(new Function<String, ResponseData<String, Object>>() {
                    @Override
                    public ResponseData<String, Object> apply(String s) throws Exception {
                        // Parsing runs on the io thread, so a parse exception reaches the error
                        // consumer below rather than the success consumer.
                        return HttpUtil.parseEntity(String.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, Object>>() {
                    @Override
                    public void accept(ResponseData<String, Object> responseData) throws Exception {
                        uploadCoursewareData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        uploadCoursewareData.setValue(HttpUtil.parseError(String.class, throwable));
                    }
                });
    }
}
