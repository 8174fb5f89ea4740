/*
 * Callback that receives the connectivity status integer on each network change.
 */
package com.zalrerex.sdk.brocast.interfaces;

public interface NetworkChangeObserver {

    /**
     * 当网络状态改变的时候调用此方法
     */
    void onNetworkChange(int netWorkState);
}
