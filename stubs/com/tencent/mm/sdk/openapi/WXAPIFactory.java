package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves. WeChat counts
 * as installed when its package (com.tencent.mm) is; a request sent to a registered app is not
 * passed to WeChat but recorded in SENT, in order.
 */
public class WXAPIFactory {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** The requests sent, oldest first. */
    public static final List<BaseReq> SENT = new ArrayList<>();

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            @Override
            public void unregisterApp() {
                registered = null;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (registered == null || !isWXAppInstalled()) {
                    return false;
                }
                synchronized (SENT) {
                    SENT.add(req);
                }
                return true;
            }
        };
    }
}
