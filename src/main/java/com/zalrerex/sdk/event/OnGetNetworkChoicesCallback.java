package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.NetWorkEntity;

/**
 * Result of asking which networks (operators / lines) the video can be played over.
 */
public interface OnGetNetworkChoicesCallback {
    void onGetChoicesSuccess(NetWorkEntity netWorkEntity);

    void onGetChoicesError(String error);
}
