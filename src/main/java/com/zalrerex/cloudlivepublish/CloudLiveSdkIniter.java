/*
 * Initialises the SDK's config, settings, API and VOD service with the application context, and
 * unbinds the VOD service when the process is killed.
 */
package com.zalrerex.cloudlivepublish;

import android.content.Context;

import com.zalrerex.cloudlivepublish.configs.VODConfig;
import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.presenter.SettingManager;
import com.zalrerex.cloudlivepublish.vod.VODResServiceManager;

public class CloudLiveSdkIniter {

    public static void init(Context context) {
        VODConfig.init(context.getApplicationContext());
        SettingManager.init(context.getApplicationContext());
        ApiService.init(context.getApplicationContext());
        VODResServiceManager.bindService(context.getApplicationContext(), null);
    }

    /**
     * Passes the given context on unchanged, unlike init, which always hands each component the
     * application context.
     */
    public static void onKillProcess(Context context) {
        VODResServiceManager.unBindService(context);
    }

}
