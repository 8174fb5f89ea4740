/*
 * Connects courseware screens to the backend: each public call reads positional params from a
 * BaseRequestData, adds the account token, turns a request object into a body, posts it through
 * CoursewareApi on an io thread and publishes the parsed result on the main thread. Adding a
 * courseware and adding a media file both publish into addCoursewareData, and both the JSON parser
 * and HttpUtil.parseError are handed the originating BaseRequestData. Failures are turned into a
 * ResponseData and published to the same LiveData as successes, so one observer handles both.
 * Status updates publish nothing.
 */
package com.renrarix.android.eduonline.courseware.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.app.vm.http.QTokenId;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpParserJsonFuction;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.HttpViewModel;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.courseware.vm.http.CoursewareApi;
import com.renrarix.android.eduonline.courseware.vm.http.QAddCourseware;
import com.renrarix.android.eduonline.courseware.vm.http.QAddFile;
import com.renrarix.android.eduonline.courseware.vm.http.QUpdateCoursewareStatus;
import com.renrarix.android.eduonline.courseware.vm.pojo.Courseware;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * @Description 资源ViewModel
 */
public class VMCourseware extends HttpViewModel {

    /**
     * Shared by addCourseware and addFile, so an observer here receives results of both calls.
     */
    private MutableLiveData<ResponseData<BaseRequestData, Courseware>> addCoursewareData;
    /**
     * Filled only by getCoursewares, on success or failure.
     */
    private MutableLiveData<ResponseData<BaseRequestData, Courseware>> getCoursewaresData;


    /**
     * The LiveData objects are created once, so observers attached before any request still
     * receive later results.
     */
    public VMCourseware() {
        addCoursewareData = new MutableLiveData<>();
        getCoursewaresData = new MutableLiveData<>();
    }

    public MutableLiveData<ResponseData<BaseRequestData, Courseware>> getAddCoursewareData() {
        return addCoursewareData;
    }

    /**
     * Params are read by position, in the order NetlessCoursewareFragment adds them: 0 location id
     * (the course's channel), 1 the type 0 of a document, 2 file name, 3 path, 4 convert type, 5
     * task uuid. A wrong order or type throws ClassCastException before any request is sent.
     */
    public void addCourseware(BaseRequestData baseRequestData) {
        // Read on each call, so the request carries the token current at that moment.
        String key = AccountManager.getInstance().getToken();
        String locationId = (String) baseRequestData.getParams().get(0);
        String fileName = (String) baseRequestData.getParams().get(2);
        String path = (String) baseRequestData.getParams().get(3);
        String convertType = (String) baseRequestData.getParams().get(4);
        String taskUuid = (String) baseRequestData.getParams().get(5);
        // The location id is not a constructor argument, so it is set on the next line through the
        // inherited setter.
        QAddCourseware qAddCourseware = new QAddCourseware(key,fileName,path,null,convertType,taskUuid);
        qAddCourseware.setLocationId(locationId);
        RequestBody body = HttpUtil.getRequestBody(qAddCourseware);
        // subscribeOn moves the request and the map step onto the io thread, so parsing runs off
        // the main thread; observeOn then delivers to the consumers on the main thread, which
        // LiveData.setValue requires.
        HttpUtil.getApiObject(CoursewareApi.class).addCourseware(body)
                .map(new HttpParserJsonFuction<Courseware>(Courseware.class, baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                new Consumer<ResponseData<BaseRequestData, Courseware>>() {
                    @Override
                    public void accept(ResponseData<BaseRequestData, Courseware> responseData)
                            throws Exception {
                        addCoursewareData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        addCoursewareData.setValue(HttpUtil.parseError(Courseware.class,baseRequestData,throwable));
                    }
                });
    }

    /**
     * Params are positional here too, but in a different order from addCourseware: 0 location id,
     * 1 file name, 2 path, 3 file type as Integer (1 audio, 2 video).
     */
    public void addFile(BaseRequestData baseRequestData) {
        String key = AccountManager.getInstance().getToken();
        String locationId = (String) baseRequestData.getParams().get(0);
        String fileName = (String) baseRequestData.getParams().get(1);
        String path = (String) baseRequestData.getParams().get(2);
        // Unboxing cast: the param must be an Integer, so a Long here throws ClassCastException
        // and a null throws NullPointerException, both before any request is built.
        int type = (int) baseRequestData.getParams().get(3);
        QAddFile qAddFile = new QAddFile(key,fileName,path,null,type);
        qAddFile.setLocationId(locationId);
        RequestBody body = HttpUtil.getRequestBody(qAddFile);
        HttpUtil.getApiObject(CoursewareApi.class).addFile(body)
                .map(new HttpParserJsonFuction<Courseware>(Courseware.class, baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                new Consumer<ResponseData<BaseRequestData, Courseware>>() {
                    @Override
                    public void accept(ResponseData<BaseRequestData, Courseware> responseData)
                            throws Exception {
                        // Published to addCoursewareData rather than a separate LiveData, so
                        // addCourseware observers also see file results.
                        addCoursewareData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        addCoursewareData.setValue(HttpUtil.parseError(Courseware.class,baseRequestData,throwable));
                    }
                });
    }



    public MutableLiveData<ResponseData<BaseRequestData, Courseware>> getGetCoursewaresData() {
        return getCoursewaresData;
    }

    /**
     * Param 0 must be the String location id, the course's channel, as in the add calls.
     */
    public void getCoursewares(BaseRequestData baseRequestData) {
        String token = AccountManager.getInstance().getToken();
        String locationId= (String) baseRequestData.getParams().get(0);
        // Only the token and location id are sent; QTokenId pairs them into one request object.
        RequestBody body =
                HttpUtil.getRequestBody(new QTokenId(token,locationId));
        HttpUtil.getApiObject(CoursewareApi.class).getCoursewares(body)
                .map(new HttpParserJsonFuction<Courseware>(Courseware.class, baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                new Consumer<ResponseData<BaseRequestData, Courseware>>() {
                    @Override
                    public void accept(ResponseData<BaseRequestData, Courseware> responseData)
                            throws Exception {
                        getCoursewaresData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getCoursewaresData.setValue(HttpUtil.parseError(Courseware.class,baseRequestData,throwable));
                    }
                });
    }

    /**
     * Param 0 must be the Courseware itself, not an id; its current status is what gets posted.
     */
    public void updateCoursewareStatus(BaseRequestData baseRequestData) {
        String token = AccountManager.getInstance().getToken();
        Courseware courseware= (Courseware) baseRequestData.getParams().get(0);
        // The id becomes text by string concatenation, so an id of 42 is posted as "42".
        RequestBody body = HttpUtil.getRequestBody(new QUpdateCoursewareStatus(token,courseware.getId()+"",courseware.getStatus()));
        HttpUtil.getApiObject(CoursewareApi.class).updateCoursewareStatus(body)
                .map(new HttpParserJsonFuction<String>(String.class,baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                new Consumer<ResponseData<BaseRequestData, String>>() {
                    @Override
                    public void accept(ResponseData<BaseRequestData, String> responseData)
                            throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
