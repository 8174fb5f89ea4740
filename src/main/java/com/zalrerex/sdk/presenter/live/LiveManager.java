package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtLotteryListener;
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

    private final Emitter.Listener onFlower = args -> post(args, data -> {
        if (flowerListener != null) flowerListener.receiveFlower(data);
    });
    private final Emitter.Listener onNotice = args -> post(args, data -> {
        if (noticeListener != null) noticeListener.receiveNotice(data);
    });
    private final Emitter.Listener onAnnounce = args -> post(args, data -> {
        if (announceListener != null) announceListener.receiveRollAnnounce(data);
    });
    private final Emitter.Listener onVoteNew = args -> post(args, data -> {
        if (voteListener != null) voteListener.voteStart(data);
    });
    private final Emitter.Listener onVotePub = args -> post(args, data -> {
        if (voteListener != null) voteListener.voteStop(data);
    });
    private final Emitter.Listener onLotteryStart = args -> post(args, data -> {
        if (lotteryListener != null) lotteryListener.lotteryStart();
    });
    private final Emitter.Listener onLotteryStop = args -> post(args, data -> {
        if (lotteryListener != null) lotteryListener.lotteryStop(data);
    });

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
        socketManager.on("flower:send", onFlower);
        socketManager.on("announce:notice", onNotice);
        socketManager.on("announce:roll", onAnnounce);
        socketManager.on("vote:new", onVoteNew);
        socketManager.on("vote:pub", onVotePub);
        socketManager.on("lottery:start", onLotteryStart);
        socketManager.on("lottery:stop", onLotteryStop);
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
        if (liveOperatorsDispatcher != null) {
            liveOperatorsDispatcher.onInitSuccess();
        }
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
        if (socketManager != null) {
            socketManager.off("flower:send", onFlower);
            socketManager.off("announce:notice", onNotice);
            socketManager.off("announce:roll", onAnnounce);
            socketManager.off("vote:new", onVoteNew);
            socketManager.off("vote:pub", onVotePub);
            socketManager.off("lottery:start", onLotteryStart);
            socketManager.off("lottery:stop", onLotteryStop);
        }
        super.release();
        questionPresenter.destroy();
    }
}
