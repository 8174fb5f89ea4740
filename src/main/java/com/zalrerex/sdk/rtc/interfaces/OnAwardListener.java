package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.rtc.entity.AwardEntity;

/**
 * Told when the teacher gives a co-host an award.
 */
public interface OnAwardListener {
    void onAward(AwardEntity award);
}
