/*
 * Drives the in-class clock-in and draw features. Each request method reads the login token from
 * AccountManager and a uuid string from the first request parameter, then posts a JSON body
 * through CallTheRoleApi on an IO thread. The parsed result, or an error result, is published to
 * that method's own LiveData on the main thread. A shared countdown, held in time and the single
 * disposable, ticks once per second and restarts whenever the unfinished draw data reports a
 * positive expiry. Failures never throw to the caller; HttpUtil.parseError turns them into
 * ResponseData on the same LiveData as successes.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.app.vm.http.QTokenId;
import com.renrarix.android.eduonline.app.vm.http.QTokenIdId2;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpParserJsonFuction;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.HttpViewModel;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.room.vm.http.CallTheRoleApi;
import com.renrarix.android.eduonline.room.vm.pojo.CallTheRole;
import com.renrarix.android.eduonline.room.vm.pojo.CallTheRoleInfo;
import com.renrarix.android.eduonline.room.vm.pojo.CallTheRoleWithTime;
import com.renrarix.android.eduonline.room.vm.pojo.ClockInAccount;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

/**
 * 课堂状态(签到、抽签)
 */
public class VMNetlessCallTheRole extends HttpViewModel {

    /**
     * Seconds left in the current countdown; callTheRoleTiming seeds it and each tick lowers it by
     * one.
     */
    private MutableLiveData<Long> time;
    /**
     * Subscription of the running countdown. callTheRoleTiming disposes the previous one before
     * starting another, so only one runs at a time, and onCleared disposes it with the ViewModel.
     */
    private Disposable disposable;
    private MutableLiveData<ResponseData<BaseRequestData, CallTheRoleWithTime>> callTheRoleData;
    private MutableLiveData<ResponseData<BaseRequestData, String>> clockInData;
    private MutableLiveData<ResponseData<BaseRequestData, CallTheRoleInfo>> getCallTheRolesData;
    private MutableLiveData<ResponseData<BaseRequestData, ClockInAccount>> getCallTheRoleData;
    private MutableLiveData<ResponseData<BaseRequestData, ClockInAccount>> getCallTheRoleStatisticsData;

    public VMNetlessCallTheRole() {
        //课堂抽签倒计时
        time = new MutableLiveData<>();
        callTheRoleData = new MutableLiveData<>();
        clockInData = new MutableLiveData<>();
        getCallTheRolesData = new MutableLiveData<>();

        getCallTheRoleData = new MutableLiveData<>();
        getCallTheRoleStatisticsData = new MutableLiveData<>();
    }

    public MutableLiveData<Long> getTime() {
        return time;
    }

