/*
 * Reports the health of the RTMP push path to the backend through ApiService.sendPushLog, filling
 * a PushLogInfo with ids from DataRepository and the current push address details. sendPushLog
 * posts a plain record of type 1. pingAndSendPushLod, and the periodic task started by
 * startSendPushPingLog, first ping the push host and then post a type 2 record with loss and delay
 * figures. The single shared instance keeps one lazily created scheduled executor and tracks the
 * current periodic ping through pingFuture. Requests are fire-and-forget: their response and
 * failure callbacks are empty.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.MediaConfig;
import com.zalrerex.cloudlivepublish.model.bean.BaseStatus;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.PushLogInfo;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.cloudlivepublish.ping.PingResult;
import com.zalrerex.cloudlivepublish.ping.PingTask;
import com.zalrerex.cloudlivepublish.ping.Pinger;
import com.zalrerex.cloudlivepublish.util.AvatarUrlUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushLogSender {

    private static PushLogSender instance;
    /**
     * Guards only the first creation in getInstance; after that, the outer null check returns the
     * existing instance without locking.
     */
    private static Object lock = new Object();
    private ScheduledExecutorService executor;
    /**
     * Handle of the currently scheduled ping loop, used to cancel it; null when none runs.
     */
    private ScheduledFuture pingFuture;

    private PushLogSender() {

    }

    public static PushLogSender getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PushLogSender();
                }
            }
        }

        return instance;
    }

    /**
     * ping推流地址然后发送推流日志
     *
     * @param failed 推流是否失败
     */
    public void pingAndSendPushLod(final boolean failed) {
        // A push URL with no extractable host ends the call with nothing pinged or sent.
        String pushUrl = DataRepository.getMediaConfig().getRtmpPushUrl();
        String pushHost = AvatarUrlUtil.getHost(pushUrl);
        if (TextUtils.isEmpty(pushHost)) return;

        PingTask task = new PingTask(new PingTask.PingCallback() {
            @Override
            public void OnPingCallback(PingResult result) {
                // Any failure while building or sending, such as a non-numeric liveId, partnerId,
                // courseId or roomid, is caught and only printed.
                try {
                    if (result != null) {
                        MediaConfig mediaConfig = DataRepository.getMediaConfig();
                        UserBean user = DataRepository.getUser();
                        CourseBean courseBean = DataRepository.getLiveCourse();

                        PushLogInfo info = new PushLogInfo();
                        info.type = 2;
                        info.liveId = Integer.parseInt(mediaConfig.getLiveId());
                        info.pid = Integer.parseInt(user.partnerId);
                        info.courseId = Integer.parseInt(courseBean.courseId);
                        info.bid = String.valueOf(user.bid);
                        info.roomId = Integer.parseInt(user.roomid);

                        info.pushMode = mediaConfig.getPushMode();
                        info.lastIp = mediaConfig.getLastPushIP();

                        info.pushUrl = mediaConfig.getRtmpPushUrl();
                        info.pushHost = mediaConfig.getCurrentPushHost();
                        info.mode = 0;
                        // Prefers the IP the ping resolved; when that is empty, the current IP
                        // from the media config is sent instead.
                        info.ip = TextUtils.isEmpty(result.getIp()) ? mediaConfig.getCurrentNgbIP() : result.getIp();
                        // An unreachable host is reported as 100 percent loss, whatever loss value
                        // was measured.
                        info.packetLoss = result.isReachable() ? String.valueOf(result.getPacketLoss()) : "100";
                        info.minDelay = result.getMinDelay();
                        info.avgDelay = result.getAvgDelay();
                        info.maxDelay = result.getMaxDelay();
                        info.pingTotalTime = result.getTotalTime();

                        // The caller's flag picks the status string; the periodic task always
                        // sends the connected value.
                        info.status = failed ? "failed" : "conntected";

                        Call<BaseStatus> call = ApiService.sendPushLog(info);
                        call.enqueue(new Callback<BaseStatus>() {
                            @Override
                            public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {

                            }

                            @Override
                            public void onFailure(Call<BaseStatus> call, Throwable t) {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        task.execute(pushHost);

    }

    public void sendPushLog() {
        MediaConfig mediaConfig = DataRepository.getMediaConfig();
        UserBean user = DataRepository.getUser();
        CourseBean courseBean = DataRepository.getLiveCourse();

        PushLogInfo info = new PushLogInfo();
        // Type 1 carries no ping figures, only ids and push address details. Unlike the ping
        // paths, nothing here is caught, so a non-numeric id throws NumberFormatException to the
        // caller.
        info.type = 1;
        info.liveId = Integer.parseInt(mediaConfig.getLiveId());
        info.pid = Integer.parseInt(user.partnerId);
        info.courseId = Integer.parseInt(courseBean.courseId);
        info.bid = String.valueOf(user.bid);
        info.roomId = Integer.parseInt(user.roomid);

        info.pushMode = mediaConfig.getPushMode();
        info.lastIp = mediaConfig.getLastPushIP();
        info.pushUrl = mediaConfig.getRtmpPushUrl();
        info.pushHost = mediaConfig.getCurrentPushHost();
        info.mode = 0;
        info.ip = mediaConfig.getCurrentNgbIP();

        // Enqueued asynchronously; the outcome is ignored either way.
        Call<BaseStatus> call = ApiService.sendPushLog(info);
        call.enqueue(new Callback<BaseStatus>() {
            @Override
            public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {

            }

            @Override
            public void onFailure(Call<BaseStatus> call, Throwable t) {

            }
        });
    }

    public void startSendPushPingLog(long delay) {
        // The executor survives stopSendPushPingLog, so repeated starts reuse one thread, and
        // stopping the old loop first keeps a single loop running.
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadScheduledExecutor();
        }

        stopSendPushPingLog();

        // The first run starts at once, and each later run starts delay seconds after the previous
        // one finishes, so a slow ping stretches the period instead of overlapping.
        pingFuture = executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // The catch keeps the loop alive, because an exception escaping run would suppress
                // every later execution of a fixed-delay task.
                try {
                    MediaConfig mediaConfig = DataRepository.getMediaConfig();
                    // The config is read again on every run, so a changed push URL is picked up;
                    // while none exists, the round is skipped.
                    if (mediaConfig == null) {
                        return;
                    }
                    String pushUrl = mediaConfig.getRtmpPushUrl();
                    String pushHost = AvatarUrlUtil.getHost(pushUrl);
                    if (TextUtils.isEmpty(pushHost)) return;

                    // The result is returned directly here, so the ping runs on the executor
                    // thread.
                    PingResult result = new Pinger(4, 10).ping(pushHost);
                    if (result != null) {
                        UserBean user = DataRepository.getUser();
                        CourseBean courseBean = DataRepository.getLiveCourse();
                        PushLogInfo info = new PushLogInfo();
                        info.type = 2;
                        info.liveId = Integer.parseInt(mediaConfig.getLiveId());
                        info.pid = Integer.parseInt(user.partnerId);
                        info.courseId = Integer.parseInt(courseBean.courseId);
                        info.bid = String.valueOf(user.bid);
                        info.roomId = Integer.parseInt(user.roomid);

                        info.pushMode = mediaConfig.getPushMode();
                        info.lastIp = mediaConfig.getLastPushIP();
                        info.pushUrl = mediaConfig.getRtmpPushUrl();
                        info.pushHost = mediaConfig.getCurrentPushHost();
                        info.mode = 0;
                        info.ip = TextUtils.isEmpty(result.getIp()) ? mediaConfig.getCurrentNgbIP() : result.getIp();
                        info.packetLoss = result.isReachable() ? String.valueOf(result.getPacketLoss()) : "100";
                        info.minDelay = result.getMinDelay();
                        info.avgDelay = result.getAvgDelay();
                        info.maxDelay = result.getMaxDelay();
                        info.pingTotalTime = result.getTotalTime();

                        info.status = "conntected";
                        Call<BaseStatus> call = ApiService.sendPushLog(info);
                        call.enqueue(new Callback<BaseStatus>() {
                            @Override
                            public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {

                            }

                            @Override
                            public void onFailure(Call<BaseStatus> call, Throwable t) {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, delay, TimeUnit.SECONDS);
    }

    public void stopSendPushPingLog() {
        if (pingFuture != null) {
            // Passing true interrupts a run in progress, such as a ping under way; the executor
            // itself stays up for the next start.
            pingFuture.cancel(true);
            pingFuture = null;
        }
    }
}
