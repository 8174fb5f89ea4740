/*
 * Wraps an RTC engine handler for a co-hosted live session, keeping the host's view of who has
 * applied to join, who is up on the mic, and the mixed-stream layout. Builder.start creates the
 * controller, which builds the engine and registers itself for engine events, then wires callbacks
 * and passes the room id to RtcModel together with an RtcInitCallback. Engine and user events
 * arrive through the listener methods here, update the apply list and the RtcUserCacher, push a
 * new transcoding layout when a user goes up or down, and are then forwarded to listeners. release
 * tears down transcoding and caches first, then the engine; afterwards the methods that check the
 * engine or transcoding manager for null do nothing.
 */
package com.zalrerex.cloudlivepublish.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.zalrerex.cloudlivepublish.EventDispatcher;
import com.zalrerex.cloudlivepublish.error.RtcErrorMessages;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.sdk.model.RtcModel;
import com.zalrerex.cloudlivepublish.model.bean.RtcApplyEntity;
import com.zalrerex.cloudlivepublish.rtc.transcoding.TranscodingManager;
import com.zalrerex.cloudlivepublish.rtc.listener.RtcStateListener;
import com.zalrerex.cloudlivepublish.rtc.listener.RtcUserEventListener;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserCacher;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.VideoProfile;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcErrorListener;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.rtc.RtcEngineHandler;
import com.zalrerex.rtc.openlive.config.RtcVideoType;
import com.zalrerex.rtc.openlive.event.RtcEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the sink for three listener interfaces at once, so the engine callbacks and the user and
 * state events all mutate the same apply list, user cache and transcoding manager.
 */
public class RtcController implements RtcUserEventListener, RtcStateListener, RtcEventListener {
    /**
     * Set to null by rtcRelease; most callers check for null first so they become no-ops after
     * release.
     */
    RtcEngineHandler engineHandler;
    private Context context;
    private String roomId;
    VideoProfile videoProfile;
    /**
     * Nothing in this class assigns it, so joinChannel does nothing while it is still null.
     */
    RtcEntity rtcEntity;
    private OnRtcMemberListener memberListener;
    /**
     * Copied in by Builder.start and cleared by release.
     */
    OperationCallback operationCallback;
    private JoinChannelCallback joinChannelListener;
    private TranscodingManager transcodingManager;
    private RtcUserCacher userCacher = new RtcUserCacher();
    private List<RtcApplyEntity> applyList = new ArrayList<>();
    private OnRtcErrorListener errorListener;
    private OnRtcMediaStatusListener mediaStatusListener;
    private OnRtcStatusListener statusListener;
    /**
     * Remembered so removePublishStream can remove the same url later; rtcRelease resets it to
     * null.
     */
    private String publishStreamUrl;

    /**
     * Throws so that the only way to get an instance is through the Builder.
     */
    private RtcController() {
        throw new IllegalArgumentException();
    }

    /**
     * The user cache is seeded from the builder's map before the engine exists, and the three
     * dispatcher listeners are looked up once here by their keys. Anything registered with
     * EventDispatcher later is not picked up, and a registered listener of another type makes the
     * cast throw ClassCastException.
     */
    private RtcController(Builder builder) {
        this.context = builder.context;
        this.roomId = builder.roomId;
        this.videoProfile = builder.videoProfile;
        userCacher.addUpUserMap(builder.userMap);
        this.engineHandler = new RtcEngineHandler(context);
        // Registering this object is what routes every engine callback below (join, user joined,
        // errors, stream publish) into the controller.
        this.engineHandler.setRtcEventListener(this);
        // Built with the same video profile as the session so the mixed layout matches the
        // configured video size.
        transcodingManager = new TranscodingManager(videoProfile);
        errorListener = (OnRtcErrorListener) EventDispatcher.getInstance().getListener(4099);
        mediaStatusListener = (OnRtcMediaStatusListener) EventDispatcher.getInstance().getListener(4100);
        statusListener = (OnRtcStatusListener) EventDispatcher.getInstance().getListener(4112);
    }

