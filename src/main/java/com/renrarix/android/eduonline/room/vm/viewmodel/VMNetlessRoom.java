/*
 * Holds room UI state as LiveData: a clock text, input type, settings panel flag, color,
 * thickness, graph and a function-check result. It also holds a NetlessInfo that decides the
 * user's role and a plain pause flag. init seeds the values and starts a clock that writes the
 * current HH:mm into time at once and then every minute, and onCleared stops that clock. The role
 * checks compare NetlessInfo's type with single-letter codes.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrarix.android.eduonline.room.vm.pojo.NetlessInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import com.base.java.TimeUtil;

/**
 * 流程控制相关的ViewModel
 */
public class VMNetlessRoom extends ViewModel {

    //当前时间
    private MutableLiveData<String> time;

    //当前体统
    private MutableLiveData<Integer> inputType;

    //茶馆设置的展开
    private MutableLiveData<Boolean> settingOpen;

    //颜色
    private MutableLiveData<Integer> color;

    //线的粗细
    private MutableLiveData<Integer> thickness;

    //图形
    private MutableLiveData<Integer> graph;

    //3个功能请求检查结果
    private MutableLiveData<Integer> functionCheck;

    //网络请求获取的数据
    private NetlessInfo netlessInfo;

    //定时器
    private Disposable disposableTime;

    //是否暂停
    private boolean pause;

    public VMNetlessRoom() {
        time = new MutableLiveData<>();
        inputType = new MutableLiveData<>();
        settingOpen = new MutableLiveData<>();
        color = new MutableLiveData<>();
        thickness = new MutableLiveData<>();
        graph = new MutableLiveData<>();
        // netlessInfo starts as an empty object rather than null, so the role checks below can run
        // before setNetlessInfo is called.
        netlessInfo = new NetlessInfo();
        functionCheck = new MutableLiveData<>();
        init();
    }

    public MutableLiveData<String> getTime() {
        return time;
    }

    public MutableLiveData<Integer> getInputType() {
        return inputType;
    }

    public MutableLiveData<Boolean> getSettingOpen() {
        return settingOpen;
    }

    public MutableLiveData<Integer> getColor() {
        return color;
    }

    public MutableLiveData<Integer> getThickness() {
        return thickness;
    }

    public MutableLiveData<Integer> getGraph() {
        return graph;
    }

    public NetlessInfo getNetlessInfo() {
        return netlessInfo;
    }

    public void setNetlessInfo(NetlessInfo netlessInfo) {
        this.netlessInfo = netlessInfo;
    }

    public MutableLiveData<Integer> getFunctionCheck() {
        return functionCheck;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    /**
     * Called from the constructor, so every LiveData here has a value and the clock subscription
     * exists before any observer attaches.
     */
    public void init() {
        inputType.setValue(1);
        settingOpen.setValue(false);
        color.setValue(0);
        thickness.setValue(1);
        graph.setValue(0);
        functionCheck.setValue(0);

        // With an initial delay of 0, the clock text is filled at once. The 60000 ms period counts
        // from subscription, not from minute boundaries, so the shown minute can trail the real
        // one by up to a minute.
        disposableTime = Observable.interval(0, 60000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks are observed on the main thread because setValue must run there.
                        String date = TimeUtil.getFormatTimeByTimeMillis(System.currentTimeMillis(), "HH:mm");
                        time.setValue(date);
                    }
                });
    }

    //是否是老师
    public boolean isTeacher() {
        // Only one of the three codes "t", "s" and "o" can match a given type, and any other type
        // makes all three checks false.
        return "t".equals(netlessInfo.getType());
    }

    //是否是学生
    public boolean isStudent() {
        return "s".equals(netlessInfo.getType());
    }

    //是否是观察者
    public boolean isObserver() {
        return "o".equals(netlessInfo.getType());
    }

    @Override
    protected void onCleared() {
        // disposableTime is set by init from the constructor, so it is non-null here.
        disposableTime.dispose();
        super.onCleared();
    }
}
