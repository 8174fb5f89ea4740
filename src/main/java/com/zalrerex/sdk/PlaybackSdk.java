/*
 * Runs playback of a recorded session: it builds the video and whiteboard presenters, hands setup
 * to the shared PlaybackManager, and starts the video when the manager reports success through the
 * dispatcher. Pause/resume and drag-seek requests are debounced with 500 ms CountDownTimers, so
 * only the last request in a burst reaches the video. A local web server is started on resume and
 * stopped on a background pause. Reload records the current position so the rebuilt video can seek
 * back to it. Video status changes pass through a retry policy before they reach the caller's
 * listener.
 */
package com.zalrerex.sdk;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.event.PlaybackOperatorsDispatcher;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.offline.OfflineConstant;
import com.zalrerex.sdk.offline.server.LocalWebServer;
import com.zalrerex.sdk.presenter.PlaybackPresenter;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackManager;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoViewPresenterImpl;
import com.zalrerex.sdk.retry.IRetryPolicy;
import com.zalrerex.sdk.retry.PlaybackVideoRetryPolicy;

import java.util.List;

public class PlaybackSdk extends BaseSdk implements PlaybackPresenter {
        private PlaybackListener mPlaybackListener = null;
        private PlaybackManager playbackManager;
        /**
         * Compared in the debounce timer's onFinish against initStatus to decide whether any
         * action is still needed.
         */
        private boolean targetPlaybackPause = false;              //保存最后一次传递进来的点播视频状态
        private boolean isPlaybackPause = false;                    //视频是是否暂停
        private boolean playbackInitMainBoard = false;              //检测load方法是否调用过
        /**
         * Null when no pause/resume debounce window is open; onFinish sets it back to null.
         */
        private CountDownTimer countDown;                           //操作阻塞解决；只执行最后点击动作
        private LocalWebServer localserver;
        private boolean isServerRunning = false;                    //本地服务运行状态

        private int position = 0;                       //点播当前时间播放位置
        private int seekPoint = 0;                      //点播快进位置
        /**
         * Milliseconds captured just before a reload; startPlay consumes it and resets it to 0.
         */
        private int reloadPosition = 0;
        private boolean isSeekToPoint = true;           //reload视频是否快进到重载前播放位置
        private boolean isFirstInit = true;
        /**
         * Same debounce pattern as countDown but for seeks; null when no seek is pending.
         */
        private CountDownTimer protectSeek;
        /**
         * Records which action opened the current debounce window: true for a pause, false for a
         * resume.
         */
        private boolean initStatus = false;
        private IRetryPolicy retryPolicy;


        public PlaybackSdk(ViewGroup videoPanel, ViewGroup whiteboardPanel, String token) {
                init(videoPanel, whiteboardPanel, token);
        }
        public PlaybackSdk(Context context,ViewGroup videoPanel, ViewGroup whiteboardPanel, String token) {
                init(context, videoPanel, whiteboardPanel, token);
        }

        /**
         * Takes the Context from the video panel.
         */
        public void init(ViewGroup videoPanel, ViewGroup whiteboardPanel, String token) {
                init(videoPanel.getContext(), videoPanel, whiteboardPanel, token);
        }

        /**
         * super.init runs first because it supplies mContext and mToken, which the code below
         * uses. The presenters must exist before the retry policy and playbackManager.init receive
         * them. The internal status listener is registered through super, so the public setter in
         * this class stores the caller's listener separately.
         */
        public void init(Context context,ViewGroup videoPanel, ViewGroup whiteboardPanel, String token) {
                super.init(context, token);
                playbackManager = PlaybackManager.getInstance();
                ZalreRexLogger.i("点播初始化");
                videoViewPresenter = new PlaybackVideoViewPresenterImpl(mContext);
                whiteboardPresenter = new WhiteboardPresenterImpl(mContext);
                retryPolicy = new PlaybackVideoRetryPolicy(videoViewPresenter);
                mIsPlayback = true;

                playbackManager.init(whiteboardPresenter, playbackOperatorsDispatcher);
                ((PlaybackVideoViewPresenterImpl) videoViewPresenter).setOnUpdatePlayTimeListener(onUpdatePlayTimeListener);
                initView(videoPanel, whiteboardPanel);
                super.setOnVideoStatusChangeListener(mVideoStatusChangeListener);
        }

