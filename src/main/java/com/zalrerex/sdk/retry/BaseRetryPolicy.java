/*
 * Counts retries against an optional cap: retry() increments currentRetryCount before delegating
 * to the subclass's preformRetry(), and canRetry() compares that count with maxRetry, where -1
 * means no cap.
 */
package com.zalrerex.sdk.retry;

public abstract class BaseRetryPolicy implements IRetryPolicy {

    protected int maxRetry = -1;

    protected int currentRetryCount = 0;

    @Override
    public boolean canRetry() {
        if(maxRetry == -1){
            return true;
        }
        return currentRetryCount < maxRetry;
    }

    @Override
    public void retry() {
        ++currentRetryCount;
        preformRetry();
    }

    protected abstract void preformRetry();

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public abstract void cancel();
}
