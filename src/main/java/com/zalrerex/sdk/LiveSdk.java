/*
 * Runs a live or playback classroom session on top of BaseLiveSdk. init builds a LiveManager, a
 * video presenter and a whiteboard presenter, wires them together and installs this class's own
 * status listener on the base class. Three inner handlers feed state back: liveOperatorsDispatcher
 * reacts to live start, stop and init results; videoOperatorsDispatcher tracks whether camera
 * video or desktop sharing is running; mVideoStatusChangeListener turns load failures into retries
 * and end of video into a live stop, then forwards the state to the caller. The camera and desktop
 * flags decide whether a live CDN switch is allowed, and the retry policy is swapped for a
 * playback policy once init succeeds in playback mode.
 */
package com.zalrerex.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.event.VideoOperatorsDispatcher;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.model.CdnSwitchModel;
import com.zalrerex.sdk.model.ScoreModel;
import com.zalrerex.sdk.model.bean.StreamBean;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveManager;
import com.zalrerex.sdk.presenter.live.LiveManagerV2;
import com.zalrerex.sdk.presenter.live.LiveVideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoViewPresenterImpl;
import com.zalrerex.sdk.retry.IRetryPolicy;
import com.zalrerex.sdk.retry.LiveVideoRetryPolicy;
import com.zalrerex.sdk.retry.PlaybackVideoRetryPolicy;
import com.zalrerex.sdk.widget.LiveStatusViewController;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;

import java.util.List;

import org.json.JSONObject;

public class LiveSdk extends BaseLiveSdk<LiveManager> {

    private VideoConnectListener onVideoConnectListener;
    /**
     * Caller's status listener; it receives every state that mVideoStatusChangeListener does not
     * consume with a retry.
     */
    private OnVideoStatusChangeListener onVideoStatusChangeListener;
    /**
     * Created lazily on the first sendScore and reused afterwards.
     */
    ScoreModel scoreModel;//评分model
    /**
     * True while desktop sharing runs. It is set by the video dispatcher, cleared by
     * stopShareDesktop and mediaStop, and together with isCameraVideoStart it decides whether
     * setNetwork may switch the live CDN.
     */
    public boolean isShareDesktopStart=false;
    /**
     * Starts true, so a stream counts as playing before any camera event arrives. cameraVideoStop,
     * stopCameraVideo and mediaStop clear it.
     */
    protected boolean isCameraVideoStart = true;
    /**
     * Live policy from init, replaced by PlaybackVideoRetryPolicy when init succeeds in playback
     * mode. It is cancelled on reload, CDN switch and release, and release also nulls it.
     */
    protected IRetryPolicy retryPolicy;

    /**
     * Callbacks from liveManager, which receives this object in init.
     */
    LiveOperatorsDispatcher liveOperatorsDispatcher = new LiveOperatorsDispatcher() {

       @Override
       public void liveStart(JSONObject data) {
           LiveSdk.super.liveStart(data);
       }

       @Override
       public void liveStop() {
           // Stops the stream and clears the cached media URL before the base class handles the
           // stop; mediaStop does nothing if mIsLiving is already false.
           mediaStop();
           MediaUrlConfig.getInstance().reset();
           LiveSdk.super.liveStop();
       }

       @Override
       public void onInitSuccess() {
           // The question list is fetched only when the room reports status "start" and this is
           // not a reload.
           if(liveManager != null && "start".equals(liveManager.getInitLiveStatus())){
                MtConfig.isLiving = true;
                if (!liveManager.isReload){
                    liveManager.getQuestionList();
                }
           }
           // 回放模式下切换为回放重试策略
           if (MtConfig.playType == 3 &&
                   !(retryPolicy instanceof PlaybackVideoRetryPolicy)){
               // The instanceof check stops a repeated init success from building a new playback
               // policy each time.
               retryPolicy = new PlaybackVideoRetryPolicy(videoViewPresenter);
           }
           LiveSdk.super.liveInitSuccess();
       }

       @Override
       public void onInitFail(String reason) {
           initFail(reason);
       }

    };

