package com.zalrerex.cloudlivepublish.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps Serializable objects by key, in memory and in one file per key under the app's cache
 * folder, so they survive the process. getInstance gives the default store, create a named one.
 */
public class CacheStore {
    private static CacheStore instance;
    private static final Map<String, CacheStore> stores = new HashMap<>();
    private final File dir;
    private final Map<String, Object> memory = new HashMap<>();

    private CacheStore(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            instance = create(context, "default");
        }
        return instance;
    }

    public static synchronized CacheStore create(Context context, String name) {
        CacheStore store = stores.get(name);
        if (store == null) {
            store = new CacheStore(new File(context.getApplicationContext().getCacheDir(), "cachestore_" + name));
            stores.put(name, store);
        }
        return store;
    }

    private File file(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()) + ".obj");
    }

    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        memory.put(key, value);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized Object get(String key) {
        if (memory.containsKey(key)) {
            return memory.get(key);
        }
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            Object value = in.readObject();
            memory.put(key, value);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            f.delete();
            return null;
        }
    }

    public Object getObject(String key) {
        return get(key);
    }

    public synchronized void remove(String key) {
        memory.remove(key);
        file(key).delete();
    }
}
