/*
 * Sends live-lesson commands built by CmdFactory to the server and keeps the state of the current
 * lesson. One shared instance is used through getInstance, while the static isLiving and
 * mStartLiveTime gate most page and drawing commands and supply their st time. startLive posts the
 * start command, and only when the server answers with code 0 does it mark the lesson live and
 * store the liveId; stopLive clears that state after any successful post. Every command goes
 * through postCmd, which first writes it to a command file for the course and live id once both
 * are known. It then posts the command on an IO thread and delivers the result on the main thread.
 */
package com.zalrerex.cloudlivepublish.common;

import com.zalrerex.sdk.push.CmdType;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.configs.HtConfig;
import com.zalrerex.cloudlivepublish.configs.VODConfig;
import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.MediaConfig;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.StreamSetting;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.common.utils.LogUtils;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.model.PageBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import com.zalrerex.cloudlivepublish.model.gson.LiveGson;
import com.zalrerex.whiteboard.config.WBConfig;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import com.zalrerex.common.utils.FileUtils;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class CmdSender {
    /**
     * Created lazily without locking; release() drops it, so the next getInstance builds a new one
     * with no course or live id.
     */
    private static CmdSender instance;
    //记录直播开始时间(毫秒)
    public static long mStartLiveTime;
    //直播id
    String liveId;
    //课程id
    String courseId;
    //当前直播状态
    public static boolean isLiving;

    private CmdSender() {
    }

    public static CmdSender getInstance() {
        if (instance == null) {
            instance = new CmdSender();
        }
        return instance;
    }

    /**
     * Seconds since mStartLiveTime, rounded to two decimals: a start 12456 ms ago gives 12.456,
     * 1245.6 rounds to 1246, so 12.46; it returns 0 before any start time is set.
     */
    public static float getTime() {
        if (mStartLiveTime > 0) {
            return (float) (Math.round(((System.currentTimeMillis() - mStartLiveTime) / 1000f) * 100)) / 100;
        } else {
            return 0f;
        }
    }

    public void initLiveTime(long mills) {
        long now = System.currentTimeMillis();
        // Uses the later of the given time and now, so a start time in the past becomes the
        // current time.
        mStartLiveTime = mills <= now ? now : mills;
    }

    public void addDrawData(int pid, CDrawable drawable) {
        // Drawings are only sent while live, and this path expects DataRepository.getUser() to be
        // non-null.
        if (!isLiving) return;
        String xid = DataRepository.getUser().xid;
        String s = CmdFactory.getOperateCmd(xid, pid, CmdSender.getTime(), drawable);
        // Null means the drawable had nothing to encode.
        if (s == null) return;
        postCmd(s, null);
    }

    /**
     * Not gated by isLiving, and sends an empty xid when there is no user.
     */
    public void clearPage(int pageIndex) {
        UserBean user = DataRepository.getUser();
        String xid = "";
        if (user != null) xid = user.xid;
        String cmd = CmdFactory.clearPage(pageIndex, xid, CmdSender.getTime());
        postCmd(cmd, null);
    }

    public void clearPPT(int pid, int color){
        if (!isLiving) return;

        String cmd = CmdFactory.clearPPT(DataRepository.getUser().xid, pid, color, CmdSender.getTime(), CmdType.OPT_CODE_PRELOAD_CLEAR_DRAW);
        LogUtils.i("清除PPT", cmd);
        postCmd(cmd, null);
    }

    public void openCamera() {
        String cmd = CmdFactory.getOpenOrCloseCameraCmd(DataRepository.getUser().xid, CmdSender.getTime(), true);
        postCmd(cmd, null);
    }

    /**
     * Sends nothing when there is no user, while openCamera reads the user's xid directly.
     */
    public void closeCamera() {
        UserBean user = DataRepository.getUser();
        if (user != null) {
            String cmd = CmdFactory.getOpenOrCloseCameraCmd(user.xid, CmdSender.getTime(), false);
            postCmd(cmd, null);
        }
    }

    /**
     * Only the first document url is used; with none, the empty url makes CmdFactory build a
     * whiteboard page.
     */
    public void gotoPage(PageBean pageBean, int pageIndex, boolean highDef, float docTopMargin, float docScale) {
        if (!isLiving) return;
        if (pageBean == null) return;

        int pid = pageBean.getPid();
        int color = pageBean.getColor();
        List<String> docUrlList = pageBean.getDocUrlList();
        String url = "";
        if (docUrlList != null && docUrlList.size() > 0) {
            url = docUrlList.get(0);
        }
        String cmd = CmdFactory.gotoPage(url, pid, pageIndex, color, docScale, highDef, DataRepository.getUser().xid, CmdSender.getTime(), docTopMargin);
        LogUtils.d(cmd);
        postCmd(cmd, null);
    }

    /**
     * Synchronized on the instance together with saveCmdFile. The map step reads the response on
     * the IO thread because it sits before observeOn, and only the consumers run on the main
     * thread.
     */
    public synchronized void postCmd(String cmd, PostCmdCallback callback) {
        // Queued before the post, so the command is recorded even if the post then fails.
        saveCmdFile(cmd);
        // modeType 3 posts through the normal command API, other modes through the RTC one
        (HtConfig.modeType == 3 ? ApiService.postCmd(cmd) : ApiService.postRtcCmd(cmd))
                .subscribeOn(Schedulers.io())
                .map(new ResponseTextReader(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostCmdSuccessConsumer(this, callback), new PostCmdErrorConsumer(this, callback));
    }

    public void preloadPage(PageBean pageBean) {
        // mStartLiveTime 0 means neither a lesson nor a camera stream has started; pages without
        // document urls are not preloaded.
        if (mStartLiveTime == 0 || pageBean == null) return;
        if (pageBean.getDocUrlList() == null || pageBean.getDocUrlList().size() == 0) return;

        List<String> docUrlList = pageBean.getDocUrlList();
        String url = "";
        if (docUrlList != null && docUrlList.size() > 0) {
            url = docUrlList.get(0);
        }
        // Builds one preload command per document url and posts each without a callback.
        List<String> list = CmdFactory.preLoadPage(url, pageBean.getPid(), pageBean.getDocUrlList().size(), CmdSender.getTime());
        if (list == null || list.isEmpty()) return;
        for (String cmd : list) {
            postCmd(cmd, null);
        }
    }

    public void release(){
        // Only the instance is dropped; the static isLiving and mStartLiveTime keep their values.
        instance = null;
    }

    final synchronized void saveCmdFile(String cmd) {
        // Skips writing until both ids are set. liveId arrives only with a successful start, so
        // StartLiveCmdCallback writes the start command itself afterwards.
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(liveId)) return;
        String filePath = VODConfig.getCmdFilePath(courseId, liveId);
        // Schedulers.single() runs the writes one at a time in the order they were submitted.
        Single.create(new CmdFileWriter(this, filePath, cmd))
                .subscribeOn(Schedulers.single())
                .subscribe();
    }

    public void senCmdNum(boolean b) {
        // Turns the n counter key on or off for all later commands.
        CmdFactory.sendCmdNum = b;
    }

    //--start--------------------------startLive && stopLive--------------------------------

    /**
     * 开始上课
     */
    public void startLive(StartLiveCallback callback) {
        // When user or course data is missing, nothing is posted and the failure goes to the
        // callback, if there is one.
        UserBean userBean = DataRepository.getUser();
        CourseBean courseBean = DataRepository.getLiveCourse();
        if (userBean == null) {
            if (callback != null)
                callback.startLiveFail("用户数据丢失");
            return;
        }
        if (courseBean == null) {
            if (callback != null)
                callback.startLiveFail("课程数据丢失");
            return;
        }
        // courseId is set before posting, but the start command is only written to file once
        // liveId comes back.
        this.courseId = courseBean.courseId;
        String cmd = CmdFactory.getStartCmd(userBean.xid, userBean.bid, courseBean.courseId, courseBean.courseName);
        postCmd(cmd, new StartLiveCmdCallback(this, cmd, callback));
    }

    /**
     * 结束上课
     */
    public void stopLive(StopLiveCallback callback) {
        UserBean userBean = DataRepository.getUser();
        // Without a user it returns silently and the callback is never called.
        if (userBean == null)
            return;
        String cmd = CmdFactory.getStopCmd(userBean.xid, userBean.bid, CmdSender.getTime());
        postCmd(cmd, new StopLiveCmdCallback(this, callback));
    }

    public void stopLive() {
        stopLive(null);
    }
    //--end----------------------------startLive && stopLive---------------------------------

    //--start--------------------------推流操作-----------------------------------------------

    /**
     * 开始推送摄像头流
     */
    public void startCameraStreaming(boolean isFullScreenCapture) {
        // Starting the camera stream also starts the clock if no lesson has, so st times count
        // from here.
        if (mStartLiveTime == 0) mStartLiveTime = System.currentTimeMillis();
        pushCameraStream(true, isFullScreenCapture);
    }

    /**
     * 结束推送摄像头流
     */
    public void stopCameraStreaming() {
        pushCameraStream(false, false);
    }

    /**
     * 开始或结束推送摄像头流
     *
     * @param start 是否推流
     */
    private void pushCameraStream(boolean start, boolean isFullScreenCapture) {
        MediaConfig config = DataRepository.getMediaConfig();
        StreamSetting streamSetting = DataRepository.getStreamSetting();
        // Without a media config nothing is sent; missing stream settings fall back to 320x240,
        // and a missing user to xid "-1".
        if (config == null) return;
        String rtmpPullHost = config.getRtmpPullHost();
        String liveId = config.getLiveId();
        String rtmpIdCamera = config.getRtmpID_Camera();
        UserBean user = DataRepository.getUser();
        int width = 320, height = 240;
        if (streamSetting != null) {
            width = streamSetting.width;
            height = streamSetting.height;
        }
        float time = getTime();
        // Full-screen capture is sent as ppt 1 and otherwise 0; the stop command ignores it.
        String s = CmdFactory.getStartOrStopPushCameraStreamCmd(user == null ? "-1" : user.xid, time, rtmpPullHost, liveId, rtmpIdCamera, start, width, height, isFullScreenCapture ? 1 : 0);
        postCmd(s, null);
    }
    //--end----------------------------推流操作-----------------------------------------------

    public interface PostCmdCallback {
        void postCmdSuccess(String responseBean);

        void postCmdFail(String e);
    }

    /**
     * T receives liveGson.data from the start reply.
     */
    public interface StartLiveCallback<T> {
        void startLiveSuccess(T data);

        void startLiveFail(String e);
    }

    public interface StopLiveCallback {
        void stopLiveSuccess();

        void stopLiveFail(String e);
    }

    /**
     * Turns a successful post into a started lesson only when the response parses and has code 0.
     */
    static class StartLiveCmdCallback implements CmdSender.PostCmdCallback {
        private CmdSender.StartLiveCallback callback;
        private String startCmd;
        private CmdSender sender;

        StartLiveCmdCallback(CmdSender sender, String startCmd, CmdSender.StartLiveCallback callback) {
            this.callback = callback;
            this.startCmd = startCmd;
            this.sender = sender;
        }

        @Override
        public void postCmdSuccess(String responseBean) {
            LiveGson liveGson = LiveGson.objectFromData(responseBean);
            // An unparsable reply or a non-zero code is reported with a fixed message, and the
            // lesson stays not live.
            if (liveGson == null || liveGson.code != 0) {
                if (callback != null)
                    callback.startLiveFail("response data is null");
                return;
            }
            CmdSender.isLiving = true;
            WBConfig.isLiving = true;
            // Must be set before saveCmdFile, which otherwise skips the write.
            sender.liveId = liveGson.data.liveid;
            sender.saveCmdFile(startCmd);
            if (callback != null)
                callback.startLiveSuccess(liveGson.data);
        }

        @Override
        public void postCmdFail(String e) {
            if (callback != null)
                callback.startLiveFail(e);
        }
    }

    static class StopLiveCmdCallback implements CmdSender.PostCmdCallback {
        private CmdSender.StopLiveCallback callback;
        private CmdSender sender;

        StopLiveCmdCallback(CmdSender sender, CmdSender.StopLiveCallback callback) {
            this.callback = callback;
            this.sender = sender;
        }

        @Override
        public void postCmdSuccess(String responseBean) {
            // Any successful post counts as stopped; unlike the start reply, the response text is
            // not checked.
            CmdSender.isLiving = WBConfig.isLiving = false;
            // Zeroing the start time makes getTime return 0 and preloadPage do nothing until the
            // next start.
            CmdSender.mStartLiveTime = 0;
            sender.courseId = null;
            sender.liveId = null;
            if (callback != null)
                callback.stopLiveSuccess();
        }

        @Override
        public void postCmdFail(String errMsg) {
            if (callback != null)
                callback.stopLiveFail(errMsg);
        }
    }

    /**
     * Passes the response text on; with no callback the result is dropped.
     */
    static class PostCmdSuccessConsumer implements Consumer<String> {
        private CmdSender.PostCmdCallback callback;

        PostCmdSuccessConsumer(CmdSender sender, CmdSender.PostCmdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(String s) throws Exception {
            if (callback != null)
                callback.postCmdSuccess(s);
        }
    }

    static class PostCmdErrorConsumer implements Consumer<Throwable> {
        private CmdSender.PostCmdCallback callback;

        PostCmdErrorConsumer(CmdSender sender, CmdSender.PostCmdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            // Only the throwable's message is passed on, which can be null.
            if (callback != null)
                callback.postCmdFail(throwable.getMessage());
        }
    }

    /**
     * Reads the answer to a posted command as text, for the success consumer.
     */
    static class ResponseTextReader implements Function<ResponseBody, String> {

        ResponseTextReader(CmdSender sender) {
        }

        @Override
        public String apply(ResponseBody responseBody) throws Exception {
            // Reads the whole body as one string.
            return responseBody.string();
        }
    }

    static class CmdFileWriter implements SingleOnSubscribe<Boolean> {
        private String content;
        private String path;

        CmdFileWriter(CmdSender sender, String filePath, String cmd) {
            this.path = filePath;
            this.content = cmd;
        }

        @Override
        public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
            // Emits the write result, which the bare subscribe() in saveCmdFile ignores.
            emitter.onSuccess(FileUtils.writeFileSdcard(path, content));
        }
    }
}
