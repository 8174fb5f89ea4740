/*
 * Keeps process-wide session state in static fields: the application context, the user, the course
 * being streamed, stream settings, and in-memory media and upload configuration. User, course and
 * stream setting are also written to CacheStore. init binds the cache and restores the user and
 * course once, and the user's bid is copied into VODConfig whenever a user is loaded or set. init
 * must run before any setter, because the setters use the cache without a null check.
 */
package com.zalrerex.cloudlivepublish.model;

import android.app.Application;
import android.content.Context;

import com.zalrerex.cloudlivepublish.cache.CacheStore;
import com.zalrerex.cloudlivepublish.configs.VODConfig;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.StreamSetting;
import com.zalrerex.cloudlivepublish.model.bean.UploadServerBean;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;

public class DataRepository {
    public static Context mContext;

    private static UserBean user;
    private static CourseBean liveCourse;
    private static StreamSetting streamSetting;
    private static MediaConfig mediaConfig;
    private static UploadServerBean uploadServerBean;
    private static CacheStore cache;

    public static boolean isLoad;

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so a short-lived caller is
        // not held by this static field.
        mContext = (Application) context.getApplicationContext();
        cache = CacheStore.getInstance(context);
        DataRepository.isLoad = false;
        loadFromCache();
    }

    public static void loadFromCache() {
        // Loads at most once per init: after clear(), getUser() calls this again, finds isLoad
        // true and returns null.
        if (DataRepository.isLoad || cache == null) {
            return;
        }
        // Only the course and user are read back; the stream_setting entry is not, so
        // getStreamSetting stays null until setStreamSetting runs.
        liveCourse = (CourseBean) cache.getObject("cloudLive_live_course");
        user = (UserBean) cache.getObject("cloudLive_user");
        DataRepository.isLoad = true;
        if (user != null) {
            VODConfig.bid = user.bid;
        }
    }

    public static Context getContext() {
        return mContext;
    }

    public static void setUser(UserBean user) {
        DataRepository.user = user;
        cache.put("cloudLive_user", user);
        if (user != null) {
            VODConfig.bid = user.bid;
        }
    }

    public static UserBean getUser() {
        if (user == null) {
            loadFromCache();
        }

        return user;
    }


    public static void setLiveCourse(CourseBean liveCourse) {
        DataRepository.liveCourse = liveCourse;
        cache.put("cloudLive_live_course", DataRepository.liveCourse);
    }

    public static CourseBean getLiveCourse() {
        if (liveCourse == null) {
            loadFromCache();
        }
        return liveCourse;
    }

    public static void setStreamSetting(StreamSetting streamSetting) {
        DataRepository.streamSetting = streamSetting;
        cache.put("stream_setting", DataRepository.streamSetting);
    }

    public static StreamSetting getStreamSetting() {
        if (streamSetting == null) loadFromCache();
        return streamSetting;
    }

    public static void setMediaConfig(MediaConfig mediaConfig) {
        // Memory only; it is not written to the cache.
        DataRepository.mediaConfig = mediaConfig;
    }

    public static MediaConfig getMediaConfig() {
        return mediaConfig;
    }

    public static void setUploadServerBean(UploadServerBean uploadServerBean) {
        DataRepository.uploadServerBean = uploadServerBean;
    }

    public static UploadServerBean getUploadServerBean() {
        return uploadServerBean;
    }

    /**
     * streamSetting, mediaConfig, uploadServerBean and VODConfig.bid keep their values; only the
     * user and course are nulled in memory.
     */
    public static void clear() {
        user = null;
        liveCourse = null;
        if (cache == null) return;
        cache.remove("cloudLive_user");
        cache.remove("cloudLive_live_course");
        cache.remove("stream_setting");
        cache.remove("media_config");
    }

    public static final String SP_NAME = "sp_huantuo";
    public static final String SP_ISUPLOADAUTO_KEY = "sp_isUploadAuto";
    public static final String SP_ISOPENDRAW_KEY = "sp_isOpenDraw";
    public static final String SP_ISOPENSKINBLUR_KEY = "sp_isOpenSkinBlur";

    /**
     * Defaults: drawing and auto upload are on, and skin blur is false.
     */
    public static boolean isOpenDraw = true, isSkinBlur, isUploadAuto = true;

}
