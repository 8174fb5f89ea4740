package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

/**
 * Ids of the shapes a co-host draws: the co-host's xid and a count, so they never collide with
 * the teacher's.
 */
public class DrawableIDGenerator implements DrawableIDGenerateTool.IIDGenerator {
    private int count = 0;

    @Override
    public synchronized String generateId(Object... tag) {
        return MtConfig.xid + "_" + (++count);
    }
}
