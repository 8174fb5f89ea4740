package com.zalrerex.sdk.presenter.playback;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.PlaybackOperatorsDispatcher;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.presenter.VideoCmdParser;
import com.zalrerex.sdk.presenter.WhiteboardCmdParser;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Loads a playback (its video lines, length, whiteboard command timeline and chat) and keeps the
 * whiteboard at the play time: going forward applies the commands up to the new time, going back
 * rebuilds the whiteboard from the start.
 */
public class PlaybackManager {
    private static PlaybackManager instance;
    private WhiteboardPresenterImpl whiteboardPresenter;
    private WhiteboardCmdParser whiteboardCmdParser;
    private PlaybackOperatorsDispatcher dispatcher;
    private final List<TimedCmd> commands = new ArrayList<>();
    private int applied = 0;
    private int currentTime = -1;
    private ModuleConfigHelper moduleConfigHelper;
    private boolean filterQuestion;

    /** A command of the timeline and the second it was given at. */
    static final class TimedCmd {
        final float time;
        final JSONObject cmd;

        TimedCmd(float time, JSONObject cmd) {
            this.time = time;
            this.cmd = cmd;
        }
    }

    public static synchronized PlaybackManager getInstance() {
        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    public void init(WhiteboardPresenterImpl whiteboardPresenter, PlaybackOperatorsDispatcher dispatcher) {
        this.whiteboardPresenter = whiteboardPresenter;
        this.whiteboardCmdParser = new WhiteboardCmdParser(whiteboardPresenter);
        this.dispatcher = dispatcher;
    }

    public void setFilterQuestionFlag(boolean filter) {
        filterQuestion = filter;
    }

    public ModuleConfigHelper getModuleConfigHelper() {
        return moduleConfigHelper;
    }

    /**
     * Answer: {"code":0,"data":{"title","duration" (s),"videos":[{"name","url"}],
     * "commands":[{"time" (s),"cmd"}],"chats":[...],"modules":{...}}}.
     */
    public void initPlayback(Context context, String token) {
        ApiService.initPlayback(token, "", 0, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                super.onNext(body);
                try {
                    JSONObject json = new JSONObject(body.string());
                    int code = json.optInt("code", -1);
                    JSONObject data = json.optJSONObject("data");
                    if (code != 0 || data == null) {
                        fail(code, json.optString("msg", "初始化失败"));
                        return;
                    }
                    load(data);
                    if (dispatcher != null) dispatcher.onInitSuccess();
                } catch (Exception e) {
                    fail(11000, "初始化失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fail(11000, e.getMessage());
            }
        });
    }

    private void fail(int code, String msg) {
        if (dispatcher != null) dispatcher.onInitFail(code, msg);
    }

    void load(JSONObject data) {
        PlaybackInfo info = PlaybackInfo.getInstance();
        info.setTitle(data.optString("title"));
        info.setDurationLong(data.optLong("duration"));
        JSONArray videos = data.optJSONArray("videos");
        if (videos != null) {
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.optJSONObject(i);
                if (video != null && !TextUtils.isEmpty(video.optString("url"))) {
                    info.addLine(video.optString("name", String.valueOf(i + 1)), video.optString("url"));
                }
            }
        }
        commands.clear();
        JSONArray list = data.optJSONArray("commands");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item == null) continue;
                try {
                    commands.add(new TimedCmd((float) item.optDouble("time", 0), new JSONObject(item.optString("cmd"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Collections.sort(commands, (a, b) -> Float.compare(a.time, b.time));
        applied = 0;
        currentTime = -1;
        JSONObject modules = data.optJSONObject("modules");
        ModuleConfig config = new ModuleConfig();
        if (modules != null) {
            for (Iterator<String> it = modules.keys(); it.hasNext(); ) {
                String key = it.next();
                config.put(key, modules.optBoolean(key, true));
            }
        }
        moduleConfigHelper = new ModuleConfigHelper(config);
        JSONArray chats = data.optJSONArray("chats");
        List<ChatEntity> chatList = new ArrayList<>();
        if (chats != null) {
            for (int i = 0; i < chats.length(); i++) {
                JSONObject chat = chats.optJSONObject(i);
                if (chat != null) chatList.add(ChatEntity.parse(chat));
            }
        }
        PlaybackDataManage.getInstance().appendChats(chatList);
    }

    /** The play time, seconds: the whiteboard shows what the timeline had drawn by then. */
    public void setCurrentTime(int time) {
        if (time < currentTime && whiteboardPresenter != null) {
            whiteboardPresenter.clear();
            applied = 0;
        }
        currentTime = time;
        while (applied < commands.size() && commands.get(applied).time <= time) {
            JSONObject cmd = commands.get(applied++).cmd;
            String type = cmd.optString("t");
            if ("start".equals(type) || "stop".equals(type) || VideoCmdParser.isVideoCmd(cmd.optInt("t", -1))) {
                continue;
            }
            if (whiteboardCmdParser != null) whiteboardCmdParser.parse(cmd);
        }
        PlaybackDataManage.getInstance().setCurrentTime(time);
    }

    /** Forgets the loaded playback (before a reload). */
    public void reset() {
        commands.clear();
        applied = 0;
        currentTime = -1;
        moduleConfigHelper = null;
        PlaybackDataManage.getInstance().release();
    }

    public void release() {
        reset();
        whiteboardPresenter = null;
        whiteboardCmdParser = null;
        dispatcher = null;
    }
}