    /**
     * 课堂抽签、签到的倒计时
     *
     * @param duration 持续时间
     */
    public void callTheRoleTiming(long duration) {
        // Cancelling any earlier countdown keeps two intervals from decrementing the same value,
        // which would make it fall twice as fast.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // setValue is synchronous and must run on the main thread. Observers see the full duration
        // before the first tick, one second later.
        time.setValue(duration);
        // Example: a duration of 3 shows 3 now, then 2, 1 and 0 on the ticks at one, two and three
        // seconds. The fourth tick sees 0 and disposes, so the countdown ends after about four
        // seconds.
        disposable = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A duration of zero or less stops at the first tick, so the value never
                        // goes negative.
                        if (time.getValue() <= 0) {
                            if (null != disposable && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            return;
                        }
                        time.setValue(time.getValue() - 1);
                    }
                });
    }

    public MutableLiveData<ResponseData<BaseRequestData, CallTheRoleWithTime>> getCallTheRoleData() {
        return callTheRoleData;
    }

    /**
     * 抽签
     *
     * @param requestData 请求报文
     */
    public void callTheRole(final BaseRequestData requestData) {
        // The token is read at call time, so each request uses whichever login is current when it
        // is invoked.
        String token = AccountManager.getInstance().getToken();
        // Index 0 must hold a String. A missing index or another type throws here on the caller's
        // thread, before any request is sent.
        String uuid = (String) requestData.getParams().get(0);
        RequestBody requestBody = HttpUtil.getRequestBody(new QTokenId(token, uuid));
        // HttpParserJsonFuction receives the payload class and requestData and turns the raw reply
        // into a typed ResponseData.
        HttpUtil.getApiObject(CallTheRoleApi.class)
                .callTheRole(requestBody)
                .map(new HttpParserJsonFuction<>(CallTheRoleWithTime.class, requestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, CallTheRoleWithTime>>() {
                               @Override
                               public void accept(ResponseData<BaseRequestData, CallTheRoleWithTime> responseData) throws Exception {
                                   callTheRoleData.setValue(responseData);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network and parse failures reach observers as an error
                                // ResponseData on the same LiveData, not through a separate error
                                // channel.
                                ResponseData<BaseRequestData, CallTheRoleWithTime> responseData = HttpUtil.parseError(CallTheRoleWithTime.class, requestData, throwable);
                                callTheRoleData.setValue(responseData);
                            }
                        });
    }


    public MutableLiveData<ResponseData<BaseRequestData, String>> getClockInData() {
        return clockInData;
    }

    /**
     * 签到
     *
     * @param requestData 请求报文
     */
    public void clockIn(final BaseRequestData requestData) {
        String token = AccountManager.getInstance().getToken();
        String uuid = (String) requestData.getParams().get(0);
        // Index 1 must be a boxed Integer. It is sent as a decimal string in the second id slot of
        // QTokenIdId2, so a risk of 3 travels as "3".
        int risk = (int) requestData.getParams().get(1);
        RequestBody requestBody = HttpUtil.getRequestBody(new QTokenIdId2(token, uuid, "" + risk));
        HttpUtil.getApiObject(CallTheRoleApi.class)
                .clockIn(requestBody)
                .map(new HttpParserJsonFuction<>(String.class, requestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, String>>() {
                               @Override
                               public void accept(ResponseData<BaseRequestData, String> responseData) throws Exception {
                                   clockInData.setValue(responseData);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ResponseData<BaseRequestData, String> responseData = HttpUtil.parseError(String.class, requestData, throwable);
                                clockInData.setValue(responseData);
                            }
                        });
    }

    public MutableLiveData<ResponseData<BaseRequestData, CallTheRoleInfo>> getGetCallTheRolesData() {
        return getCallTheRolesData;
    }

    /**
     * 获取课堂未结束的签到和抽签信息
     *
     * @param requestData 请求报文
     */
    public void getCallTheRoles(final BaseRequestData requestData) {
        String token = AccountManager.getInstance().getToken();
        String uuid = (String) requestData.getParams().get(0);
        RequestBody requestBody = HttpUtil.getRequestBody(new QTokenId(token, uuid));
        HttpUtil.getApiObject(CallTheRoleApi.class)
                .getCallTheRoles(requestBody)
                .map(new HttpParserJsonFuction<>(CallTheRoleInfo.class, requestData))
                .map(new Function<ResponseData<BaseRequestData, CallTheRoleInfo>, ResponseData<BaseRequestData, CallTheRoleInfo>>() {
                    @Override
                    public ResponseData<BaseRequestData, CallTheRoleInfo> apply(ResponseData<BaseRequestData, CallTheRoleInfo> responseData) throws Exception {
                        // This post-processing runs on the IO thread, before delivery, and only
                        // for code 0. A success with an empty list makes get(0) throw, and RxJava
                        // routes that to the error consumer.
                        if (responseData.getCode() == 0) {
                            CallTheRoleInfo callTheRoleInfo = responseData.getList().get(0);
                            if (callTheRoleInfo.getCallTheRoleWithTime().getExpire() > 0) {
                                //倒计时未结束,移除当前抽中的学生
                                int id = callTheRoleInfo.getCallTheRoleWithTime().getId();
                                List<CallTheRole> callTheRoles = callTheRoleInfo.getCallTheRoles();
                                // Removing inside the for-each works only because the loop breaks
                                // right after; continuing would throw
                                // ConcurrentModificationException. Only the first entry with a
                                // matching id is removed.
                                for (CallTheRole callTheRole : callTheRoles) {
                                    if (callTheRole.getId() == id) {
                                        callTheRoles.remove(callTheRole);
                                        break;
                                    }
                                }
                            }
                            //重新设置排名
                            List<CallTheRole> callTheRoles = callTheRoleInfo.getCallTheRoles();
                            // Positions are renumbered from 1 after any removal. For example, a
                            // list of four with the second entry removed becomes three entries
                            // numbered 1, 2 and 3.
                            for (int i = 0; i < callTheRoles.size(); ++i) {
                                callTheRoles.get(i).setPosition(i + 1);
                            }
                        }
                        return responseData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, CallTheRoleInfo>>() {
                               @Override
                               public void accept(ResponseData<BaseRequestData, CallTheRoleInfo> responseData) throws Exception {
                                   if (responseData.getCode() == 0) {
                                       // This consumer runs on the main thread, so restarting the
                                       // countdown with setValue is allowed here.
                                       CallTheRoleInfo data = responseData.getList().get(0);
                                       CallTheRoleWithTime callTheRoleWithTime = data.getCallTheRoleWithTime();
                                       long expire = callTheRoleWithTime.getExpire();
                                       // expire is treated as milliseconds and cut down to whole
                                       // seconds, so 15500 becomes 15. A value from 1 to 999
                                       // passes this check but yields 0, so the countdown shows 0
                                       // and stops at its first tick.
                                       if (expire > 0) {
                                           callTheRoleTiming(expire / 1000);
                                       }
                                   }
                                   // The countdown starts before observers are notified, so they
                                   // can read the new time value while handling this response.
                                   getCallTheRolesData.setValue(responseData);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ResponseData<BaseRequestData, CallTheRoleInfo> responseData = HttpUtil.parseError(CallTheRoleInfo.class, requestData, throwable);
                                getCallTheRolesData.setValue(responseData);
                            }
                        });
    }

    public MutableLiveData<ResponseData<BaseRequestData, ClockInAccount>> getGetCallTheRoleData() {
        return getCallTheRoleData;
    }

    /**
     * 学生获取自己的抽签结果
     *
     * @param requestData 请求报文
     */
    public void getCallTheRole(final BaseRequestData requestData) {
        String token = AccountManager.getInstance().getToken();
        String uuid = (String) requestData.getParams().get(0);
        // Index 1 must be a CallTheRole. Only its id is sent, as a decimal string, alongside the
        // uuid.
        CallTheRole callTheRole = (CallTheRole) requestData.getParams().get(1);
        RequestBody requestBody = HttpUtil.getRequestBody(new QTokenIdId2(token, uuid, "" + callTheRole.getId()));
        HttpUtil.getApiObject(CallTheRoleApi.class)
                .getCallTheRole(requestBody)
                .map(new HttpParserJsonFuction<>(ClockInAccount.class, requestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, ClockInAccount>>() {
                               @Override
                               public void accept(ResponseData<BaseRequestData, ClockInAccount> responseData) throws Exception {
                                   getCallTheRoleData.setValue(responseData);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ResponseData<BaseRequestData, ClockInAccount> responseData = HttpUtil.parseError(ClockInAccount.class, requestData, throwable);
                                getCallTheRoleData.setValue(responseData);
                            }
                        });
    }

    public MutableLiveData<ResponseData<BaseRequestData, ClockInAccount>> getGetCallTheRoleStatisticsData() {
        return getCallTheRoleStatisticsData;
    }

    /**
     * 获取签到和抽签统计信息
     *
     * @param requestData 请求报文
     */
    public void getCallTheRoleStatistics(final BaseRequestData requestData) {
        // Same flow as the other requests. It sends only the token and uuid and parses the payload
        // as ClockInAccount.
        String token = AccountManager.getInstance().getToken();
        String uuid = (String) requestData.getParams().get(0);
        RequestBody requestBody = HttpUtil.getRequestBody(new QTokenId(token, uuid));
        HttpUtil.getApiObject(CallTheRoleApi.class)
                .getCallTheRoleStatistics(requestBody)
                .map(new HttpParserJsonFuction<>(ClockInAccount.class, requestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, ClockInAccount>>() {
                               @Override
                               public void accept(ResponseData<BaseRequestData, ClockInAccount> responseData) throws Exception {
                                   getCallTheRoleStatisticsData.setValue(responseData);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ResponseData<BaseRequestData, ClockInAccount> responseData = HttpUtil.parseError(ClockInAccount.class, requestData, throwable);
                                getCallTheRoleStatisticsData.setValue(responseData);
                            }
                        });
    }

    /**
     * Only the countdown subscription is kept in a field, so it is the only one disposed here.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
