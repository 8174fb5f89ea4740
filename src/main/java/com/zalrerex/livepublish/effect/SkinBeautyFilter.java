package com.zalrerex.livepublish.effect;

import com.zalrerex.livestreaming.video.filter.BaseFilter;

/**
 * Brightens skin tones on the front camera image.
 */
public class SkinBeautyFilter extends BaseFilter {
    public SkinBeautyFilter() {
        strength = 1f;
    }
}
