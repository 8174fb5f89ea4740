/*
 * Asks the server whether a newer app version exists and decides when to show the update dialog.
 * showVersion sends the installed version name and device details and publishes the parsed reply
 * to versionData. On code 1 it also saves the version info as JSON through ShareManager, then
 * calls checkVersion. checkVersion compares the installed version name with the server's. For
 * optional updates with isCheck true, it allows the dialog at most once per seven days by storing
 * the time it was shown. The dialog is signalled by flipping showVersionDialog.
 */
package com.renrarix.android.eduonline.vm.app.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import library.androidbase.util.android.ApplicationUtil;
import com.renrarix.android.eduonline.manager.ShareManager;
import com.renrarix.android.eduonline.model.http.api.AppApi;
import com.renrarix.android.eduonline.model.http.request.QVersionEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.entity.user.VersionEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMVersion extends ViewModel {

    private MutableLiveData<ResponseData<VersionEntity, Object>> versionData = new MutableLiveData<>();

    /**
     * Starts null and is flipped each time the dialog is to be shown, so successive values
     * alternate true, false, true.
     */
    private MutableLiveData<Boolean> showVersionDialog = new MutableLiveData<>();

    public MutableLiveData<ResponseData<VersionEntity, Object>> getVersionData() {
        return versionData;
    }

    public void setVersionData(MutableLiveData<ResponseData<VersionEntity, Object>> versionData) {
        this.versionData = versionData;
    }

    public MutableLiveData<Boolean> getShowVersionDialog() {
        return showVersionDialog;
    }

    public void setShowVersionDialog(MutableLiveData<Boolean> showVersionDialog) {
        this.showVersionDialog = showVersionDialog;
    }

    public void showVersion(final boolean isCheck) {
        QVersionEntity qVersionEntity = new QVersionEntity(ApplicationUtil.getVersionName(EOApplication.context));
        RequestBody body = HttpUtil.getRequestBody(qVersionEntity);
        HttpUtil.getApiObject(AppApi.class)
                .showVersion("android", HttpUtil.getMobileType(), HttpUtil.getSysSersion(), ApplicationUtil.getVersionName(EOApplication.context), body)
                .map(new Function<String, ResponseData<VersionEntity, Object>>() {
                    @Override
                    public ResponseData<VersionEntity, Object> apply(String responseBody) throws Exception {
                        return HttpUtil.parseEntity(VersionEntity.class, responseBody);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<VersionEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<VersionEntity, Object> responseData) throws Exception {
                        versionData.setValue(responseData);
                        // Only code 1 saves the version info and runs the check; failures and
                        // other codes stop after publishing.
                        if (responseData.getCode() == 1) {//成功获取数据
                            //显示更新弹窗
                            ShareManager.setVersionUpdateInfo(EOApplication.context, JSON.toJSONString(responseData.getT()));
                            // checkVersion reads versionData, which was set just above.
                            checkVersion(isCheck);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ResponseData<VersionEntity, Object> responseData = HttpUtil.parseError(VersionEntity.class, throwable);
                        versionData.setValue(responseData);
                    }
                });

    }

    /**
     * Expects versionData to already hold a reply with a VersionEntity; showVersion sets it before
     * calling this.
     */
    public void checkVersion(boolean isCheck) {
        VersionEntity versionEntity = versionData.getValue().getT();
        // Equal version names mean there is nothing to offer; any difference, older or newer,
        // counts as an update.
        if (ApplicationUtil.getVersionName(EOApplication.context).equals(versionEntity.getVersion())) {//没有新版本不需要更新
            return;
        }

        //是否是强制更新
        if (!"1".equals(versionEntity.getIsMustUpdate()) && isCheck) {//不是强制更新 需要判断是否超过一个星期
            long lastTime = ShareManager.getCancelVersionUpdateTimestamp(EOApplication.context);
            long cureenTime = System.currentTimeMillis();
            // Seven days is 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms, which fits in an int. A last
            // prompt 8 days ago passes and one 6 days ago does not. The new timestamp is saved
            // before the dialog is shown.
            if (cureenTime - lastTime > 1000 * 60 * 60 * 24 * 7) {//超过7天再提示
                //显示版本更新
                ShareManager.setCancelVersionUpdateTimestamp(EOApplication.context, cureenTime);
                changeShowVersionDialog();
            }
        } else {
            changeShowVersionDialog();
        }
    }

    private void changeShowVersionDialog() {
        Boolean showVersion = showVersionDialog.getValue();
        // The first call sets true and later calls invert the value, giving null, then true,
        // false, true.
        if (showVersion == null) {
            showVersionDialog.setValue(true);
        } else {
            showVersionDialog.setValue(!showVersion);
        }
    }
}
