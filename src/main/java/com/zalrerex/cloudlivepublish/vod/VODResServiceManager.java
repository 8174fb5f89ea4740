/*
 * Static front for the VODResManager inside VODResService. Callers bind with bindService; once
 * onServiceConnected stores the binder in the static serviceStub, each upload, pause, delete and
 * query method forwards to that manager. Before connecting, or after a disconnect clears
 * serviceStub, the void methods do nothing, getCourseUploadInfos returns null and both isUploading
 * methods return false. A single serviceStub is shared by every bound context, while connections
 * are kept per context so unBindService can hand the matching one back to Android.
 */
package com.zalrerex.cloudlivepublish.vod;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.CourseUploadInfo;
import com.zalrerex.cloudlivepublish.model.bean.UploadServerBean;
import com.zalrerex.cloudlivepublish.presenter.VODResManager;
import com.zalrerex.cloudlivepublish.vod.events.OnCourseUploadStatusChangeListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

public class VODResServiceManager {
    /**
     * Set by whichever InnerServiceConnection connects last and cleared on disconnect.
     */
    private static VODResService.ServiceStub serviceStub;
    /**
     * Most recent wrapper built by bindService, replaced on each call even when binding fails.
     */
    private static InnerServiceConnection connection;
    /**
     * Keyed by context.toString(), so a Context maps to at most one connection and binding it
     * again replaces the earlier entry.
     */
    private static WeakHashMap<String, InnerServiceConnection> connectionMap = new WeakHashMap<>();

    /**
     * Returns null when not connected; the stub can also yield null once the service's onDestroy
     * has released the manager.
     */
    private static VODResManager currentResManager() {
        if (serviceStub != null) {
            return serviceStub.getVODResManager();
        }
        return null;
    }

    public static boolean bindService(Context context, ServiceConnection serviceConnection) {
        Intent intent = new Intent(context, VODResService.class);
        // The caller's connection is wrapped so that serviceStub is stored before the caller hears
        // of the connection.
        connection = new InnerServiceConnection(serviceConnection);
        // BIND_AUTO_CREATE creates the service if it is not running; on failure nothing is added
        // to the map.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            // Connections are keyed by the context's toString. The map holds weak keys, so each
            // connection keeps its own key strongly until it is unbound.
            String key = context.toString();
            connection.contextKey = key;
            connectionMap.put(key, connection);
            return true;
        }
        return false;
    }

    public static void buildVODResRecord(String courseId, CourseBean bean, UploadServerBean uploadServerBean, VODResManager.Callback callback) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.buildVODResRecord(courseId, bean, uploadServerBean, callback);
        }
    }

    public static void deleteCourseData(CourseUploadInfo info) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.deleteCourseData(info);
        }
    }

    public static void deleteCourseData(String courseId) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.deleteCourseData(courseId);
        }
    }

    /**
     * null means no connection, unlike an empty list from a connected manager.
     */
    public static List<CourseUploadInfo> getCourseUploadInfos() {
        VODResManager manager = currentResManager();
        if (manager != null) {
            return manager.getAllCourseUploadInfo();
        }
        return null;
    }

    public static boolean isUploading(CourseUploadInfo uploadInfo) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            return manager.isUploading(uploadInfo);
        }
        return false;
    }

    public static boolean isUploading(String courseId) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            return manager.isUploading(courseId);
        }
        return false;
    }

    public static void pause(CourseUploadInfo uploadInfo) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.pause(uploadInfo);
        }
    }

    public static void pause(String courseId) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.pause(courseId);
        }
    }

    public static void pauseAll() {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.pauseAll();
        }
    }

    public static void reUpload(CourseUploadInfo uploadInfo) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.reUpload(uploadInfo);
        }
    }

    public static void reUpload(String courseId) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.reUpload(courseId);
        }
    }

    public static void removeAllOnCourseUploadStateListener() {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.removeAllOnCourseUploadStateListener();
        }
    }

    public static void setOnCourseUploadStatusChangeListener(String courseId, OnCourseUploadStatusChangeListener listener) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.setOnCourseUploadStatusListener(courseId, listener);
        }
    }

    public static void unBindService(Context context) {
        // Finds the connection by the same context.toString() key used at bind time, so the same
        // Context instance must be passed.
        context.unbindService(connectionMap.remove(context.toString()));
    }

    public static void upload(CourseUploadInfo uploadInfo) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.upload(uploadInfo);
        }
    }

    public static void upload(String courseId) {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.upload(courseId);
        }
    }

    public static void uploadAll() {
        VODResManager manager = currentResManager();
        if (manager != null) {
            manager.uploadAll();
        }
    }

    /**
     * Forwards callbacks to the caller's connection, held weakly so the static wrapper does not
     * keep the caller alive; if the caller has been collected, only serviceStub is updated.
     */
    static class InnerServiceConnection implements ServiceConnection {
        private WeakReference<ServiceConnection> connectionRef;
        private String contextKey;

        public InnerServiceConnection(ServiceConnection connection) {
            if (connection != null) {
                connectionRef = new WeakReference<>(connection);
            }
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast requires the binder to be the ServiceStub that VODResService returns from
            // onBind.
            serviceStub = (VODResService.ServiceStub) iBinder;
            ServiceConnection connection = connectionRef == null ? null : connectionRef.get();
            if (connection != null) {
                connection.onServiceConnected(componentName, iBinder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            ServiceConnection connection = connectionRef == null ? null : connectionRef.get();
            if (connection != null) {
                connection.onServiceDisconnected(componentName);
            }
            // Cleared after forwarding, so the caller's onServiceDisconnected can still reach the
            // manager through this class.
            serviceStub = null;
        }
    }
}
