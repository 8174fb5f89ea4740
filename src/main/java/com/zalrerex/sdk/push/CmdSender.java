/*
 * A lazily created singleton sends commands to the server. Each public action builds a string with
 * CmdFactory, stamps it with getTime() and passes it to postCmd. postCmd queues a task on
 * SingleThreadPool that calls ApiService.postCmd and reports to an optional PostCmdCallback.
 * setStartLiveTime must be called first, or every command carries a time of 0.
 */
package com.zalrerex.sdk.push;

import android.text.TextUtils;

import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.SingleThreadPool;
import com.zalrerex.whiteboard.drawable.CDrawable;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 功能：主要向服务端发送数据
 */

public class CmdSender {
    /**
     * This public static state is shared by all callers and is untouched by release(), which
     * clears only the instance reference.
     */
    public static boolean isLiving = false;
    //最后一次绘图数据出现的比例
    public static float mDrawDataRatio = 0.625f;
    //最后一次ppt出现的比例
    public static float mPPTRatio = 0.625f;
    private static CmdSender instance;
    public static float mTranslate_X = 0;
    public static float mTranslate_Y = 0;
    /**
     * Start of the live session in seconds since the epoch; 0 means not started.
     */
    private long mStartLiveTime = 0;

    private CmdSender() {
    }

    public static CmdSender getInstance() {
        if (instance == null) {
            instance = new CmdSender();
        }
        return instance;
    }

    public float getTime() {
        if (mStartLiveTime > 0) {
            // Elapsed milliseconds are cut to tenths by long division, then turned into seconds: a
            // start of 1000 s and a clock of 1,003,456 ms give 3456, then 34, then 3.4.
            return (System.currentTimeMillis() - mStartLiveTime * 1000) * 10 / 1000 / 10f;
        } else {
            return 0;
        }
    }

    public void setStartLiveTime(long liveTime) {
        if (liveTime == 0) {
            // 以秒为单位保存
            this.mStartLiveTime = System.currentTimeMillis() / 1000;
        } else {
            // Non-zero values are stored as given and must also be in seconds, because getTime
            // multiplies them by 1000.
            this.mStartLiveTime = liveTime;
        }
    }

    /**
     * 添加一个绘图操作
     *
     * @param operateCode 由服务器提供
     * @param currentPage 当前页
     * @param cDrawable   画笔对象
     */
    public void addDrawData(String operateCode, int currentPage, CDrawable cDrawable) {
        // The time stamp is taken when the command is built, not when the queued task sends it.
        final String cmd = CmdFactory.getOperateCmd(operateCode, currentPage, getTime(), cDrawable);
        postCmd(cmd);
    }

    /**
     * 清空ppt
     */
    public void clearPPT(String id, int nextPage, int oldPage) {
        // The id becomes x, nextPage the page and oldPage the value turned into the background
        // colour; the action code is OPT_CODE_PRELOAD_CLEAR_DRAW.
        final String cmd = CmdFactory.getAddWhiteBoardCmd(id, nextPage, oldPage, getTime(), CmdType.OPT_CODE_PRELOAD_CLEAR_DRAW);
        postCmd(cmd);
    }

    /**
     * 添加白板
     */
    public void addWhiteBoard(String id, int nextPage, int oldPage) {
        final String cmd = CmdFactory.getAddWhiteBoardCmd(id, nextPage, oldPage, getTime(), CmdType.OPT_CODE_LOAD_PAGE);
        postCmd(cmd);
    }

    /**
     * 单笔插入图片
     */
    public void addImage(String path, int currentPage, String operateCode, float wRatio, float screenWidth, float translateY) {
        // operateCode becomes x, wRatio the scale factor and translateY the last payload field.
        final String cmd = CmdFactory.getAddImageCmd(operateCode, path, currentPage, getTime(), wRatio, screenWidth, translateY);
        postCmd(cmd);
    }

    /**
     * 按页清除白板
     */
    public void cleanPage(String operateCode, int currentPage){
        // Pages up to 10001 are shifted by one before sending: 0 becomes 1 and 10001 becomes
        // 10002, while 10002 is sent unchanged.
        if(currentPage <= 10001){
            ++currentPage;
        }
        String cmdStr = CmdFactory.cleanPage(currentPage, TextUtils.isEmpty(operateCode) ? "" : operateCode , getTime());
        postCmd(cmdStr);
    }

    public void  postCmd(String cmd){
        postCmd(cmd, null);
    }

    /**
     * 发送命令给服务端
     * @param cmd 命令
     */
    public void postCmd(final String cmd, final PostCmdCallback callback) {
        // postCmd returns at once; the request starts inside a pool task, and the callback, if
        // any, is called later from the observer.
        SingleThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                ApiService.postCmd(cmd, new BaseObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Success is silent without a callback or body; the message is the
                        // ResponseBody's content.
                        if (callback == null || responseBody == null) {
                            return;
                        }
                        String msg;
                        try {
                            // string() reads the whole body, and a read failure is reported as a
                            // failure even though the request itself completed.
                            msg = responseBody.string();
                        } catch (IOException e) {
                            callback.postCmdFail(e.toString());
                            return;
                        }
                        callback.postCmdSuccess(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback == null) {
                            return;
                        }
                        callback.postCmdFail(e.toString());
                    }
                });
            }
        });
    }

    /**
     * 释放资源
     */
    public void release(){
        // Only the singleton reference is dropped; the next getInstance builds a sender whose
        // start time is 0 until setStartLiveTime is called again.
        instance = null;
    }

    /**
     * On success the callback receives the body text, and on failure the exception's toString.
     */
    public interface PostCmdCallback{
        void postCmdSuccess(String response);

        void postCmdFail(String error);
    }
}
