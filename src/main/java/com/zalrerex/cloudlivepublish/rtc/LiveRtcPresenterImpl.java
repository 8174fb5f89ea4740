/*
 * Drives a teacher's live session: it starts and stops the broadcast, links in-class audio/video
 * seats (through RtcController2) with the whiteboard, and relays the outcome to a UI listener. The
 * constructor wires the RTC controller, the whiteboard manager and the socket. The first onResume
 * checks whether live is allowed, loads the init data and initialises RTC. rtcCallback.onSuccess
 * then resumes a live session that is already running, while startLive and stopLive go through
 * CmdSender. Every result is posted as a status code to LiveCallbackHandler, which calls the
 * weakly held ILive.LiveListener on the handler's thread. onDestroy tears all of this down.
 */
package com.zalrerex.cloudlivepublish.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.EventDispatcher;
import com.zalrerex.cloudlivepublish.common.CmdSender;
import com.zalrerex.cloudlivepublish.configs.HtConfig;
import com.zalrerex.cloudlivepublish.timer.LiveTimer;
import com.zalrerex.cloudlivepublish.interfaces.ILive;
import com.zalrerex.cloudlivepublish.interfaces.ILiveRtc;
import com.zalrerex.cloudlivepublish.interfaces.IWhiteBoard;
import com.zalrerex.cloudlivepublish.interfaces.OnLiveDurationListener;
import com.zalrerex.cloudlivepublish.interfaces.OnWhiteboardRecoverListener;
import com.zalrerex.cloudlivepublish.model.CourseModel;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.LiveInfo;
import com.zalrerex.cloudlivepublish.model.LiveInitModel;
import com.zalrerex.cloudlivepublish.model.MediaConfig;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.cloudlivepublish.model.bean.InitDataBean;
import com.zalrerex.cloudlivepublish.model.bean.LiveInitInfo;
import com.zalrerex.cloudlivepublish.model.bean.RtcApplyEntity;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.cloudlivepublish.model.bean.UserCameraInfo;
import com.zalrerex.cloudlivepublish.model.gson.LiveGson;
import com.zalrerex.cloudlivepublish.presenter.CommonPresenterImpl;
import com.zalrerex.cloudlivepublish.presenter.SocketManager;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.cloudlivepublish.rtc.interfaces.IRtcOperator;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcErrorListener;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.cloudlivepublish.whiteboard.FabicRecoverManager;
import com.zalrerex.cloudlivepublish.whiteboard.OnWhiteboardPowerListenter;
import com.zalrerex.cloudlivepublish.whiteboard.WhiteBoardPresenterImpl;
import com.zalrerex.cloudlivepublish.whiteboard.WhiteboardManager;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 直播presenter
 */
public class LiveRtcPresenterImpl implements ILiveRtc.LivePresenter, IRtcOperator, WhiteboardManager.WhiteboardCallback {
    /**
     * Message codes posted to callbackHandler. rtcCallback.onFail forwards the controller's own
     * code as the message code, so only codes equal to one of these five reach the listener; the
     * handler ignores any other code.
     */
    private static final int LIVE_STATUS_START_SUCCESS = 17;
    private static final int LIVE_STATUS_START_FAIL = 18;
    private static final int LIVE_STATUS_STOP_SUCCESS = 19;
    private static final int LIVE_STATUS_STOP_FAIL = 20;
    private static final int LIVE_STATUS_KICK_ZHUBO = 21;


    IWhiteBoard.WhiteBoardPresenter whiteBoardPresenter;
    RtcController2 rtcController;
    LiveInitInfo liveInitInfo;
    WhiteboardManager whiteboardManager;
    LiveCallbackHandler callbackHandler;
    private SocketManager socketManager;
    private OnWhiteboardRecoverListener whiteboardRecoverListener;

    /**
     * Set by onResume after connecting and cleared in onDestroy, so the socket is connected at
     * most once per presenter.
     */
    private boolean socketConnected = false;
    private boolean firstResume = true;//组件是否首次执行
    /**
     * Guards startLive against a second start and stopLive against stopping when nothing is live.
     * It becomes true only after a start succeeds or a running session is resumed.
     */
    boolean liveStarted = false;
    String accessToken;
    Context context;
    LiveInfo liveInfo = new LiveInfo();
    LiveInitModel liveInitModel;

