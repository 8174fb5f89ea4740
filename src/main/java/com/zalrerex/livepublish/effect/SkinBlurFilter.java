package com.zalrerex.livepublish.effect;

import com.zalrerex.livestreaming.video.filter.BaseFilter;

/**
 * Smooths skin on the front camera image; level is the blur radius.
 */
public class SkinBlurFilter extends BaseFilter {
    public SkinBlurFilter(int level) {
        strength = level;
    }
}