    /**
     * Asks the engine for a remote view of the user's uid and hands it to the member listener. It
     * then adds the uid to the transcoding layout and pushes the updated layout to the engine, so
     * the mixed stream includes the new speaker.
     */
    private void showUpUser(RtcUserEntity entity) {
        if (engineHandler != null) {
            SurfaceView surfaceView = engineHandler.setUpVideo(entity.getXid(), RtcVideoType.VIDEO_REMOTE);
            //显示到视频布局
            if (memberListener != null && entity != null && surfaceView != null) {
                memberListener.onUp(entity, surfaceView);
            }
        }
        if (transcodingManager != null) {
            transcodingManager.addUser(entity.getXid());
            setLiveTranscoding();
        }
    }

    /**
     * Removes only the first entry whose xid matches and stops, so any further duplicates of that
     * user stay in the list.
     */
    private void removeFromApplyList(RtcUserEntity entity) {
        if (applyList == null || applyList.isEmpty() || entity == null) {
            return;
        }
        for (int i = 0; i < applyList.size(); i++) {
            if (applyList.get(i).getXid() == entity.getXid()) {
                applyList.remove(i);
                return;
            }
        }
    }

    /**
     * Each entry whose status is not "allow" (including a null status) goes through onApply, so it
     * is appended to applyList and reported to the member listener; allowed entries are skipped.
     */
    public void addApplyList(List<RtcApplyEntity> rtcApplyEntities) {
        for (RtcApplyEntity entity : rtcApplyEntities) {
            if (!"allow".equals(entity.getStatus())) {
                onApply(entity);
            }
        }
    }

    public void addPublishStreamUrl(String url, boolean isTranscodingEnabled) {
        if (engineHandler == null) {
            return;
        }
        // An empty url is ignored and does not overwrite an earlier stored url.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.publishStreamUrl = url;
        engineHandler.addPublishStreamUrl(url, isTranscodingEnabled);
    }

    public void addUpUserEntity(RtcUserEntity rtcUserEntity) {
        if (userCacher == null || rtcUserEntity == null) {
            return;
        }
        userCacher.addUpUser(rtcUserEntity);
    }

    public void addUpUserMap(Map<Integer, RtcUserEntity> userEntityMap) {
        if (userCacher == null || userEntityMap == null) {
            return;
        }
        userCacher.addUpUserMap(userEntityMap);
    }

    public void clearRtcUpUser() {
        if (userCacher == null) {
            return;
        }
        userCacher.clearRtcUpUser();
    }

    public void clearRtcUserCacher() {
        if (userCacher != null) {
            userCacher.clearAll();
        }
    }

    /**
     * Order: the engine creates the local view from the user's audio and video flags, the nickname
     * is copied from the repository user when one exists, the user is stored as the host entry in
     * the cacher, and finally the view is shown through the member listener.
     */
    public void createLocalVideo(RtcUserEntity localUser) {
        if (engineHandler == null) {
            return;
        }

        if (localUser == null) {
            return;
        }
        //创建本地视频view 返回surface view
        SurfaceView surfaceView = engineHandler.createLocalVideo(localUser.getXid(), localUser.isAudioOpen(), localUser.isVideoOpen());
        // The created entity is discarded; with no DataRepository user the nickname is not set.
        if (DataRepository.getUser() == null) {
            new RtcUserEntity();
        }
        if (localUser != null && DataRepository.getUser() != null) {
            localUser.setNickname(DataRepository.getUser().nickname);
        }
        userCacher.addZhuboEntity(localUser);
        //显示在视频布局
        if (surfaceView != null & memberListener != null) {
            memberListener.onUp(localUser, surfaceView);
        }
    }

    /**
     * Returns the internal list itself, so callers see later changes and their edits affect the
     * controller.
     */
    public List<RtcApplyEntity> getApplyRtcList() {
        return applyList;
    }

    public List<RtcUserEntity> getRtcUserEntityList() {
        if (userCacher == null) {
            return new ArrayList<>();
        }
        return userCacher.getRtcUserEntityList();
    }

    public RtcUserEntity getUpUserEntity(int uid) {
        return userCacher.getUpUserEntity(uid);
    }

