/*
 * Application entry point. It publishes the application context as a static field, rebuilds the
 * sign-in status from storage, and then sets up the web-view SDK, screen scaling and skins.
 */
package com.renrarix.android.eduonline.app;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.classroomsdk.tools.ScreenScale;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.manager.AccountStatusManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.tencent.smtt.sdk.QbSdk;

import skin.support.SkinCompatManager;

public class EOApplication extends MultiDexApplication {

    /**
     * Set in onCreate and read by AccountManager and logout; it is null until then.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before getAccount, which reads ShareManager through this context.
        context = getApplicationContext();

        // A stored account restores LoginAccount tabs at start-up; otherwise NoneAccount stays in
        // place.
        Account account = AccountManager.getInstance().getAccount();
        AccountStatusManager.getInstance().setAccount(account);

        tuokeyunInit();
    }

    private void tuokeyunInit() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Both callback methods are empty, so initialization runs without the app reacting to its
        // result.
        QbSdk.initX5Environment(getApplicationContext(), cb);
        //允许在非WiFi网络下下载内核
        QbSdk.setDownloadWithoutWifi(true);

        ScreenScale.init(this);

        SkinCompatManager.withoutActivity(this).loadSkin();
        // Skins are loaded, but skinning is not applied to all activities.
        SkinCompatManager.getInstance().setSkinAllActivityEnable(false);
    }
}
