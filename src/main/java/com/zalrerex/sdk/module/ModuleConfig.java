package com.zalrerex.sdk.module;

import java.util.HashMap;
import java.util.Map;

/**
 * The room plan's switches: module key -> enabled.
 */
public class ModuleConfig {
    private final Map<String, Boolean> modules = new HashMap<>();

    public void put(String key, boolean enable) {
        modules.put(key, enable);
    }

    public Boolean get(String key) {
        return modules.get(key);
    }
}