    public void joinChannel() {
        if (engineHandler != null && rtcEntity != null) {
            // The entity's xid is a string parsed to an int here; a non-numeric xid throws
            // NumberFormatException.
            engineHandler.joinChannel(rtcEntity.getChannelKey(), rtcEntity.getChannel(), Integer.parseInt(rtcEntity.getXid()));
        }
    }

    public void leaveChanel() {
        engineHandler.leaveChannel();
    }

    /**
     * 将 uid 为 1 的用户未开启的音频、视频重新打开
     */
    public void multiMediaReset() {
        if (userCacher == null) {
            return;
        }
        // State 11 is one of the two values switchAudio and switchVideo treat as open, so passing
        // it unmutes and enables the engine's local streams as well as updating the cache.
        RtcUserEntity mUser = userCacher.getUpUserEntity(1);
        if (mUser == null) {
            return;
        }

        if (!mUser.isAudioOpen()) {
            onOpenAudio(1, 11);
        }

        if (!mUser.isVideoOpen()) {
            onOpenVideo(1, 11);
        }
    }

    @Override
    public void onApply(RtcApplyEntity user) {
        // There is no duplicate check, so the same applicant reported twice appears twice in the
        // list.
        applyList.add(user);
        if (memberListener != null) {
            memberListener.onApply(user);
        }
    }

    @Override
    public void onCancle(RtcApplyEntity applyEntity) {
        // Removal uses RtcApplyEntity's equals and drops only the first match.
        applyList.remove(applyEntity);
        if (memberListener != null) {
            memberListener.onCancle(applyEntity);
        }
    }

    @Override
    public void onClose() {
        // Order: the pending applications are dropped, the transcoding users are emptied, the
        // emptied layout is pushed to the engine, and then the up users are cleared from the
        // cache.
        applyList.clear();
        transcodingManager.clearUsers();
        setLiveTranscoding();
        clearRtcUpUser();
    }

    @Override
    public void onCloseAudio(int uid, int state) {
        if (userCacher == null) {
            return;
        }

        // For uid 1 the engine's local audio stream is switched before the cache is updated, so
        // the engine changes even when the cache holds no entity for that uid.
        if (uid == 1) {
            switchAudio(state);
        }
        // A null result from the cacher ends the call here without notifying the media-status
        // listener.
        RtcUserEntity entity = userCacher.updateAudio(uid, state);
        if (entity == null) {
            return;
        }
        if (mediaStatusListener != null) {
            mediaStatusListener.onAudioClose(entity);
        }
    }

    @Override
    public void onCloseVideo(int uid, int state) {
        if (userCacher == null) {
            return;
        }

        // Same pattern as audio: for uid 1 the local camera is enabled or disabled by the state
        // before the cache lookup.
        if (uid == 1) {
            switchVideo(state);
        }
        RtcUserEntity entity = userCacher.updateVideo(uid, state);
        if (entity == null) {
            return;
        }
        if (mediaStatusListener != null) {
            mediaStatusListener.onVideoClose(entity);
        }
    }

    @Override
    public void onConnectionInterrupted() {
        if (statusListener != null) {
            statusListener.onConnectionInterrupted();
        }
    }

    @Override
    public void onConnectionLost() {

    }

    /**
     * Order: the user leaves the mixed layout and the new layout is pushed, then the user is
     * dropped from the apply list and the up-user cache, and only then is the member listener
     * told.
     */
    @Override
    public void onDown(RtcUserEntity user) {
        if (user == null) {
            return;
        }
        if (transcodingManager != null) {
            transcodingManager.removeUser(user.getXid());
            setLiveTranscoding();
        }
        removeFromApplyList(user);//从申请列表移除
        removeUpUserEntity(user.getXid());//从已上麦用户列表移除
        if (memberListener != null) {
            memberListener.onDown(user);
        }
    }

    @Override
    public void onError(int err) {
        if (errorListener != null) {
            errorListener.onError(err, RtcErrorMessages.getMessage(err));
        }
    }

    @Override
    public void onFirstLocalVideoFrame() {
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid) {
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Only a join reported for uid 1 triggers the callback; joins under any other uid are
        // ignored here.
        if (joinChannelListener != null && uid == 1) {
            joinChannelListener.onJoinChannel();
        }
    }

