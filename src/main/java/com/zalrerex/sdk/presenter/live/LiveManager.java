package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.model.CdnSwitchModel;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.socket.emitter.Emitter;
import okhttp3.ResponseBody;

/**
 * The live manager of a watched live: after the room loads it brings a started class up to date
 * from its steps and reports the init; it also forwards the room's interaction events (flowers,
 * notices, announcements, votes, lotteries) to the app's listeners on the main thread and sends
 * the viewer's flowers and votes.
 */
public class LiveManager extends BaseLiveManager {
    private final CdnSwitchModel cdnSwitchModel = new CdnSwitchModel();
    private HtDispatchFlowerListener flowerListener;
    private HtDispatchNoticeListener noticeListener;
    private HtDispatchRollAnnounceListener announceListener;
    private HtVoteListener voteListener;
    private HtLotteryListener lotteryListener;

    /** Flowers sent in the room. */
    protected InteractionPresenter flowerPresenter;
    /** The room notice and the scrolling announcement. */
    protected InteractionPresenter announcePresenter;
    /** Votes started and published. */
    protected InteractionPresenter votePresenter;
    /** Lotteries started and drawn. */
    protected InteractionPresenter lotteryPresenter;
    /** The room broadcasts the app listens to with on(event, HtMessageListener). */
    protected InteractionPresenter broadcastPresenter;

    /**
     * One interaction: its socket events, each handed to its dispatch on the main thread, and
     * removed again by destroy.
     */
    protected static class InteractionPresenter {
        private final com.zalrerex.cloudlivepublish.presenter.SocketManager socket;
        private final java.util.Map<String, Emitter.Listener> listeners = new java.util.HashMap<>();

        InteractionPresenter(com.zalrerex.cloudlivepublish.presenter.SocketManager socket) {
            this.socket = socket;
        }

        InteractionPresenter on(String event, final Dispatch dispatch) {
            Emitter.Listener listener = args -> post(args, dispatch);
            listeners.put(event, listener);
            socket.on(event, listener);
            return this;
        }

        public void destroy() {
            for (java.util.Map.Entry<String, Emitter.Listener> e : listeners.entrySet()) {
                socket.off(e.getKey(), e.getValue());
            }
            listeners.clear();
        }
    }

    private interface Dispatch {
        void run(JSONObject data);
    }

    public LiveManager(Context context) {
        super(context);
    }

    private static void post(Object[] args, final Dispatch dispatch) {
        if (args == null) return;
        for (Object arg : args) {
            final JSONObject data = arg instanceof JSONObject ? (JSONObject) arg : new JSONObject();
            HandlerUtil.runOnUiThread(() -> dispatch.run(data));
        }
    }

    @Override
    protected void initSocketListener() {
        super.initSocketListener();
        flowerPresenter = new InteractionPresenter(socketManager).on("flower:send", data -> {
            if (flowerListener != null) flowerListener.receiveFlower(data);
        });
        announcePresenter = new InteractionPresenter(socketManager).on("announce:notice", data -> {
            if (noticeListener != null) noticeListener.receiveNotice(data);
        }).on("announce:roll", data -> {
            if (announceListener != null) announceListener.receiveRollAnnounce(data);
        });
        votePresenter = new InteractionPresenter(socketManager).on("vote:new", data -> {
            if (voteListener != null) voteListener.voteStart(data);
        }).on("vote:pub", data -> {
            if (voteListener != null) voteListener.voteStop(data);
        });
        lotteryPresenter = new InteractionPresenter(socketManager).on("lottery:start", data -> {
            if (lotteryListener != null) lotteryListener.lotteryStart();
        }).on("lottery:stop", data -> {
            if (lotteryListener != null) lotteryListener.lotteryStop(data);
        });
        broadcastPresenter = new InteractionPresenter(socketManager);
    }

    /** Listens to a room broadcast; removed with the other interactions on release. */
    @Override
    public void on(String event, final HtMessageListener listener) {
        if (broadcastPresenter == null || listener == null) return;
        broadcastPresenter.on(event, listener::receiveBroadcast);
    }

    /**
     * The room is loaded: its state decides the live status, a started class replays its steps,
     * and the SDK is told.
     */
    @Override
    protected void execute() throws IllegalAccessException, JSONException {
        String action = liveInitInfo.getInitData().getAction();
        liveStatus = action == null || action.isEmpty() ? "wait" : action;
        cmdDispatcher();
        preInitSuccess();
        if (liveOperatorsDispatcher != null) {
            liveOperatorsDispatcher.onInitSuccess();
        }
    }

    /** Runs when the room is loaded and brought up to date, just before the SDK is told. */
    protected void preInitSuccess() {
    }

    /** Loads the room's questions ({"code":0,"data":[...]}) into the question listener. */
    public void getQuestionList() {
        ApiService.getQuestionList(token, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                super.onNext(body);
                try {
                    JSONObject json = new JSONObject(body.string());
                    JSONArray list = json.optJSONArray("data");
                    if (json.optInt("code", -1) != 0 || list == null || questionPresenter == null) return;
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject question = list.optJSONObject(i);
                        if (question != null) questionPresenter.dispatch(question);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendFlower() {
        ApiService.sendFlower(token, new BaseObserver<ResponseBody>() {
        });
    }

    /** Votes options (the chosen options' text) in vote voteId. */
    public void vote(String voteId, String options, final Callback callback) {
        ApiService.vote(token, options, voteId, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                super.onNext(body);
                if (callback == null) return;
                try {
                    JSONObject json = new JSONObject(body.string());
                    if (json.optInt("code", -1) == 0) {
                        callback.success(json.opt("data"));
                    } else {
                        callback.failed(json.optString("msg", "投票失败"));
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) callback.failed(e.getMessage());
            }
        });
    }

    public void getOperators(String token, String pullUrl, CdnSwitchModel.OnGetOperatorsListener listener) {
        cdnSwitchModel.getOperators(token, pullUrl, listener);
    }

    public void setOperator(String token, int operatorType, String key, CdnSwitchModel.OnSetOperatorListener listener) {
        cdnSwitchModel.setOperator(token, operatorType, key, listener);
    }

    public void setOnDispatchFlowerListener(HtDispatchFlowerListener listener) {
        flowerListener = listener;
    }

    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {
        noticeListener = listener;
    }

    public void setOnDispatchAnnounceListener(HtDispatchRollAnnounceListener listener) {
        announceListener = listener;
    }

    public void setOnDispatchVoteListener(HtVoteListener listener) {
        voteListener = listener;
    }

    public void setOnDispatchLotteryListener(HtLotteryListener listener) {
        lotteryListener = listener;
    }

    public void setOnDispatchQuestionListener(HtDispatchQuestionListener listener) {
        if (questionPresenter != null) questionPresenter.setOnDispatchQuestionListener(listener);
    }

    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        if (memberPresenter != null) memberPresenter.setHtDispatchRoomMemberNumListener(listener);
    }

    @Override
    public void release() {
        super.release();
        flowerPresenter.destroy();
        announcePresenter.destroy();
        votePresenter.destroy();
        lotteryPresenter.destroy();
        broadcastPresenter.destroy();
        questionPresenter.destroy();
    }
}
