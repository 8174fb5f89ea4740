/*
 * Drives the series-course subscription screen: one request loads the user's subscribed and
 * unsubscribed courses, and two more subscribe or unsubscribe a single course. Each call takes the
 * user id and token from AccountManager, builds a request body and calls LiveApi. It parses the
 * reply string into a ResponseData upstream of the switch to the main thread, then delivers it
 * there into its own LiveData. Request or parse failures become error ResponseData through
 * parseError, so each raw-result LiveData reports both outcomes. Changes that count as success
 * also set the course's isSubscribe flag and are broadcast through EventBus.
 */
package com.renrarix.android.eduonline.vm.subscribe.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QSeriesCourseEntity;
import com.renrarix.android.eduonline.model.http.request.QUserEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.subscribe.entity.SeriesCourseSetEntity;
import com.renrarix.android.eduonline.vm.subscribe.event.SubscribeSeriesCourseEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class VMSubscribeSeriesCourse extends ViewModel {

    /**
     * Raw result of the list request, success or failure; observers check its code.
     */
    private MutableLiveData<ResponseData<SeriesCourseSetEntity, Object>> seriesCourseSetData = new MutableLiveData<>();
    /**
     * Holds only the parsed set from a reply with code 1, and keeps its previous value after any
     * failure.
     */
    private MutableLiveData<SeriesCourseSetEntity> seriesCourseSet = new MutableLiveData<>();
    /**
     * Subscribe outcome; requestData holds the course that was sent, so observers know which item
     * changed.
     */
    private MutableLiveData<ResponseData<String, SeriesCourseEntity>> subscribeData = new MutableLiveData<>();
    /**
     * Unsubscribe outcome, shaped like subscribeData, with the course as requestData.
     */
    private MutableLiveData<ResponseData<String, SeriesCourseEntity>> unsubscribeData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<SeriesCourseSetEntity, Object>> getSeriesCourseSetData() {
        return seriesCourseSetData;
    }

    public void setSeriesCourseSetData(MutableLiveData<ResponseData<SeriesCourseSetEntity, Object>> seriesCourseSetData) {
        this.seriesCourseSetData = seriesCourseSetData;
    }

    public MutableLiveData<SeriesCourseSetEntity> getSeriesCourseSet() {
        return seriesCourseSet;
    }

    public void setSeriesCourseSet(MutableLiveData<SeriesCourseSetEntity> seriesCourseSet) {
        this.seriesCourseSet = seriesCourseSet;
    }

    /**
     * Loads both course lists for the logged-in user. AccountManager must hold an account, because
     * its id and token are read without a null check.
     */
    public void requestSubscribeSeriesCourse() {
        String userId = AccountManager.getInstance().getAccountEntity().getId();
        String token = AccountManager.getInstance().getAccountEntity().getToken();
        RequestBody body = HttpUtil.getRequestBody(new QUserEntity(userId));
        // The request and parsing are subscribed on an io thread, and the results are observed on
        // the main thread, where LiveData.setValue is allowed.
        HttpUtil.getApiObject(LiveApi.class)
                .findPackageSubscribed(token, body)
                .map(new Function<String, ResponseData<SeriesCourseSetEntity, Object>>() {

                    @Override
                    public ResponseData<SeriesCourseSetEntity, Object> apply(String s) throws Exception {
                        return HttpUtil.parseEntity(SeriesCourseSetEntity.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<SeriesCourseSetEntity, Object>>() {

                               @Override
                               public void accept(ResponseData<SeriesCourseSetEntity, Object> data) throws Exception {
                                   // The raw reply is published before the code check, so error
                                   // codes reach observers as well.
                                   seriesCourseSetData.setValue(data);

                                   // Only code 1 counts as success here. A reply with any other
                                   // code leaves seriesCourseSet at its earlier value.
                                   if (data.getCode() == 1) {
                                       seriesCourseSet.setValue(data.getT());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network and parse failures are turned into a ResponseData, so
                                // observers handle success and failure through one LiveData.
                                seriesCourseSetData.setValue(HttpUtil.parseError(SeriesCourseSetEntity.class, throwable));
                            }
                        });
    }

    public MutableLiveData<ResponseData<String, SeriesCourseEntity>> getSubscribeData() {
        return subscribeData;
    }

    public void setSubscribeData(MutableLiveData<ResponseData<String, SeriesCourseEntity>> subscribeData) {
        this.subscribeData = subscribeData;
    }

    /**
     * Subscribes the user to one course. The parameter is final so that the map step can attach it
     * to the reply and update its flag.
     */
    public void subscribe(final SeriesCourseEntity seriesCourseEntity) {
        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();
        RequestBody body = HttpUtil.getRequestBody(new QSeriesCourseEntity(userId, seriesCourseEntity.getId()));
        HttpUtil.getApiObject(LiveApi.class)
                .subscribePackage(token, body)
                .map(new Function<String, ResponseData<String, SeriesCourseEntity>>() {

                    @Override
                    public ResponseData<String, SeriesCourseEntity> apply(String s) throws Exception {
                        // The reply body holds only a string. The course is attached as
                        // requestData so that observers and the event can tell which course
                        // changed.
                        ResponseData<String, SeriesCourseEntity> data = HttpUtil.parseEntity(String.class, s);
                        data.setRequestData(seriesCourseEntity);

                        //当出现这个错误码时，就当成功处理
                        if (data.getCode() == 1601) {
                            // Example: a reply with code 1601 leaves this step as code 1, so the
                            // next check sets the flag and posts the event exactly as it does for
                            // a fresh subscribe.
                            data.setCode(1);
                        }

                        if (data.getCode() == 1) {
                            // Changes the caller's own course object inside map, before the switch
                            // to the main thread. getOtherInfo must not be null at this point.
                            data.getRequestData().getOtherInfo().isSubscribe = 1;
                            // The event is posted before subscribeData is set on the main thread,
                            // with true marking a subscribe.
                            EventBus.getDefault().post(new SubscribeSeriesCourseEvent(true, data.getRequestData()));
                        }

                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, SeriesCourseEntity>>() {

                               @Override
                               public void accept(ResponseData<String, SeriesCourseEntity> data) throws Exception {
                                   // Observers receive the reply with any 1601 already rewritten
                                   // to 1.
                                   subscribeData.setValue(data);
                               }
                           }
                        , new Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Runs in place of the consumer above when the request or parsing
                                // throws, so subscribeData gets an error ResponseData built from
                                // the throwable.
                                subscribeData.setValue(HttpUtil.parseError(String.class, throwable));
                            }
                        });
    }

    public MutableLiveData<ResponseData<String, SeriesCourseEntity>> getUnsubscribeData() {
        return unsubscribeData;
    }

    public void setUnsubscribeData(MutableLiveData<ResponseData<String, SeriesCourseEntity>> unsubscribeData) {
        this.unsubscribeData = unsubscribeData;
    }

    /**
     * Mirrors subscribe: code 1602 counts as success, the flag goes back to 0 and an event with
     * subscribe false is posted.
     */
    public void unsubscribe(final SeriesCourseEntity seriesCourseEntity) {
        String userId = AccountManager.getInstance().getAccountEntity().getId();
        String token = AccountManager.getInstance().getAccountEntity().getToken();
        RequestBody body = HttpUtil.getRequestBody(new QSeriesCourseEntity(userId, seriesCourseEntity.getId()));
        HttpUtil.getApiObject(LiveApi.class)
                .unsubscribePackage(token, body)
                .map(new Function<String, ResponseData<String, SeriesCourseEntity>>() {

                    @Override
                    public ResponseData<String, SeriesCourseEntity> apply(String s) throws Exception {
                        ResponseData<String, SeriesCourseEntity> data = HttpUtil.parseEntity(String.class, s);
                        data.setRequestData(seriesCourseEntity);

                        //当出现这个错误码时，就当成功处理
                        if (data.getCode() == 1602) {
                            // Example: a 1602 reply becomes code 1 here and is then handled like a
                            // real unsubscribe.
                            data.setCode(1);
                        }

                        if (data.getCode() == 1) {
                            // Reached for both a real and a remapped success, so isSubscribe ends
                            // at 0 either way.
                            data.getRequestData().getOtherInfo().isSubscribe = 0;
                            // Posted from inside map, before unsubscribeData is set on the main
                            // thread.
                            EventBus.getDefault().post(new SubscribeSeriesCourseEvent(false, data.getRequestData()));
                        }

                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, SeriesCourseEntity>>() {

                               @Override
                               public void accept(ResponseData<String, SeriesCourseEntity> data) throws Exception {
                                   // Delivers the reply, with any 1602 already rewritten to 1.
                                   unsubscribeData.setValue(data);
                               }
                           }
                        , new Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures skip the map step's flag change and event, and surface
                                // here as an error ResponseData.
                                unsubscribeData.setValue(HttpUtil.parseError(String.class, throwable));
                            }
                        });
    }
}
