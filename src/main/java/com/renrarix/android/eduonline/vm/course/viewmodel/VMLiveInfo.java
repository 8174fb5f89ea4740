/*
 * Fetches live information for a course and opens the matching screen for it. requestLiveInfo
 * sends the user and course ids, tags the parsed reply with the course id, and publishes it on the
 * main thread. goLive takes a LiveInfoEntity and starts one of three activities. When the status
 * is "3" it plays the playback URL. Otherwise it first saves a watch record through VMLiveHistory,
 * then opens HuanTuoActivity for user type "t" and HuanTuoVActivity for any other user type.
 */
package com.renrarix.android.eduonline.vm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;

import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QCourseEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.VideoPlayActivity;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoActivity;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoVActivity;
import com.renrarix.android.eduonline.vm.course.entity.LiveInfoEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VMLiveInfo extends ViewModel {

    private MutableLiveData<ResponseData<LiveInfoEntity, String>> liveInfoData;

    public VMLiveInfo() {
        liveInfoData = new MutableLiveData<>();
    }

    public MutableLiveData<ResponseData<LiveInfoEntity, String>> getLiveInfoData() {
        return liveInfoData;
    }

    public void setLiveInfoData(MutableLiveData<ResponseData<LiveInfoEntity, String>> liveInfoData) {
        this.liveInfoData = liveInfoData;
    }

    /**
     * Unlike the other requests in these view models, getLiveInfo is called without a token; only
     * the user id and the course id are sent.
     */
    public void requestLiveInfo(String courseId) {

        String userid = AccountManager.getInstance().getUserId();
        RequestBody requestBody = HttpUtil.getRequestBody(new QCourseEntity(userid, courseId));

        HttpUtil.getApiObject(LiveApi.class)
                .getLiveInfo(requestBody)
                .map(new Function<String, ResponseData<LiveInfoEntity, String>>() {
                    @Override
                    public ResponseData<LiveInfoEntity, String> apply(String s) throws Exception {
                        ResponseData<LiveInfoEntity, String> responseData = HttpUtil.parseEntity(LiveInfoEntity.class, s);
                        // The course id is kept on the reply so an observer can match it to the
                        // course it asked for.
                        responseData.setRequestData(courseId);
                        return responseData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<LiveInfoEntity, String>>() {
                    @Override
                    public void accept(ResponseData<LiveInfoEntity, String> responseData) throws Exception {
                        liveInfoData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure result does not carry the course id, since the map step that
                        // sets it did not run.
                        liveInfoData.setValue(HttpUtil.parseError(LiveInfoEntity.class, throwable));
                    }
                });
    }

    /**
     * liveInfoEntity must be non-null because its status is read first. Both string checks call
     * equals on the literal, so a null status or user type falls to the else branch instead of
     * throwing.
     */
    public void goLive(Context context, LiveInfoEntity liveInfoEntity, String courseId) {
        if("3".equals(liveInfoEntity.getStatus())) {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            // "extra_url" and "extra_live_info" are the keys under which the data travels in the
            // intent. Renaming either key must be matched wherever the extra is read.
            intent.putExtra("extra_url", liveInfoEntity.getPlaybackUrl());
            context.startActivity(intent);
        } else {
            // The watch record is saved only on the live path; playback for status "3" records
            // nothing.
            VMLiveHistory.saveLiveHistory(courseId);

            if ("t".equals(liveInfoEntity.getUserType())) {
                Intent intent = new Intent(context, HuanTuoActivity.class);
                intent.putExtra("extra_live_info", liveInfoEntity);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, HuanTuoVActivity.class);
                intent.putExtra("extra_live_info", liveInfoEntity);
                context.startActivity(intent);
            }
        }
    }
}