        @Override
        protected void initMainBoard() {
                playbackManager.initPlayback(mContext, mToken);
        }

        @Override
        public void setPlaybackListener(PlaybackListener listener) {
                mPlaybackListener = listener;
        }

        @Override
        public void setFilterQuestionFlag(boolean isFilter) {
                playbackManager.setFilterQuestionFlag(isFilter);
        }

        protected void setType() {
                MtConfig.playType = 2;
        }

        @Override
        public List<String> getPlaybackNetworkLines() {
                return ((PlaybackVideoViewPresenterImpl) videoViewPresenter).getVideoSwitchLines();
        }

        /**
         * Returns without any callback when none is given; reports an error when the presenter has
         * no network data.
         */
        @Override
        public void getNetworkList(OnGetNetworkChoicesCallback callback) {
                if (null == callback) return;
                NetWorkEntity data = ((PlaybackVideoViewPresenterImpl)videoViewPresenter).getNetWork();
                if(data == null){
                        callback.onGetChoicesError("获取不到数据");
                }else{
                        callback.onGetChoicesSuccess(data);
                }
        }

        /**
         * Success is reported right after subIndex is handed to the presenter; no failure is
         * passed back.
         */
        @Override
        public void setNetwork(int subIndex,NetItem item,OnSetNetworkCallback callback) {
                ((PlaybackVideoViewPresenterImpl) videoViewPresenter).setNetWork(subIndex);
                if(callback != null){
                        callback.onSwitchSuccess();
                }
        }

        @Override
        public void setPlaybackNetworkLine(String lineName) {
                ((PlaybackVideoViewPresenterImpl) videoViewPresenter).switchVideoLine(lineName);
        }

        @Override
        public void setPlaybackPlaySpeed(float speed) {
                ((PlaybackVideoViewPresenterImpl) videoViewPresenter).setPlaySpeed(speed);
        }

        public float getPlaybackPlaySpeed() {
                return ((PlaybackVideoViewPresenterImpl) videoViewPresenter).getPlaySpeed();
        }

        /**
         * The caller's listener. It receives statuses only after mVideoStatusChangeListener has
         * handled retries.
         */
        private OnVideoStatusChangeListener onVideoStatusChangeListener;

