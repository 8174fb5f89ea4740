/*
 * Contract a caller uses to check, trigger and cancel retries of an operation.
 */
package com.zalrerex.sdk.retry;

public interface IRetryPolicy {

    /**
     * 是否可重试
     */
    boolean canRetry();

    /**
     * 重试
     */
    void retry();

    /**
     * 取消重试操作
     */
    void cancel();

}
