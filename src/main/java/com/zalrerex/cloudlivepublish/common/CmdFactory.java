/*
 * Builds the JSON command strings the live lesson posts: page loads and preloads, whiteboard
 * clears, drawings, camera on and off, camera stream start and stop, and course start and stop.
 * Each builder fills a new JSONObject with short keys: x for the user xid, p for the page id, t
 * for the command type, st for the time passed in, and c for the payload. It then returns that
 * object's text. When sendCmdNum is true, a shared counter numbers commands in key n: getStartCmd
 * resets it to 1 and the other builders pre-increment it. Page payloads come from buildPageCmd as
 * pipe-separated fields, and on a JSON error the stack trace is printed and whatever was put so
 * far is returned.
 */
package com.zalrerex.cloudlivepublish.common;

import com.zalrerex.sdk.push.CmdType;
import android.text.TextUtils;

import com.zalrerex.common.utils.ColorUtils;
import com.zalrerex.common.utils.LogUtils;
import com.zalrerex.whiteboard.drawable.CDrawable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指令生成类
 *
 */
public class CmdFactory {

    /**
     * Only changes when sendCmdNum is true, so with numbering off it keeps its value; getStartCmd
     * sets it back to 1 at each course start.
     */
    private static volatile int cmdCounter;//指令递增计数，需要每次都+1，不能重复。
    /**
     * Switched by CmdSender.senCmdNum; while false, no command carries the n key.
     */
    public static boolean sendCmdNum = true;