    /**
     * Same cleanup sequence as onDown, but the member listener receives onKick instead of onDown.
     */
    @Override
    public void onKicked(RtcUserEntity user) {
        if (user == null) {
            return;
        }
        if (transcodingManager != null) {
            transcodingManager.removeUser(user.getXid());
            setLiveTranscoding();
        }
        removeFromApplyList(user);//从申请列表移除
        removeUpUserEntity(user.getXid());//从已上麦用户列表移除
        if (memberListener != null) {
            memberListener.onKick(user);
        }
    }

    @Override
    public void onNetworkQuality(int quality) {
    }

    @Override
    public void onOpenAudio(int uid, int state) {
        if (userCacher == null) {
            return;
        }
        if (uid == 1) {
            switchAudio(state);
        }
        RtcUserEntity entity = userCacher.updateAudio(uid, state);
        if (entity == null) {
            return;
        }
        if (mediaStatusListener != null) {
            mediaStatusListener.onAudioOpen(entity);
        }
    }

    @Override
    public void onOpenVideo(int uid, int state) {
        if (userCacher == null) {
            return;
        }
        if (uid == 1) {
            switchVideo(state);
        }
        RtcUserEntity entity = userCacher.updateVideo(uid, state);
        if (entity == null) {
            return;
        }
        if (mediaStatusListener != null) {
            mediaStatusListener.onVideoOpen(entity);
        }
    }

    @Override
    public void onRejoinChannelSuccess() {
        if (statusListener != null) {
            statusListener.onReConnectSuccess();
        }
    }

    @Override
    public void onStreamPublish(int error) {
        // Only non-zero codes are reported, with a fixed message rather than one looked up in
        // RtcErrorMessages as onError does.
        if (errorListener != null & error != 0) {
            errorListener.onError(error, ":onStreamPublish");
        }
    }

