/*
 * Fetches the grade dictionary from the server and publishes it through gradesData. requestGrades
 * sends a dictionary query of type "grade", parses the body into DictionaryEntity data on the io
 * scheduler and posts the result on the main thread. Failures are turned into a ResponseData by
 * HttpUtil.parseError, so observers read success and error from the same LiveData.
 */
package com.renrarix.android.eduonline.vm.app.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.AppApi;
import com.renrarix.android.eduonline.model.http.request.QDictTypeEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.app.entity.DictionaryEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMGrade extends ViewModel {

    private MutableLiveData<ResponseData<DictionaryEntity, Object>> gradesData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<DictionaryEntity, Object>> getGradesData() {
        return gradesData;
    }

    public void setGradesData(MutableLiveData<ResponseData<DictionaryEntity, Object>> gradesData) {
        this.gradesData = gradesData;
    }

    public void requestGrades() {
        // The type string selects which dictionary the query asks for.
        QDictTypeEntity qEntity = new QDictTypeEntity("grade");
        RequestBody body = HttpUtil.getRequestBody(qEntity);
        HttpUtil.getApiObject(AppApi.class)
                .getDictData(body)
                .map(new Function<String, ResponseData<DictionaryEntity, Object>>() {
                    @Override
                    public ResponseData<DictionaryEntity, Object> apply(String responseBody) throws Exception {
                        // Parsing runs on the io scheduler, before observeOn hands the result to
                        // the main thread.
                        return HttpUtil.parseArrayEntity(DictionaryEntity.class, responseBody);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<DictionaryEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<DictionaryEntity, Object> responseData) throws Exception {
                        gradesData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors also reach gradesData, wrapped by parseError, so observers see
                        // failures through the same channel.
                        gradesData.setValue(HttpUtil.parseError(DictionaryEntity.class, throwable));
                    }
                });
    }

}
