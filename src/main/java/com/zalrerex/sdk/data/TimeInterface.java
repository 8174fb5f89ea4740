/*
 * Items in playback blocks expose their show time as a string that parses as an integer or a
 * float.
 */
package com.zalrerex.sdk.data;

public interface TimeInterface {
    public String getShowTime();
}
