/*
 * Owns one VODResManager for the service's lifetime: onCreate builds it, initialised with the
 * current user's bid or 0 when there is no user, and onDestroy releases it. Clients reach the
 * manager through the ServiceStub binder that onBind returns.
 */
package com.zalrerex.cloudlivepublish.vod;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.presenter.VODResManager;

import java.lang.ref.WeakReference;

public class VODResService extends Service {
    private VODResManager resManager;
    private IBinder binder;

    public VODResManager getVodResManager() {
        return resManager;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new ServiceStub(this);
        resManager = new VODResManager(getApplicationContext());
        resManager.init(DataRepository.getUser() == null ? 0 : DataRepository.getUser().bid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resManager.release();
        // Nulled after release, so getVodResManager returns null from then on.
        resManager = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Holds the service weakly so a binder kept by a client does not keep the service alive;
     * getVODResManager dereferences it without a null check, so it must be called while the
     * service exists.
     */
    public static final class ServiceStub extends Binder {
        private WeakReference<VODResService> serviceRef;

        public ServiceStub(VODResService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        public final VODResManager getVODResManager() {
            return serviceRef.get().getVodResManager();
        }
    }
}
