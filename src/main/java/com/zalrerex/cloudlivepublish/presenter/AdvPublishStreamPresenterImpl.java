/*
 * Publishes an RTMP stream with a fallback chain of push modes kept in the shared MediaConfig:
 * "ip", then "ngb" (stepping through NGB IPs, fetched over HTTP when none are known), then "dns"
 * (stepping through CDNs). startStream tears down any current attempt and may fetch NGB IPs first.
 * openPushStream then authorises the configured push URL, caching the result, and
 * startPushAndRecord starts pushing and local recording. The streamer reports back through
 * onStreamOpenSuccess and onStreamOpenFail; a failure moves one step along the chain and calls
 * startStream again until the streamer's retries are exhausted. The reconnecting flag decides
 * whether the listener hears open or reconnect outcomes.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.TextureView;

import com.zalrerex.cloudlivepublish.configs.VODConfig;
import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.interfaces.IPublishStream;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.LiveStreamAuthModel;
import com.zalrerex.cloudlivepublish.model.MediaConfig;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvPublishStreamPresenterImpl extends PublishStreamPresenterImpl implements IPublishStream.AdvStreamPresenter {
    // 0 停滞
    // 1 已连接
    // 2 正在连接中
    private int streamState = 0;

    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The pending NGB IP fetch. It is kept so startStream and stopStream can cancel it, and both
     * of its callbacks set it back to null.
     */
    Call<ResponseBody> ngbIpRequest;
    /**
     * Maps the configured push URL to the authorised URL from streamAuthModel, so a retry with the
     * same URL skips the auth call. stopStream empties it.
     */
    HashMap<String, String> pushUrlCache = new HashMap<>();
    /**
     * Set by restartStream. It is cleared on success, on exhausted retries, on missing config and
     * by stopStream.
     */
    private boolean reconnecting = false;
    private LiveStreamAuthModel streamAuthModel = new LiveStreamAuthModel();

    public AdvPublishStreamPresenterImpl(@NonNull Context context, @NonNull TextureView textureView) {
        super(context, textureView);
    }

    public AdvPublishStreamPresenterImpl(Context context, TextureView textureView, int resolution) {
        // Uses camera 1 when no camera is given.
        super(context, textureView, 1, resolution);
    }

    public AdvPublishStreamPresenterImpl(Context context, TextureView textureView, int camera, int resolution) {
        super(context, textureView, camera, resolution);
    }

    /**
     * 打开推流
     */
    final void openPushStream() {
        // Stops a late NGB callback from pushing after stopStream or a terminal failure has reset
        // the state to 0.
        if (streamState == 0) return;

        MediaConfig mediaConfig = DataRepository.getMediaConfig();
        if (mediaConfig == null) {
            streamState = 0;
            if (listener != null) {
                listener.onStreamOpenFail();
            }
            return;
        }

        PushLogSender.getInstance().sendPushLog();

        final String rtmpPushUrl = mediaConfig.getRtmpPushUrl();
        // On a cache hit, pushing starts at once with no auth round trip.
        String pushUrl = pushUrlCache.get(rtmpPushUrl);
        if (!TextUtils.isEmpty(pushUrl)) {
            startPushAndRecord(pushUrl);
            return;
        }

        streamAuthModel.liveStreamAuth(rtmpPushUrl, new LiveStreamAuthModel.Callback() {
            @Override
            public void onFailure(int code, String msg) {
                // An auth failure goes through the same fallback path as a failed connection.
                onStreamOpenFail();
            }

            @Override
            public void onSuccess(final String newPushUrl) {
                pushUrlCache.put(rtmpPushUrl, newPushUrl);
                // The push is started from the main looper, whatever thread the auth callback runs
                // on.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startPushAndRecord(newPushUrl);
                    }
                });
            }
        });
    }

    /**
     * 打开推流和录制
     */
    final void startPushAndRecord(String pushUrl) {
        if (streamer == null) return;

        streamer.startPush(pushUrl);

        // Stays empty when the course folder cannot be resolved, and the empty path is still
        // passed to startRecord.
        String savePath = "";

        //录制路径
        CourseBean course = DataRepository.getLiveCourse();
        MediaConfig mediaConfig = DataRepository.getMediaConfig();
        File vodFoler = null;
        try {
            vodFoler = VODConfig.getLiveVODResFold(course.courseId, mediaConfig.getLiveId());
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (vodFoler != null) {
            // Example: folder "/x", camera record id "r1", current millis 1000 gives
            // "/x/r1_1000.mp4".
            savePath = vodFoler.getAbsolutePath() + File.separator
                    + mediaConfig.getCameraRecordID() + "_" + System.currentTimeMillis()
                    + ".mp4";
        }

        streamer.startRecord(savePath);
    }

    @Override
    public int getStreamState() {
        return streamState;
    }

    /**
     * 链接失败后的回调
     */
    @Override
    public void onStreamOpenFail() {
        // Without a streamer there is nothing to retry, so the failure is simply forwarded.
        if (streamer == null) {
            super.onStreamOpenFail();
            return;
        }

        stopSendTimestamp();

        // Once the streamer's retries are used up, the failure is final. It is reported as a
        // reconnect failure or an open failure depending on how the attempt began.
        if (streamer.isRetryExhausted()) {
            //重连失败处理
            if (reconnecting) {
                reconnecting = false;
                super.onStreamReconnectFail();
            } else {
                streamState = 0;
                super.onStreamOpenFail();
            }
        } else {
            //还有重试机会;
            MediaConfig mediaConfig = DataRepository.getMediaConfig();
            if (mediaConfig == null) {
                if (reconnecting) {
                    reconnecting = false;
                    super.onStreamReconnectFail();
                } else {
                    super.onStreamOpenFail();
                }
                return;
            }

            //IP推流失败->NGB推流
            if ("ip".equals(mediaConfig.getPushMode())) {
                mediaConfig.setPushMode("ngb");
            } else if ("ngb".equals(mediaConfig.getPushMode())) {
                //NGB IP推流失败
                if (TextUtils.isEmpty(mediaConfig.toNextNgbIP())) {
                    //用尽，CDN推流
                    mediaConfig.setPushMode("dns");
                }
            } else if ("dns".equals(mediaConfig.getPushMode())) {
                //CDN推流失败
                if (reconnecting || mediaConfig.hasNextCDN()) {
                    // 重连阶段或者存在下个CDN
                    mediaConfig.changeNextCDN();
                } else {
                    streamState = 0;
                    super.onStreamOpenFail();
                    return;
                }
            }
            // Retries with the new mode. startStream stops the current push first because
            // streamState is not 0.
            startStream();
        }
    }

    /**
     * 链接成功的回调
     */
    @Override
    public void onStreamOpenSuccess() {
        // The streamer is told the push is open before the listener hears of it.
        streamer.setPushOpened(true);
        streamState = 1;
        if (reconnecting) {
            reconnecting = false;
            super.onStreamReconnectSuccess();
        } else {
            super.onStreamOpenSuccess();
        }
    }

    /**
     * Starts a reconnect: it advances currentCameraVideIndex and always moves one step along the
     * fallback chain before restarting. Unlike onStreamOpenFail, in dns mode it always rotates to
     * the next CDN.
     */
    public void restartStream() {
        reconnecting = true;
        MediaConfig mediaConfig = DataRepository.getMediaConfig();
        mediaConfig.currentCameraVideIndex++;

        if ("ip".equals(mediaConfig.getPushMode())) {
            mediaConfig.setPushMode("ngb");
        } else if ("ngb".equals(mediaConfig.getPushMode())) {
            if (TextUtils.isEmpty(mediaConfig.toNextNgbIP())) {
                //用尽，CDN推流
                mediaConfig.setPushMode("dns");
            }
        } else if ("dns".equals(mediaConfig.getPushMode())) {
            mediaConfig.changeNextCDN();
        }
        startStream();
    }

    /**
     * 开始推流
     */
    @Override
    public void startStream() {
        if (streamer == null) return;

        // Any running or connecting attempt is torn down first, so an NGB fetch or push from it
        // cannot overlap the new one.
        if (streamState != 0) {
            stopSendTimestamp();
            if (ngbIpRequest != null && !ngbIpRequest.isCanceled()) {
                ngbIpRequest.cancel();
            }
            streamer.stopPush();
        }
        streamState = 2;
        // This stays false until onStreamOpenSuccess sets it.
        streamer.setPushOpened(false);

        final MediaConfig mediaConfig = DataRepository.getMediaConfig();
        if (mediaConfig == null) {
            streamState = 0;
            if (listener != null) {
                listener.onStreamOpenFail();
            }
            return;
        }

        //NGB IP为空，需要请求IP
        if ("ngb".equals(mediaConfig.getPushMode()) && mediaConfig.ngbIPIsEmpty()) {
            String url = mediaConfig.getRequestNGBIPUrl();
            if (!TextUtils.isEmpty(url)) {
                Map<String, String> heads = mediaConfig.getReqestNGBHeads();
                // With no configured headers, a plain GET is sent.
                if (heads == null) {
                    ngbIpRequest = ApiService.commonGetRequest(url);
                } else {
                    ngbIpRequest = ApiService.commonGetRequest(url, heads);
                }
                ngbIpRequest.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Cancellation by startStream or stopStream also lands here. It is ignored
                        // so a cancelled fetch does not start a push.
                        if (call.isCanceled()) return;
                        MediaConfig mediaConfig = DataRepository.getMediaConfig();
                        if (mediaConfig != null) {
                            PushLogSender.getInstance().sendPushLog();
                            //请求IP失败，改用dns推流
                            mediaConfig.setPushMode("dns");
                        }
                        ngbIpRequest = null;
                        openPushStream();
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ngbIpRequest = null;
                        try {
                            ResponseBody body = response.body();
                            // A null body leaves jsonResult null, which takes the switch to dns
                            // below.
                            String jsonResult = body != null ? body.string() : null;
                            MediaConfig mediaConfig = DataRepository.getMediaConfig();
                            if (mediaConfig != null) {
                                //解析IP
                                if (!TextUtils.isEmpty(jsonResult)) {
                                    // parseNGBResult fills the NGB IP list that openPushStream's
                                    // push URL depends on.
                                    mediaConfig.parseNGBResult(jsonResult);
                                } else {
                                    //结果为空，改用dns推流
                                    PushLogSender.getInstance().sendPushLog();
                                    mediaConfig.setPushMode("dns");
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            MediaConfig mediaConfig = DataRepository.getMediaConfig();
                            if (mediaConfig != null) {
                                //读取结果失败，改用dns推流
                                PushLogSender.getInstance().sendPushLog();
                                mediaConfig.setPushMode("dns");
                            }
                        } finally {
                            // openPushStream always runs after the response, whether the IPs
                            // parsed or the mode fell back to dns.
                            openPushStream();
                        }
                    }
                });
                return;
            } else {
                // Without a URL to fetch NGB IPs from, the stream goes straight to dns mode.
                mediaConfig.setPushMode("dns");
            }
        }
        openPushStream();
    }

    @Override
    public void stopStream() {
        if (streamer == null) {
            listener.onStreamCloseSuccess();
            return;
        }

        stopSendTimestamp();
        if (ngbIpRequest != null && !ngbIpRequest.isCanceled()) {
            ngbIpRequest.cancel();
        }

        // Emptying the cache makes the next session authorise its push URL again.
        pushUrlCache.clear();
        streamState = 0;
        reconnecting = false;
        streamer.stopPush();
    }
}
