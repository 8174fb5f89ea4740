package com.zalrerex.sdk.module;

/**
 * Reads the room plan's switches; a module the plan does not name is enabled.
 */
public class ModuleConfigHelper {
    /** Chat before the class starts. */
    public static final String KEY_MOD_BEFORECLASS_LIVE = "mod_beforeclass_live";
    /** Chat after the class ended. */
    public static final String KEY_MOD_AFTERCLASS_LIVE = "mod_afterclass_live";
    /** Scoring the class. */
    public static final String KEY_MOD_SCORE_VISIBLE = "mod_score_visible";

    private final ModuleConfig config;

    public ModuleConfigHelper(ModuleConfig config) {
        this.config = config;
    }

    public boolean getModuleEnable(String key) {
        if (config == null) {
            return true;
        }
        Boolean enable = config.get(key);
        return enable == null || enable;
    }
}
