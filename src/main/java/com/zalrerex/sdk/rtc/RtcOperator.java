/*
 * Sends podium requests (apply, cancel, down and media toggles) to the platform through ApiService
 * and turns each JSON reply into a Callback success or failure. The local apply status in
 * RtcInfoRepository gates requests: down and the media toggles need status 2, and cancel needs it
 * not to be 2. Successful apply, cancel and down requests update that status. After a down or
 * media request succeeds, the engine-side work is delegated to an OnOpratorListener, and the
 * entity it returns is passed to the caller's callback. Volume and video swap go straight to that
 * listener without a server call.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.interfaces.IRtcOperator;
import com.zalrerex.sdk.rtc.interfaces.MultiMediable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RtcOperator implements IRtcOperator<String>, MultiMediable<RtcUserEntity> {
    /**
     * Endpoint for media toggles: opt 1 opens video, 2 closes video, 3 opens audio and 4 closes
     * audio.
     */
    private static final String MEDIA = "media";
    /**
     * Performs engine-side changes. When it is null, the down and media success handlers return
     * without invoking the caller's callback.
     */
    private OnOpratorListener mOnOpratorListener;

    public void setOnOpratorListener(OnOpratorListener onOpratorListener) {
        mOnOpratorListener = onOpratorListener;
    }

    /**
     * 申请
     */
    @Override
    public void apply(final Callback<String> callback) {
        // Non-media actions pass opt -1; the status moves to 1 only after the server replies with
        // code "0".
        platFormOpration("apply", -1, new Callback<String>() {
            @Override
            public void success(String msg) {
                setApplyStatus(1);
                if (callback != null) {
                    callback.success(msg);
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (callback != null) {
                    callback.failed(errorMsg);
                }
            }
        });
    }

    /**
     * 取消申请
     */
    @Override
    public void cancel(final Callback<String> callback) {
        // Rejected locally, with no request sent, when the status is already 2.
        if(isUp()){
            if (callback != null) {
                callback.failed("你已上讲台！");
            }
            return;
        }
        platFormOpration("cancel", -1, new Callback<String>() {
            @Override
            public void success(String msg) {
                setApplyStatus(0);
                if (callback != null) {
                    callback.success(msg);
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (callback != null) {
                    callback.failed(errorMsg);
                }
            }
        });
    }

    /**
     * 下讲台
     */
    @Override
    public void down(final Callback<RtcUserEntity> callback) {
        if(!isUp()){
            if (callback != null) {
                callback.failed("你已下讲台！");
            }
            return;
        }
        // On success the status is reset to 0 before the listener is asked for the resulting
        // entity.
        platFormOpration("down", -1, new Callback<String>() {
            @Override
            public void success(String msg) {
                setApplyStatus(0);
                if (mOnOpratorListener == null) {
                    return;
                }
                RtcUserEntity userEntity = mOnOpratorListener.onDown();
                if (callback != null) {
                    callback.success(userEntity);
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (callback != null) {
                    callback.failed(errorMsg);
                }
            }
        });
    }

    /**
     * 视频关闭
     */
    @Override
    public void closeVideo(final Callback<RtcUserEntity> callback) {
        if(!isUp()){
            if (callback != null) {
                callback.failed("你未上讲台");
            }
            return;
        }
        // The server is asked first; the local video changes only in the success handler, so a
        // failed request leaves the camera as it was.
        platFormOpration(MEDIA, 2, new Callback<String>() {
            @Override
            public void success(String msg) {
                if (mOnOpratorListener == null) {
                    return;
                }
                RtcUserEntity upUserEntity = mOnOpratorListener.onSwitchVideo(false);
                if (callback != null) {
                    callback.success(upUserEntity);
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (callback != null) {
                    callback.failed(errorMsg);
                }
            }
        });
    }

    /**
     * 视频开启
     */
    @Override
    public void openVideo(final Callback callback) {
        if(!isUp()){
            if (callback != null) {
                callback.failed("你未上讲台");
            }
            return;
        }
        // Same flow as closeVideo, using opt 1 and onSwitchVideo(true).
        platFormOpration(MEDIA, 1, new Callback<String>() {
            @Override
            public void success( String msg) {
                if (mOnOpratorListener == null) {
                    return;
                }
                RtcUserEntity upUserEntity = mOnOpratorListener.onSwitchVideo(true);
                if (callback != null) {
                    callback.success(upUserEntity);
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (callback != null) {
                    callback.failed(errorMsg);
                }
            }
        });
    }

    /**
     * 开启音频
     */
    @Override
    public void openAudio(final Callback<RtcUserEntity> callback) {
        if (!isUp()) {
            if (callback != null) {
                callback.failed("您未上讲台");
            }
            return;
        }
        // Same flow as the video toggles, using opt 3 and onSwitchAudio(true).
        platFormOpration(MEDIA, 3, new Callback<String>() {
            @Override
            public void success(String msg) {
                if (mOnOpratorListener == null) {
                    return;
                }
                RtcUserEntity upUserEntity = mOnOpratorListener.onSwitchAudio(true);
                if (callback != null) {
                    callback.success(upUserEntity);
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (callback != null) {
                    callback.failed(errorMsg);
                }
            }
        });
    }

    /**
     * 关闭音频
     */
    @Override
    public void closeAudio(final Callback<RtcUserEntity> callback) {
        if (!isUp()) {
            if (callback != null) {
                callback.failed("你未上讲台");
            }
            return;
        }
        // Opt 4 closes audio; the listener is asked with false.
        platFormOpration(MEDIA, 4, new Callback<String>() {
            @Override
            public void success(String msg) {
                if (mOnOpratorListener == null) {
                    return;
                }
                RtcUserEntity rtcUserEntity = mOnOpratorListener.onSwitchAudio(false);
                if (callback != null) {
                    callback.success(rtcUserEntity);
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (callback != null) {
                    callback.failed(errorMsg);
                }
            }
        });
    }

    /**
     * 调整媒体音量
     *
     * @param volume 音量
     */
    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        // No server request is made; the value goes straight to the listener.
        if (mOnOpratorListener == null) {
            return;
        }
        mOnOpratorListener.adjustPlaybackSignalVolume(volume);
    }

    /**
     * Success requires the body's "code" field to equal the string "0"; a missing code becomes ""
     * and is treated as a failure. The "msg" field is passed on both paths. Parse errors,
     * including invalid JSON and errors reading the body, fail with the exception message, which
     * can be null. Transport errors arrive through onError.
     */
    private void platFormOpration(String uri, int opt, final Callback<String> callback) {
        ApiService.sendPlatformAction(uri, opt, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                // The superclass handler runs first, so BaseObserver's own handling happens even
                // when callback is null.
                super.onNext(body);
                if (callback == null) {
                    return;
                }
                try {
                    if (body != null) {
                        JSONObject jsonObject = new JSONObject(body.string());
                        String code = jsonObject.optString("code", "");
                        String msg = jsonObject.optString("msg", "");
                        if (code.equals("0")) {
                            callback.success(msg);
                        } else {
                            callback.failed(msg);
                        }
                    } else {
                        callback.failed("response is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback == null) {
                    return;
                }
                callback.failed(e.getMessage());
            }
        });
    }

    private boolean isUp() {
        // Status 2 means on podium, as listed in setApplyStatus's note.
        return RtcInfoRepository.getInstance().getUserApplyStatus() == 2;
    }

    /**
     * 设置申请状态，直接写入内存
     * 0：未申请状态、默认
     * 1：已申请
     * 2：上讲台
     * 该方法只针对当前用户状态
     */
    private void setApplyStatus(int applyStatus) {
        RtcInfoRepository.getInstance().setUserApplyStatus(applyStatus);
    }

    public void swapVideo() {
        if (mOnOpratorListener == null) {
            return;
        }
        mOnOpratorListener.onSwapVideo();
    }

    public void release() {
        // Only the listener is dropped; the apply status in RtcInfoRepository keeps its value.
        mOnOpratorListener = null;
    }

    public interface OnOpratorListener {
        RtcUserEntity onDown();

        RtcUserEntity onSwitchVideo(boolean open);

        RtcUserEntity onSwitchAudio(boolean open);

        void onSwapVideo();

        void adjustPlaybackSignalVolume(int volume);
    }
}
