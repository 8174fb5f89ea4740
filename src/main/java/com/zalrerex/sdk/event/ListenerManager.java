package com.zalrerex.sdk.event;

import android.util.SparseArray;

/**
 * App listeners kept by a numeric key (4096 player load state, 4099 rtc errors, 4100 rtc media
 * status, 4101 whiteboard power, 4104 live duration, 4112 rtc status, 4114 rtc members, 4116 video
 * change), for the SDK parts created later than the listener is set.
 */
public class ListenerManager {
    private static ListenerManager instance;
    private final SparseArray<Object> listeners = new SparseArray<>();

    public static synchronized ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    public synchronized void setListener(int key, Object listener) {
        if (listener == null) {
            listeners.remove(key);
        } else {
            listeners.put(key, listener);
        }
    }

    public synchronized Object getListener(int key) {
        return listeners.get(key);
    }

    public synchronized boolean isContainsListener(int key) {
        return listeners.get(key) != null;
    }

    public synchronized void removeListener(int key) {
        listeners.remove(key);
    }

    public synchronized void clear() {
        listeners.clear();
    }
}
