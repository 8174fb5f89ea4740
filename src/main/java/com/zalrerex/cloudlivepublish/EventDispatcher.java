package com.zalrerex.cloudlivepublish;

import com.zalrerex.sdk.event.ListenerManager;

/**
 * The push SDK's registry of app listeners by key (4099 rtc errors, 4100 media status, 4104
 * live duration, 4112 rtc status), the same keys the viewer SDK's ListenerManager uses.
 */
public class EventDispatcher extends ListenerManager {
    private static EventDispatcher instance;

    public static synchronized EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    public void register(int key, Object listener) {
        setListener(key, listener);
    }
}
