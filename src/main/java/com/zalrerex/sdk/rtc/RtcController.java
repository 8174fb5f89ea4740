/*
 * Coordinates a real-time audio/video session. It lazily builds an RtcEngineHandler, fetches
 * connection data through RtcModel using the token, then configures the engine and joins the
 * channel. Users moving on and off the podium are tracked in an RtcUserCacher. The engine gets
 * this object as its event listener, and join, offline, error and reconnect events are forwarded
 * to listeners taken from ListenerManager or set by the caller. Views requested before
 * initialization finishes are placeholder SurfaceViews whose users are queued and replayed by
 * createCacheVideo once the join is issued. disconnectRtc and release tear the engine down and
 * clear the initialized flag.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.zalrerex.rtc.RtcEngineHandler;
import com.zalrerex.rtc.openlive.config.RtcVideoType;
import com.zalrerex.rtc.openlive.event.RtcEventListener;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ErrorEvent;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.model.RtcModel;
import com.zalrerex.sdk.rtc.desktop.RtcDesktopViewPresenter;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcEntity;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.sdk.rtc.entity.RtcUserCacher;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.VideoProfile;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcErrorListener;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.utils.VideoEncoderTransferUtils;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RtcController implements RtcEventListener {

    /**
     * Holds users whose views were requested before isInitedForRtc was set; createCacheVideo
     * drains it after the join call and disconnectRtc empties it.
     */
    private ConcurrentLinkedQueue<RtcUserEntity> cacheRtcUserEntityList;
    /**
     * Podium membership and per-user audio, video, score and draw state, looked up by xid; created
     * with the controller and not reassigned anywhere in this class.
     */
    private RtcUserCacher rtcUserCacher = new RtcUserCacher();
    /**
     * Created by the first connectRtc and set to null by disconnectRtc; engine calls below check
     * it for null, so calls made while disconnected do nothing.
     */
    private RtcEngineHandler rtcEngineHandler;
    private Context mContext;
    private RtcDesktopViewPresenter rtcDesktopViewPresenter;
    private RtcInfo mRtcInfo;
    private OnRtcErrorListener mOnRtcErrorListener;//rtc错误回调
    private OnRtcMemberListener mOnRtcMemberListener;
    private OnRtcMediaStatusListener mOnRtcMediaStatusListener;
    private OnRtcJoinAndFirstFrameListener mOnRtcJoinAndFirstFrameListener;
    private OnRtcStatusListener mOnRtcStatusListener;
    private boolean isMix = false;//连麦模式TRUE，互动模式FALSE
    private String token;
    /**
     * Set only in RtcModel's success callback and cleared by disconnectRtc; volatile so a write
     * from one thread is seen by threads that create views.
     */
    private volatile boolean isInitedForRtc = false;//是否rtc已初始化成功
    private VideoProfile videoProfile;
    private boolean isSupportRemoteBluetooth = false;
    public RtcController(Context mContext, String token, VideoProfile videoProfile) {
        this.token = token;
        this.mContext = mContext;
        this.videoProfile = videoProfile;
        cacheRtcUserEntityList = new ConcurrentLinkedQueue<>();
        // Listeners are resolved once here, so the three listener fields keep whatever
        // ListenerManager returned at construction time.
        initListener();
    }

    private void initListener() {
        // The integer keys select listeners registered elsewhere; if none is returned the field
        // stays null, and each use below checks for null.
        mOnRtcErrorListener = (OnRtcErrorListener) ListenerManager.getInstance().getListener(4099);

        mOnRtcMemberListener = (OnRtcMemberListener) ListenerManager.getInstance().getListener(4114);

        mOnRtcMediaStatusListener = (OnRtcMediaStatusListener) ListenerManager.getInstance().getListener(4100);
    }

    /**
     * The engine must exist before initRtcModel, because the success callback reports error 10010
     * when rtcEngineHandler is null. A null user connects in engine mode 2 with no local view, and
     * a non-null user connects in mode 1 and gets a local view.
     */
    public void connectRtc(RtcUserEntity rtcUserEntity) {
        initRtcEngine();
        initRtcModel(rtcUserEntity);
    }

    @Deprecated
    public void setIsSupportRemoteBluebooth(boolean isSupportRemoteBluetooth){
        this.isSupportRemoteBluetooth = isSupportRemoteBluetooth;
    }
    /**
     * Safe to call repeatedly: a second connectRtc reuses the existing engine and its listener
     * registration.
     */
    private void initRtcEngine() {
        if (rtcEngineHandler == null) {
            rtcEngineHandler = new RtcEngineHandler(mContext);
            rtcEngineHandler.setRtcEventListener(this);
        }
    }

    public void switchAudience(){
        if (rtcEngineHandler != null) {
            // Mode 2 is the same mode initRtcModel uses when connecting without a user, so the
            // engine stays in the channel and changes mode instead of leaving it.
            rtcEngineHandler.configEngine(2);
        }
    }

    public void setIsMix(boolean isMix) {
        this.isMix = isMix;
    }

    public boolean getIsMix() {
        return isMix;
    }

    public void setDesktopPerseneter(RtcDesktopViewPresenter rtcDesktopViewPresenter) {
        this.rtcDesktopViewPresenter = rtcDesktopViewPresenter;
    }

    public void setOnRtcStatusListener(OnRtcStatusListener onRtcStatusListener) {
        this.mOnRtcStatusListener = onRtcStatusListener;
    }

    public RtcUserEntity switchAudio(boolean isOpen) {
        if (rtcEngineHandler != null) {
            rtcEngineHandler.muteLocalAudioStream(!isOpen);
        }
        // Updates the cached entry of the local user, whose xid is parsed from MtConfig.xid; open
        // is stored as 11 and closed as 10. Integer.parseInt throws NumberFormatException if that
        // xid is not numeric.
        return rtcUserCacher != null ? rtcUserCacher.updateAudio(Integer.parseInt(MtConfig.xid), isOpen ? 11 : 10) : null;
    }

    public void switchCamera() {
        if (rtcEngineHandler == null) {
            return;
        }
        rtcEngineHandler.switchCamera();
    }

    public RtcUserEntity switchVideo(boolean isOpen) {
        if (rtcEngineHandler != null) {
            rtcEngineHandler.enableLocalVideo(isOpen);
        }
        // Same xid lookup and 11/10 mapping as switchAudio, applied to the video flag.
        return rtcUserCacher != null ? rtcUserCacher.updateVideo(Integer.parseInt(MtConfig.xid), isOpen ? 11 : 10) : null;
    }

    /**
     * 初始化rtc所需的配置文件，如appid，token，channelName，xid
     */
    private void initRtcModel(final RtcUserEntity rtcUserEntity) {
        // RtcModel resolves the token into an app id, channel key, channel and xid; all engine
        // setup happens inside the callback.
        RtcModel rtcModel = new RtcModel();
        rtcModel.initRtcData(token, new RtcModel.OnRtcInitCallback() {

            @Override
            public void onInitSuccess(RtcEntity rtcEntity) {
                if (rtcEntity != null && rtcEngineHandler != null) {
                    // The flag is set before any views are created below, so createLocalVideo
                    // builds a real engine view instead of queuing a placeholder.
                    isInitedForRtc = true;
                    ZalreRexLogger.i("rtc初始化成功");
                    rtcEngineHandler.init(rtcEntity.getAppID());
                    // Profile, mode and web interoperability are all applied before joinChannel is
                    // issued.
                    rtcEngineHandler.setVideoProfile(VideoEncoderTransferUtils.transferVideoEncoder(videoProfile));
                    rtcEngineHandler.configEngine(rtcUserEntity == null ? 2 : 1);

                    //连麦模式，创建自己的视图
                    if(rtcUserEntity != null){
                        // up() caches the user and, because isInitedForRtc is already true,
                        // creates the view from the engine directly.
                        SurfaceView upVideoView = up(rtcUserEntity.isMe(), rtcUserEntity);
                        if(mOnRtcMemberListener != null){
                            mOnRtcMemberListener.onUp(rtcUserEntity, upVideoView);
                        }
                    }

                    rtcEngineHandler.enableWebSdkInteroperability(true);

                    // The channel uid is the server-supplied xid parsed as an int;
                    // onJoinChannelSuccess later compares the joined uid with MtConfig.xid.
                    rtcEngineHandler.joinChannel(rtcEntity.getChannelKey(), rtcEntity.getChannel(), Integer.parseInt(rtcEntity.getXid()));
                    // Replays users queued while uninitialized; each gets a view through up() and
                    // an onUp notification.
                    createCacheVideo();
                } else {
                    if (mOnRtcErrorListener != null) {
                        // Reached when either the entity or the engine is null, for example when
                        // disconnectRtc ran before the fetch returned; isInitedForRtc stays false.
                        mOnRtcErrorListener.onError(10010, "rtc:rtcEngineHandler:值为空");
                    }
                }
            }

            @Override
            public void onInitFail(int code, String msg) {
                ZalreRexLogger.i("rtc初始化失败,code=" + code + ",msg=" + msg);
                if (mOnRtcErrorListener != null) {
                    mOnRtcErrorListener.onError(code, "rtc:" + msg);
                }
            }
        });
    }

    /**
     * The user is removed from the cache even when isUp is false. Only when isUp is true is the
     * apply status reset to 0 and the session torn down (mix mode) or switched to mode 2.
     */
    public void kicked(boolean isUp, RtcUserEntity rtcUserEntity){
        ZalreRexLogger.i("被下讲台");
        if (rtcUserEntity == null) {
            return;
        }
        removeUpUserEntity(rtcUserEntity.getXid());
        //如果上讲台，则需要重置状态、先写再处理rtc
        if (isUp) {
            setApplyStatus(0);
            if (isMix) {
                disconnectRtc();
            }else {
                switchAudience();
            }
        }
    }
    /**
     * The user is added to the cache before the engine check, so membership is recorded even when
     * null is returned. A remote view is built only if the cacher reports the user as up;
     * otherwise the result is null.
     */
    public SurfaceView up(boolean isMe, RtcUserEntity rtcUserEntity) {
        if (rtcUserEntity == null) {
            return null;
        }
        SurfaceView upVideoView = null;
        ZalreRexLogger.i("上讲台");
        addUpUserEntity(rtcUserEntity);
        if (rtcEngineHandler == null) {
            return null;
        }
        if(isMe){
            upVideoView = createLocalVideo(rtcUserEntity);
        }else{
            if (rtcUserCacher.isUserUp(rtcUserEntity.getXid())) {
                upVideoView = createRemoteVideo(rtcUserEntity);
            }
        }
        return upVideoView;
    }

    /**
     * Same flow as kicked, with isMe deciding whether the local status and session are reset.
     */
    public void down(boolean isMe, RtcUserEntity rtcUserEntity){
        if (rtcUserEntity == null) {
            return;
        }
        ZalreRexLogger.i("下讲台");
        removeUpUserEntity(rtcUserEntity.getXid());
        //如果上讲台，则需要重置状态、先写再处理rtc
        if (isMe) {
            setApplyStatus(0);
            if (isMix) {
                disconnectRtc();
            }else {
                switchAudience();
            }
        }
    }

    /**
     * Only the local user's engine video is switched; for others only the cache changes.
     * isOpenVideo is stored exactly as given, whatever this method's direction.
     */
    public RtcUserEntity closeVideo(int xid, boolean isMe, int isOpenVideo) {
        if (isMe && rtcEngineHandler != null) {
            rtcEngineHandler.enableLocalVideo(false);
        }
        return rtcUserCacher != null ? rtcUserCacher.updateVideo(xid, isOpenVideo) : null;
    }

    public RtcUserEntity openVideo(int xid, boolean isMe, int isOpenVideo){
        if (isMe && rtcEngineHandler != null) {
            rtcEngineHandler.enableLocalVideo(true);
        }
        return rtcUserCacher != null ? rtcUserCacher.updateVideo(xid, isOpenVideo) : null;
    }
    
    /**
     * Audio counterpart of openVideo; the engine takes a mute flag, so opening passes false.
     */
    public RtcUserEntity openAudio(int xid, boolean isMe, int isOpenAudio){
        if (isMe && rtcEngineHandler != null) {
            rtcEngineHandler.muteLocalAudioStream(false);
        }
        return rtcUserCacher != null ? rtcUserCacher.updateAudio(xid, isOpenAudio) : null;
    }
    
    public RtcUserEntity closeAudio(int xid, boolean isMe, int isOpenAudio){
        if (isMe && rtcEngineHandler != null) {
            rtcEngineHandler.muteLocalAudioStream(true);
        }
        return rtcUserCacher != null ? rtcUserCacher.updateAudio(xid, isOpenAudio) : null;
    }

    /**
     * The value goes to the engine unchanged, with no range check here.
     */
    public void adjustPlaybackSignalVolume(int volume) {
        if (rtcEngineHandler != null) {
            rtcEngineHandler.adjustPlaybackSignalVolume(volume);
        }
    }

    /**
     * Sets apply status 2 (on podium, in RtcOperator's scheme) before the engine check, so the
     * status changes even when null is returned. Before init the user is queued and a blank
     * SurfaceView is returned; createCacheVideo later reports a different, engine-made view
     * through onUp.
     */
    public SurfaceView createLocalVideo(RtcUserEntity rtcUserEntity) {
        if (rtcUserEntity == null) {
            return null;
        }
        setApplyStatus(2);
        if (rtcEngineHandler == null) {
            return null;
        }

        SurfaceView localSurfaceView = null;
        if(isInitedForRtc){
            // Mode 1 matches the mode used when connectRtc is given a user.
            rtcEngineHandler.configEngine(1);
            localSurfaceView = rtcEngineHandler.createLocalVideo(rtcUserEntity.getXid(), rtcUserEntity.isAudioOpen(), rtcUserEntity.isVideoOpen());
        } else {
            cacheRtcUserEntityList.add(rtcUserEntity);
            localSurfaceView = new SurfaceView(mContext);
        }

        return localSurfaceView;
    }

    /**
     * Queues the user and returns a blank placeholder before init, like createLocalVideo, but does
     * not touch the apply status.
     */
    private SurfaceView createRemoteVideo(RtcUserEntity rtcUserEntity) {
        if (rtcEngineHandler == null) {
            return null;
        }
        SurfaceView remoteSurfaceView = null;
        if(isInitedForRtc){
            remoteSurfaceView = rtcEngineHandler.setUpVideo(rtcUserEntity.getXid(), RtcVideoType.VIDEO_REMOTE);
        } else {
            cacheRtcUserEntityList.add(rtcUserEntity);
            remoteSurfaceView = new SurfaceView(mContext);
        }

        return remoteSurfaceView;
    }

    private void createCacheVideo() {
        if (cacheRtcUserEntityList == null || cacheRtcUserEntityList.isEmpty()) {
            return;
        }

        // The size is captured before the loop, so entries added while draining wait for a later
        // pass instead of extending this one.
        int count = cacheRtcUserEntityList.size();
        for (int i = 0; i < count; i++) {
            RtcUserEntity rtcUserEntity = cacheRtcUserEntityList.poll();
            if (rtcUserEntity != null) {
                SurfaceView upVideoView = up(rtcUserEntity.isMe(), rtcUserEntity);
                if(mOnRtcMemberListener != null){
                    mOnRtcMemberListener.onUp(rtcUserEntity, upVideoView);
                }
            }
        }
    }

    /**
     * Uid 2 is the remote stream shown as desktop video. onUserJoined ignores this uid, and
     * onFirstRemoteVideoDecoded reports its first frame as desktop success.
     */
    public View createDesktopVideo() {
        if (rtcEngineHandler == null) {
            return null;
        }
        ZalreRexLogger.i("创建桌面视频");
        return rtcEngineHandler.setUpVideo(2, RtcVideoType.VIDEO_REMOTE);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Only the local user's uid triggers the callback; joins by other users arrive through
        // onUserJoined.
        if(mOnRtcJoinAndFirstFrameListener != null){
            if(uid == Integer.parseInt(MtConfig.xid)){
                mOnRtcJoinAndFirstFrameListener.onJoinChannelSuccess();
            }
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Offline events are dropped while MtConfig.isLiving is false, and they are reported only
        // for uids the cacher contains.
        if(!MtConfig.isLiving){
            return;
        }
        if (mOnRtcMemberListener == null) {
            return;
        }
        if(rtcUserCacher.contains(uid)){
            mOnRtcMemberListener.onOffline(rtcUserCacher.getUpUserEntity(uid), reason);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (uid == 2) {
            return;
        }
        // The uid is recorded with the cacher before the up check. Before init, createRemoteVideo
        // queues the entity and returns a placeholder, which is still reported here through onUp.
        rtcUserCacher.addRtcCmd(uid);
        //如果是上讲台状态，则创建一下视图
        if(rtcUserCacher.isUserUp(uid)){
            RtcUserEntity entity = rtcUserCacher.getUpUserEntity(uid);
            if (entity == null) {
                return;
            }
            SurfaceView upView = createRemoteVideo(entity);
            if (mOnRtcMemberListener != null) {
                if (entity != null && upView != null) {
                    mOnRtcMemberListener.onUp(entity, upView);
                }
            }
        }
    }

    @Override
    public void onError(int err) {
        if (mOnRtcErrorListener != null) {
            // ErrorEvent.contains(err) supplies the message text passed along with the code.
            mOnRtcErrorListener.onError(err, ErrorEvent.contains(err));
        }
    }

    @Override
    public void onConnectionInterrupted() {
        if(mOnRtcStatusListener != null){
            mOnRtcStatusListener.onConnectionInterrupted();
        }
    }

    @Override
    public void onRejoinChannelSuccess() {
        if(mOnRtcStatusListener != null){
            mOnRtcStatusListener.onReConnectSuccess();
        }
    }

    @Override
    public void onConnectionLost() {
    }

    @Override
    public void onFirstLocalVideoFrame() {
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid) {
        if(uid == 2){
            if(mOnRtcJoinAndFirstFrameListener != null){
                mOnRtcJoinAndFirstFrameListener.onDesktopSuccess();
            }
        }
    }

    @Override
    public void onStreamPublish(int stream) {
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    @Override
    public void onWarning(int warn) {

    }

    @Override
    public void onNetworkQuality(int value) {
        // The quality value is stored unchanged in the CheckNetSpeed singleton.
        CheckNetSpeed.getInstance().setRtcNetWorkQuality(value);
    }


    public void addZhuboEntity(RtcUserEntity rtcUserEntity) {
        if(rtcUserCacher != null && rtcUserEntity != null){
            rtcUserCacher.addZhuboEntity(rtcUserEntity);
        }
    }

    public void addUpUserEntity(RtcUserEntity rtcUserEntity) {
        if (rtcUserCacher != null && rtcUserEntity != null) {
            rtcUserCacher.addUpUser(rtcUserEntity);
        }
    }
    public void addUpUserMap(Map<Integer, RtcUserEntity> upUserMap) {
        if (rtcUserCacher != null && upUserMap != null) {
            rtcUserCacher.addUpUserMap(upUserMap);
        }
    }

    public RtcUserEntity removeUpUserEntity(int xid) {
        // Returns whatever entry the cacher reports as removed.
        return rtcUserCacher.remove(xid);
    }

    public void updateScore(int xid, int score) {
        rtcUserCacher.updateScore(xid, score);
    }

    public RtcUserEntity updateDrawPower(int xid, int type){
        return rtcUserCacher.updateDrawPower(xid, type);
    }

    
    public RtcUserEntity getUpUserEntity(int xid){
        return rtcUserCacher.getUpUserEntity(xid);
    }

    public void rtcUpUserListClear() {
        if (rtcUserCacher != null) {
            rtcUserCacher.clearRtcUpUser();
        }
    }
    
    /**
     * release uses this to empty the cacher completely; rtcUpUserListClear calls the narrower
     * clearRtcUpUser instead.
     */
    public void clearRtcUpUserCache(){
        if (rtcUserCacher != null) {
            rtcUserCacher.clearAll();
        }
    }

    /**
     * Writes the shared status singleton that RtcOperator.isUp() reads; 2 there means on podium.
     */
    private void setApplyStatus(int status) {
        RtcInfoRepository.getInstance().setUserApplyStatus(status);
    }

    /**
     * rtc join成功或首帧视图渲染成功
     */
    public void setOnRtcJoinAndFirstFrameListener(OnRtcJoinAndFirstFrameListener mOnRtcJoinAndFirstFrameListener) {
        this.mOnRtcJoinAndFirstFrameListener = mOnRtcJoinAndFirstFrameListener;
    }

    /**
     * 关闭rtc
     */
    public void disconnectRtc() {
        // Cleared first so view requests made after this point queue a placeholder instead of
        // calling an engine that is being released.
        isInitedForRtc = false;
        cacheRtcUserEntityList.clear();
        // This is skipped if no desktop presenter was set. It runs before the engine null check, so it
        // runs even after an earlier disconnect.
        if (rtcDesktopViewPresenter != null && rtcDesktopViewPresenter.isStartedRtcDesktop()) {
            rtcDesktopViewPresenter.stopRtcDesktop();
        }
        if (rtcEngineHandler == null) {
            return;
        }

        rtcEngineHandler.leaveChannel();
        rtcEngineHandler.release();
        // Setting the field to null lets the next connectRtc build a fresh engine through
        // initRtcEngine.
        rtcEngineHandler = null;
    }


    /**
     * Empties the user cache and resets isMix to interactive mode before disconnecting.
     */
    public void release() {
        clearRtcUpUserCache();
        isMix = false;
        disconnectRtc();
    }

    /**
     * Set through setOnRtcJoinAndFirstFrameListener, not obtained from ListenerManager.
     */
    public interface OnRtcJoinAndFirstFrameListener {
        void onJoinChannelSuccess();//互动成功
        void onDesktopSuccess();//桌面视频成功
    }
}
