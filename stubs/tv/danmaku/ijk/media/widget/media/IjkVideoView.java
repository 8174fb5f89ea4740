/*
 * Stand-in for ijkplayer's sample IjkVideoView (in no served artifact): a FrameLayout that owns an
 * IMediaPlayer and runs the player's state machine (idle, preparing, prepared, playing, paused,
 * playback completed, error), forwarding the player's callbacks to the listener fields subclasses
 * use. The render surface is a plain view that only keeps its aspect ratio.
 */
package tv.danmaku.ijk.media.widget.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    protected Uri mUri;
    protected Map<String, String> mHeaders;
    protected int mSeekWhenPrepared;
    protected View mMediaBufferingIndicator;
    protected IMediaPlayer mMediaPlayer;
    protected int mCurrentState = STATE_IDLE;
    protected int mTargetState = STATE_IDLE;
    protected IRenderView mRenderView;
    protected int mCurrentAspectRatio = IRenderView.AR_ASPECT_FIT_PARENT;
    protected boolean mIsLive;
    protected int mCurrentBufferPercentage;

    protected IMediaPlayer.OnPreparedListener mOnPreparedListener;
    protected IMediaPlayer.OnInfoListener mOnInfoListener;
    protected IMediaPlayer.OnCompletionListener mOnCompletionListener;
    protected IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    protected IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    protected IMediaPlayer.OnErrorListener mOnErrorListener;

    public IjkVideoView(Context context) {
        this(context, null, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RenderSurface surface = new RenderSurface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRenderView = surface;
    }

    public IMediaPlayer createPlayer() {
        return new IjkMediaPlayer();
    }

    public void setVideoPath(String path) {
        setVideoURI(path == null ? null : Uri.parse(path), null);
    }

    public void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    protected void setVideoURI(Uri uri, Map<String, String> headers) {
        mUri = uri;
        mHeaders = headers;
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    protected void openVideo() {
        if (mUri == null) {
            return;
        }
        release(false);
        mIsLive = mUri.getScheme() != null && mUri.getScheme().startsWith("rtmp");
        mMediaPlayer = createPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(mp);
            setMediaControllerEnable(true);
            if (mSeekWhenPrepared != 0) seekTo(mSeekWhenPrepared);
            if (mTargetState == STATE_PLAYING) {
                start();
                mediaControllerShow();
            } else {
                mediaControllerShow(0);
            }
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra));
        mMediaPlayer.setOnCompletionListener(mp -> {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            mediaControllerHide();
            if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(mp);
        });
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            mCurrentBufferPercentage = percent;
            if (mOnBufferingUpdateListener != null) mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
        });
        mMediaPlayer.setOnSeekCompleteListener(mp -> {
            if (mOnSeekCompleteListener != null) mOnSeekCompleteListener.onSeekComplete(mp);
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mediaControllerHide();
            return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
        });
        mCurrentBufferPercentage = 0;
        mMediaPlayer.setDataSource(mUri.toString());
        mMediaPlayer.prepareAsync();
        mCurrentState = STATE_PREPARING;
        attachMediaController();
    }

    protected void attachMediaController() {
    }

    protected void setMediaControllerEnable(boolean enable) {
    }

    protected void mediaControllerShow() {
    }

    protected void mediaControllerShow(int timeout) {
    }

    protected void mediaControllerHide() {
    }

    public void toggleMediaControlsVisiblity() {
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) mTargetState = STATE_IDLE;
        }
    }

    public boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return !mIsLive;
    }

    @Override
    public boolean canSeekForward() {
        return !mIsLive;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /** The plain render surface: a view that keeps the aspect ratio it is given. */
    private static class RenderSurface extends View implements IRenderView {
        private int aspectRatio;

        RenderSurface(Context context) {
            super(context);
        }

        @Override
        public void setAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }
}