    /**
     * Order matters here: initSocket is what creates callbackHandler, so any status sent before
     * that call returns is dropped by sendMessage.
     */
    public LiveRtcPresenterImpl(@NonNull Context context, @NonNull OnRtcMemberListener onRtcMemberListener) {
        this.context = context;

        FabicRecoverManager.init(this.context);
        FabicRecoverManager.saveRecoverData = true;

        rtcController = new RtcController2(onRtcMemberListener);
        rtcController.setOperationCallback(rtcCallback);

        whiteboardManager = new WhiteboardManager();
        whiteboardManager.setCallback(this);

        // Switched here and set back to 3 in onDestroy; the live command counter in CmdSender is
        // also turned off while this presenter exists.
        HtConfig.modeType = 5;
        CmdSender.getInstance().senCmdNum(false);

        initSocket();

        UserBean user = DataRepository.getUser();

        // Whiteboard drawable ids are built as the user's xid, an underscore, then the current
        // time in milliseconds, e.g. xid "7" at time 1700 gives "7_1700". Without a user the
        // generator is left unchanged.
        if (user != null) {
            final String xid = user.xid;
            DrawableIDGenerateTool.setIDGenerator(new DrawableIDGenerateTool.IIDGenerator() {
                @Override
                public String generateId(Object... tag) {
                    return xid + "_" + System.currentTimeMillis();
                }
            });
        }
    }