    @Override
    public void onUp(RtcUserEntity user) {
        if (user == null || userCacher == null) {
            return;
        }
        // The user is moved from the apply list into the up-user cache, but the view is set up
        // here only if the cacher already reports the uid as up. onUserJoined repeats the same
        // check after recording the engine-side join, so the view can be created from either
        // event.
        removeFromApplyList(user);//从申请列表移除
        addUpUserEntity(user);//添加到speaker上麦用户列表
        if (userCacher.isUserUp(user.getXid())) {
            showUpUser(user);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Records the engine-side join in the cacher before asking whether the uid is up, so the
        // check below sees this join.
        userCacher.addRtcCmd(uid);
        if (userCacher.isUserUp(uid)) {
            RtcUserEntity rtcUserEntity = userCacher.getUpUserEntity(uid);
            if (rtcUserEntity == null) {
                return;
            }
            showUpUser(rtcUserEntity);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        if (memberListener == null) {
            return;
        }
        // Only uids the cacher knows are forwarded, together with the engine's reason code.
        if (userCacher.contains(uid)) {
            memberListener.onOffline(userCacher.getUpUserEntity(uid), reason);
        }
    }

    @Override
    public void onWarning(int warn) {
    }

    /**
     * Order: transcoding is released and nulled, callbacks and lists are cleared, and the engine
     * is shut down last. Afterwards setLiveTranscoding and the transcoding steps in onUp and
     * onDown are skipped.
     */
    public void release() {
        if (transcodingManager != null) {
            transcodingManager.release();
        }
        transcodingManager = null;
        operationCallback = null;
        applyList.clear();
        clearRtcUserCacher();
        rtcRelease();
    }

    public void removePublishStream() {
        if (transcodingManager != null) {
            // The users are cleared but no new layout is pushed here, and the stored url is kept
            // for later calls.
            transcodingManager.clearUsers();
        }

        if (engineHandler != null && !TextUtils.isEmpty(publishStreamUrl)) {
            engineHandler.removePublishStreamUrl(publishStreamUrl);
        }
    }

    public RtcUserEntity removeUpUserEntity(int uid) {
        return userCacher.remove(uid);
    }

    /**
     * Leaves the channel before releasing the engine, then nulls the handler so later engine calls
     * are skipped.
     */
    public void rtcRelease() {
        if (engineHandler == null) {
            return;
        }
        publishStreamUrl = null;
        engineHandler.leaveChannel();
        engineHandler.release();
        engineHandler = null;
    }

    public void setJoinChannelListener(JoinChannelCallback joinChannelListener) {
        this.joinChannelListener = joinChannelListener;
    }

    /**
     * Sends the manager's current layout to the engine; both showUpUser and onDown or onKicked
     * call this after changing the user set.
     */
    public void setLiveTranscoding() {
        if (engineHandler != null && transcodingManager != null) {
            engineHandler.setLiveTranscoding(transcodingManager.getLiveTranscoding());
        }
    }

    public void setOnRtcMemberListener(OnRtcMemberListener memberListener) {
        this.memberListener = memberListener;
    }

    public void switchAudio(int state) {
        if (engineHandler != null) {
            // States 11 and 1 mean open: state 11 gives muteLocalAudioStream(false), while state 0
            // gives muteLocalAudioStream(true).
            engineHandler.muteLocalAudioStream(!(state == 11 || state == 1));
        }
    }

    public void switchCamera() {
        if (engineHandler == null) {
            return;
        }
        engineHandler.switchCamera();
    }

    public void switchVideo(int state) {
        if (engineHandler != null) {
            // The same rule as audio: state 1 enables the local video, and any value other than 1
            // or 11 disables it.
            engineHandler.enableLocalVideo(state == 11 || state == 1);
        }
    }

    public RtcUserEntity updateDrawPower(int uid, int state) {
        return userCacher.updateDrawPower(uid, state);
    }

    public RtcUserEntity updatePower(int uid, int state) {
        return userCacher.updateDrawPower(uid, state);
    }

    public void updateScore(int uid, int score) {
        userCacher.updateScore(uid, score);
    }

    public interface OperationCallback {
        /**
         * 操作失败
         *
         * @param errCode 错误码
         * @param message 错误原因描述
         */
        void onFail(int errCode, String message);

        /**
         * 操作成功
         */
        void onSuccess();
    }

    /**
     * Invoked from onJoinChannelSuccess, and only when the joined uid is 1.
     */
    public interface JoinChannelCallback {
        void onJoinChannel();
    }

    /**
     * Collects the settings once; start consumes them, and nothing in the builder checks whether a
     * field was left unset.
     */
    public static final class Builder {
        private Context context;
        private OnRtcMemberListener memberListener;
        private String roomId;
        private VideoProfile videoProfile;
        private Map<Integer, RtcUserEntity> userMap;
        private OperationCallback operationCallback;
        private JoinChannelCallback joinChannelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder setOperationCallback(OperationCallback operationCallback) {
            this.operationCallback = operationCallback;
            return this;
        }

        public final Builder setJoinChannelListener(JoinChannelCallback joinChannelListener) {
            this.joinChannelListener = joinChannelListener;
            return this;
        }

        public final Builder setVideoProfile(VideoProfile videoProfile) {
            this.videoProfile = videoProfile;
            return this;
        }

        public final Builder setMemberListener(OnRtcMemberListener memberListener) {
            this.memberListener = memberListener;
            return this;
        }

        public final Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public final Builder setUserMap(Map<Integer, RtcUserEntity> rtcUserEntityMap) {
            this.userMap = rtcUserEntityMap;
            return this;
        }

        /**
         * Builds the controller (which creates the engine and seeds the user cache), attaches the
         * join, operation and member callbacks, then passes the room id and an RtcInitCallback
         * holding the controller and local user to RtcModel. It returns the controller as soon as
         * initRtcData returns.
         */
        public final RtcController start(RtcUserEntity localUser) {
            RtcController rtcController = new RtcController(this);
            rtcController.setJoinChannelListener(joinChannelListener);
            rtcController.operationCallback = this.operationCallback;
            rtcController.setOnRtcMemberListener(memberListener);
            RtcModel rtcModel = new RtcModel();
            RtcInitCallback rtcInitCallback = new RtcInitCallback(rtcController, localUser);
            rtcModel.initRtcData(rtcController.roomId, rtcInitCallback);
            return rtcController;
        }
    }
}