    /**
     * Receives camera and desktop-sharing events from the live video presenter, which is given
     * this object in init.
     */
    VideoOperatorsDispatcher videoOperatorsDispatcher = new VideoOperatorsDispatcher(){

        @Override
        public void cameraVideoStart() {
            isCameraVideoStart = true;
        }

        @Override
        public void cameraVideoStop() {
            isCameraVideoStart = false;
        }

        @Override
        public void openCamera() {
            if (videoViewPresenter == null) {
                return;
            }
            videoViewPresenter.setCameraShow(true);
            // Speed modes 0, 1 and 2 are set on camera open, desktop share start and camera close;
            // cameraVideoStop and stopShareDesktop leave the mode as it was.
            CheckNetSpeed.getInstance().setSpeedMode(0);

        }

        @Override
        public void closeCamera() {
            CheckNetSpeed.getInstance().setSpeedMode(2);
        }

        @Override
        public void startShareDesktop() {
            isShareDesktopStart = true;
            CheckNetSpeed.getInstance().setSpeedMode(1);
        }

        @Override
        public void stopShareDesktop() {
            isShareDesktopStart = false;
        }

    };

    OnVideoStatusChangeListener mVideoStatusChangeListener = new OnVideoStatusChangeListener() {
        @Override
        public void onVideoStatusChange(int state, String msg) {
            // A load failure (state 4) is swallowed while the policy still allows retries, so the
            // caller's listener sees it only once retries run out or no policy is set.
            if (state == 4 &&
                    retryPolicy!= null && retryPolicy.canRetry()) {
                ZalreRexLogger.i("直播视频加载失败,正在切换地址重新连接");
                retryPolicy.retry();
                return;
            }
            // End of playback (state 3) runs the same stop path as a live stop from the server,
            // then the state is still forwarded to the caller.
            if (state == 3) {
                ZalreRexLogger.i("视频播放结束");
                if (liveOperatorsDispatcher != null) {
                    liveOperatorsDispatcher.liveStop();
                }
            }
            if (onVideoStatusChangeListener != null) {
                onVideoStatusChangeListener.onVideoStatusChange(state, msg);
            }
        }
    };

    /**
     * Both constructors run the full init, so the session is wired as soon as the object exists.
     */
    public LiveSdk(Context mContext, ViewGroup videoGroup, ViewGroup otherGroup, String mToken) {
        super();
        init(mContext, videoGroup, otherGroup, mToken);
    }
    public LiveSdk(ViewGroup videoGroup, ViewGroup otherGroup, String mToken) {
        super();
        init(videoGroup, otherGroup, mToken);
    }

    public void init(ViewGroup videoGroup, ViewGroup otherGroup, String token) {
        // The context comes from videoGroup, else from otherGroup; if both are null, a null
        // context is passed on.
        init(videoGroup != null ? videoGroup.getContext() :otherGroup != null ? otherGroup.getContext() : null,  videoGroup,otherGroup,token);
    }

