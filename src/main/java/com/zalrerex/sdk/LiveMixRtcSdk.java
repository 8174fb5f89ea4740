/*
 * A LiveSdk variant whose live manager is a LiveMixRtcManager. It exposes that manager's RTC
 * proxy, RTC info and Bluetooth remote setting. Each accessor returns null, or does nothing, while
 * there is no manager.
 */
package com.zalrerex.sdk;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.presenter.live.LiveManager;
import com.zalrerex.sdk.rtc.LiveMixRtcManager;
import com.zalrerex.sdk.rtc.RtcOperatorProxy;
import com.zalrerex.sdk.rtc.entity.RtcInfo;

/**
 * 带RTC功能的直播sdk
 */
public class LiveMixRtcSdk extends LiveSdk {

    public LiveMixRtcSdk(ViewGroup pptContainer, ViewGroup desktopViewContainer, String token) {
        super(pptContainer, desktopViewContainer, token);
    }

    public LiveMixRtcSdk(Context context, ViewGroup pptContainer, ViewGroup desktopViewContainer, String token) {
        super(context, pptContainer, desktopViewContainer, token);
    }

    /**
     * 创建直播管理类
     *
     * @param context context
     * @return LiveMixRtcManager
     */
    @Override
    protected LiveManager createLiveManager(Context context) {
        return new LiveMixRtcManager(context);
    }

    /**
     * 获取RTC 代理类
     *
     * @return RTC 代理类
     */
    public RtcOperatorProxy getRtcOperatorProxy() {
        if (liveManager == null) return null;
        // The cast assumes liveManager is the LiveMixRtcManager built by createLiveManager. Any
        // other manager type would throw ClassCastException.
        return ((LiveMixRtcManager) liveManager).getRtcOperatorProxy();
    }

    /**
     * 获取RTC 实时传递的数据类
     *
     * @return RtcInfo
     */
    public RtcInfo getRtcInfo() {
        if (liveManager == null) return null;
        return ((LiveMixRtcManager) liveManager).getRtcInfo();
    }
    /**
     * 设置是否支持蓝牙遥控器
     */
    public void setIsSupportRemoteBluetooth(boolean isSupport) {
        // Does nothing when there is no manager, so a setting made before a manager exists is not
        // kept.
        if (liveManager == null) return;
        ((LiveMixRtcManager) liveManager).setIsSupportRemoteBluetooth(isSupport);
    }
}
