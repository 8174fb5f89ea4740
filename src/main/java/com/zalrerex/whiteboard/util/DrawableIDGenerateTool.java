package com.zalrerex.whiteboard.util;

import com.zalrerex.whiteboard.config.WBConfig;

/**
 * Gives the id of each new shape; a live can set its own generator (e.g. ids that carry the
 * drawing member), else ids count up from WBConfig.DRAW_ID.
 */
public class DrawableIDGenerateTool {
    private static IIDGenerator generator;

    public interface IIDGenerator {
        String generateId(Object... tag);
    }

    public static void setIDGenerator(IIDGenerator idGenerator) {
        generator = idGenerator;
    }

    public static String generateId(Object... tag) {
        if (generator != null) {
            return generator.generateId(tag);
        }
        return String.valueOf(WBConfig.DRAW_ID++);
    }

    public static void release() {
        generator = null;
    }
}