    //生成清屏＋加载url空白页指令
    public static String clearPPT(String xid, int pid, int color, float time, int type) {
        JSONObject cmd = new JSONObject();
        try {
            cmd.put("st", "" + time);
            cmd.put("x", xid);
            cmd.put("t", CmdType.SLIDER_GOTO_PAGE);
            cmd.put("hd", "f");//清屏时固定为标清
            cmd.put("p", pid);
            // The payload is a whiteboard page (page 1, no document url) built with the caller's
            // type, which CmdSender passes as the preload clear-draw code.
            cmd.put("c", loadWhiteBoard(pid, 1, color, type));
            // Pre-increment: if the last number was 5, this command carries 6.
            if (sendCmdNum)
                cmd.put("n", ++cmdCounter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cmd.toString();
    }

    //生成清除当前页所有绘图的指令
    public static String clearPage(int pid, String xid, float time) {
        JSONObject cmd = new JSONObject();
        try {
            cmd.put("t", CmdType.OPT_CODE__PAGE_CLEAN);
            cmd.put("p", pid);
            cmd.put("c", "");
            cmd.put("st", "" + time);
            cmd.put("x", xid);
            if (sendCmdNum)
                cmd.put("n", ++cmdCounter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmd.toString();
    }

    //生成打开或关闭摄像头指令
    public static String getOpenOrCloseCameraCmd(String xid, float time, boolean open) {
        JSONObject cmd = new JSONObject();
        try {
            cmd.put("x", xid);
            cmd.put("st", String.valueOf(time));
            cmd.put("c", "");
            // Camera commands use page id -1 and an empty payload.
            cmd.put("p", -1);
            if (open)
                cmd.put("t", CmdType.OPEN_CAMERA);
            else
                cmd.put("t", CmdType.CLOSE_CAMERA);

            if (sendCmdNum)
                cmd.put("n", ++cmdCounter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmd.toString();
    }

    //绘图指令
    public static String getOperateCmd(String xid, int pid, float time, CDrawable drawable) {
        // Returns null, sending nothing and leaving the counter unchanged, when there is no
        // drawable or it encodes to null.
        String encode = null;
        if (drawable != null)
            encode = drawable.encode();
        if (encode == null) return null;
        JSONObject cmd = new JSONObject();
        try {
            cmd.put("x", xid);
            cmd.put("p", pid);
            cmd.put("c", encode);
            cmd.put("st", "" + time);
            // The command type is mapped from the drawable's own draw type through CmdType.
            cmd.put("t", CmdType.getDrawType(drawable.getDrawType()));
            if (sendCmdNum)
                cmd.put("n", ++cmdCounter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmd.toString();
    }

    //生成课程开始发送指令
    public static String getStartCmd(String xid, int bid, String courseId, String courseName) {
        JSONObject cmd = new JSONObject();
        try {
            // The start command always has st 0 as a number, while the timed builders pass the
            // caller's time.
            cmd.put("st", 0);
            cmd.put("x", xid);
            cmd.put("bid", bid);
            cmd.put("t", "start");
            cmd.put("course_id", courseId);
            cmd.put("c", courseName);
            // Reset happens before the n check, so the counter restarts at 1 even with numbering
            // off, and the next command gets 2.
            cmdCounter = 1;
            if (sendCmdNum)
                cmd.put("n", cmdCounter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmd.toString();
    }

    /**
     * 指令格式：”st”:xxx,”x”:""
     **/
    public static String getStartOrStopPushCameraStreamCmd(String xid, float time, String rtmpPullHost, String liveId,
                                                           String stream, boolean start, int camera_resolutionWidth, int camera_resolutionHeight, int ppt) {
        JSONObject cmd = new JSONObject();
        try {
            // Here st is put as a float, not as text as in most other builders.
            cmd.put("st", time);
            cmd.put("x", xid);
            if (start) {
                cmd.put("t", CmdType.START_CAMERA_VIDEO);
                // ppt is only sent on start; CmdSender sets it to 1 for full-screen capture, else
                // 0.
                cmd.put("ppt", ppt);
            } else
                cmd.put("t", CmdType.STOP_CAMERA_VIDEO);

            cmd.put("liveid", liveId);
            cmd.put("p", -1);
            // Joins host, stream, a fixed 0 and the resolution with pipes, so width 320 and height
            // 240 end the payload with |0|320|240.
            cmd.put("c", rtmpPullHost + "|" + stream + "|" + "0" + "|" + camera_resolutionWidth + "|" + camera_resolutionHeight);
            if (sendCmdNum)
                cmd.put("n", ++cmdCounter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmd.toString();
    }

    //生成课程结束发送指令
    public static String getStopCmd(String xid, int bid, float time) {
        JSONObject cmd = new JSONObject();
        try {
            cmd.put("st", "" + time);
            cmd.put("x", xid);
            cmd.put("bid", bid);
            cmd.put("t", "stop");

            if (sendCmdNum)
                cmd.put("n", ++cmdCounter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmd.toString();
    }

    public static String gotoPage(String url, int pid, int page, int color, float docScale, boolean highDef, String xid, float time, float docTopMargin) {
        JSONObject cmd = new JSONObject();
        try {
            // An empty url, or one containing "origin", loads a whiteboard instead of the document
            // page.
            if (!TextUtils.isEmpty(url) && !url.contains("origin")) {
                // The caller's page index is zero-based and is sent one-based: index 0 goes out as
                // page 1.
                String o = buildPageCmd(url, pid, page + 1, color, CmdType.OPT_CODE_LOAD_PAGE, docScale, docTopMargin);
                cmd.put("c", o);
                cmd.put("hd", highDef ? "t" : "f");
            } else {
                //白板命令
                String o = loadWhiteBoard(pid, 1, color, CmdType.OPT_CODE_LOAD_PAGE);
                cmd.put("c", o);
                cmd.put("hd", highDef ? "t" : "f");
            }

            cmd.put("x", xid);
            cmd.put("p", pid);

            cmd.put("st", "" + time);
            cmd.put("t", CmdType.SLIDER_GOTO_PAGE);

            if (sendCmdNum)
                cmd.put("n", ++cmdCounter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = cmd.toString();
        LogUtils.e("发送翻页指令", s);
        return s;
    }


    /**
     * Fields are url directory|pid|type|matrix|web color|page, where the matrix is
     * docScale,0,0,docScale,0,offset.
     */
    private static String buildPageCmd(String url, int pid, int page, int color, int type, float docScale, float docTopMargin) {
        String ppt;
        int web = ColorUtils.android2Web(color);
        // Without a url the first field is empty and the offset is 0, e.g. pid 7, page 1 gives
        // "|7|type|1.0,0,0,1.0,0,0|color|1".
        if (TextUtils.isEmpty(url)) {
            ppt = "|" + pid + "|" + type + "|" + docScale + ",0,0," + docScale + ",0," + 0 + "|" + web + "|" + page;
        } else {
            // Keeps the url up to and including its last slash, so "a/b/p1.png" becomes "a/b/"; a
            // url with no slash becomes empty.
            int i = url.lastIndexOf("/") + 1;
            url = url.substring(0, i > url.length() ? url.length() : i);
            // The offset is -docScale*docTopMargin truncated toward zero: scale 2 and margin 30.4
            // give -60.8, sent as -60.
            ppt = url + "|" + pid + "|" + type + "|" + docScale + ",0,0," + docScale + ",0," + (int) (-docScale * docTopMargin) + "|" + web + "|" + page;
        }
        return ppt;
    }

    /**
     * A whiteboard page has no url, scale 1 and no top offset.
     */
    public static String loadWhiteBoard(int pid, int page, int color, int type) {
        return buildPageCmd(null, pid, page, color, type, 1f, 0);
    }

    //预加载页
    public static List<String> preLoadPage(String url, int pid, int pageCount, float time) {
        List<String> list = new ArrayList<>();
        // One object is reused for all pages; each pass overwrites every key and the list stores
        // its text at that moment, so the entries stay distinct.
        JSONObject cmd = new JSONObject();
        if (!TextUtils.isEmpty(url)) {
            // With a document url the preload commands use pid+1, e.g. pid 4 is sent as 5.
            pid = pid + 1;
        }

        // Builds one command per page from 1 to pageCount; a count of 0 or less gives an empty
        // list.
        for (int i = 1; i <= pageCount; i++) {
            try {
                // Preloads always use color -1, scale 1 and no offset.
                String o = buildPageCmd(url, pid, i, -1, CmdType.OPT_CODE_PRELOAD_NEXT_PAGE, 1f, 0);
                cmd.put("x", "");
                cmd.put("p", pid);
                cmd.put("c", o);
                cmd.put("st", "" + time);
                cmd.put("t", CmdType.SLIDER_PRELOAD_PAGE);
                if (sendCmdNum)
                    cmd.put("n", ++cmdCounter);

                LogUtils.i("预加载第" + pid + "页，第" + i + "条指令", cmd.toString());
                list.add(cmd.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON failure stops the loop, so only the commands built so far are returned.
                break;
            }
        }
        return list;
    }
}
