/*
 * Base observer that tracks each request subscription in ApiService's shared CompositeDisposable
 * from onSubscribe until onError or onComplete. This lets ApiService.reset cancel it in the
 * meantime; subclasses override onNext to handle the response.
 */
package com.zalrerex.sdk.http;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";

    /**
     * The subscription of the current request, held so it can be taken out of the shared container
     * when the request ends.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        CompositeDisposable compositeDisposable = ApiService.getCompositeDisposable();
        if (compositeDisposable != null) {
            disposable = d;
            compositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(T o) {
    }

    @Override
    public void onError(Throwable e) {
        CompositeDisposable compositeDisposable = ApiService.getCompositeDisposable();
        if (compositeDisposable != null) {
            // remove also disposes the subscription; if reset has swapped the container in the
            // meantime, nothing matching is found in the new one.
            compositeDisposable.remove(disposable);
            disposable = null;
        }
    }

    @Override
    public void onComplete() {
        CompositeDisposable compositeDisposable = ApiService.getCompositeDisposable();
        if (compositeDisposable != null) {
            compositeDisposable.remove(disposable);
            disposable = null;
        }
    }
}
