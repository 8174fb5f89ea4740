package com.zalrerex.livestreaming.video.filter;

/**
 * A camera image filter of the push engine; strength 0 leaves the image as it is.
 */
public abstract class BaseFilter {
    protected float strength;
}