    public void init(Context context, ViewGroup videoGroup,ViewGroup otherGroup, String token) {
        ZalreRexLogger.i("直播初始化");
        super.init(context, token);

        // Later lines build everything from the field mContext, not from the context argument. The
        // overridable factory lets a subclass supply a different LiveManager.
        liveManager = createLiveManager(mContext);
        videoViewPresenter = new LiveVideoViewPresenterImpl(mContext, videoOperatorsDispatcher);
        whiteboardPresenter = new WhiteboardPresenterImpl(mContext);
        whiteboardPresenter.setPageCommandCallback(this);

        liveStatusViewController = new LiveStatusViewController(mContext, videoGroup);
        initView(videoGroup, otherGroup);

        // The retry policy starts as the live one; onInitSuccess swaps it when playType is 3.
        retryPolicy = new LiveVideoRetryPolicy(videoViewPresenter);

        // The presenter is cast to VideoDispatcher, so any presenter used here must implement that
        // type.
        liveManager.init(whiteboardPresenter, (VideoDispatcher) videoViewPresenter, liveOperatorsDispatcher);
        liveManager.setOnMemberKickListener(new OnMemberKickListener() {
            @Override
            public void onMemberKick() {
                // The stream is stopped before the manager is released, and only then is the app's
                // listener told about the kick.
                mediaStop();
                liveManager.release();
                if (mLiveInListener != null) {
                    mLiveInListener.memberKick();
                }
            }
        });
        liveManager.setOnMemberForceoutListener(new OnMemberForceoutListener() {
            @Override
            public void OnMemberForceout() {
                mediaStop();
                if (liveManager!=null)
                    liveManager.release();
                if (mLiveInListener != null) {
                    mLiveInListener.memberForceout();
                }
            }
        });

        // LiveManagerV2 can replace the video presenter. The callback stores the new one so later
        // calls in this class reach it.
        if(liveManager!=null && liveManager instanceof LiveManagerV2){
            ((LiveManagerV2)liveManager).setVideoViewPresenterImplCallBack(new LiveManagerV2.VideoViewPresenterImplCallBack() {
                @Override
                public void resetVideoViewPresenter(VideoViewPresenterImpl videoViewPresenterImpl) {
                    videoViewPresenter=videoViewPresenterImpl;
                }
            });
        }
        // The base class gets this class's own listener; the public setter below only stores the
        // caller's listener, which is reached through mVideoStatusChangeListener.
        super.setOnVideoStatusChangeListener(mVideoStatusChangeListener);
    }

    /**
     * Default factory used by init; a subclass can override it to return another LiveManager.
     */
    protected LiveManager createLiveManager(Context context) {
        return new LiveManager(context);
    }

