/*
 * Replays a recorded whiteboard session. start builds a player for the room uuid and token over
 * the window given by beginTimestamp and duration, and plays it as soon as it is created. Player
 * callbacks are moved to the main thread and written into LiveData: playNotify tracks playing
 * phases, historyPlaying turns to stopped when replay ends, and scheduleTime follows the playback
 * position. play, pause, stop and seek act on the player once it exists and do nothing before
 * that.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.herewhite.sdk.AbstractPlayerEventListener;
import com.herewhite.sdk.Player;
import com.herewhite.sdk.WhiteBroadView;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.domain.PlayerConfiguration;
import com.herewhite.sdk.domain.PlayerPhase;
import com.herewhite.sdk.domain.PlayerState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import library.androidbase.util.android.LogUtil;

public class VMNetlessWhiteboardHistory extends AndroidViewModel {

    /**
     * Assigned on the main thread inside the creation promise, and stays null if creation fails,
     * which leaves the controls below inert.
     */
    private Player player;

    /**
     * Shared status codes for playNotify and historyPlaying; both start at INIT.
     */
    public final static int PLAY_STATUS_INIT = 0;
    public final static int PLAY_STATUS_PLAYING = 1;
    public final static int PLAY_STATUS_STOP = 2;

    private MutableLiveData<Integer> playNotify = new MutableLiveData<>();
    /**
     * Last playback position reported by the SDK, starting at 0.
     */
    private MutableLiveData<Long> scheduleTime = new MutableLiveData<>();
    private MutableLiveData<Integer> historyPlaying = new MutableLiveData<>();

    public VMNetlessWhiteboardHistory(Application application) {
        super(application);
        playNotify.setValue(PLAY_STATUS_INIT);
        scheduleTime.setValue(0L);
        historyPlaying.setValue(PLAY_STATUS_INIT);
    }

    public MutableLiveData<Integer> getPlayNotify() {
        return playNotify;
    }

    public MutableLiveData<Long> getScheduleTime() {
        return scheduleTime;
    }

    public MutableLiveData<Integer> getHistoryPlaying() {
        return historyPlaying;
    }

    /**
     * Unlike the live whiteboard, the WhiteSdk here is a local variable; only the Player it
     * creates is kept.
     */
    public void start(WhiteBroadView broadView, String uuid, String roomToken,long beginTimestamp,long duration) {

        WhiteSdkConfiguration whiteSdkConfiguration = new WhiteSdkConfiguration("YOUR_NETLESS_APP_IDENTIFIER", 10.0,0.1);
        WhiteSdk whiteSdk = new WhiteSdk(broadView, getApplication(), whiteSdkConfiguration);
        PlayerConfiguration playerConfiguration = new PlayerConfiguration(uuid, roomToken);
        playerConfiguration.setDuration(duration);
        playerConfiguration.setBeginTimestamp(beginTimestamp);

        // Only onPhaseChanged and onScheduleTimeChanged act; the other callbacks are left empty.
        AbstractPlayerEventListener listener = new AbstractPlayerEventListener() {

            @Override
            public void onPhaseChanged(PlayerPhase phase) {
                LogUtil.e("phase", phase.name() + "");
                // A dummy emission observed on the main scheduler moves the LiveData writes onto
                // the main thread.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Each playing phase flips playNotify: from INIT or STOP it becomes
                        // PLAYING, and from PLAYING it becomes STOP, so a second playing phase in
                        // a row reports STOP.
                        if(phase == PlayerPhase.playing){
                            if(playNotify.getValue() ==PLAY_STATUS_INIT || playNotify.getValue() ==PLAY_STATUS_STOP){
                                playNotify.setValue(PLAY_STATUS_PLAYING);
                            }else{
                                playNotify.setValue(PLAY_STATUS_STOP);
                            }
                        }else if(phase == PlayerPhase.ended){
                            //播放结束
                            historyPlaying.setValue(PLAY_STATUS_STOP);
                        }
                    }
                });
            }

            @Override
            public void onLoadFirstFrame() {

            }

            @Override
            public void onSliceChanged(String slice) {

            }

            @Override
            public void onPlayerStateChanged(PlayerState modifyState) {

            }

            @Override
            public void onStoppedWithError(SDKError error) {

            }

            @Override
            public void onScheduleTimeChanged(final long currentScheduleTime) {
                // Posts each position update to scheduleTime on the main thread so observers can
                // follow playback.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        scheduleTime.setValue(currentScheduleTime);
                    }
                });
            }

            @Override
            public void onCatchErrorWhenAppendFrame(SDKError error) {

            }

            @Override
            public void onCatchErrorWhenRender(SDKError error) {

            }
        };

        Promise<Player> promise = new Promise<Player>() {
            @Override
            public void then(final Player player) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Storing the player and calling play happen together on the main thread,
                        // so replay starts as soon as creation succeeds without a separate play
                        // call.
                        VMNetlessWhiteboardHistory.this.player = player;
                        VMNetlessWhiteboardHistory.this.player.play();
                    }
                });
            }

            @Override
            public void catchEx(SDKError error) {

            }
        };

        // Creation is asynchronous; until the promise runs, player is null and the public controls
        // do nothing.
        whiteSdk.createPlayer(playerConfiguration, listener, promise);

    }

    /**
     * Each control below is a no-op until the player has been created.
     */
    public void play(){
        if(player != null){
            player.play();
        }
    }

    public void pause(){
        if(player != null){
            player.pause();
        }
    }

    public void stop(){
        if(player != null){
            player.stop();
        }
    }

    public void seekToScheduleTime(long time){
        if(player != null){
            player.seekToScheduleTime(time);
        }
    }

}
