/*
 * Static facade over DataRepository's three feature flags and the user cache directory. Each
 * setter updates the in-memory flag first and then persists it under the same preference file and
 * key that UserManager.isLogin reads back, so the names in both places must keep matching.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zalrerex.cloudlivepublish.configs.VODConfig;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.common.utils.FileUtils;
import com.zalrerex.common.utils.SPUtils;

import java.io.File;

public class SettingManager {
    public static void clearCache() {
        FileUtils.deleteDirectory(VODConfig.getUserCachePath());
    }

    public static String getCacheSize() {
        File userCachePath = new File(VODConfig.getUserCachePath());
        // A cache directory that has never been created reports "0MB" instead of being measured.
        if (userCachePath.exists()) {
            return FileUtils.getFormatFileSize(userCachePath);
        } else {
            return "0MB";
        }
    }

    public static void init(@NonNull Context context) {
        // The repository is given the application context taken from whatever context the caller
        // passes.
        DataRepository.init(context.getApplicationContext());
    }

    public static boolean isOpenDrawFunction() {
        return DataRepository.isOpenDraw;
    }

    public static boolean isOpenSkinBlurFunction() {
        return DataRepository.isSkinBlur;
    }

    public static boolean isOpenUploadAutoFunction() {
        return DataRepository.isUploadAuto;
    }

    public static void setIsOpenDrawFunction(Context context, boolean isOpen) {
        DataRepository.isOpenDraw = isOpen;
        // The in-memory flag takes effect at once; the saved value is only read again by the next
        // isLogin call.
        SPUtils.put(context, "sp_huantuo", "sp_isOpenDraw", isOpen);
    }

    public static void setIsOpenSkinBlurFunction(Context context, boolean isOpen) {
        DataRepository.isSkinBlur = isOpen;
        SPUtils.put(context, "sp_huantuo", "sp_isOpenSkinBlur", isOpen);
    }

    public static void setIsOpenUploadAutoFunction(Context context, boolean isAuto) {
        DataRepository.isUploadAuto = isAuto;
        SPUtils.put(context, "sp_huantuo", "sp_isUploadAuto", isAuto);
    }
}
