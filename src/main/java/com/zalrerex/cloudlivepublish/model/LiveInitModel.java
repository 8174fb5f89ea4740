/*
 * Requests live-room initialization data and turns the JSON reply into a LiveInitInfo, delivered
 * through OnLiveInitCallback. init sends the params through ApiService. checkResponse then rejects
 * replies that are empty, unparsable or carry a non-zero code. The accepted text is parsed again
 * for InitData, the room stream mode and the server time, and parseUserCamera adds the camera
 * section. Any exception while reading or parsing is reported as onInitFail with code 10006 and
 * the exception message.
 */
package com.zalrerex.cloudlivepublish.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.cloudlivepublish.model.bean.InitDataBean;
import com.zalrerex.cloudlivepublish.model.bean.LiveInitInfo;
import com.zalrerex.cloudlivepublish.model.bean.RoomInfo;
import com.zalrerex.cloudlivepublish.model.bean.UserCameraInfo;
import com.zalrerex.cloudlivepublish.model.bean.RtcApplyEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.VideoProfile;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveInitModel {

    /**
     * Returns true only when a callback exists and the body is a JSON object whose code is 0.
     * Every false result except the null-callback case has already called onInitFail. A missing
     * code reads as -1 and so fails too. For code 1262 the whole JSON text is passed as the
     * message instead of msg, so {"code":1262,...} reaches the caller verbatim.
     */
    private static boolean checkResponse(String response, OnLiveInitCallback callback){
        if(callback == null){
            return false;
        }
        int code;
        if (TextUtils.isEmpty(response)) {
            callback.onInitFail(10006,"请求失败");
            return false;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onInitFail(10006,"请求失败");
            return false;
        }
        //通用错误处理
        code = jsonObject.optInt("code",-1);
        if(code != 0){
            callback.onInitFail(code, code == 1262?jsonObject.toString():jsonObject.optString("msg","请求失败"));
            return false;
        }
        return true;
    }

    /**
     * The callback may be null; checkResponse then returns false and nothing is reported, even for
     * a good reply.
     */
    public void init(String params, final OnLiveInitCallback callback){
        ApiService.initLive(params, new BaseObserver<ResponseBody>(){
            @Override
            public void onNext(ResponseBody value) {
                try {
                // string() consumes the body, so it is read once and the same text is reused for
                // the check and for parsing.
                String response = value.string();
                if(!checkResponse(response,callback)){
                    return;
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    LiveInitInfo liveInitInfo = new LiveInitInfo();
                    JSONObject initDataObject = jsonObject.optJSONObject("InitData");
                    if (initDataObject != null) {
                        // InitData is re-serialized and handed to InitDataBean; a null result
                        // leaves the init data unset instead of failing.
                        InitDataBean initDataBean = InitDataBean.objectFromData(initDataObject.toString());
                        if (initDataBean != null) {
                            liveInitInfo.setInitData(initDataBean);
                        }
                    }
                    JSONObject roomObject = jsonObject.optJSONObject("room");
                    // A RoomInfo is attached even when no room object came back, carrying only
                    // nowTime (0 if absent).
                    long nowTime = jsonObject.optLong("nowTime");
                    RoomInfo roomInfo = new RoomInfo();
                    if (roomObject != null) {
                        String streamMode = roomObject.optString("streamMode", "");
                        roomInfo.setStreamMode(streamMode);
                    }
                    roomInfo.setNowTime(nowTime);
                    liveInitInfo.setRoomInfo(roomInfo);
                    //解析摄像头数据
                    parseUserCamera(jsonObject, liveInitInfo);

                    // Runs only after all parsing succeeded. An exception thrown by the callback
                    // itself is caught below and reported through onInitFail as well.
                    callback.onInitSuccess(liveInitInfo);
                } catch(Exception e) {
                    if(callback != null){
                        callback.onInitFail(10006, e.getMessage());
                    }
                }
            } catch (Exception e) {
                    e.printStackTrace();
                    if(callback != null){
                        callback.onInitFail(10006, e.getMessage());
                    }
            }
            }
        });
    }

    /**
     * 解析连麦数据
     */
    private void parseUserCamera(JSONObject jsonObject, LiveInitInfo liveInitInfo) {
        // A reply without usercamera leaves the camera info unset on LiveInitInfo.
        JSONObject cameraObject = jsonObject.optJSONObject("usercamera");
        if(cameraObject == null){
            return;
        }
        UserCameraInfo userCameraInfo = new UserCameraInfo();

        // Keyed by each up user's xid, so a later entry with the same xid replaces an earlier one.
        Map<Integer, RtcUserEntity> upUserEntityHashMap = new ConcurrentHashMap<Integer, RtcUserEntity>();
        String status = cameraObject.optString("status");
        JSONObject upUsers = cameraObject.optJSONObject("upUsers");
        String videoProfile = cameraObject.optString("rtcVideoProfile", "");
        JSONArray applylist = cameraObject.optJSONArray("applyList");
        int autoUp = cameraObject.optInt("autoUp");

        userCameraInfo.setStatus(status);
        userCameraInfo.setVideoProfile(VideoProfile.parseData(videoProfile));
        userCameraInfo.setAutoUp(autoUp);
        if (applylist != null) {
            Gson gson1 = new Gson();
            // Gson needs a TypeToken here because the target is a generic List type.
            List<RtcApplyEntity> rtcApplyEntities = gson1.fromJson(applylist.toString(), new TypeToken<List<RtcApplyEntity>>() {
            }.getType());
            userCameraInfo.setApplylist(rtcApplyEntities);
        }
        if(upUsers != null){
            // The JSON keys are used only for lookup; the map key comes from the parsed entity's
            // xid.
            for (Iterator iter = upUsers.keys(); iter.hasNext(); ) {
                String key = String.valueOf(iter.next());
                JSONObject entity = upUsers.optJSONObject(key);
                if (entity != null) {
                    RtcUserEntity user = RtcUserEntity.parseData(entity.toString());
                    upUserEntityHashMap.put(user.getXid(), user);
                }
            }
        }
        userCameraInfo.setUpUserEntityHashMap(upUserEntityHashMap);

        JSONObject zhuboMediaObject = cameraObject.optJSONObject("zhuboMedia");
        JSONObject smallRtmp = cameraObject.optJSONObject("small_rtmp");
        // The main publisher entry is built here, not read from upUsers: xid 1, role spadmin, uid
        // from small_rtmp, and video and audio status from zhuboMedia. Each status becomes 0 when
        // its object exists but lacks the field.
        final RtcUserEntity zhuboUserEntity = new RtcUserEntity();
        zhuboUserEntity.setXid(1);
        zhuboUserEntity.setRole("spadmin");
        if(smallRtmp != null){
            String uid = smallRtmp.optString("uid","");
            zhuboUserEntity.setUid(uid);
        }

        if (zhuboMediaObject != null) {
            JSONObject video = zhuboMediaObject.optJSONObject("video");
            JSONObject audio = zhuboMediaObject.optJSONObject("audio");
            if (video != null) {
                zhuboUserEntity.setVideo(video.optInt("status", 0));
            }
            if (audio != null) {
                zhuboUserEntity.setAudio(audio.optInt("status", 0));
            }
        }
        userCameraInfo.setZhuboEntity(zhuboUserEntity);

        liveInitInfo.setUserCameraInfo(userCameraInfo);
    }

    /**
     * 直播初始化回调
     */
    public interface OnLiveInitCallback{
        void onInitSuccess(LiveInitInfo initInfo);
        void onInitFail(int errorCode, String message);
    }
}
