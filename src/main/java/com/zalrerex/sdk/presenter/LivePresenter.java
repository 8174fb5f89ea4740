package com.zalrerex.sdk.presenter;

import android.view.View;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.RoomInfo;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

/**
 * What a live SDK offers the app: the room's state, sending to and listening on the room, and
 * the interaction listeners.
 */
public interface LivePresenter {
    RoomInfo getRoomInfo();

    ModuleConfig getModuleConfig();

    ModuleConfigHelper getModuleConfigHelper();

    boolean isLiving();

    String getInitLiveStatus();

    void emit(String key, String message, Callback callback);

    void emit(String event, JSONObject data, Callback callback);

    void on(String event, HtMessageListener listener);

    void on(String event, Emitter.Listener listener);

    void off(String event);

    void off(String event, Emitter.Listener listener);

    void off();

    void setLiveListener(LiveInListener liveListener);

    void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener);

    void setLiveWaitView(View view);

    void setLiveOverView(View view);

    void sendScore(int scoreId, int score, int totalScore, String content, Callback callback);

    void sendFlower();

    void setHtDispatchFlowerListener(HtDispatchFlowerListener listener);

    void sendVote(String voteId, String options, Callback callback);

    void setHtVoteListener(HtVoteListener listener);

    void setHtDispatchNoticeListener(HtDispatchNoticeListener listener);

    void setHtLotteryListener(HtLotteryListener listener);

    void setHtDispatchQuestionListener(HtDispatchQuestionListener listener);

    void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener listener);

    void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener);

    void setVideoConnectListener(VideoConnectListener videoConnectListener);
}
