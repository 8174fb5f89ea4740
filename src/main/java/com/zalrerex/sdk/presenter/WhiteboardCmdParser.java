package com.zalrerex.sdk.presenter;

import android.text.TextUtils;

import com.zalrerex.sdk.push.CmdType;
import com.zalrerex.whiteboard.drawable.CDrawable;

import org.json.JSONObject;

/**
 * Turns the live's whiteboard commands into calls on the whiteboard dispatcher: page turns
 * (SLIDER_GOTO_PAGE, "c" = "docPath|pid|code|scale,0,0,scale,0,offsetY|bgColor|count"), page
 * clears (OPT_CODE__PAGE_CLEAN, OPT_CODE_PRELOAD_CLEAR_DRAW) and shapes (the DRAW_* types, "c" =
 * the shape's text). Preloads and other commands are skipped.
 */
public class WhiteboardCmdParser {
    private final WhiteboardDispatcher dispatcher;

    public WhiteboardCmdParser(WhiteboardDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void parse(JSONObject cmd) {
        if (dispatcher == null) return;
        int type = cmd.optInt("t", -1);
        int pid = cmd.optInt("p", -1);
        String content = cmd.optString("c", "");
        if (type == CmdType.SLIDER_GOTO_PAGE) {
            gotoPage(pid, content);
        } else if (type == CmdType.OPT_CODE__PAGE_CLEAN || type == CmdType.OPT_CODE_PRELOAD_CLEAR_DRAW) {
            dispatcher.clearPageDraw(pid);
        } else {
            int drawType = toDrawType(type);
            if (drawType >= 0 && !TextUtils.isEmpty(content)) {
                CDrawable drawable = CDrawable.decode(drawType, content);
                if (drawable != null) {
                    drawable.transfer();
                    dispatcher.addDrawable(pid, drawable);
                }
            }
        }
    }

    /**
     * "base|pid|code|s,0,0,s,0,ty|webColor|page": a document page's picture is base + pid +
     * ".jpg" (a document's pages have pids from 1 and its pictures are numbered the same way);
     * without a base it is a blank page of webColor. The scroll position is -ty / s.
     */
    private void gotoPage(int pid, String content) {
        String[] parts = content.split("\\|", -1);
        String base = parts[0];
        pid = parseInt(parts.length > 1 ? parts[1] : "", pid);
        float scrollY = 0;
        if (parts.length > 3) {
            String[] matrix = parts[3].split(",");
            if (matrix.length > 5) {
                try {
                    float scale = Float.parseFloat(matrix[0]);
                    scrollY = scale == 0 ? 0 : -Float.parseFloat(matrix[5]) / scale;
                } catch (NumberFormatException ignored) {
                }
            }
        }
        int bgColor = parts.length > 4 ? 0xFF000000 | parseInt(parts[4], 0xFFFFFF) : 0xFFFFFFFF;
        String docUrl = TextUtils.isEmpty(base) ? null : base + pid + ".jpg";
        dispatcher.gotoPage(pid, docUrl, bgColor, scrollY);
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The shape type a drawing command type stands for, or -1 for other commands. */
    static int toDrawType(int t) {
        for (int type = 0; type <= 6; type++) {
            if (CmdType.getDrawType(type) == t) return type;
        }
        return -1;
    }
}