    /**
     * 设置视频状态监听
     *
     * @param onVideoStatusChangeListener
     */
    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener onVideoStatusChangeListener) {
        this.onVideoStatusChangeListener = onVideoStatusChangeListener;
    }

    /**
     * 停止摄像头
     */
    public void stopCameraVideo() {
        if (videoViewPresenter != null) {
            videoViewPresenter.stopVideo();
        }
        // The flag is cleared even without a presenter, so a live setNetwork is then refused
        // unless desktop sharing is on.
        isCameraVideoStart = false;
    }
    /**
     * Counterpart of stopCameraVideo for desktop sharing.
     */
    protected void stopShareDesktop() {
        if (videoViewPresenter != null) {
            videoViewPresenter.stopShareDesktop();
        }
        isShareDesktopStart = false;
    }

    /**
     * 流停止时调用
     */
    public void mediaStop() {
        // The guard makes repeated calls harmless: the presenter is stopped and the flags cleared
        // only while mIsLiving is true.
        if (!mIsLiving) {
            return;
        }
        if (videoViewPresenter != null) {
            videoViewPresenter.stop();
        }
        isShareDesktopStart = false;
        isCameraVideoStart = false;
        mIsLiving = false;
    }

    @Override
    public void reload() {
        // Retries are cancelled first so a pending retry cannot restart the old stream. The URL
        // cache and presenter are then cleared before the base class reloads.
        if (retryPolicy != null) {
            retryPolicy.cancel();
        }
        MediaUrlConfig.getInstance().reset();
        mediaStop();
        if (videoViewPresenter != null) {
            videoViewPresenter.reset();
        }
        super.reload();
    }

    @Override
    public void onPause() {
        // Does nothing before a token exists or when pausing in the background is off. Otherwise,
        // after the base pause, it clears room state, whiteboard, URL cache and stream.
        if (TextUtils.isEmpty(mToken)) {
            return;
        }

        if (!isPauseInBackground) {
            return;
        }

        super.onPause();

        if (liveManager != null) {
            liveManager.reset();
        }
        if(whiteboardPresenter != null) {
            whiteboardPresenter.clear();
        }

        MediaUrlConfig.getInstance().reset();
        mediaStop();
        if (videoViewPresenter != null) {
            videoViewPresenter.reset();
        }
    }

    //发起投票
    @Override
    public void sendVote(String topic, String voteList, Callback voteCallback) {
        // Without a manager the caller still gets a failure callback, unlike the listener setters
        // below, which return silently.
        if (liveManager != null) {
            liveManager.vote(topic, voteList, voteCallback);
        } else if (voteCallback != null) {
            voteCallback.failed("直播未初始化");
        }
    }

    @Override
    public void sendFlower() {
        // Flowers are dropped silently unless the stream is live.
        if (!mIsLiving || liveManager == null) {
            return;
        }
        liveManager.sendFlower();
    }

    @Override
    public void setHtLotteryListener(HtLotteryListener dispatchLotteryListener) {
        if (liveManager == null) {
            return;
        }
        liveManager.setOnDispatchLotteryListener(dispatchLotteryListener);
    }

    @Override
    public void setHtVoteListener(HtVoteListener htVoteListener) {
        if (liveManager == null) {
            return;
        }
        liveManager.setOnDispatchVoteListener(htVoteListener);
    }

    @Override
    public void setHtDispatchQuestionListener(HtDispatchQuestionListener questionListener) {
        if (liveManager == null) {
            return;
        }
        liveManager.setOnDispatchQuestionListener(questionListener);
    }

    @Override
    public void setHtDispatchFlowerListener(HtDispatchFlowerListener flowerListener) {
        if (liveManager == null) {
            return;
        }
        liveManager.setOnDispatchFlowerListener(flowerListener);
    }

    @Override
    public void setHtDispatchNoticeListener(HtDispatchNoticeListener noticeListener) {
        if (liveManager == null) {
            return;
        }
        liveManager.setHtDispatchNoticeListener(noticeListener);
    }

    @Override
    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener announceListener) {
        if (liveManager == null) {
            return;
        }
        liveManager.setOnDispatchAnnounceListener(announceListener);
    }

    @Override
    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        if (liveManager == null) {
            return;
        }
        liveManager.setHtDispatchRoomMemberNumListener(listener);
    }

    @Override
    public void setVideoConnectListener(VideoConnectListener onVideoConnectListener) {
        this.onVideoConnectListener = onVideoConnectListener;
    }

    /**
     * Live mode asks the server for operator choices for the current pull URL, while playback mode
     * answers at once from the presenter's stored NetWorkEntity. Any other playType gets no
     * callback at all.
     */
    @Override
    public void getNetworkList(final OnGetNetworkChoicesCallback listener) {
        // 1: 直播, 3: 回放
        if(MtConfig.playType == 1) {
            if (liveManager == null) {
                listener.onGetChoicesError("直播未初始化");
                return;
            }
            liveManager.getOperators(mToken, videoViewPresenter.getPullUrl(), new CdnSwitchModel.OnGetOperatorsListener() {
                @Override
                public void onGetOperationSuccess(NetWorkEntity netWork) {
                    if (listener != null)
                       listener.onGetChoicesSuccess(netWork);
                }

                @Override
                public void onGetOperationError(int code, String msg) {
                    if (listener != null)
                        listener.onGetChoicesError(msg);
                }
            });
        } else if (MtConfig.playType == 3){
            if (listener == null) {
                return;
            }
            // Only the playback presenter holds a network list, so any other presenter reports an
            // error here.
            if (videoViewPresenter == null || !(videoViewPresenter instanceof PlaybackVideoViewPresenterImpl)){
                listener.onGetChoicesError("获取不到数据");
                return;
            }

            NetWorkEntity netWork = ((PlaybackVideoViewPresenterImpl) videoViewPresenter).getNetWork();
            if (netWork == null) {
                listener.onGetChoicesError("获取不到数据");
            } else {
                listener.onGetChoicesSuccess(netWork);
            }
        }
    }

    /**
     * Other playTypes, or playback without a playback presenter, get no callback.
     */
    @Override
    public void setNetwork(int operatorsType, NetItem netItem, final OnSetNetworkCallback listener) {
        // 1: 直播, 3: 回放
        if(MtConfig.playType == 1) {
            // Switching is refused unless camera video or desktop sharing is running.
            if (!isCameraVideoStart && !isShareDesktopStart) {
                if (listener != null) {
                    listener.onSwitchError("vedio is no play");
                }
                return;
            }

            if (netItem == null) {
                if (listener != null) {
                    listener.onSwitchError("NetItem is null ");
                }
                return;
            }
            liveManager.setOperator(mToken, operatorsType, netItem.getKey(), new CdnSwitchModel.OnSetOperatorListener() {
                @Override
                public void onSetOperatorSuccess(CDNItem cdnItem, List<String> list) {
                    // A successful switch cancels retries so the policy does not reconnect to the
                    // old address while the new URL is being resolved.
                    if (retryPolicy != null) {
                        retryPolicy.cancel();
                    }
                    StreamBean stream = cdnItem.getStream();
                    MediaUrlConfig mediaUrlConfig = MediaUrlConfig.getInstance();
                    // The config is reset before the new stream is set, so nothing from the
                    // previous CDN carries over.
                    mediaUrlConfig.reset();
                    mediaUrlConfig.setStream(stream);
                    // A null or empty IP list keeps the mode left by reset; only a non-empty list
                    // selects mode 5.
                    if (list != null && list.size() > 0) {
                        mediaUrlConfig.setNGBIPList(list);
                        // 使用 NGB IP 列表拉流
                        mediaUrlConfig.setMode(5);
                    }
                    // The URL is resolved asynchronously; success is reported only after the
                    // presenter reloads a non-empty URL.
                    mediaUrlConfig.getAsyUrl(new MediaUrlConfig.GetUrlCallback() {
                        @Override
                        public void onGetUrl(String url) {
                            if (!TextUtils.isEmpty(url)) {
                                videoViewPresenter.reloadNgbIpUrl(url);
                                if (listener != null) {
                                    listener.onSwitchSuccess();
                                }
                            } else if (listener != null) {
                                listener.onSwitchError("url is null");
                            }
                        }
                    });
                }

                @Override
                public void onSetOperatorError(int code, String msg) {
                    if (listener != null) {
                        listener.onSwitchError(msg);
                    }
                }
            });
        } else if (MtConfig.playType == 3 && videoViewPresenter != null &&
                videoViewPresenter instanceof PlaybackVideoViewPresenterImpl){
            ((PlaybackVideoViewPresenterImpl) videoViewPresenter).setNetWork(operatorsType);
            // Playback switches at once using only operatorsType and reports success right away.
            if (listener != null) {
                listener.onSwitchSuccess();
            }
        }
    }

    @Override
    public void sendScore(int score_id, int score, int total_score, String content, Callback listener) {
        // Scoring is refused only when a module config exists and reports the score module
        // disabled; with no config the score is sent.
        ModuleConfigHelper moduleConfigHelper = getModuleConfigHelper();
        if (moduleConfigHelper != null && !moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_SCORE_VISIBLE)) {
            if (listener != null) {
                listener.failed("评分功能未开启");
            }
            return;
        }
        if (scoreModel == null) {
            scoreModel = new ScoreModel();
        }
        scoreModel.sendScore(mToken,score_id,score,total_score,content, listener);
    }

    @Override
    public void release() {
        // The base release runs first, then the policy is cancelled and dropped so no retry can
        // fire on a released session.
        super.release();
        if (retryPolicy != null) {
            retryPolicy.cancel();
            retryPolicy = null;
        }
    }
}