    /**
     * Reads the user's websocket field as a JSON array of host strings. If parsing fails, the list
     * keeps whatever entries were added before the error, and the socket is still initialised with
     * it.
     */
    private void initSocket() {
        List<String> socketHosts = new ArrayList<>();
        UserBean user = DataRepository.getUser();
        socketManager = SocketManager.getInstance();

        if (user != null) {
            accessToken = user.accessToken;
            String socketUrls = user.websocket;

            try {
                JSONArray array = new JSONArray(socketUrls);

                for (int i = 0, len = array.length(); i < len; i++) {
                    socketHosts.add(array.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The kick listener is registered before init so that a kick event sent right after
            // connecting is not missed.
            if (socketManager != null) {
                socketManager.on("zhubo:kicked", kickListener);
            }
            socketManager.init(socketHosts, accessToken);
        }
        // Created whether or not a user exists, so sendMessage and setLiveListener work after
        // construction.
        callbackHandler = new LiveCallbackHandler();
    }

    /**
     * A server kick event becomes a LIVE_STATUS_KICK_ZHUBO message, so the listener runs on the
     * handler's thread, not on the socket's thread.
     */
    private Emitter.Listener kickListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            sendMessage(LIVE_STATUS_KICK_ZHUBO, null);
        }
    };

    /**
     * Results of RTC controller operations. onSuccess only acts when the init data loaded in
     * onResume says the action is "start". That is the case of a session that is already live
     * being resumed; otherwise it does nothing.
     */
    private RtcController.OperationCallback rtcCallback = new RtcController.OperationCallback() {
        @Override
        public void onFail(int code, String message) {
            sendMessage(code, message);
        }

        @Override
        public void onSuccess() {
            // liveInitInfo is set only by onInitSuccess in onResume and is nulled in onDestroy, so
            // a success arriving outside that window is ignored.
            if (liveInitInfo == null) return;
            InitDataBean initDataBean = liveInitInfo.getInitData();
            if (initDataBean == null) return;
            if (TextUtils.equals("start", initDataBean.getAction())) {
                CmdSender.isLiving = true;
                liveStarted = true;
                if (whiteboardManager != null) {
                    whiteboardManager.onLiveStart(liveInitInfo);
                }

                // The RTC state is reset before the timer and heartbeat restart, so the resumed
                // session begins from a clean controller state.
                resetRtc();
                long startTime = initDataBean.startTime;
                // Times are scaled by 1000 into milliseconds before they are handed to CmdSender
                // and LiveTimer.
                CmdSender.getInstance().initLiveTime(startTime * 1000);
                startHeartbeat();
                UserCameraInfo cameraInfo = liveInitInfo.getUserCameraInfo();
                if (cameraInfo != null) {
                    // Any non-empty camera status other than "stop" means a seat session was open
                    // when the app left, so the seat session is shown as open again.
                    if (!TextUtils.isEmpty(cameraInfo.getStatus()) && !TextUtils.equals(cameraInfo.getStatus(), "stop")) {
                        if (liveInfo != null) {
                            liveInfo.setRtcOpen(true);
                        }
                    }
                    if (rtcController != null) {
                        rtcController.setApplyList(cameraInfo.getApplylist());
                    }
                }

                if (whiteBoardPresenter != null) {
                    whiteBoardPresenter.startSendOperateCommand();
                }

                //已直播的时长(毫秒)
                long duration = 0;
                // Elapsed time is the room's server time minus the start time, both scaled by
                // 1000. For example, a start of 1000 and now of 1060 give 60000 ms. A start time
                // of 0 leaves the duration at 0, and so does a missing room info, whose now time
                // counts as 0.
                long nowTime = liveInitInfo.getRoomInfo() == null ? 0 : liveInitInfo.getRoomInfo().getNowTime();
                if (startTime != 0) {
                    duration = (nowTime - startTime) * 1000;
                }
                LiveTimer.getInstance().start(duration);
                callbackHandler.sendEmptyMessage(LIVE_STATUS_START_SUCCESS);
            }

        }
    };

    /**
     * Posts a status code and optional text to the handler. It does nothing once onDestroy has
     * nulled callbackHandler, so late network callbacks cannot reach a destroyed listener.
     */
    final void sendMessage(int status, String obj) {
        if (callbackHandler == null) return;

        Message msg = callbackHandler.obtainMessage();
        msg.what = status;
        msg.obj = obj;
        msg.sendToTarget();
    }

    final void resetRtc() {
        if (rtcController == null) {
            return;
        }
        rtcController.reset();
    }

    /**
     * 发送心跳
     */
    static void startHeartbeat() {
        // Falls back to 60 only when there is no user; a user's own heartbeat value is used as is,
        // even 0.
        UserBean user = DataRepository.getUser();
        int heartbeat = 60;
        if (user != null) {
            heartbeat = user.heartbeat;
        }
        CommonPresenterImpl.getInstance().sendHeartbeat(heartbeat);
    }


    /**
     * 取消给学生的绘制权限
     *
     * @param uid
     * @param callback
     */
    public void cancelDrawPower(int uid, Callback callback) {
        // Like the other seat and media commands below, this is silently skipped, without calling
        // the callback, if the controller is null.
        if (rtcController == null) {
            return;
        }
        rtcController.cancelDrawPower(uid, callback);
    }

    /**
     * 关闭某用户的麦克风
     *
     * @param uid
     * @param callback
     */
    @Override
    public void closeAudio(int uid, Callback<String> callback) {
        if (rtcController == null) {
            return;
        }
        rtcController.closeAudio(uid, callback);
    }

    /**
     * 关闭Rtc功能
     */
    @Override
    public void closeRtc(Callback<String> callback) {
        if (rtcController == null) {
            return;
        }
        rtcController.closeRtc(callback);
    }

    /**
     * 关闭视频
     */
    @Override
    public void closeVideo(int uid, Callback<String> callback) {
        if (rtcController == null) {
            return;
        }
        rtcController.closeVideo(uid, callback);
    }

    /**
     * WhiteboardManager reports a failed whiteboard recovery here, and the failure is passed on to
     * the recover listener if one is set.
     */
    @Override
    public void failed(int code, String msg) {
        if (whiteboardRecoverListener != null) {
            whiteboardRecoverListener.onFail(code, msg);
        }
    }

    /**
     * 获取直播间信息
     */
    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    /**
     * 获取管理员现有的申请列表
     *
     * @return
     */
    public List<RtcApplyEntity> getRtcApplyList() {
        // Returns a new empty list rather than null when there is no controller, so callers can
        // iterate without checking.
        if (rtcController == null) return new ArrayList<>();
        return rtcController.getApplyList();
    }

    /**
     * 获取现在有上麦的用户列表
     *
     * @return
     */
    public List<RtcUserEntity> getRtcUserEntityList() {
        if (rtcController == null) {
            return new ArrayList<>();
        }
        return rtcController.getUserEntities();
    }

    /**
     * 对某一位上麦人员设置画画的权
     */
    public void giveDrawPower(int uid, Callback callback) {
        if (rtcController == null) {
            return;
        }
        rtcController.giveDrawPower(uid, callback);
    }

    /**
     * 踢人
     *
     * @param uid
     * @param callback
     */
    @Override
    public void kick(int uid, Callback<String> callback) {
        if (rtcController == null) {
            return;
        }
        rtcController.kick(uid, callback);
    }

    /**
     * 重新初始化rtc sdk
     */
    public void multiMediaReset() {
        if (rtcController == null) {
            return;
        }
        rtcController.resetMedia();
    }

    /**
     * Fields are nulled first so that RTC or init callbacks arriving during teardown stop at their
     * null checks. Pending handler messages are removed last, so none is delivered after destroy.
     */
    @Override
    public void onDestroy() {
        liveInitInfo = null;
        rtcCallback = null;
        liveInfo = null;
        // Restores the mode value that the constructor changed and stops saving whiteboard recover
        // data, undoing the constructor's global settings.
        HtConfig.modeType = 3;
        LiveTimer.getInstance().release();
        liveStarted = false;
        if (whiteBoardPresenter != null) {
            whiteBoardPresenter.destroy();
        }
        if (rtcController != null) {
            rtcController.destroy();
        }
        DrawableIDGenerateTool.release();
        EventDispatcher.getInstance().clear();
        CommonPresenterImpl.getInstance().destory();

        FabicRecoverManager.saveRecoverData = false;

        if (socketManager != null) {
            socketManager.off("zhubo:kicked", kickListener);
        }

        if (socketManager != null) {
            socketManager.disConnect();
            socketConnected = false;
        }

        socketManager.destroy();
        socketManager = null;

        // Removing all callbacks and messages before nulling the handler drops any queued start,
        // stop or kick status.
        if (callbackHandler != null) {
            callbackHandler.removeCallbacksAndMessages(null);
            callbackHandler = null;
        }

    }

    @Override
    public void onPause(boolean isTeacher) {
    }

    @Override
    public void onPause() {

    }


    /**
     * Called by WhiteboardManager with saved whiteboard actions and document info. The presenter
     * set through setWhiteBoardPresenter must be a WhiteBoardPresenterImpl for the cast to work.
     * The listener is told whether a document was present.
     */
    @Override
    public void onRecover(String actionData, DocDetailBean docInfo) {
        if (whiteBoardPresenter == null) {
            return;
        }
        ((WhiteBoardPresenterImpl) whiteBoardPresenter).recoverPageData(docInfo, actionData);
        if (whiteboardRecoverListener != null) {
            whiteboardRecoverListener.onRecoverSuccess(docInfo != null);
        }
    }

    /**
     * Connects the socket on the first resume. Only the first resume also runs the allow check,
     * loads the init data and starts RTC initialisation.
     */
    @Override
    public void onResume() {
        if (!socketConnected && socketManager != null) {
            socketManager.conntect();
            socketConnected = true;
        }
        if (firstResume) {
            CommonPresenterImpl.getInstance().checkLiving(new CourseModel.checkAllowedToLiveCallback() {
                @Override
                public void onAllowed() {
                    if (liveInitModel == null) {
                        liveInitModel = new LiveInitModel();
                    }
                    // The LiveInitModel is created lazily and reused. Both failure paths clear
                    // liveStarted and report LIVE_STATUS_START_FAIL with the server message.
                    liveInitModel.init(accessToken, new LiveInitModel.OnLiveInitCallback() {
                        @Override
                        public void onInitFail(int code, String msg) {
                            liveStarted = false;
                            sendMessage(LIVE_STATUS_START_FAIL, msg);
                        }

                        @Override
                        public void onInitSuccess(LiveInitInfo initInfo) {
                            // A null init result is reported as a start failure with a fixed
                            // message instead of being stored.
                            if (initInfo == null) {
                                sendMessage(LIVE_STATUS_START_FAIL, "init data fail");
                                return;
                            }
                            liveInitInfo = initInfo;
                            if (liveInfo == null) {
                                liveInfo = new LiveInfo();
                            }

                            UserCameraInfo userCameraInfo = liveInitInfo.getUserCameraInfo();
                            // RTC is only initialised when the init data carries camera info.
                            // Without it, rtcCallback never sees this session's init data turned
                            // into a running RTC setup.
                            if (userCameraInfo != null && rtcController != null) {
                                rtcController.init(context, accessToken, userCameraInfo);
                            }
                        }
                    });
                }

                @Override
                public void onNotAllowed(int code, String msg) {
                    liveStarted = false;
                    sendMessage(LIVE_STATUS_START_FAIL, msg);
                }
            });

            // Cleared right after the async check is started, not when it finishes, so a failed
            // check is not retried on later resumes.
            firstResume = false;
        }
    }


    /**
     * 打开某用户的麦克风
     */
    @Override
    public void openAudio(int uid, Callback<String> callback) {
        if (rtcController == null) {
            return;
        }
        rtcController.openAudio(uid, callback);
    }

    /**
     * 打开Rtc
     */
    @Override
    public void openRtc(Callback<String> callback) {
        if (rtcController == null) {
            return;
        }
        rtcController.openRtc(callback);
    }

    /**
     * 开启视频
     */
    @Override
    public void openVideo(int uid, Callback<String> callback) {
        if (rtcController == null) {
            return;
        }
        rtcController.openVideo(uid, callback);
    }

    /**
     * 设置整堂课程时间更新的回调
     *
     * @param listener
     */
    public void setLiveDurationListener(OnLiveDurationListener listener) {
        // The duration, RTC error, media status and RTC status listeners are registered with the
        // shared EventDispatcher under fixed keys. onDestroy clears that dispatcher.
        EventDispatcher.getInstance().register(4104, listener);
    }

    /**
     * 设置直播状态监听器
     *
     * @param listener
     */
    @Override
    public void setLiveListener(ILive.LiveListener listener) {
        // The handler keeps only a weak reference, so the caller must hold the listener itself for
        // callbacks to keep arriving.
        if (callbackHandler != null) {
            callbackHandler.setLiveListener(listener);
        }
    }

    /**
     * 设置多媒体状态出错回调
     *
     * @param listener
     */
    public void setRtcErrorListener(OnRtcErrorListener listener) {
        EventDispatcher.getInstance().register(4099, listener);
    }

    /**
     * 设置多媒体状态更新的监听回调
     */
    public void setRtcMediaStatusListener(OnRtcMediaStatusListener listener) {
        EventDispatcher.getInstance().register(4100, listener);
    }

    /**
     * rtc状态更新回调
     *
     * @param listener
     */
    public void setRtcStatusListener(OnRtcStatusListener listener) {
        EventDispatcher.getInstance().register(4112, listener);
    }

    public void setWhiteBoardPresenter(IWhiteBoard.WhiteBoardPresenter whiteBoardPresenter) {
        this.whiteBoardPresenter = whiteBoardPresenter;
    }

    public void setWhiteboardPowerListener(OnWhiteboardPowerListenter listenter) {
        if (rtcController == null) {
            return;
        }
        rtcController.setWhiteboardPowerListener(listenter);
    }

    public void setWhiteboardRecoverListener(OnWhiteboardRecoverListener l) {
        this.whiteboardRecoverListener = l;
    }

    /**
     * 开始直播
     */
    @Override
    public void startLive() {
        // A second call while live is ignored without any callback. Otherwise the allow check runs
        // first, then the start request is sent through CmdSender.
        if (liveStarted) return;

        CommonPresenterImpl.getInstance().checkLiving(new CourseModel.checkAllowedToLiveCallback() {
            @Override
            public void onAllowed() {
                CmdSender.getInstance().startLive(new CmdSender.StartLiveCallback<LiveGson.LiveData>() {
                    @Override
                    public void startLiveFail(String msg) {
                        liveStarted = false;
                        sendMessage(LIVE_STATUS_START_FAIL, msg);
                    }

                    @Override
                    public void startLiveSuccess(LiveGson.LiveData liveData) {
                        if (liveData == null) {
                            sendMessage(LIVE_STATUS_START_FAIL, "开始直播失败");
                            return;
                        }
                        // The media config from the server reply is stored in DataRepository
                        // before RTC is reset and streaming begins, so later steps can read it.
                        liveStarted = true;
                        MediaConfig mediaConfig = new MediaConfig(liveData);
                        DataRepository.setMediaConfig(mediaConfig);
                        resetRtc();
                        startHeartbeat();
                        CmdSender.getInstance().startCameraStreaming(true);//发送开始推流指令
                        CmdSender.getInstance().openCamera();
                        // A fresh start counts time from 0, unlike a resume, which uses the
                        // elapsed server time.
                        LiveTimer.getInstance().start(0);
                        if (whiteBoardPresenter != null) {
                            whiteBoardPresenter.startSendOperateCommand();
                        }

                        // sendMessage drops this if the presenter was destroyed before the server
                        // replied.
                        sendMessage(LIVE_STATUS_START_SUCCESS, null);
                    }
                });
            }

            @Override
            public void onNotAllowed(int code, String msg) {
                liveStarted = false;
                sendMessage(LIVE_STATUS_START_FAIL, msg);
            }
        });

    }

    /**
     * 结束直播
     */
    @Override
    public void stopLive() {
        // Stopping when not live fails at once with a message and sends no command.
        if (!liveStarted) {
            sendMessage(LIVE_STATUS_STOP_FAIL, "未开始直播");
            return;
        }

        // Camera and stream are closed before the stop request and are not reopened if the stop
        // fails.
        CmdSender.getInstance().closeCamera();
        CmdSender.getInstance().stopCameraStreaming();

        CmdSender.getInstance().stopLive(new CmdSender.StopLiveCallback() {
            @Override
            public void stopLiveFail(String msg) {
                sendMessage(LIVE_STATUS_STOP_FAIL, msg);
            }

            @Override
            public void stopLiveSuccess() {
                // On success all session state is cleared: live info, whiteboard command sending,
                // recover data, timer and RTC seats. The heartbeat is then sent again with the
                // user's interval.
                liveStarted = false;

                if (liveInfo != null) {
                    liveInfo.clear();
                }

                if (whiteBoardPresenter != null) {
                    whiteBoardPresenter.stopSendOperateCommand();
                }

                FabicRecoverManager.clear();
                LiveTimer.getInstance().reset();
                startHeartbeat();
                if (rtcController != null) {
                    rtcController.clearRtc();
                }
                if (callbackHandler != null) {
                    callbackHandler.sendEmptyMessage(LIVE_STATUS_STOP_SUCCESS);
                }

            }
        });
    }

    /**
     * 转换摄像头
     */
    @Override
    public void swapCamera() {
        if (rtcController == null) {
            return;
        }
        rtcController.swapCamera();
    }

    /**
     * 上麦
     *
     * @param uid 学生uid
     */
    @Override
    public void up(int uid, Callback<String> callback) {
        if (rtcController == null) {
            return;
        }
        rtcController.up(uid, callback);
    }

    /**
     * Created with no explicit Looper, so it delivers messages on the thread that built the
     * presenter. Each status code is turned into the matching listener call.
     */
    static class LiveCallbackHandler extends Handler {
        private WeakReference<ILive.LiveListener> listenerRef;

        public ILive.LiveListener getLiveListener() {
            if (listenerRef == null) return null;

            return listenerRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            ILive.LiveListener listener = getLiveListener();
            // With no listener, or one already collected, each message is dropped; codes outside
            // the five constants fall through with no action.
            switch (msg.what) {
                case LIVE_STATUS_START_SUCCESS:
                    if (listener != null) {
                        listener.onStartLiveSuccess();
                    }
                    break;
                case LIVE_STATUS_START_FAIL:
                    if (listener != null) {
                        listener.onStartLiveFail((String) msg.obj);
                    }
                    break;
                case LIVE_STATUS_STOP_SUCCESS:
                    if (listener != null) {
                        listener.onStopLiveSuccess();
                    }
                    break;
                case LIVE_STATUS_STOP_FAIL:
                    if (listener != null) {
                        listener.onStopLiveFail((String) msg.obj);
                    }
                    break;
                case LIVE_STATUS_KICK_ZHUBO:
                    if (listener != null) {
                        listener.onKickZhubo();
                    }
                    break;
            }
        }

        /**
         * The old reference is cleared first; passing null leaves a cleared reference in place, so
         * later messages find no listener.
         */
        public void setLiveListener(ILive.LiveListener listener) {
            if (listenerRef != null) {
                listenerRef.clear();
            }
            if (listener == null) return;
            listenerRef = new WeakReference<>(listener);
        }
    }


}
