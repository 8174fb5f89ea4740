/*
 * Persists upload status changes through a weakly held CourseResDBController and passes
 * course-level changes to the listener registered for that course on the main thread.
 * onStatusChanged can be called from any thread: the database updates run on the caller's thread.
 * The CourseUploadInfo is then sent as message what=1 to a main-looper Handler, whose
 * handleMessage looks up the listener in ListenerManger by course id.
 */
package com.zalrerex.cloudlivepublish.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalrerex.cloudlivepublish.common.CourseResDBController;
import com.zalrerex.cloudlivepublish.model.bean.CourseUploadInfo;
import com.zalrerex.cloudlivepublish.model.bean.VODResInfo;
import com.zalrerex.cloudlivepublish.vod.events.OnCourseUploadStatusChangeListener;
import com.zalrerex.cloudlivepublish.vod.events.UploadStatusChangedListener;

import java.lang.ref.WeakReference;

public class UploadResponse implements Handler.Callback, UploadStatusChangedListener {
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    private WeakReference<CourseResDBController> controllerRef;

    public UploadResponse(Context context, CourseResDBController controller) {
        this.controllerRef = new WeakReference<>(controller);
    }

    @Override
    public boolean handleMessage(Message msg) {
        CourseUploadInfo info = (CourseUploadInfo) msg.obj;
        // msg.obj is always a CourseUploadInfo here, because onStatusChanged only sends non-null
        // course info.
        OnCourseUploadStatusChangeListener listener = (OnCourseUploadStatusChangeListener) ListenerManger.getListener(info.getCourseId());
        if (listener != null) {
            listener.onStatusChanged(info);
        }
        // Returning true marks the message as handled by this callback.
        return true;
    }

    @Override
    public void onStatusChanged(CourseUploadInfo info, VODResInfo resInfo) {
        // Either argument may be null: course totals and resource totals are written
        // independently, and only a non-null course info produces a listener notification.
        if (info == null && resInfo == null) {
            return;
        }
        // If the controller has been garbage-collected, persisting is skipped but the listener is
        // still notified.
        CourseResDBController controller = controllerRef.get();
        if (controller != null) {
            if (info != null) {
                controller.updateCourseUploadInfo(info.getCourseId(), info.getTotalSize(), info.getFinishSize(), info.getStatus());
            }
            if (resInfo != null) {
                controller.updateLiveResInfo(resInfo.getLiveId(), resInfo.getTotalSize(), resInfo.getFinishSize(), resInfo.getState());
            }
        }

        if (info != null) {
            Message message = handler.obtainMessage();
            message.obj = info;
            message.what = 1;
            message.sendToTarget();
        }
    }
}
