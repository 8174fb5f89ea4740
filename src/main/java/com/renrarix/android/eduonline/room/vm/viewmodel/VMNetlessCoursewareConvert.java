/*
 * Submits courseware for conversion and polls its progress through NetlessApi, sending the room
 * token as a header. Each call reads its inputs from the request parameters, runs on an IO thread
 * and unwraps the service reply in two stages with fastjson: first the outer NetlessConvertResult,
 * then the JSON text in its msg. The inner object is wrapped in a one-element ResponseData list.
 * Results and errors are posted on the main thread to one LiveData per call, with the original
 * requestData attached.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.HttpViewModel;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.courseware.vm.pojo.Courseware;
import com.renrarix.android.eduonline.room.vm.http.NetlessApi;
import com.renrarix.android.eduonline.room.vm.http.QNetlessConvert;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessConvert;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessConvertResult;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessConvertTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 课件转换
 */
public class VMNetlessCoursewareConvert extends HttpViewModel {

    /**
     * 查询课件转换进度
     */
    public static final int REQUEST_FOR_PROGRESS = 1;
    /**
     * 查询图片供白板上传
     */
    public static final int REQUEST_FOR_WHITEBOARD = 2;

    /**
     * Receives the created conversion task from convertCourseware, or an error result.
     */
    private MutableLiveData<ResponseData<BaseRequestData, NetlessConvert>> netlessConvertData;
    /**
     * Receives progress replies from getConvertProgress, typed as NetlessConvertTask.
     */
    private MutableLiveData<ResponseData<BaseRequestData, NetlessConvertTask>> netlessConvertResultData;

    public VMNetlessCoursewareConvert() {
        netlessConvertData = new MutableLiveData<>();
        netlessConvertResultData = new MutableLiveData<>();
    }

    public MutableLiveData<ResponseData<BaseRequestData, NetlessConvert>> getNetlessConvertData() {
        return netlessConvertData;
    }

    /**
     * 课件转换
     *
     * @param requestData 请求报文<RoomToken，SourceUrl，ServiceType>
     */
    public void convertCourseware(final BaseRequestData requestData) {
        // Params must be three Strings in the order room token, source url, service type. A
        // missing index or another type throws here on the caller's thread, before any request is
        // sent.
        String roomToken = (String) requestData.getParams().get(0);
        String sourceUrl = (String) requestData.getParams().get(1);
        String serviceType = (String) requestData.getParams().get(2);
        // Only the source url and the type go in the body; the token travels separately as the
        // roomToken header.
        RequestBody requestBody = HttpUtil.getRequestBody(new QNetlessConvert(sourceUrl, serviceType));
        // The client comes from getNetlessApiObject, not the getApiObject used by the class-call
        // requests.
        HttpUtil.getNetlessApiObject(NetlessApi.class)
                .convertCourseware(roomToken, requestBody)
                .map(new Function<String, ResponseData<BaseRequestData, NetlessConvert>>() {
                    @Override
                    public ResponseData<BaseRequestData, NetlessConvert> apply(String response) throws Exception {
                        // The reply is parsed twice because msg holds JSON text that is parsed
                        // again into NetlessConvert. Malformed text throws inside map and reaches
                        // the error consumer.
                        NetlessConvertResult netlessConvertResult = JSON.parseObject(response, NetlessConvertResult.class);
                        NetlessConvert netlessConvert = JSON.parseObject(netlessConvertResult.getMsg(), NetlessConvert.class);
                        ResponseData<BaseRequestData, NetlessConvert> responseData = new ResponseData<>();
                        // Service code 200 maps to the app's success code 0 and any other code
                        // becomes -2. The parsed object is still placed in the list, so code 400
                        // yields code -2 with one element.
                        responseData.setCode(netlessConvertResult.getCode() == 200 ? 0 : -2);
                        List<NetlessConvert> list = new ArrayList<>();
                        list.add(netlessConvert);
                        responseData.setList(list);
                        return responseData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, NetlessConvert>>() {
                               @Override
                               public void accept(ResponseData<BaseRequestData, NetlessConvert> responseData) throws Exception {
                                   // requestData is attached here on the success path, because
                                   // this custom mapping does not set it; the error path passes it
                                   // to parseError instead.
                                   responseData.setRequestData(requestData);
                                   netlessConvertData.setValue(responseData);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ResponseData<BaseRequestData, NetlessConvert> responseData = HttpUtil.parseError(NetlessConvert.class, requestData, throwable);
                                netlessConvertData.setValue(responseData);
                            }
                        });
    }

    public MutableLiveData<ResponseData<BaseRequestData, NetlessConvertTask>> getNetlessConvertResultData() {
        return netlessConvertResultData;
    }

    /**
     * 获取课件转换进度
     */
    public void getConvertProgress(final BaseRequestData requestData) {
        String roomToken = (String) requestData.getParams().get(0);
        // Index 1 must be a Courseware. Its task uuid and conversion type fill the path segment
        // and the serviceType query, so both need to be set before polling.
        Courseware courseware = (Courseware) requestData.getParams().get(1);
        HttpUtil.getNetlessApiObject(NetlessApi.class)
                .getConvertProgress(roomToken, courseware.getTaskUuid(), courseware.getConvertType())
                .map(new Function<String, ResponseData<BaseRequestData, NetlessConvertTask>>() {
                    @Override
                    public ResponseData<BaseRequestData, NetlessConvertTask> apply(String response) throws Exception {
                        // Uses the same two-stage parse as convertCourseware, here into
                        // NetlessConvertTask; code 200 becomes 0 and any other code becomes -2.
                        NetlessConvertResult netlessConvertResult = JSON.parseObject(response, NetlessConvertResult.class);
                        NetlessConvertTask netlessConvert = JSON.parseObject(netlessConvertResult.getMsg(), NetlessConvertTask.class);
                        ResponseData<BaseRequestData, NetlessConvertTask> responseData = new ResponseData<>();
                        responseData.setCode(netlessConvertResult.getCode() == 200 ? 0 : -2);
                        List<NetlessConvertTask> list = new ArrayList<>();
                        list.add(netlessConvert);
                        responseData.setList(list);
                        return responseData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, NetlessConvertTask>>() {
                               @Override
                               public void accept(ResponseData<BaseRequestData, NetlessConvertTask> responseData) throws Exception {
                                   // With requestData attached, an observer can match each
                                   // progress reply to the Courseware it asked about, since all
                                   // polls share this one LiveData.
                                   responseData.setRequestData(requestData);
                                   netlessConvertResultData.setValue(responseData);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures go to the same LiveData as progress replies, so
                                // observers must check the code before reading the list.
                                ResponseData<BaseRequestData, NetlessConvertTask> responseData = HttpUtil.parseError(NetlessConvertTask.class, requestData, throwable);
                                netlessConvertResultData.setValue(responseData);
                            }
                        });
    }
}
