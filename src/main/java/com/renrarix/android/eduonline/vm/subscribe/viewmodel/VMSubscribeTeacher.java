/*
 * Drives the teacher subscription screen in the same shape as the series-course view model. A list
 * request fills teacherSetData and, on code 1, teacherSet, while subscribe and unsubscribe send
 * the user id and teacher id with the token and publish their replies. Besides the isSubscribe
 * flag, a success also changes the teacher's subscribedNum counter, but only for a real code 1,
 * not for 1601 or 1602 remapped to success. Each change posts a SubscribeTeacherEvent and updates
 * the account object the caller passed in.
 */
package com.renrarix.android.eduonline.vm.subscribe.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QTeacherEntity;
import com.renrarix.android.eduonline.model.http.request.QUserEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.subscribe.entity.TeacherSetEntity;
import com.renrarix.android.eduonline.vm.subscribe.event.SubscribeTeacherEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class VMSubscribeTeacher extends ViewModel {

    /**
     * Raw result of the list request, including failures and codes other than 1.
     */
    private MutableLiveData<ResponseData<TeacherSetEntity, Object>> teacherSetData = new MutableLiveData<>();
    /**
     * Holds parsed teachers only from a code 1 reply, and stays unchanged after any failure.
     */
    private MutableLiveData<TeacherSetEntity> teacherSet = new MutableLiveData<>();
    /**
     * Subscribe outcome; requestData is the account that was passed to subscribe.
     */
    private MutableLiveData<ResponseData<String, AccountEntity>> subscribeData = new MutableLiveData<>();
    /**
     * Unsubscribe outcome, shaped the same way, with the account as requestData.
     */
    private MutableLiveData<ResponseData<String, AccountEntity>> unsubscribeData = new MutableLiveData<>();

    public MutableLiveData<ResponseData<TeacherSetEntity, Object>> getTeacherSetData() {
        return teacherSetData;
    }

    public void setTeacherSetData(MutableLiveData<ResponseData<TeacherSetEntity, Object>> teacherSetData) {
        this.teacherSetData = teacherSetData;
    }

    public MutableLiveData<TeacherSetEntity> getTeacherSet() {
        return teacherSet;
    }

    public void setTeacherSet(MutableLiveData<TeacherSetEntity> teacherSet) {
        this.teacherSet = teacherSet;
    }

    /**
     * Loads both teacher lists. The current account must exist, because its id and token are read
     * without a null check.
     */
    public void requestSubscribeTeacher() {
        String userId = AccountManager.getInstance().getAccountEntity().getId();
        String token = AccountManager.getInstance().getAccountEntity().getToken();
        RequestBody body = HttpUtil.getRequestBody(new QUserEntity(userId));
        // The request and parsing run on an io thread, and the results are delivered on the main
        // thread, where setValue is used.
        HttpUtil.getApiObject(LiveApi.class)
                .findTeacherSubscribed(token, body)
                .map(new Function<String, ResponseData<TeacherSetEntity, Object>>() {

                    @Override
                    public ResponseData<TeacherSetEntity, Object> apply(String s) throws Exception {
                        return HttpUtil.parseEntity(TeacherSetEntity.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<TeacherSetEntity, Object>>() {

                               @Override
                               public void accept(ResponseData<TeacherSetEntity, Object> data) throws Exception {
                                   // Published before the code check, so every reply reaches
                                   // observers.
                                   teacherSetData.setValue(data);

                                   // Example: a code 1 reply exposes its TeacherSetEntity, while
                                   // any other code leaves teacherSet at its earlier value.
                                   if (data.getCode() == 1) {
                                       teacherSet.setValue(data.getT());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Request or parse failures become an error ResponseData, so
                                // teacherSet is not touched.
                                teacherSetData.setValue(HttpUtil.parseError(TeacherSetEntity.class, throwable));
                            }
                        });
    }

    public MutableLiveData<ResponseData<String, AccountEntity>> getSubscribeData() {
        return subscribeData;
    }

    public void setSubscribeData(MutableLiveData<ResponseData<String, AccountEntity>> subscribeData) {
        this.subscribeData = subscribeData;
    }

    /**
     * Subscribes to a teacher. Unlike the course version, the follow-up work runs in the
     * main-thread consumer, before subscribeData is set to the response.
     */
    public void subscribe(final AccountEntity accountEntity) {
        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();
        // The body pairs the user's id with the teacher's id; the token is passed to the API
        // separately.
        RequestBody body = HttpUtil.getRequestBody(new QTeacherEntity(userId, accountEntity.getId()));
        HttpUtil.getApiObject(LiveApi.class)
                .subscribeTeacher(token, body)
                .map(new Function<String, ResponseData<String, AccountEntity>>() {

                    @Override
                    public ResponseData<String, AccountEntity> apply(String s) throws Exception {
                        // This step only parses the reply and attaches the account; all state
                        // changes wait for the main-thread consumer.
                        ResponseData<String, AccountEntity> data = HttpUtil.parseEntity(String.class, s);
                        data.setRequestData(accountEntity);
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, AccountEntity>>() {

                               @Override
                               public void accept(ResponseData<String, AccountEntity> data) throws Exception {
                                   // The counter is raised before 1601 is remapped, so it rises
                                   // only for a real code 1. Example: subscribedNum 5 becomes 6 on
                                   // code 1 but stays 5 on 1601.
                                   if (data.getCode() == 1) {
                                       accountEntity.getOtherInfo().subscribedNum++;
                                   }

                                   //当出现这个错误码时，就当成功处理
                                   if (data.getCode() == 1601) {
                                       data.setCode(1);
                                   }

                                   if (data.getCode() == 1) {
                                       // Runs for both a real code 1 and a remapped 1601, so the
                                       // flag ends at 1 either way.
                                       accountEntity.getOtherInfo().isSubscribe = 1;

                                       // The event carries the account that was attached as
                                       // requestData in the map step.
                                       SubscribeTeacherEvent event = new SubscribeTeacherEvent(true, data.getRequestData());
                                       EventBus.getDefault().post(event);
                                   }
                                   // Observers get the answer once 1601 counts as success.
                                   subscribeData.setValue(data);
                               }
                           }
                        , new Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures leave the counter, the flag and the event untouched,
                                // and only set an error ResponseData.
                                subscribeData.setValue(HttpUtil.parseError(String.class, throwable));
                            }
                        });
    }

    public MutableLiveData<ResponseData<String, AccountEntity>> getUnsubscribeData() {
        return unsubscribeData;
    }

    public void setUnsubscribeData(MutableLiveData<ResponseData<String, AccountEntity>> unsubscribeData) {
        this.unsubscribeData = unsubscribeData;
    }

    /**
     * Unlike subscribe, all follow-up work here runs inside map, before the switch to the main
     * thread and before unsubscribeData is set.
     */
    public void unsubscribe(final AccountEntity accountEntity) {
        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();
        RequestBody body = HttpUtil.getRequestBody(new QTeacherEntity(userId, accountEntity.getId()));
        HttpUtil.getApiObject(LiveApi.class)
                .unsubscribeTeacher(token, body)
                .map(new Function<String, ResponseData<String, AccountEntity>>() {

                    @Override
                    public ResponseData<String, AccountEntity> apply(String s) throws Exception {
                        ResponseData<String, AccountEntity> data = HttpUtil.parseEntity(String.class, s);
                        data.setRequestData(accountEntity);

                        if (data.getCode() == 1) {
                            // The decrement happens before 1602 is remapped, so the count drops
                            // only for a real code 1. Example: 6 becomes 5 on code 1 but stays 6
                            // on 1602.
                            accountEntity.getOtherInfo().subscribedNum--;
                        }

                        //当出现这个错误码时，就当成功处理
                        if (data.getCode() == 1602) {
                            // A remapped 1602 then passes the success check below.
                            data.setCode(1);
                        }

                        if (data.getCode() == 1) {
                            // Reached for both a real and a remapped success, so isSubscribe ends
                            // at 0 either way.
                            accountEntity.getOtherInfo().isSubscribe = 0;

                            SubscribeTeacherEvent event = new SubscribeTeacherEvent(false, data.getRequestData());
                            // Posted from the map step, before unsubscribeData is set on the main
                            // thread.
                            EventBus.getDefault().post(event);
                        }

                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, AccountEntity>>() {

                               @Override
                               public void accept(ResponseData<String, AccountEntity> data) throws Exception {
                                   // Delivers the reply, with any 1602 already rewritten to 1.
                                   unsubscribeData.setValue(data);
                               }
                           }
                        , new Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures skip the counter, flag and event changes and surface
                                // here as an error ResponseData.
                                unsubscribeData.setValue(HttpUtil.parseError(String.class, throwable));
                            }
                        });
    }
}
