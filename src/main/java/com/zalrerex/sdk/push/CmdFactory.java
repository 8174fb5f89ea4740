/*
 * Builds the JSON command strings that drive a live class session: start and stop, camera on/off
 * and stream push, page turns and preloads, draw operations, image inserts and page clears. Each
 * builder fills a JSONObject whose keys are mostly st (elapsed time), x (record or operation id),
 * t (a CmdType code), p (page) and c (a '|'-separated payload), and returns its text. All
 * page-loading payloads go through loadPager, which lays out path, page, action code, transform,
 * background colour and load count. getAddImageCmd shares and advances the WBConfig.DRAW_ID
 * counter.
 */
package com.zalrerex.sdk.push;

import android.text.TextUtils;

import com.zalrerex.utils.CommonUtil;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdFactory {

    private static int cmdNum = 0;
    private static int preLoadColor = 0X5B3C;

    /**
     * Unlike the other builders, st is fixed at the number 0 and t is the literal "start" rather
     * than a CmdType code.
     */
    public static String getStartCmd(String x, int bid, String courseId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("st", 0);
            obj.put("x", x);
            obj.put("bid", bid);
            obj.put("t", "start");
            obj.put("course_id", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public static String getStartOrStopPushCameraStreamCmd(String x, float st, String classId, String camera_liveId, String camera_streamId, boolean isStartPush, int width, int height, int page) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("st", st);
            obj.put("x", x);
            // Only the start variant carries the ppt page; both variants send the same liveid, p
            // of -1 and c payload.
            if (isStartPush) {
                obj.put("t", CmdType.START_CAMERA_VIDEO);
                obj.put("ppt", page);
            } else {
                obj.put("t", CmdType.STOP_CAMERA_VIDEO);
            }
            obj.put("liveid", camera_liveId);
            obj.put("p", -1);
            //cmd格式 classID|流ID|0|逻辑宽|逻辑高
            String cmd = new StringBuilder().append(classId).append("|").append(camera_streamId).append("|").append(0).append("|").append(width).append("|").append(height).toString();
            obj.put("c", cmd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }


    public static String getOpenOrCloseCameraCmd(String x, float st, boolean isOpenCamera) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("x", x);
            obj.put("st", st);
            obj.put("c", "");
            obj.put("p", -1);

            if (isOpenCamera) {
                obj.put("t", CmdType.OPEN_CAMERA);
            } else {
                obj.put("t", CmdType.CLOSE_CAMERA);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }


    public static String getStopCmd(String recordId, int bid, float st) {
        JSONObject obj = new JSONObject();
        try {
            // st is sent as a string here (12.5f becomes "12.5"), whereas getStartCmd and the
            // camera builders put it as a number.
            obj.put("st", st + "");
            obj.put("x", recordId);
            obj.put("bid", bid);
            obj.put("t", "stop");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }


    public static String getAddWhiteBoardCmd(String recordId, int currentPage, int downloadPage, float st, int preLoad) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("st", st + "");
            obj.put("x", recordId);
            obj.put("t", CmdType.SLIDER_GOTO_PAGE);
            obj.put("hd", "f");
            obj.put("p", currentPage);
            // The preLoad argument becomes the payload's action code, with a load count of 1;
            // CmdSender passes either OPT_CODE_PRELOAD_CLEAR_DRAW or OPT_CODE_LOAD_PAGE.
            String cmd = loadWhiteBoard(currentPage, 1, downloadPage, preLoad);
            obj.put("c", cmd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj.toString();
    }


    public static String loadWhiteBoard(int nextPage, int loadCount, int downloadPage, int preLoad) {
        // Whiteboard pages have no path, a scale of 1 and no vertical offset; page 3, count 1 and
        // code 3 give "|3|3|1.0,0,0,1.0,0,0|<colour>|1".
        return loadPager(null, nextPage, loadCount, downloadPage, preLoad, 1, 0);
    }


    public static String getAddImageCmd(String recordId, String filePath, int page, float st, float pdfScaleFactor, float screenWidth, float w) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("st", st + "");
            obj.put("x", recordId);
            obj.put("t", CmdType.OPT_CODE_ADD_IMAGE);
            obj.put("p", page);
            // DRAW_ID is read and then incremented on the shared counter, so successive images get
            // p7, p8 and so on; with scale 0.5, screen width 1080 and w 20 the payload is
            // "p7|/a.png|1|1|0.5,0,0,0.5,1080.0,20.0".
            String cmd = "p" + WBConfig.DRAW_ID++ + "|" + filePath + "|" + "1|1|" + pdfScaleFactor + ",0,0," + pdfScaleFactor + "," + screenWidth + "," + w;
            obj.put("c", cmd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }


    public static String getOperateCmd(String operationCode, int currentPage, float st, CDrawable cDrawable) {
        JSONObject cmdObj = new JSONObject();
        // cDrawable must not be null: it is dereferenced here and again for the t code.
        String drawDataCmd = getCDrawableDataCmd(cDrawable);
        try {
            // operationCode must be a decimal integer string; otherwise Integer.parseInt throws
            // NumberFormatException, which the JSONException handler does not catch, so it reaches
            // the caller.
            cmdObj.put("x", Integer.parseInt(operationCode));
            cmdObj.put("p", currentPage);
            cmdObj.put("c", drawDataCmd);
            cmdObj.put("st", st + "");
            // t comes from the drawable's type through CmdType.getDrawType, so an unmapped type
            // sends 0.
            cmdObj.put("t", CmdType.getDrawType(cDrawable.getDrawType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmdObj.toString();
    }


    /**
     * 获取CDrawable对象编码字符串
     */
    public static String getCDrawableDataCmd(CDrawable cDrawable) {
        // 类型5为文字
        return cDrawable.getDrawType() != 5 ? cDrawable.encode() : ((CText) cDrawable).encode();
    }


    public static String gotoPage(String currentPptPath, int nextPage, int loadCount, int downloadPage, float screenWidth, boolean isPptPreLoaded, String recordId, float st, float currentY) {
        JSONObject gotoPageObj = new JSONObject();
        try {
            // An empty path, or one containing "origin", is treated as a whiteboard page: the
            // payload has no path and hd is always "t".
            if (TextUtils.isEmpty(currentPptPath) || currentPptPath.contains("origin")) {
                gotoPageObj.put("c", loadCurrentWhiteboardPager(nextPage, downloadPage));
                gotoPageObj.put("hd", "t");
            } else {
                // The pre-increment changes nextPage itself, so the payload and p below both use
                // the next index: nextPage 2 and loadCount 1 send page 3 with a load count of 2.
                gotoPageObj.put("c", loadCurrentPPTPager(currentPptPath, ++nextPage, loadCount + 1, downloadPage, screenWidth, currentY));
                if (isPptPreLoaded) {
                    gotoPageObj.put("hd", "t");
                } else {
                    gotoPageObj.put("hd", "f");
                }
            }

            gotoPageObj.put("x", recordId);
            gotoPageObj.put("p", nextPage);
            gotoPageObj.put("st", st + "");
            gotoPageObj.put("t", CmdType.SLIDER_GOTO_PAGE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gotoPageObj.toString();
    }


    public static List<String> preLoadPage(String currentPptPath, int nextPage, int count, float st) {
        List<String> msgList = new ArrayList<>();
        JSONObject obj = new JSONObject();

        // Only emptiness is checked here, so unlike gotoPage a path containing "origin" also
        // shifts the page by one.
        if (!TextUtils.isEmpty(currentPptPath)) {
            ++nextPage;
        }
        int page;

        // Every pass targets the same page and only the load count i changes: count 2 yields two
        // messages for one page, with counts 1 and 2. A count of 0 or less returns an empty list.
        for (int i = 1; i <= count; i++) {
            //预加载
            page = nextPage;
            try {
                // A downloadPage of -1 is what becomes the background colour of every preload.
                String cmd = preLoadPager(currentPptPath, page, i, -1, CmdType.OPT_CODE_PRELOAD_NEXT_PAGE);
                // One JSONObject is reused and its keys are overwritten each pass; toString takes
                // its snapshot before the next pass.
                obj.put("x", "");
                obj.put("p", page);
                obj.put("c", cmd);
                obj.put("st", st + "");
                obj.put("t", CmdType.SLIDER_PRELOAD_PAGE);
                msgList.add(obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSON error the loop stops and the messages built so far are returned.
                break;
            }
        }
        return msgList;
    }


    public static String cleanPage(int page, String recordId, float st) {
        JSONObject cleanObj = new JSONObject();
        try {
            // Clean commands carry no payload; the page to clear travels only in p.
            cleanObj.put("t", CmdType.OPT_CODE__PAGE_CLEAN);
            cleanObj.put("p", page);
            cleanObj.put("c", "");
            cleanObj.put("st", st + "");
            cleanObj.put("x", recordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cleanObj.toString();
    }


    private static String loadCurrentPPTPager(String pptPath, int nextPage, int loadCount, int downloadPage, float screenWidth, float currentY) {
        return loadPager(pptPath, nextPage, loadCount, downloadPage, CmdType.OPT_CODE_LOAD_PAGE, screenWidth, currentY);
    }


    private static String loadCurrentWhiteboardPager(int nextPage, int downloadPage) {
        // Loads a single whiteboard page: null path, load count 1, OPT_CODE_LOAD_PAGE, scale 1 and
        // no offset.
        return preLoadPager(null, nextPage, 1, downloadPage, CmdType.OPT_CODE_LOAD_PAGE);
    }


    private static String preLoadPager(String pptPath, int nextPage, int loadCount, int downloadPage, int loadPageCode) {
        return loadPager(pptPath, nextPage, loadCount, downloadPage, loadPageCode, 1, 0);
    }


    private static String loadPager(String pptPath, int nextPage, int loadCount, int downloadPage, int loadPageCode, float screenWidth, float currentY) {
        //路径|页码|动作code|缩放,0,0,缩放,0,纵向偏移|底板色|加载数
        int bgColor = CommonUtil.toWebColor(downloadPage);
        if (TextUtils.isEmpty(pptPath)) {
            return "|" + nextPage + "|" + loadPageCode + "|" + screenWidth + ",0,0," + screenWidth + ",0,0|" + bgColor + "|" + loadCount;
        }

        // Keeps the directory part up to and including the last '/', so "/x/y/page1.png" gives
        // "/x/y/"; with no '/', lastIndexOf is -1, p is 0 and the field is empty.
        int p = pptPath.lastIndexOf("/") + 1;
        if (p > pptPath.length()) {
            p = pptPath.length();
        }
        String data = pptPath.substring(0, p);
        // The vertical offset is -currentY times screenWidth, truncated toward zero: currentY 0.25
        // and width 800 give -200, and -199.6 would become -199.
        return data + "|" + nextPage + "|" + loadPageCode + "|" + screenWidth + ",0,0," + screenWidth + ",0," + (int) (-currentY * screenWidth) + "|" + bgColor + "|" + loadCount;
    }
}
