/*
 * Uploads a local file to Qiniu storage in two steps and publishes the result as LiveData.
 * getQNUploadToken asks the app server for an upload token. On success it appends the token to the
 * request params and calls upload, which sends the file at params[0] through the shared
 * UploadManager. The upload callback reports the stored file's key, or an error, into
 * qnUploadResultData. A token failure skips the upload and is reported on the same LiveData, so
 * each call ends in a result there either way.
 */
package com.renrarix.android.eduonline.app.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.account.vm.http.QToken;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.app.vm.http.AppApi;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpParserJsonFuction;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.HttpViewModel;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.common.http.ServerDataException;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VMQNUploadFile extends HttpViewModel {

    // The upload host is read through ServerSetting, so a fixed zone on its address replaces the
    // zone the SDK would look up.
    private URI uploadHost = URI.create(ServerSetting.url("https://upload.qiniup.com"));
    private UploadManager uploadManager = new UploadManager(new Configuration.Builder()
            .zone(new FixedZone(new String[]{uploadHost.getAuthority()})).useHttps("https".equals(uploadHost.getScheme())).build());

    private MutableLiveData<ResponseData<BaseRequestData, String>> qnUploadResultData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<BaseRequestData, String>> getQnUploadResultData() {
        return qnUploadResultData;
    }

    /**
     * params[0] must be the local file path; the token is appended as the last param, so
     * afterwards the list holds the path first and the token last.
     */
    public void getQNUploadToken(final BaseRequestData baseRequestData) {
        String token = AccountManager.getInstance().getToken();
        RequestBody requestBody = HttpUtil.getRequestBody(new QToken(token));
        HttpUtil.getApiObject(AppApi.class).getQNUploadToken(requestBody)
                .map(new HttpParserJsonFuction<String>(String.class, baseRequestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, String>>() {
                    @Override
                    public void accept(ResponseData<BaseRequestData, String> responseData) throws Exception {
                        // Code 0 means success, and the token is the first list item; any other
                        // code is passed on without an upload.
                        if (responseData.getCode() == 0) {
                            String token = responseData.getList().get(0);
                            baseRequestData.addParam(token);
                            // An IOException thrown here escapes this consumer, and RxJava routes
                            // it to the error consumer below, which reports it through parseError.
                            upload(baseRequestData);
                        } else {
                            qnUploadResultData.setValue(responseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        qnUploadResultData.setValue(HttpUtil.parseError(String.class, baseRequestData, throwable));
                    }
                });
    }


    private void upload(final BaseRequestData baseRequestData) throws IOException {
        String path = (String) baseRequestData.getParams().get(0);
        String token = (String) baseRequestData.getParams().get(baseRequestData.getParams().size() - 1);
        // The key argument is null, so the stored key is read from Qiniu's reply instead of being
        // chosen here; the final null passes no extra upload options.
        uploadManager.put(path, null, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        ResponseData<BaseRequestData, String> responseData = new ResponseData<>();
                        responseData.setRequestData(baseRequestData);
                        // On success the result holds the stored object's key as its only list
                        // item.
                        if (responseInfo.isOK()) {
                    try {
                        List list = new ArrayList();
                        list.add(jsonObject.getString("key"));
                        responseData.setList(list);
                        qnUploadResultData.setValue(responseData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply without a key string is reported as a ServerDataException error.
                        qnUploadResultData.setValue(HttpUtil.parseError(String.class, baseRequestData, new ServerDataException()));
                    }
                } else {
                    // An upload failure is reported with code -1 and Qiniu's error text; a network
                    // failure comes on OkHttp's thread, so it is posted to the main thread.
                    responseData.setCode(-1);
                    responseData.setMessage(responseInfo.error);
                    qnUploadResultData.postValue(responseData);
                }
            }
        }, null);
    }
}
