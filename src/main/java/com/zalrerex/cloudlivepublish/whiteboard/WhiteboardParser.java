package com.zalrerex.cloudlivepublish.whiteboard;

import android.text.TextUtils;

import com.zalrerex.sdk.push.CmdType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads whiteboard commands (one JSON command, or an array of them: "t" the drawing command type,
 * "p" the page, "c" the shape) and draws their shapes on the host. ack marks a command received
 * live rather than a page's stored commands; both are drawn the same way.
 */
public class WhiteboardParser {
    private final WhiteboardHost host;

    public WhiteboardParser(WhiteboardHost host) {
        this.host = host;
    }

    public boolean canParse(String text) {
        if (TextUtils.isEmpty(text)) return false;
        String t = text.trim();
        return t.startsWith("{") || t.startsWith("[");
    }

    public void parse(String text, boolean ack) {
        if (!canParse(text)) return;
        try {
            String t = text.trim();
            if (t.startsWith("[")) {
                JSONArray array = new JSONArray(t);
                for (int i = 0; i < array.length(); i++) {
                    Object item = array.get(i);
                    parseCommand(item instanceof JSONObject ? (JSONObject) item : new JSONObject(item.toString()));
                }
            } else {
                parseCommand(new JSONObject(t));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseCommand(JSONObject cmd) {
        int drawType = toDrawType(cmd.optInt("t", -1));
        String data = cmd.optString("c");
        if (drawType < 0 || TextUtils.isEmpty(data)) return;
        host.addDrawData(cmd.optInt("p"), drawType, data);
    }

    /** The shape type a drawing command type stands for, or -1 for other commands. */
    static int toDrawType(int t) {
        for (int type = 0; type <= 6; type++) {
            if (CmdType.getDrawType(type) == t) return type;
        }
        return -1;
    }
}
