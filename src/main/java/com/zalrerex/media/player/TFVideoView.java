/*
 * Wraps an ijkplayer video view so that volume and playback speed set on it carry over when a
 * player is re-created. It also shows loading through an optional indicator view and reports it to
 * a listener that ListenerManager holds under key 4096. init puts two wrapper listeners into the
 * base class fields. The public setters for prepared and info listeners store the caller's
 * listener in separate fields, and each wrapper calls it before its own buffering work. Buffering
 * start is signalled when a URI is opened or the player reports it; buffering end is signalled
 * when the player is prepared or reports it.
 */
package com.zalrerex.media.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;

import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnPlayerLoadStateChangeListener;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

public class TFVideoView extends IjkVideoView implements MediaController.MediaPlayerControl {
    private static final String TAG = TFVideoView.class.getName();
    /**
     * Controller toggled by touches; while null, touches and every show, hide and enable call do
     * nothing.
     */
    private MediaController mMediaController;
    /**
     * 播放地址
     */
    private String path;

    /**
     * Kept here so createPlayer can apply them to each new player, including volumes set before
     * any player existed.
     */
    float mLeftVolume = 1.0f;
    float mRightVolume = 1.0f;

    /**
     * 播放倍速
     */
    private float speed = 1.0f;

    /**
     * Last mode passed to setVideoScaleMode, stored even when the mode changes nothing.
     */
    protected int videoScaleMode ;

    /**
     * When false, touches never toggle the controller.
     */
    public boolean canTouch = true;

    public TFVideoView(Context context) {
        this(context, null);
    }

    public TFVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TFVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Runs after the field initializers, so the wrapper listeners exist when they go into the base
     * fields; default mode 1 gives aspect ratio 0.
     */
    private void init(){
        setVideoScaleMode(1);

        mOnPreparedListener = mPreparedListener;
        mOnInfoListener = mInfoListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves ACTION_DOWN unconsumed, so this view gets no later events of the
        // gesture and toggles once per touch.
        if(canTouch && isInPlaybackState() && mMediaController != null) {
            toggleMediaControlsVisiblity();
        }

        return false;
    }

    @Override
    public IMediaPlayer createPlayer() {
        // Applies the stored volume and speed to the fresh player; the cast to IjkMediaPlayer is
        // what gives access to setSpeed.
        IMediaPlayer player = super.createPlayer();

        if(player != null){
            player.setVolume(mLeftVolume, mRightVolume);
            ((IjkMediaPlayer)player).setSpeed(speed);
        }

        return player;
    }

    @Override
    protected void setVideoURI(Uri uri, Map<String, String> headers) {
        // Seek position resets to 0 for each new URI, and the indicator and buffering-start report
        // come before openVideo; the matching end comes from mPreparedListener.
        mUri = uri;
        mHeaders = headers;
        mSeekWhenPrepared = 0;

        if(mMediaBufferingIndicator != null){
            mMediaBufferingIndicator.setVisibility(View.VISIBLE);
        }

        if (ListenerManager.getInstance().isContainsListener(4096)){
            OnPlayerLoadStateChangeListener listener = (OnPlayerLoadStateChangeListener) ListenerManager.getInstance().getListener(4096);
            listener.onPlayerLoadStateChange(IMediaPlayer.MEDIA_INFO_BUFFERING_START);
        }

        openVideo();
        requestLayout();
        invalidate();
    }

    @Override
    public void setVideoPath(String path) {
        // getVideoPath returns this string as given; a URI set through setVideoURI does not change
        // it.
        this.path = path;

        super.setVideoPath(path);
    }

    public String getVideoPath(){
        return path;
    }

