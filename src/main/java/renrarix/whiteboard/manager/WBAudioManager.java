/*
 * Manages the whiteboard's voice channel through the Agora RtcEngine as one static instance,
 * created by init and torn down by onDestory. Setup runs as a chain on the handler: joining the
 * channel queues the speakerphone route, and a successful route queues the local mute state. Each
 * step retries every 1000 ms until the engine returns 0. The constructor also restores the saved
 * voice-call volume and requests audio focus, while onDestory cancels pending steps, leaves the
 * channel, releases focus and stores the current volume.
 */
package renrarix.whiteboard.manager;

import android.content.Context;
import android.media.AudioManager;
import android.os.Message;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import renrarix.whiteboard.util.ShareUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import library.androidbase.util.android.AudioFocusUtil;
import util.base.HandlerCallback;
import util.base.NormalHandler;
import util.widget.ToastUtil;

/**
 * 白板音频管理类
 * 
 */
public class WBAudioManager implements HandlerCallback
{
    /**
     * Handler codes for the three setup steps; MSG_LOCAL_AUDIO carries the mute state in arg1,
     * where 0 means muted and 1 means unmuted.
     */
    private static final int    MSG_JOIN_ROOM   = 1;

    private static final int    MSG_AUDIO_ROUTE = 2;

    private static final int    MSG_LOCAL_AUDIO = 3;

    private EOActivity          activity;

    private RtcEngine           rtcEngine;

    protected NormalHandler<HandlerCallback> handler;

    private static WBAudioManager wbAudioManager;

    private CourseEntity        courseEntity;

    /**
     * Only the first call builds the instance; later calls are ignored until onDestory clears it,
     * so a new course needs onDestory first.
     */
    public static void init(EOActivity activity, CourseEntity courseEntity)
    {
        if (wbAudioManager == null)
        {
            wbAudioManager = new WBAudioManager(activity, courseEntity);
        }
    }

    private WBAudioManager(EOActivity activity, CourseEntity courseEntity)
    {
        this.activity = activity;
        this.courseEntity = courseEntity;
        handler = new NormalHandler<HandlerCallback>(this);
        init();
    }

    private void init()
    {
        try
        {
            // If create throws, rtcEngine stays null and no join is queued, but the volume and
            // focus steps below still run.
            rtcEngine = RtcEngine.create(activity.getApplicationContext(), "YOUR_AGORA_APP_ID", new IRtcEngineEventHandler()
            {
                @Override
                public void onUserJoined(int uid, int elapsed)
                {
                    super.onUserJoined(uid, elapsed);
                }
            });
            handler.sendEmptyMessage(MSG_JOIN_ROOM);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ToastUtil.showToast(activity, R.string.whiteboard_agora_err);
        }

        // 调节通话音量
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        int stream;

        int defauleVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        stream = AudioManager.STREAM_VOICE_CALL;

        // The current voice-call volume is passed to ShareUtil.getWbVolume, and the result is
        // applied with no flags (0), so no system volume UI is shown.
        int volume = ShareUtil.getWbVolume(activity, defauleVolume);

        audioManager.setStreamVolume(stream, volume, 0);

        // 申请音频焦点
        AudioFocusUtil.requestAudioFocus(activity);
    }

    public static void onDestory()
    {
        if (wbAudioManager != null)
        {
            // Pending steps are removed first so no retry touches the engine after the channel is
            // left.
            wbAudioManager.handler.removeMessages(MSG_JOIN_ROOM);
            wbAudioManager.handler.removeMessages(MSG_AUDIO_ROUTE);
            wbAudioManager.handler.removeMessages(MSG_LOCAL_AUDIO);

            if (wbAudioManager.rtcEngine != null)
            {
                wbAudioManager.rtcEngine.leaveChannel();
            }

            AudioFocusUtil.abandonAudioFocus(wbAudioManager.activity);
            // saveVolume must run before the field is nulled, since it does nothing when
            // wbAudioManager is null.
            saveVolume();
            wbAudioManager = null;
            
        }
    }

    /**
     * 保存音量
     */
    public static void saveVolume()
    {
        if (wbAudioManager != null)
        {
            // 读取通话音量
            AudioManager audioManager = (AudioManager) wbAudioManager.activity.getSystemService(Context.AUDIO_SERVICE);

            int stream;
            stream = AudioManager.STREAM_VOICE_CALL;
            int volume = audioManager.getStreamVolume(stream);

            ShareUtil.setWbVolume(wbAudioManager.activity, volume);
        }
    }

    /**
     * 发送禁音静音的消息
     * 
     * @param isLocalAudioMute
     */
    public static void sendLocalAudioMessage(boolean isLocalAudioMute)
    {
        if (wbAudioManager != null)
        {
            // Dropping any pending or retrying MSG_LOCAL_AUDIO makes the latest request win; for
            // example, calling with true then false leaves only arg1 1, which unmutes.
            wbAudioManager.handler.removeMessages(MSG_LOCAL_AUDIO);
            Message message = new Message();
            message.what = MSG_LOCAL_AUDIO;
            message.arg1 = isLocalAudioMute ? 0 : 1;
            wbAudioManager.handler.sendMessage(message);
        }
    }

    @Override
    public void handleMessage(Message msg)
    {
        int code;
        switch (msg.what)
        {
            // 加入会议
            case MSG_JOIN_ROOM:
                // Joins the channel named by the course id with uid 0; a nonzero result is retried
                // after 1000 ms, and only success moves on to the audio route.
                code = rtcEngine.joinChannel(
                        "YOUR_AGORA_APP_ID",
                        courseEntity.getId(),
                        "",
                        0);
                if (code != 0)
                {
                    handler.sendEmptyMessageDelayed(MSG_JOIN_ROOM, 1000);
                }
                else
                // 设置使用扬声器
                {
                    handler.sendEmptyMessage(MSG_AUDIO_ROUTE);
                }
                break;

            // 设置音频路由
            case MSG_AUDIO_ROUTE:
                code = rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                if (code != 0)
                {
                    handler.sendEmptyMessageDelayed(MSG_AUDIO_ROUTE, 1000);
                }
                else
                {
                    // 先禁止学生的音频
                    Message message = new Message();
                    message.what = MSG_LOCAL_AUDIO;
                    // Teachers get arg1 1 and stay unmuted; everyone else gets 0 and starts muted.
                    message.arg1 = GlobalManager.isTeacher(activity) ? 1 : 0;
                    handler.sendMessage(message);
                }
                break;

            // 发送静音信号
            case MSG_LOCAL_AUDIO:
                // arg1 0 maps to muteLocalAudioStream(true) and 1 to false; on failure, the same
                // arg1 is re-sent after 1000 ms on a new Message.
                code = rtcEngine.muteLocalAudioStream(msg.arg1 == 0 ? true : false);
                if (code != 0)
                {
                    // 重试时保留原来的静音状态
                    Message retry = new Message();
                    retry.what = MSG_LOCAL_AUDIO;
                    retry.arg1 = msg.arg1;
                    handler.sendMessageDelayed(retry, 1000);
                }
                break;
        }
    }
}
