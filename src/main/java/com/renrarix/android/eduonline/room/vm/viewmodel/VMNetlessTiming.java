package com.renrarix.android.eduonline.room.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 课堂计时器：从教师设定的秒数倒数到0
 */
public class VMNetlessTiming extends ViewModel {

    //剩余秒数
    private MutableLiveData<Integer> time;

    private Disposable disposable;

    public VMNetlessTiming() {
        time = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getTime() {
        return time;
    }

    /**
     * Starts the countdown from the given seconds; a running one is stopped first, so a new value
     * restarts it and 0 stops it at once.
     *
     * @param duration 秒数
     */
    public void timing(Integer duration) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (duration == null) {
            return;
        }

        time.setValue(duration);
        if (duration <= 0) {
            return;
        }
        // Ticks every second on the main thread, where setValue must run, and stops itself at 0.
        disposable = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        int left = time.getValue() - 1;
                        time.setValue(left);
                        if (left <= 0) {
                            disposable.dispose();
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
