package com.zalrerex.sdk.log;

import java.util.HashMap;
import java.util.Map;

/**
 * The log user of each download / playback id.
 */
public class UserConfigLogCache {
    private static final Map<String, LogConfig.User> users = new HashMap<>();

    public static synchronized void put(String id, LogConfig.User user) {
        users.put(id, user);
    }

    public static synchronized LogConfig.User get(String id) {
        return users.get(id);
    }

    public static synchronized void remove(String id) {
        users.remove(id);
    }
}
