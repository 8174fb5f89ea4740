package com.zalrerex.sdk.event;

/**
 * Result of exchanging credentials for an access token.
 */
public interface OnAccessAuthCallback {
    void onSuccess(String token);

    void onFail(String msg);
}