    @Override
    public void start() {
        // When the player is not ready, only the indicator is shown, but the play request is still
        // kept in mTargetState.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }else if(mMediaBufferingIndicator != null){
            mMediaBufferingIndicator.setVisibility(View.VISIBLE);
        }

        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // The indicator is hidden in every case, and the player is paused only if it is actually
        // playing.
        if (mMediaBufferingIndicator != null && mMediaBufferingIndicator.getVisibility() == View.VISIBLE){
            mMediaBufferingIndicator.setVisibility(View.GONE);
        }
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
            }
        }

        mTargetState = STATE_PAUSED;
    }

    /**
     * Hides the old indicator so it cannot stay on screen after being replaced; null turns
     * indicator updates off.
     */
    public void setMediaBufferingIndicator(View view){
        if (mMediaBufferingIndicator != null)
            mMediaBufferingIndicator.setVisibility(GONE);
        mMediaBufferingIndicator = view;
    }


    /**
     * Hides the old controller before swapping; attachMediaController binds only once a player
     * also exists.
     */
    public void setMediaController(MediaController controller) {
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        attachMediaController();
    }

    @Override
    protected void attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            // Anchors to the parent when it is a View, otherwise to this view.
            View anchorView = this.getParent() instanceof View ? (View) this.getParent() : this;
            mMediaController.setAnchorView(anchorView);
            // Controls stay disabled until playback state is reached.
            mMediaController.setEnabled(isInPlaybackState());
        }
    }

    @Override
    public void toggleMediaControlsVisiblity() {
        if (mMediaController == null) {
            return;
        }

        if (mMediaController.isShowing()) {
            mMediaController.hide();
        } else {
            mMediaController.show();
        }
    }

    @Override
    protected void setMediaControllerEnable(boolean enable) {
        if (mMediaController != null) {
            mMediaController.setEnabled(enable);
        }
    }

    @Override
    protected void mediaControllerShow() {
        if (mMediaController != null) {
            // Hiding first makes show start again from a hidden controller.
            if (mMediaController.isShowing()){
                mMediaController.hide();
            }
            mMediaController.show();
        }
    }

    @Override
    protected void mediaControllerShow(int timeout) {
        if (mMediaController != null) {
            mMediaController.show(timeout);
        }
    }

    @Override
    protected void mediaControllerHide() {
        if (mMediaController != null) {
            mMediaController.hide();
        }
    }


    /**
     * release calls this before clearing listeners.
     */
    public void stop(){
        super.stopPlayback();

        clearCanvas();
    }

    @Override
    public int getAudioSessionId() {
        return this.getId();
    }

    /**
     * Example: mode 1 sets aspect ratio 0 and mode 2 sets 1; any other mode keeps the previous
     * ratio. Without a render view only the field changes.
     */
    public void setVideoScaleMode(int  mode){
        videoScaleMode = mode;
        // map the scale mode onto the render view's aspect ratio
        switch (videoScaleMode){
            case 1:
                mCurrentAspectRatio = 0;
                break;
            case 2:
                mCurrentAspectRatio = 1;
                break;
        }
        if(mRenderView != null)
            mRenderView.setAspectRatio(mCurrentAspectRatio);
    }

    public void clearCanvas(){

    }

    /**
     * 获取缓冲超时时间
     */
    public int getBufferTimer(){
        // 0 for live streams, 3 otherwise.
        return mIsLive ? 0 : 3;
    }

    /**
     * The stored pair always ends up equal to the arguments; the current player, if any, gets them
     * at once.
     */
    public void setVolume(float leftVolume, float rightVolume){
        if(mLeftVolume != leftVolume || mRightVolume != rightVolume){
            mLeftVolume = leftVolume;
            mRightVolume = rightVolume;
        }

        if(mMediaPlayer != null) mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    /**
     * 设置播放倍速
     */
    public void setSpeed(float speed){
        // Stored for later players; applied now only when the current player is an IjkMediaPlayer.
        this.speed = speed;

        if(mMediaPlayer != null && mMediaPlayer instanceof IjkMediaPlayer) ((IjkMediaPlayer)mMediaPlayer).setSpeed(speed);
    }

    /**
     * 获取播放倍速
     */
    public float getSpeed(){
        // Reads from the player, not the stored field: after setSpeed(2) with no player this
        // returns 1.0, yet the next createPlayer uses 2.
        return mMediaPlayer != null && mMediaPlayer instanceof IjkMediaPlayer ? ((IjkMediaPlayer)mMediaPlayer).getSpeed(0) : 1.0f;
    }

    private IMediaPlayer.OnPreparedListener onPreparedListener;

    /**
     * Calls the caller's listener first, then hides the indicator and reports buffering end.
     */
    IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if(onPreparedListener != null) onPreparedListener.onPrepared(mp);

            if(mMediaBufferingIndicator != null)
                mMediaBufferingIndicator.setVisibility(View.GONE);

            if (ListenerManager.getInstance().isContainsListener(4096)){
                OnPlayerLoadStateChangeListener listener = (OnPlayerLoadStateChangeListener) ListenerManager.getInstance().getListener(4096);
                listener.onPlayerLoadStateChange(IMediaPlayer.MEDIA_INFO_BUFFERING_END);
            }
        }
    };

    /**
     * Keeps the caller's listener apart so the wrapper stays in the base field.
     */
    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    private IMediaPlayer.OnInfoListener onInfoListener;

    /**
     * Forwards every info event to the caller and acts only on buffering start and end while a
     * player exists; always returns true, whatever the caller returns.
     */
    private IMediaPlayer.OnInfoListener mInfoListener =
            new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int arg1, int arg2) {
                    if(onInfoListener != null) onInfoListener.onInfo(iMediaPlayer, arg1, arg2);
                    if (mMediaPlayer != null) {
                        switch (arg1) {
                            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                                if (mMediaBufferingIndicator != null) {
                                    mMediaBufferingIndicator.setVisibility(View.VISIBLE);
                                }
                                if (ListenerManager.getInstance().isContainsListener(4096)){
                                    OnPlayerLoadStateChangeListener listener = (OnPlayerLoadStateChangeListener) ListenerManager.getInstance().getListener(4096);
                                    listener.onPlayerLoadStateChange(IMediaPlayer.MEDIA_INFO_BUFFERING_START);
                                }

                                break;
                            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                                if (mMediaBufferingIndicator != null) {
                                    mMediaBufferingIndicator.setVisibility(View.GONE);
                                }

                                if (ListenerManager.getInstance().isContainsListener(4096)){
                                    OnPlayerLoadStateChangeListener listener = (OnPlayerLoadStateChangeListener) ListenerManager.getInstance().getListener(4096);
                                    listener.onPlayerLoadStateChange(IMediaPlayer.MEDIA_INFO_BUFFERING_END);
                                }

                                break;
                        }
                    }
                    return true;
                }

            };

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    /**
     * Clears the wrappers from the base fields too, and nothing here puts them back. Volumes keep
     * their values, while speed goes back to 1.0 for the next player.
     */
    public void release() {
        stop();

        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnPreparedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;

        onPreparedListener = null;
        onInfoListener = null;

        speed = 1.0f;

    }
}
