/*
 * Receives the elapsed live time as a long through onTime.
 */
package com.zalrerex.cloudlivepublish.interfaces;

public interface OnLiveDurationListener {
    void onTime(long elapse);
}
