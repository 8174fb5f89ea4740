package com.zalrerex.sdk.model;

import android.text.TextUtils;

import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.ExtBean;
import com.zalrerex.sdk.module.LiveInitInfo;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.VideoProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

/**
 * Loads a live room with the viewer's token. The answer's "data" holds the room, the user, the
 * socket address, the API host groups, the avatar settings ("ext"), the plan's modules, the class
 * state ("InitData") and the recent chat ("chats"). A non-zero code fails with the server's
 * message, except 1262, which passes the whole answer (it tells e.g. that the live has stopped).
 */
public class LiveInitModel {

    public interface OnLiveInitCallback {
        void onInitSuccess(LiveInitInfo liveInitInfo) throws IllegalAccessException, JSONException;

        void onInitFail(int code, String msg);
    }

    public void init(String token, final OnLiveInitCallback callback) {
        ApiService.initLive(token, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                super.onNext(body);
                String response;
                try {
                    response = body.string();
                } catch (Exception e) {
                    callback.onInitFail(10006, "请求失败");
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    callback.onInitFail(10006, "请求失败");
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code", -1);
                    if (code != 0) {
                        callback.onInitFail(code, code == 1262 ? response : json.optString("msg", "请求失败"));
                        return;
                    }
                    callback.onInitSuccess(parse(json.optJSONObject("data")));
                } catch (Exception e) {
                    callback.onInitFail(10006, e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onInitFail(10006, e.getMessage());
            }
        });
    }

    static LiveInitInfo parse(JSONObject data) throws JSONException {
        if (data == null) throw new JSONException("no data");
        LiveInitInfo info = new LiveInitInfo();
        info.setRoomInfo(RoomInfo.parse(data.optJSONObject("room"), data.optJSONObject("user")));
        info.setWebsocket(data.optString("websocket"));
        JSONArray groups = data.optJSONArray("hostGroup");
        List<List<String>> hostGroup = new ArrayList<>();
        if (groups != null) {
            for (int i = 0; i < groups.length(); i++) {
                JSONArray group = groups.optJSONArray(i);
                List<String> hosts = new ArrayList<>();
                if (group != null) {
                    for (int j = 0; j < group.length(); j++) hosts.add(group.optString(j));
                }
                hostGroup.add(hosts);
            }
        }
        info.setHostGroup(hostGroup);
        JSONObject ext = data.optJSONObject("ext");
        if (ext != null) {
            info.setExt(new ExtBean(ext.optString("avatarHost"), ext.optString("defaultAvatar")));
        }
        JSONObject modules = data.optJSONObject("modules");
        ModuleConfig config = new ModuleConfig();
        if (modules != null) {
            for (Iterator<String> it = modules.keys(); it.hasNext(); ) {
                String key = it.next();
                config.put(key, modules.optBoolean(key, true));
            }
        }
        info.setModuleConfig(config);
        JSONObject initData = data.optJSONObject("InitData");
        LiveInitInfo.InitData state = new LiveInitInfo.InitData();
        if (initData != null) {
            state.setAction(initData.optString("action", "wait"));
            state.setPageStep(initData.optString("pageStep", ""));
            state.setVideoStep(initData.optString("videoStep", ""));
        }
        info.setInitData(state);
        info.setDuration(data.optLong("duration"));
        JSONObject camera = data.optJSONObject("usercamera");
        if (camera != null) {
            info.setUserCameraInfo(parseUserCamera(camera, info.getRoomInfo().getUser().getXid()));
        }
        JSONArray chats = data.optJSONArray("chats");
        if (chats != null) {
            for (int i = 0; i < chats.length(); i++) {
                JSONObject chat = chats.optJSONObject(i);
                if (chat != null) info.getChatList().add(ChatEntity.parse(chat));
            }
        }
        return info;
    }

    /**
     * "usercamera": {"status", "autoUp", "applyStatus", "drawPower", "rtcVideoProfile",
     * "upUsers": {xid: user}, "zhubo": user}.
     */
    static UserCameraInfo parseUserCamera(JSONObject camera, String myXid) {
        UserCameraInfo info = new UserCameraInfo();
        info.setStatus(camera.optString("status"));
        info.setAutoUp(camera.optInt("autoUp"));
        info.setUserApplyStatus(camera.optString("applyStatus"));
        info.setDrawPower(camera.optInt("drawPower"));
        info.setVideoProfile(VideoProfile.parseData(camera.optString("rtcVideoProfile")));
        Map<Integer, RtcUserEntity> upUsers = new ConcurrentHashMap<>();
        JSONObject up = camera.optJSONObject("upUsers");
        if (up != null) {
            for (Iterator<String> it = up.keys(); it.hasNext(); ) {
                JSONObject user = up.optJSONObject(it.next());
                if (user == null) continue;
                RtcUserEntity entity = RtcUserEntity.parseData(user.toString());
                upUsers.put(entity.getXid(), entity);
                if (String.valueOf(entity.getXid()).equals(myXid)) info.setCurrentUserUp(true);
            }
        }
        info.setUpUserEntityHashMap(upUsers);
        JSONObject zhubo = camera.optJSONObject("zhubo");
        if (zhubo != null) info.setZhuboEntity(RtcUserEntity.parseData(zhubo.toString()));
        return info;
    }
}
