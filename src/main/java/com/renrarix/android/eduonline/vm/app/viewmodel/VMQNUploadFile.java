/*
 * Uploads a local file in two chained requests and reports each stage through its own LiveData.
 * uploadFile(path) asks the app server for an upload token, using the account token. When the
 * reply's code is 1, it builds multipart parts from the path and the upload token and posts them
 * to the upload host. The token reply, success or failure, goes to getUploadTokenData, and the
 * upload outcome goes to qnResultEntityData. The token reply carries the path in both cases; the
 * upload result carries it only on success.
 */
package com.renrarix.android.eduonline.vm.app.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.model.http.api.AppApi;
import com.renrarix.android.eduonline.model.http.request.QEmptyEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.app.entity.QNResultEntity;
import com.renrarix.android.eduonline.vm.app.entity.QNTokenEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
    文件上传
 */
public class VMQNUploadFile extends ViewModel {

    /**
     * Receives the token reply for every call, success or error, with the file path set on its
     * entity.
     */
    private MutableLiveData<ResponseData<QNTokenEntity, Object>> getUploadTokenData = new MutableLiveData<>();

    /**
     * Receives the upload result; only successful results carry the path.
     */
    private MutableLiveData<QNResultEntity> qnResultEntityData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<QNTokenEntity, Object>> getGetUploadTokenData() {
        return getUploadTokenData;
    }

    public void setGetUploadTokenData(MutableLiveData<ResponseData<QNTokenEntity, Object>> getUploadTokenData) {
        this.getUploadTokenData = getUploadTokenData;
    }

    public MutableLiveData<QNResultEntity> getQnResultEntityData() {
        return qnResultEntityData;
    }

    public void setQnResultEntityData(MutableLiveData<QNResultEntity> qnResultEntityData) {
        this.qnResultEntityData = qnResultEntityData;
    }

    public void uploadFile(final String path) {
        String token = AccountManager.getInstance().getToken();
        RequestBody body = HttpUtil.getRequestBody(new QEmptyEntity());
        HttpUtil.getApiObject(AppApi.class)
                .getUploadToken(token,body)
                .map(new Function<String, ResponseData<QNTokenEntity, Object>>() {
                    @Override
                    public ResponseData<QNTokenEntity, Object> apply(String responseBody) throws Exception {
                        return HttpUtil.parseEntity(QNTokenEntity.class, responseBody);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<QNTokenEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<QNTokenEntity, Object> responseData) throws Exception {
                        // Tags the entity with the path before publishing, so the observer knows
                        // which file the token belongs to. This expects the reply to hold an
                        // entity.
                        responseData.getT().setPath(path);
                        getUploadTokenData.setValue(responseData);

                        // Only a code of 1 moves on to the actual upload; any other code ends the
                        // flow once the token reply is published.
                        if(responseData.getCode() == 1) {
                            uploadFile(path, responseData.getT());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ResponseData<QNTokenEntity, Object> responseData = HttpUtil.parseError(QNTokenEntity.class, throwable);
                        // The entity from parseError also gets the path, so a token failure can be
                        // matched to its file.
                        responseData.getT().setPath(path);
                        getUploadTokenData.setValue(responseData);
                    }
                });
    }

    /**
     * Second stage, called from the token callback on the main thread with the token entity just
     * published.
     */
    private void uploadFile(final String path, QNTokenEntity qnTokenEntity) throws IOException {
        List<MultipartBody.Part> parts = HttpUtil.getQNUploadMultipartBodys(path, qnTokenEntity);
        HttpUtil.getApiObject(AppApi.class)
                .uploadFile(ServerSetting.url("https://upload.qiniu.com"), parts)
                .map(new Function<String, QNResultEntity>() {
                    @Override
                    public QNResultEntity apply(String responseBody) throws Exception {
                        // The upload host's reply is parsed straight into QNResultEntity, without
                        // HttpUtil's ResponseData wrapper.
                        return JSON.parseObject(responseBody, QNResultEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QNResultEntity>() {
                    @Override
                    public void accept(QNResultEntity qnResultEntity) throws Exception {
                        qnResultEntity.setPath(path);
                        // Success is set here, not read from the reply, so it only means the
                        // request returned and parsed.
                        qnResultEntity.setSuccess(true);
                        qnResultEntityData.setValue(qnResultEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A fresh entity marks the failure, and no path is set on it.
                        QNResultEntity qnResultEntity = new QNResultEntity();
                        qnResultEntity.setSuccess(false);
                        qnResultEntityData.setValue(qnResultEntity);
                    }
                });
    }

}
