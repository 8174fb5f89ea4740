/*
 * Base for a live-classroom session: it wires command parsers and dispatchers, fetches the room's
 * initial data with a token, copies user and host values into the static MtConfig, WBConfig and
 * ApiService settings, connects the socket, then hands off to the subclass's execute(). init must
 * run before initLive, because initLive uses the model built there. Once running it offers socket
 * emit, on and off helpers, sending sign-in through an HTTP call and plain chat or question text
 * through presenters. It tracks a liveStatus string that the class sets to "wait", "start" or
 * "stop". reset drops the connection and dispatcher state, and release also frees the presenters.
 */
package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.consts.MtConsts;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.model.GetCommandModel;
import com.zalrerex.sdk.model.LiveInitModel;
import com.zalrerex.sdk.module.ExtBean;
import com.zalrerex.sdk.module.LiveInitInfo;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.presenter.live.ChatPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.presenter.live.MemberPresenterImpl;
import com.zalrerex.sdk.presenter.live.QuestionPresenterImpl;
import com.zalrerex.cloudlivepublish.presenter.SocketManager;
import com.zalrerex.utils.HandlerUtil;
import com.zalrerex.utils.StringUtil;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseLiveManager {
    protected SocketManager socketManager;
    protected GetCommandModel getCommandModel;
    protected LiveInitModel initLiveModel;//直播初始化，请求直播数据
    protected LiveOperatorsDispatcher liveOperatorsDispatcher;//消息分发
    protected LiveCmdDispatcher liveCmdDispatcher;//上课指令分发
    /**
     * Set back to "wait" by initLive and reset, to "start" by liveStart, and to "stop" by liveStop
     * or by an init failure whose data action is stop.
     */
    protected String liveStatus = "wait";
    protected String token;
    /**
     * Public flag that reset clears; nothing else in this class reads or sets it.
     */
    public boolean isReload = false;
    protected RoomInfo roomInfo;//当前直播间信息
    protected LiveInitInfo liveInitInfo;//直播初始化数据对象
    protected Context mContext;
    protected VideoCmdParser videoCmdParser;//命令解析器
    protected VideoDispatcher videoDispatcher;
    protected WhiteboardCmdParser whiteboardCmdParser;//白板命令解析器
    protected WhiteboardDispatcher whiteboardDispatcher;

    protected ChatPresenterImpl chatPresenter;//聊天
    protected QuestionPresenterImpl questionPresenter;//问答
    protected MemberPresenterImpl memberPresenter;//人员管理

    /**
     * 互动（白板图片 切图 视频播放）命令解析
     */
    protected VideoWhiteboardCmdPresenterImpl videoWhiteboardCmdPresenterImpl;

    /**
     * Keeps the application context rather than the one passed in, so the manager does not hold on
     * to a short-lived Activity.
     */
    public BaseLiveManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Both parsers must exist before LiveCmdDispatcher receives them, and initSocketListener runs
     * last because the VideoWhiteboardCmdPresenterImpl it builds needs liveCmdDispatcher. Until
     * this runs, initLiveModel and getCommandModel are null.
     */
    public void init(WhiteboardDispatcher whiteboardDispatcher, VideoDispatcher videoDispatcher, LiveOperatorsDispatcher liveOperatorsDispatcher) {
        ZalreRexLogger.i("初始化LiveManager");
        this.liveOperatorsDispatcher = liveOperatorsDispatcher;
        this.whiteboardDispatcher = whiteboardDispatcher;
        this.videoDispatcher = videoDispatcher;
        videoCmdParser = new VideoCmdParser(videoDispatcher);
        whiteboardCmdParser = new WhiteboardCmdParser(whiteboardDispatcher);
        liveCmdDispatcher = new LiveCmdDispatcher(liveOperatorsDispatcher, videoCmdParser, whiteboardCmdParser);
        initLiveModel = new LiveInitModel();
        getCommandModel = new GetCommandModel();
        initSocketListener();
    }

    /**
     * socket 广播监听
     */
    protected void initSocketListener() {
        ZalreRexLogger.i("初始化socket广播监听");

        socketManager = SocketManager.getInstance();
        chatPresenter = new ChatPresenterImpl(mContext);
        questionPresenter = new QuestionPresenterImpl();
        memberPresenter = new MemberPresenterImpl(mContext);

        //互动 白板广播解析分发
        videoWhiteboardCmdPresenterImpl = new VideoWhiteboardCmdPresenterImpl(liveCmdDispatcher);
    }

    /**
     * 直播初始化
     */
    public void initLive(final String token) {
        ZalreRexLogger.i("直播初始化，请求数据");
        this.token = token;
        // Clears any start or stop left from a previous session before the new request is made.
        liveStatus = "wait";
        initLiveModel.init(token, new LiveInitModel.OnLiveInitCallback() {
            @Override
            public void onInitSuccess(LiveInitInfo liveInitInfo) throws IllegalAccessException, JSONException {
                ZalreRexLogger.i("加载直播数据成功");
                BaseLiveManager.this.liveInitInfo = liveInitInfo;
                // Room, host group and user values are copied into static config here, before
                // initSocket, because initSocket reads MtConfig.sessionid and xid. The room id
                // becomes a string, for example 123 becomes "123".
                MtConfig.roomInfoBean = BaseLiveManager.this.roomInfo = liveInitInfo.getRoomInfo();
                MtConfig.hostGroup = WBConfig.hostGroup = liveInitInfo.getHostGroup();
                ApiService.setHostGroup(liveInitInfo.getHostGroup());
                MtConfig.rid = BaseLiveManager.this.roomInfo.getUser().getRoomid() + "";
                MtConfig.pid = BaseLiveManager.this.roomInfo.getUser().getPid();
                MtConfig.xid = BaseLiveManager.this.roomInfo.getUser().getXid();
                MtConfig.uid = BaseLiveManager.this.roomInfo.getUser().getUid();
                MtConfig.sessionid = BaseLiveManager.this.roomInfo.getUser().getSessionid();

                ExtBean extBean = liveInitInfo.getExt();
                if(extBean != null){
                    MtConfig.avatarHost = extBean.getAvatarHost();
                    MtConfig.defaultAvatar = extBean.getDefaultAvatar();
                }
                // execute runs only after connect() has been requested. Exceptions it throws
                // propagate out of this callback to the model that invoked it.
                initSocket(liveInitInfo);
                execute();
            }

            @Override
            public void onInitFail(int code, String msg) {
                // Code 1262 with a JSON body is parsed. If data.action is "stop", liveStatus
                // becomes "stop" and the case is reported as a successful init. Any other 1262
                // body reports its msg field, or a default load-failure text when msg is absent.
                // Other codes, or non-JSON bodies, pass msg through unchanged.
                if (1262 == code && StringUtil.isJson(msg)) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        String error_msg = jsonObject.optString("msg", "数据加载失败");
                        if (dataObj != null) {
                            String action = dataObj.optString("action");
                            if ("stop".equals(action)) {
                                liveStatus = action;
                                if (liveOperatorsDispatcher != null) {
                                    liveOperatorsDispatcher.onInitSuccess();
                                }
                                return;
                            }
                        }
                        //直播即将开始将停止的消息回调给用户
                        if (liveOperatorsDispatcher != null) {
                            liveOperatorsDispatcher.onInitFail(error_msg);
                        }
                    } catch (JSONException e) {
                        // Reached when isJson accepts the body but JSONObject cannot parse it; the
                        // caller then gets the default failure text.
                        e.printStackTrace();
                        if (liveOperatorsDispatcher != null) {
                            liveOperatorsDispatcher.onInitFail("数据加载失败");
                        }
                    }
                } else {
                    ZalreRexLogger.i(String.format("加载直播数据失败，code:%d,msg:%s", code, msg));
                    if (liveOperatorsDispatcher != null) {
                        liveOperatorsDispatcher.onInitFail(msg);
                    }
                }
            }
        });
    }

    /**
     * 初始化socket
     */
    private void initSocket(LiveInitInfo liveInitInfo) {
        ZalreRexLogger.i("初始化socket");

        this.liveInitInfo = liveInitInfo;

        // sessionid and xid come from MtConfig, filled just before in onInitSuccess; the token and
        // websocket address come from this session.
        Map<String, String> param = new HashMap<>();
        param.put("sessionid", MtConfig.sessionid);
        param.put("xid", MtConfig.xid);
        socketManager.init(token, param, liveInitInfo.getWebsocket());
        socketManager.connect();
    }

    /**
     * 解析上课指令数据
     *
     * @throws IllegalAccessException 数据反射异常
     */
    protected void cmdDispatcher() throws IllegalAccessException {
        // Runs only when the initial action is "start". It reflects over the init-data class's
        // declared fields, takes each whose name contains "step", and replays its non-empty value
        // as a command, in the order getDeclaredFields returns them. The cast to String means a
        // non-String step field throws ClassCastException.
        if (liveInitInfo.getInitData().getAction().equals("start")) {
            ZalreRexLogger.i("发送开始直播指令");
            Field field[] = liveInitInfo.getInitData().getClass().getDeclaredFields();
            for (int i = 0; i < field.length; i++) {
                field[i].setAccessible(true);
                if (field[i].getName().contains("step")) {
                    String msg = (String) field[i].get(liveInitInfo.getInitData());
                    if (!TextUtils.isEmpty(msg)) {
                        // Every "hd":"f" is rewritten to "hd":"t" before replay, so
                        // {"hd":"f","x":1} becomes {"hd":"t","x":1}.
                        if (msg.contains("\"hd\":\"f\"")) {
                            msg = msg.replace("\"hd\":\"f\"", "\"hd\":\"t\"");
                        }
                        liveCmdDispatcher.receiverCmd(msg, false, false);
                    }
                }
            }
        }
    }

    /**
     * 获取指定页数的命令
     */
    public void getPageCommand(int page) {
        // Does nothing until init has created the model. The request uses MtConfig.token, not
        // this.token, and non-empty results go to the dispatcher the same way as replayed step
        // commands.
        if (getCommandModel == null) {
            return;
        }

        getCommandModel.getCommand(MtConfig.token, page, new GetCommandModel.GetCommandListener() {
            @Override
            public void getCommandSuccess(String cmd) {
                if (liveCmdDispatcher != null && !TextUtils.isEmpty(cmd)) {
                    liveCmdDispatcher.receiverCmd(cmd, false, false);
                }
            }

            @Override
            public void getCommandError(int code, String msg) {

            }
        });
    }

    /**
     * 改变直播套餐直播标题
     *
     * @param title
     */
    public void setLiveTitle(String title) {
        if (roomInfo != null) {
            roomInfo.setLiveTitle(title);
        }
    }

    /**
     * 聊天消息监听
     *
     * @param listener
     */
    public void setOnDispatchChatListener(HtDispatchChatMessageListener listener) {
        // These setters are no-ops until init has created the presenters, so a listener passed
        // earlier is not kept.
        if (chatPresenter != null) {
            chatPresenter.setOnDispatchChatListener(listener);
        }
    }

    /**
     * 设置成员被踢监听
     * @param listener
     */
    public void setOnMemberKickListener(OnMemberKickListener listener){
        if(memberPresenter != null){
            memberPresenter.setOnMemberKickListener(listener);
        }
    }
    /**
     * 设置成员被踢下线监听
     * @param offlineListener
     */
    public void setOnMemberForceoutListener(OnMemberForceoutListener offlineListener){
        if(memberPresenter != null){
            memberPresenter.setOnMemberForceoutListener(offlineListener);
        }
    }

    /**
     * 获取房间信息
     *
     * @return
     */
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * 获取直播初始化数据状态
     */
    public String getInitLiveStatus() {
        return liveStatus;
    }

    /**
     * 设置直播初始化数据状态
     */
    public void setInitLiveStatus(String status) {
        liveStatus = status;
    }

    /**
     * 获取直播套餐配置信息，已过时，请使用 getModuleConfigHelper()
     *
     * @return
     */
    @Deprecated
    public ModuleConfig getModuleConfig() {
        // Returns null until initLive succeeds, and again after reset clears liveInitInfo.
        if (liveInitInfo != null) {
            return liveInitInfo.getModuleConfig();
        }
        return null;
    }

    /**
     * 获取直播套餐配置辅助对象
     *
     * @return
     */
    public ModuleConfigHelper getModuleConfigHelper() {
        if (liveInitInfo != null) {
            return liveInitInfo.getModuleConfigHelper();
        }
        return null;
    }

    /**
     * socket emit事件
     *
     * @param event
     * @param message
     */
    public void emit(final String event, String message, final Callback callback) {
        // The empty-message and connection checks return early only when a callback is given. JSON
        // text is parsed and sent through the JSONObject overload. Plain text goes to the chat
        // presenter for "chat:send" or the question presenter for "question:ask"; any other event
        // with non-JSON text sends nothing and calls no callback. Any Throwable is reported
        // through callback.failed with its message.
        try {
            if (TextUtils.isEmpty(message) && callback != null) {
                callback.failed("message can't be null");
                return;
            }

            if ((socketManager == null || !socketManager.connected()) && callback != null) {
                callback.failed("socket未连接");
                return;
            }

            if (StringUtil.isJson(message)) {
                emit(event, new JSONObject(message), callback);
            } else if ("chat:send".equals(event) && chatPresenter != null) {
                chatPresenter.sendMessage(message, callback);
            } else if ("question:ask".equals(event) && questionPresenter != null) {
                questionPresenter.send(message, callback);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.failed(e.getMessage());
            }
        }
    }

    public void emit(final String event, final JSONObject jsonObject, final Callback callback) {
        if (socketManager == null && callback != null) {
            callback.failed("socket not start");
            return;
        }

        try {
            // "sign:in" does not go over the socket: emitToSign makes an HTTP sign call and feeds
            // its JSON result back through this Ack.
            if ("sign:in".equals(event)) {//签到
                emitToSign(jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        if (callback == null) {
                            return;
                        }
                        if (args == null || args.length == 0) {
                            return;
                        }
                        // Sign-in results are posted to the UI thread before the callback runs.
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (args.length == 1 && args[0] instanceof JSONObject) {//信令错误码处理
                                    JSONObject jsonObject = (JSONObject) args[0];
                                    int code = jsonObject.optInt("code");
                                    // Codes -1000 (HTTP error) and -1001 (no payload) become
                                    // failed(msg). A server reply without a code reads optInt as 0
                                    // and goes to success.
                                    if (code == -1000 || code == -1001) {
                                        String msg = jsonObject.optString("msg", "emit failed");
                                        callback.failed(msg);
                                        return;
                                    }
                                }
                                callback.success(args[0]);
                            }
                        });
                    }
                });
            } else {
                // Other events pass the ack's first argument to success directly on the thread
                // that delivers the ack, with no UI-thread hop. An ack with no arguments calls
                // neither success nor failed.
                socketManager.emit(event, jsonObject, new Ack() {//其他广播 如：提交答案,提交问题
                    @Override
                    public void call(Object... args) {
                        if (callback == null) {
                            return;
                        }
                        if (args == null || args.length == 0) {
                            return;
                        }
                        callback.success(args[0]);
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.failed(e.getMessage());
            }
        }
    }

    /**
     * 签到请求，结果通过Ack回调
     *
     * @param args
     */
    private void emitToSign(Object... args) throws JSONException {
        // The last Ack argument becomes the reply channel. Every other argument is cast to
        // JSONObject and the last one is kept, so any argument of another type throws
        // ClassCastException. emit passes (jsonObject, ack).
        int argLength = args.length;
        JSONObject jsonObject = null;
        Ack ack = null;
        for (int i = 0; i < argLength; i++) {
            if (args[i] instanceof Ack) {
                ack = (Ack) args[i];
            } else {
                jsonObject = (JSONObject) args[i];
            }
        }
        if (jsonObject != null && jsonObject.optString("sign_id") != null) {
            String signid = jsonObject.optString("sign_id");
            final Ack finalAck = ack;
            // On HTTP error the ack gets {"code":-1000,"msg":error text}. On success the body is
            // parsed and passed on as is. If reading or parsing the body throws, the exception is
            // only printed and the ack is not called.
            ApiService.sign(token, signid, new BaseObserver<ResponseBody>() {
                @Override
                public void onError(Throwable e) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("code", -1000);
                        jsonObject.put("msg", e.getMessage());
                        if (finalAck != null) {
                            finalAck.call(jsonObject);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                @Override
                public void onNext(ResponseBody o) {
                    try {
                        String res = o.string();
                        JSONObject jsonObject1 = new JSONObject(res);
                        if (finalAck != null) {
                            finalAck.call(jsonObject1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Without a JSON payload the ack gets code -1001, which emit turns into
            // callback.failed("sign id is null").
            if (ack != null) {
                JSONObject data = new JSONObject();
                data.put("code", -1001);
                data.put("msg", "sign id is null");
                ack.call(data);
            }
        }
    }

    /**
     * 新增监听回调（使用HtMessageListener方式监听）
     *
     * @param event             监听的广播类型
     * @param broadcastListener 响应类
     */
    @Deprecated
    public void on(final String event, final HtMessageListener broadcastListener) {
        if (socketManager == null) {
            return;
        }

        // Each argument is cast to JSONObject. Each non-null one is delivered in its own UI-thread
        // post, so a broadcast carrying two objects calls receiveBroadcast twice. An argument of
        // another type throws ClassCastException inside this listener.
        socketManager.on(event, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args == null || args.length == 0 || broadcastListener == null) {
                    return;
                }

                for (int i = 0; i < args.length; i++) {
                    final JSONObject obj = (JSONObject) args[i];
                    if (obj != null) {
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                broadcastListener.receiveBroadcast(obj);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 新增监听回调（使用Emitter.Listener方式监听）
     *
     * @param event    监听的广播类型
     * @param listener 响应类
     */
    public void on(final String event, final Emitter.Listener listener) {
        if (socketManager == null) {
            return;
        }

        // The listener is registered unchanged, so it runs on whatever thread SocketManager calls
        // it from.
        socketManager.on(event, listener);
    }

    /**
     * 移除广播
     *
     * @param event 事件名称
     */
    public void off(String event) {
        if (socketManager != null) {
            socketManager.off(event);
        }
    }

    /**
     * 移除广播
     *
     * @param event    事件名称
     * @param listener 响应类
     */
    public void off(String event, Emitter.Listener listener) {
        if (socketManager != null) {
            socketManager.off(event, listener);
        }
    }

    /**
     * 移除所有广播监听
     */
    public void off() {
        if (socketManager != null) {
            socketManager.off();
        }
    }

    /**
     * 断开socket连接
     */
    public void socketDisconntect() {
        if (socketManager != null) {
            socketManager.disConnect();
        }
    }

    /**
     * 返回直播已播放总时长(时间以毫秒为单位)
     *
     * @return 总时长
     */
    public long getCurrentPlayTotalTime() {
        if (getRoomInfo() == null) {
            return 0L;
        }

        // Room times are scaled by 1000 as seconds to milliseconds: nowTime 1000 and startTime 940
        // give (1000 - 940) * 1000 = 60000.
        long currentTime = getRoomInfo().getNowTime();
        long startTime = getRoomInfo().getStartTime();
        // A start time of 0, as resetStartTime sets, means not started and yields 0.
        if (startTime == 0L) {
            return 0L;
        }
        return (currentTime - startTime) * 1000L;
    }

    /**
     * 重置开始上课时间
     */
    public void resetStartTime() {
        if (getRoomInfo() == null) {
            return;
        }
        getRoomInfo().setStartTime(0L);
    }

    /**
     * 重置已直播时长
     */
    public void resetDurationTime() {
        if (liveInitInfo != null) {
            liveInitInfo.setDuration(0L);
        }
    }

    /**
     * 设置上课状态为开始
     */
    public void liveStart() {
        setInitLiveStatus("start");
    }

    /**
     * 设置上课状态为结束
     */
    public void liveStop() {
        // Duration and start time are cleared along with the status, so getCurrentPlayTotalTime
        // returns 0 after a stop.
        resetDurationTime();
        resetStartTime();
        setInitLiveStatus("stop");
    }

    /**
     * 重置liveManager，时序为断开socket，再调用dispatcher的重置
     */
    public void reset() {
        // Clears session state and restores MtConsts.CHANNEL to its default before disconnecting.
        // roomInfo and token are kept, so getRoomInfo still returns the last room.
        isReload = false;
        liveStatus = "wait";
        liveInitInfo = null;
        MtConsts.CHANNEL = MtConsts.DEFAULT;
        socketDisconntect();
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.reset();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Runs reset first, then frees the other resources. chatPresenter, memberPresenter,
        // videoWhiteboardCmdPresenterImpl and liveCmdDispatcher are used without null checks, so
        // release requires that init has run.
        reset();
        DrawableIDGenerateTool.release();
        if (socketManager != null) {
            socketManager.release();
        }
        chatPresenter.destroy();
        memberPresenter.destroy();
        videoWhiteboardCmdPresenterImpl.destroy();
        liveCmdDispatcher.release();
    }

    /**
     * Subclass hook called from onInitSuccess once init data are stored and the socket connect
     * call has been made; liveInitInfo and roomInfo are set by then, so cmdDispatcher can use
     * them.
     */
    protected abstract void execute() throws IllegalAccessException, JSONException;

}
