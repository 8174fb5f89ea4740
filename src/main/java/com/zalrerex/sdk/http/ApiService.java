/*
 * Static facade for the SDK's HTTP calls. Each public method gets a Retrofit ZalrerexApi client
 * and subscribes the caller's Observer, with the request running on the RxJava io scheduler and
 * callbacks arriving on the Android main thread; it then returns the request Observable. getApi
 * builds clients lazily through RetrofitGenerator and caches one per proxy mode in mApiManager. So
 * init must supply a Context, and setProxy or setHostGroup must run before the first client is
 * built if they are to affect it. A shared CompositeDisposable, filled by BaseObserver, lets reset
 * cancel pending requests, and release also drops the cached clients.
 */
package com.zalrerex.sdk.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.module.NetWorkEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiService {
    private static final String GET_OPERATION_ACTION = "list";
    private static final String SET_OPERATION_ACTION = "get";
    private static final String INTERACTION_ACTION = "question";
    private static final String SENDFLOWER_ACTION = "send";
    private static final String PLAYBACK_QUESTIONS_CALLBACK = "liveQuestionCallback";
    private static final String LIVE_CMD = "live.cmd";

    /**
     * Application context set by init and passed to RetrofitGenerator each time a client is built,
     * so init has to run before the first request.
     */
    static Context mContext;
    /**
     * PROXY and NO_PROXY are only used as keys into mApiManager and as the mode argument of
     * getApi.
     */
    private static final int PROXY = 1;
    private static final int NO_PROXY = 2;
    /**
     * Public and reassigned by getApi whenever a new client is built, so it holds the base URL of
     * the most recently built client.
     */
    public static String apiBaseUrl = "https://open.talk-fun.com";
    private static final String httpApiBaseUrl = "http://open.talk-fun.com";
    private static final String httpsApiBaseUrl = "https://open.talk-fun.com";

    private static final int COUNT = 2;
    /**
     * Cache of built clients, keyed by PROXY or NO_PROXY; the initial capacity COUNT matches those
     * two keys.
     */
    private static ConcurrentHashMap<Integer, ZalrerexApi> mApiManager = new ConcurrentHashMap<>(COUNT);

    /**
     * Read only by isProxy and when a PROXY client is first built; changing them later does not
     * touch a client already in the cache.
     */
    private static String proxyHost;
    private static int proxyPort;
    private static CompositeDisposable compositeDisposable;

    /**
     * Only the first call stores a context; later calls are ignored. The application context is
     * kept rather than the caller's context.
     */
    public static void init(Context context) {
        if (null == mContext) {
            mContext = context.getApplicationContext();
        }
    }

    /**
     * Asks for the proxied client; getApi falls back to the direct one when no proxy is
     * configured.
     */
    private static ZalrerexApi getDefaultApi() {
        return getApi(PROXY);
    }

    /**
     * Synchronized so two threads missing the cache at once cannot each build and store a client.
     * Example: with setProxy("h", 8080), getApi(PROXY) keeps key 1 and builds a proxied client.
     * With no proxy set, both getApi(PROXY) and getApi(NO_PROXY) resolve to key 2 and share one
     * direct client.
     */
    private static synchronized ZalrerexApi getApi(int proxyType) {
        if (mApiManager == null) {
            mApiManager = new ConcurrentHashMap<>(COUNT);
        }
        // Without a usable proxy the requested mode is overridden, so callers never get a proxied
        // client built with an empty host.
        proxyType = isProxy() ? proxyType : NO_PROXY;

        ZalrerexApi api = mApiManager.get(proxyType);

        if (api == null) {
            if (proxyType == PROXY) {
                apiBaseUrl = httpsApiBaseUrl;
                // Passes the current proxyHost and proxyPort into the builder; this client keeps
                // them until release clears the cache.
                api = RetrofitGenerator.getRetrofit(mContext, apiBaseUrl, proxyHost, proxyPort)
                        .create(ZalrerexApi.class);
            } else {
                apiBaseUrl = "https://open.talk-fun.com";
                // An empty host and port -1 are passed to build the client with no proxy.
                api = RetrofitGenerator.getRetrofit(mContext, apiBaseUrl, "", -1)
                        .create(ZalrerexApi.class);
            }
            // Once stored, the client is reused for every later call with the same key. A later
            // setProxy with a different host therefore still reuses the old proxied client until
            // release.
            mApiManager.put(proxyType, api);
        }

        return api;
    }

    /**
     * A null group is ignored, so whatever group RetrofitGenerator already holds stays in place.
     */
    public static void setHostGroup(List<List<String>> hostGroup) {
        if (hostGroup == null) {
            return;
        }
        RetrofitGenerator.setHostGroup(hostGroup);
    }

    public static void setProxy(String host, int port) {
        proxyHost = host;
        proxyPort = port;
    }

    /**
     * Both parts are required. Example: ("h", 8080) is true, while ("", 8080) and ("h", 0) are
     * false.
     */
    public static boolean isProxy() {
        return !TextUtils.isEmpty(proxyHost) && proxyPort > 0;
    }

    /**
     * Port -1 makes isProxy false, so getApi routes everything to the direct client. The cached
     * proxied client stays in the map and is picked up again if a proxy is set later.
     */
    public static void cancelProxy() {
        proxyHost = null;
        proxyPort = -1;
    }

    public static Observable<ResponseBody> getTokenWithAccessKey(String accessKey, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().getTokenWithAccessKey(accessKey);
        // Every wrapper below follows this pattern. The subscription starts the request now; the
        // observer's callbacks run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // The returned Observable is the one without the scheduler operators, and the request has
        // already been issued by the subscribe above; subscribing to it again sends a second
        // request.
        return observable;
    }

    public static Observable<ResponseBody> initLive(String token, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().initLive(token);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<ResponseBody> getCommand(String token, int delay, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().getCommand(token, delay);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    @SuppressLint("CheckResult")
    public static Observable<ResponseBody> sendQA(String token, String content, String uid, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().interaction(INTERACTION_ACTION, content, token);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<ResponseBody> sign(String token, String uid, Observer<ResponseBody> observer) {
        // The action is passed as the literal "sign", not from a constant.
        Observable<ResponseBody> observable = getDefaultApi().sign(token, "sign", uid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 获取问答历史列表
     */
    public static Observable<ResponseBody> getQuestionList(String token, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().getQuestionList(token);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<ResponseBody> sendFlower(String token, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().sendFlower(SENDFLOWER_ACTION, token);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }


    public static Observable<ResponseBody> vote(String token, String content, String uid, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().vote(token, "vote", content, uid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<NetWorkEntity> getOperations(String token, String uid, Observer<NetWorkEntity> observer) {
        Observable<NetWorkEntity> observable = getDefaultApi().getOperators(GET_OPERATION_ACTION, token, 2, uid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<ResponseBody> getNgbIpList(String token, String uid, String ext, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().setOperator(SET_OPERATION_ACTION, token, uid, ext);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<ResponseBody> initPlayback(String token, String key, int progress, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable;
        // A progress of 0 selects the overload that sends no progress value; any other value,
        // negative ones included, is sent as given.
        if (progress == 0) {
            observable = getDefaultApi().initPlayback(token, key);
        } else {
            observable = getDefaultApi().initPlayback(token, key, progress);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<ResponseBody> getVideoType(String roomId, String token, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().playbackData(roomId, token);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> doRequest(String url, Map<String, String> params, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().getRxRequest(url, params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> doRequest(String url, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().getRxRequest(url);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> postRequest(String url, Map<String, String> map, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().postRxRequest(url, map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        return observable;
    }

    /**
     * Always uses the direct client, whatever the proxy settings. The Response<Void> carries only
     * status and headers, with no parsed body.
     */
    public static Observable<retrofit2.Response<Void>> doRequestIgnoreProxyAndNoBody(String url, Observer<retrofit2.Response<Void>> observer) {
        Observable<retrofit2.Response<Void>> observable = getApi(NO_PROXY).getRxRequestNoBody(url);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        return observable;
    }
    public static Observable<retrofit2.Response<Void>> postRequestIgnoreProxyAndNoBody(String url, Map<String, String> params, Observer<retrofit2.Response<Void>> observer) {
        Observable<retrofit2.Response<Void>> observable = getApi(NO_PROXY).postRequestNoBody(url, params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        return observable;
    }

    /**
     * Same as the map overload, but the caller supplies the whole request body.
     */
    public static Observable<retrofit2.Response<Void>> postRequestIgnoreProxyAndNoBody(String url, RequestBody requestBody, Observer<retrofit2.Response<Void>> observer) {
        Observable<retrofit2.Response<Void>> observable = getApi(NO_PROXY).postRequestNoBody(url, requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> postRequestIgnoreProxy(String url, Map<String, String> map,
                                                                  Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getApi(NO_PROXY).postRxRequest(url, map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> getPlaybackQuestionList(String videoId, int offset, int rows, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().getPlaybackQuestionList(PLAYBACK_QUESTIONS_CALLBACK, videoId, offset, rows);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<ResponseBody> getLiveEvent(String roomId, String token, int index, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().getLiveEvent(roomId, token, index);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * @param clientCmd 字符串form格式
     */
    public static Observable<ResponseBody> postCmd(String clientCmd, Observer<ResponseBody> observer) {
        // Builds a JSON object with clientCmd and check "1", then URL-encodes its text. Example:
        // clientCmd "a=1" becomes %7B%22clientCmd%22%3A%22a%3D1%22%2C%22check%22%3A%221%22%7D.
        JSONObject jsonObject = new JSONObject();
        String data;
        try {
            jsonObject.put("clientCmd", clientCmd);
            jsonObject.put("check", "1");
            // The one-argument URLEncoder.encode uses the platform default charset.
            data = URLEncoder.encode(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the observer is never subscribed and null is returned, so callers
            // must check the result before using it.
            return null;
        }
        // The token comes from MtConfig.token, so it must already be set there before this is
        // called.
        Observable<ResponseBody> observable = getDefaultApi().postCmd(LIVE_CMD, data, MtConfig.token);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<ResponseBody> sendPlatformAction(String eventName, Observer<ResponseBody> observer) {
       // -1 is the sentinel that sendPlatformAction(eventName, delay, observer) treats as "no
       // delay".
       return sendPlatformAction(eventName, -1, observer);
    }

    /**
     * 初始化rtc 数据
     */
    public static Observable<ResponseBody> initRtcData(String token, String uid, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getDefaultApi().initRtc(token, uid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<ResponseBody> sendPlatformAction(String eventName, int delay, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable;
        // Only -1 selects the overload without a delay; 0 or any other value is sent as the delay.
        if (delay == -1) {
            observable = getDefaultApi().platformOpration(MtConfig.token, eventName);
        } else {
            observable = getDefaultApi().platformOpration(MtConfig.token, eventName, delay);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static Observable<ResponseBody> sendScore(String uid,
                                           int score,
                                           int dimension,
                                           int pos,
                                           String tag,
                                           Observer<ResponseBody> observer) {

        // The MtConfig token is not involved here; only the given arguments are sent.
        Observable<ResponseBody>  observable =  getDefaultApi().
                sendScore(uid, score, dimension, pos, tag);
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        return observable;
    }

    /**
     * Double-checked creation, locking on the CompositeDisposable class object. After reset sets
     * the field to null, the next call creates a fresh container.
     */
    public static CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            synchronized (CompositeDisposable.class) {
                if (compositeDisposable == null) {
                    compositeDisposable = new CompositeDisposable();
                }
            }
        }

        return compositeDisposable;
    }

    /**
     * clear disposes every tracked subscription, cancelling requests still in flight. Nulling the
     * field makes the next getCompositeDisposable start an empty container.
     */
    public static void reset() {
        if (null != compositeDisposable) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    /**
     * Besides cancelling requests, empties the client cache so the next request rebuilds clients
     * with the current proxy and host settings; mContext is kept.
     */
    public static void release() {
        reset();
        if (mApiManager != null) {
            mApiManager.clear();
        }
    }
}
