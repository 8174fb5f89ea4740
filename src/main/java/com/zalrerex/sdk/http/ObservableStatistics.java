/*
 * Observable wrapper that passes every event from the wrapped source to the downstream observer
 * unchanged. When the error is a Retrofit HttpException, it also reports the failing URL and HTTP
 * status through LoadResErrorStatistical. Exceptions thrown by the downstream callbacks go to
 * RxJavaPlugins.onError instead of travelling back up to the source.
 */
package com.zalrerex.sdk.http;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.utils.UrlUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.HttpException;

public class ObservableStatistics<T> extends Observable<T> {

    protected final ObservableSource<T> source;

    public ObservableStatistics(Observable<T> observable) {
        source = observable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscriber gets its own StatisticsObserver, so several subscriptions never share
        // state.
        source.subscribe(new StatisticsObserver<T>(observer));
    }

    /**
     * Acts both as the upstream observer and as the Disposable handed downstream; dispose and
     * isDisposed forward to the upstream subscription.
     */
    static final class StatisticsObserver<T> implements Observer<T>, Disposable {

        private static final String TAG = "com.zalrerex.sdk.http.ObservableStatistics$StatisticsObserver";

        protected final Observer<? super T> actual;

        protected Disposable d;

        StatisticsObserver(Observer<? super T> actual) {
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The downstream observer receives this observer as its Disposable, so it can dispose
            // the request.
            this.d = d;
            actual.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            try {
                actual.onNext(t);
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onError(Throwable t) {
            try {
                // The downstream observer gets the error before any reporting happens. If it
                // throws, the report is skipped and both throwables reach RxJavaPlugins.onError.
                actual.onError(t);
                if(t instanceof HttpException){
                    HttpException er = (HttpException) t;
                    // Reads the URL of the request that produced the error response, not the URL
                    // passed to the service.
                    String url = er.response().raw().request().url().url().toString();
                    // Example: a 404 response is reported with performPlayError "404".
                    sendLoadReErrorStatistical(url, String.valueOf(er.code()));
                }
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
        }

        private void sendLoadReErrorStatistical(String url, String performPlayError) {
            LoadResErrorStatistical.sendResourceFailInfo(url,
                    UrlUtil.parseSuffix(url),
                    performPlayError,
                    MtConfig.cid,
                    MtConfig.playType == 1 ? "4" : "5",
                    MtConfig.pid,
                    MtConfig.rid,
                    MtConfig.xid,
                    MtConfig.hostGroup, "");
        }

        @Override
        public void onComplete() {
            try {
                actual.onComplete();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            if (d != null) {
                d.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Before onSubscribe there is no upstream subscription, and the observer reports
            // itself as disposed.
            return d != null ? d.isDisposed() : true;
        }
    }
}
