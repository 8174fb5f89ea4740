/*
 * Runs two device checks on one screen. Tapping the voice button toggles playback of a bundled
 * audio resource through the shared MediaPlayerMachine. Tapping the network button sends a token
 * check and toasts how many milliseconds the round trip took. Each button also shows status: it
 * takes its playing look while work is in progress and returns to normal when playback ends, the
 * activity pauses, or the HTTP callback arrives. The isAudioPlaying flag is the only record of
 * playback state, so every path that stops audio also clears it.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.http.request.user.CheckTokenRequest;
import com.renrarix.android.eduonline.http.request.user.CheckTokenRequestEntity;
import com.renrarix.android.eduonline.http.response.user.CheckTokenResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.manager.RecordAudioManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import java.io.IOException;

import util.base.JsonEntity;
import library.androidbase.util.android.MediaPlayerMachine;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.AudioPlayButton;
import util.widget.ToastUtil;

public class DeviceTestActivity extends EOActivity
{
    private static final String TAG = "DeviceTestActivity";
    /**
     * True while the voice test is playing. It is flipped on each tap and reset by completion and
     * by onPause, so the next tap after either one starts playback again.
     */
    private boolean isAudioPlaying;
    /**
     * Wall-clock start of the latest network test, read back in onHttpSuccess to compute the
     * elapsed time.
     */
    private long timestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initBroadcast();

        setContentView(R.layout.user_activity_device_test);
        initViews();

        new RecordAudioManager(this);
    }

    private void initViews()
    {
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(this);

        v = findViewById(R.id.apb_test_voice);
        v.setOnClickListener(this);

        v = findViewById(R.id.apb_test_network);
        v.setOnClickListener(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Playback stops and the flag clears when the screen is left, so audio does not continue
        // in the background and the button does not show a stale playing state on return.
        MediaPlayerMachine.getInstance().stopMedia();
        isAudioPlaying = false;
        AudioPlayButton apb = (AudioPlayButton) findViewById(R.id.apb_test_voice);
        apb.stopAudio();
    }

    /**
     * 音频播放完成
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener()
    {
        @Override
        public void onCompletion(MediaPlayer mp)
        {
            // Without this reset, the next tap would flip the flag to false and only stop an
            // already finished player instead of replaying it.
            isAudioPlaying = false;
            AudioPlayButton apb = (AudioPlayButton) findViewById(R.id.apb_test_voice);
            apb.stopAudio();
        }
    };

    /**
     * 播放
     */
    private void audioPlay()
    {
        // Any current media stops first on every tap, so a tap while playing just stops, and a tap
        // while idle restarts from the beginning.
        MediaPlayerMachine.getInstance().stopMedia();

        AudioPlayButton apb = (AudioPlayButton) findViewById(R.id.apb_test_voice);
        isAudioPlaying = !isAudioPlaying;
        if (isAudioPlaying)
        {
            apb.playAudio();

            try
            {
                // Builds an android.resource URI from this app's package name and passes
                // onCompletionListener, so the end of playback resets the button and the flag.
                String uri = "android.resource://" + getPackageName() + "/2131099648";
                MediaPlayerMachine.getInstance().playMedia(this, Uri.parse(uri), false, onCompletionListener);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            apb.stopAudio();
        }
    }

    /**
     * 测试网络
     */
    private void testNetwork()
    {
        AudioPlayButton apb = (AudioPlayButton) findViewById(R.id.apb_test_network);
        apb.playAudio();

        // Taken immediately before the request is built, so the measured time covers the HTTP
        // round trip and callback dispatch.
        timestamp = System.currentTimeMillis();

        CheckTokenRequestEntity entity = new CheckTokenRequestEntity(GlobalManager.getToken(this));
        CheckTokenRequest request = new CheckTokenRequest(this, entity);
        CheckTokenResponse response = new CheckTokenResponse(this, JsonEntity.class);

        // The token check serves only as a round-trip probe; its body is parsed as a plain
        // JsonEntity and not read here.
        HttpManager.startRequest(this, request, response, this);
    }

    @Override
    protected void onHttpSuccess(HttpResponse response)
    {
        super.onHttpSuccess(response);

        if (response instanceof CheckTokenResponse)
        {
            // For example, a timestamp of 10000 and success at 10320 gives 320, which is turned
            // into text for the prompt string.
            long time = System.currentTimeMillis() - timestamp;
            ToastUtil.showToast(this, getString(R.string.user_test_network_prompt, time + ""));

            AudioPlayButton apb = (AudioPlayButton) findViewById(R.id.apb_test_network);
            apb.stopAudio();
        }
    }

    @Override
    protected void onHttpCallbackPrompt(HttpResponse response, String promptMessage)
    {
        // Prompt and error callbacks only reset the network button; no timing toast appears when
        // the check did not succeed.
        super.onHttpCallbackPrompt(response, promptMessage);

        if (response instanceof CheckTokenResponse)
        {
            AudioPlayButton apb = (AudioPlayButton) findViewById(R.id.apb_test_network);
            apb.stopAudio();
        }
    }

    @Override
    protected void onHttpError(HttpResponse response, String errorMessage)
    {
        super.onHttpError(response, errorMessage);

        if (response instanceof CheckTokenResponse)
        {
            AudioPlayButton apb = (AudioPlayButton) findViewById(R.id.apb_test_network);
            apb.stopAudio();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Clicks are ignored while the base class has clickable set to false; otherwise the base
        // handler runs before this screen's own dispatch.
        if (clickable)
        {
            super.onClick(v);

            switch (v.getId())
            {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.apb_test_voice:
                    audioPlay();
                    break;
                case R.id.apb_test_network:
                    testNetwork();
                    break;
            }
        }
    }

    /**
     * The tag under which the base class handles this screen's HTTP callbacks.
     */
    @Override
    protected String getHttpCallbackTag()
    {
        return TAG;
    }
}