        @Override
        public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener onVideoStatusChangeListener) {
                this.onVideoStatusChangeListener = onVideoStatusChangeListener;
        }

        /**
         * On success, both readiness flags are set and playback starts at once.
         */
        PlaybackOperatorsDispatcher playbackOperatorsDispatcher = new PlaybackOperatorsDispatcher() {
                @Override
                public void onInitSuccess() {
                        loadStatusViewController.hideLoadingView();
                        isInitedPlaybackInfo = true;
                        isInitedVideoSections = true;
                        startPlay();
                }

                @Override
                public void onInitFail(int code, String message) {
                        loadStatusViewController.showLoadFailView();
                        if (null != mPlaybackListener) {
                                mPlaybackListener.onInitFail(message);
                        }
                }
        };
        /**
         * Both are cleared by play(String) when a new token is loaded.
         */
        private boolean isInitedVideoSections = false;
        private boolean isInitedPlaybackInfo = false;

        /**
         * Clears the pause flag; the debounced resume uses this.
         */
        private void play() {
                videoViewPresenter.play();
                isPlaybackPause = false;
        }

        /**
         * Switching tokens clears the readiness flags and stops the current video before loading
         * again.
         */
        public void play(String token) {
                mToken = token;
                isInitedPlaybackInfo = false;
                isInitedVideoSections = false;
                stop();
                load();
        }

        /**
         * Seeks back only if seeking is enabled and a position was recorded. For example, a reload
         * at 12000 ms seeks to 12000 and then plays. Zeroing reloadPosition stops a later start
         * from seeking to the old spot.
         */
        protected void startPlay() {
                if (isSeekToPoint && reloadPosition > 0) {
                        videoViewPresenter.seekTo(reloadPosition);
                }
                reloadPosition = 0;
                videoViewPresenter.play();
                if (null != mPlaybackListener) {
                        mPlaybackListener.initSuccess();
                }
        }

        private void startOrWaitPlay() {
                if (isInitedVideoSections && isInitedPlaybackInfo) {
                        startPlay();
                }
        }

        protected void stop() {
                if (videoViewPresenter != null) {
                        videoViewPresenter.stop();
                }
        }

        @Override
        public void replayVideo() {
                videoViewPresenter.play();
        }

        /**
         * Any pending retry is cancelled first so it does not act on the video being torn down.
         * The position is read before the video is stopped and reset, then load runs on the
         * cleared state.
         */
        @Override
        public void reload() {
                if (retryPolicy != null) {
                        retryPolicy.cancel();
                }
                clearWhiteboardData();
                getReloadVideoPosition();
                if (playbackManager != null) {
                        playbackManager.reset();
                }
                if (videoViewPresenter != null) {
                        videoViewPresenter.stop();
                        videoViewPresenter.reset();
                }
                load();
        }

        /**
         * 当视频播放超过5秒，记录当前播放位置
         */
        private void getReloadVideoPosition() {
                // Nothing is recorded when there is no presenter or seeking back is disabled.
                if (videoViewPresenter == null || !isSeekToPoint) {
                        return;
                }
                int currentPosition = videoViewPresenter.getCurrentPosition();
                // At 3000 ms reloadPosition stays unchanged, usually 0, so the reloaded video
                // starts from the beginning; at 8000 ms it becomes 8000.
                if (currentPosition > 5000) {
                        reloadPosition = currentPosition;
                }
        }

        private void clearWhiteboardData() {
                if (whiteboardPresenter == null) return;
                whiteboardPresenter.clear();
        }

        @Override
        public void playbackStop() {
                if (videoViewPresenter != null) {
                        videoViewPresenter.stop();
                }
        }

        /**
         * The first pause in a window takes effect at once and sets initStatus to true. Later
         * calls in the window only restart the 500 ms timer, and onFinish applies the final state.
         */
        @Override
        public void playbackPauseVideo() {
                targetPlaybackPause = true;
                if (countDown != null) {
                        countDown.cancel();
                        countDown.start();
                } else {
                        initStatus = true;
                        pause();
                        newCount();
                }
        }

        /**
         * The position returned by the presenter is stored so onResume can seek back to it after
         * the app returns from the background.
         */
        private void pause() {
                position = videoViewPresenter.pause();
                isPlaybackPause = true;
        }

        /**
         * The first resume in a window calls the presenter's pause and sets initStatus to false.
         * Playback itself starts only when the timer finishes.
         */
        @Override
        public void playbackResumeVideo() {
                targetPlaybackPause = false;
                if (countDown != null) {
                        countDown.cancel();
                        countDown.start();
                } else {
                        initStatus = false;
                        videoViewPresenter.pause();
                        newCount();
                }
        }

        /**
         * The duration is in seconds and is scaled to milliseconds. While it is still 0 or unknown
         * the seek is skipped, and seekPoint is kept for a later call. After a seek, seekPoint
         * returns to 0.
         */
        private void seekTo() {
                if (videoViewPresenter == null) return;
                int duration = (int) PlaybackInfo.getInstance().getDurationLong() * 1000;
                if (duration <= 0) return;
                videoViewPresenter.seekTo(seekPoint);
                seekPoint = 0;
        }

        @Override
        public void playbackImmediatelySeekTo(long time) {
                // Seconds become milliseconds (90 becomes 90000) and are applied with no debounce.
                seekPoint = (int) (time * 1000);
                seekTo();
        }

        /**
         * Each call overwrites seekPoint and restarts the 500 ms timer. A drag that sends 10, 20
         * and then 30 seconds seeks only once, to 30000 ms.
         */
        @Override
        public void playbackSeekTo(long time) {
                seekPoint = (int) (time * 1000);
                if (protectSeek != null) {
                        protectSeek.cancel();
                        protectSeek.start();
                } else {
                        newProtectedSeek();
                }
        }

        @Override
        public ModuleConfigHelper getModuleConfigHelper() {
                return playbackManager != null ? playbackManager.getModuleConfigHelper() : null;
        }

        /**
         * A single 500 ms interval with onTick left empty. Clearing the field after the seek lets
         * the next request create a new timer.
         */
        private void newProtectedSeek() {
                protectSeek = new CountDownTimer(500, 500) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                                seekTo();
                                protectSeek = null;
                        }
                };
                protectSeek.start();
        }

        /**
         * The first resume only starts the server. A later resume after a background pause also
         * restarts the server, seeks to the saved position and plays. Any other resume returns
         * before the load check, so load happens at most once until release resets the flag.
         */
        @Override
        public void onResume() {
                super.onResume();
                if (isFirstInit) {
                        isFirstInit = false;
                        startLocalServer();
                } else if (isPauseInBackground) {
                        startLocalServer();
                        videoViewPresenter.seekTo(position);
                        videoViewPresenter.play();
                } else {
                        return;
                }
                if (!playbackInitMainBoard) {
                        load();
                        playbackInitMainBoard = true;
                }
        }

        /**
         * Does nothing unless the base class marked a background pause, which matches the branch
         * in onResume.
         */
        @Override
        public void onPause() {
                if (!isPauseInBackground) return;
                super.onPause();
                stopLocalServer();
                pause();
        }

        /**
         * Resetting playbackInitMainBoard lets a later onResume that reaches the load check load
         * again.
         */
        @Override
        public void release() {
                super.release();
                PlaybackInfo.getInstance().destroy();
                playbackManager.release();
                if (localserver != null) {
                        stopLocalServer();
                        localserver.closeAllConnections();
                        localserver = null;
                }
                mPlaybackListener = null;
                playbackInitMainBoard = false;
                reloadPosition = 0;
                if (retryPolicy != null) {
                        retryPolicy.cancel();
                        retryPolicy = null;
                }
        }

        /**
         * The server is created lazily. isServerRunning keeps repeated calls from starting it
         * twice. Exceptions from creating or starting it are caught silently, which leaves
         * isServerRunning false.
         */
        public void startLocalServer() {
                try {
                        if (localserver == null) {
                                localserver = new LocalWebServer(OfflineConstant.localServerIp, OfflineConstant.localPort, mContext);
                                isServerRunning = false;
                        }
                        if (!isServerRunning) {
                                localserver.start();
                                isServerRunning = true;
                        }
                } catch (Exception e) {
                }
        }

        /**
         * Stops the server only when it was started, so repeated calls do nothing.
         */
        public void stopLocalServer() {
                if (localserver != null && isServerRunning) {
                        localserver.stop();
                        isServerRunning = false;
                }
        }

        private void newCount() {
                countDown = new CountDownTimer(500, 500) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                                synchronized (PlaybackSdk.class) {
                                        // This branch is skipped only when both initStatus and the
                                        // target are pause. Pause then pause: already paused, no
                                        // action. Pause then resume: play. Resume then resume:
                                        // play. Resume then pause: pause.
                                        if (!(initStatus == targetPlaybackPause) || !initStatus) {
                                                if (targetPlaybackPause) {
                                                        pause();
                                                } else {
                                                        play();
                                                        // After resuming, the saved pause position is
                                                        // cleared.
                                                        position = 0;
                                                }
                                        }
                                        // Clearing the timer makes the next pause or resume open a
                                        // new window and act at once.
                                        countDown = null;
                                }
                        }
                };
                countDown.start();
        }

        private int lineIndex = 0;
        private boolean fristInit = false;

        /**
         * Play time arrives in milliseconds and is passed on in whole seconds, so 61500 becomes
         * 61.
         */
        PlaybackVideoViewPresenterImpl.OnUpdatePlayTimeListener onUpdatePlayTimeListener = new PlaybackVideoViewPresenterImpl.OnUpdatePlayTimeListener() {
                @Override
                public void onUpdatePlayTime(int playTime) {
                        playbackManager.setCurrentTime(playTime / 1000);
                }
        };

        OnVideoStatusChangeListener mVideoStatusChangeListener = new OnVideoStatusChangeListener() {
                @Override
                public void onVideoStatusChange(int status, String msg) {
                        //4是视频回放加载失败状态
                        if(4 == status){
                                // While the policy allows a retry, the failure is absorbed and
                                // never forwarded. Once retries run out, status 4 reaches the
                                // caller like every other status.
                                if((retryPolicy != null && retryPolicy.canRetry())){
                                        ZalreRexLogger.i("点播视频加载失败,正在切换地址重新连接");
                                        retryPolicy.retry();
                                        return;
                                }
                        }
                        if(onVideoStatusChangeListener != null){
                                onVideoStatusChangeListener.onVideoStatusChange(status,msg);
                        }
                }
        };
}
