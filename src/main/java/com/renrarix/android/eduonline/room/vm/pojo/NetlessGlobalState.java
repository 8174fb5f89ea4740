/*
 * Extends the whiteboard SDK's global room state with the selected presentation, a map from page
 * uuid to presentation path, and a width and height. The lookups answer false or an empty string
 * for an empty uuid or a null map instead of throwing.
 */
package com.renrarix.android.eduonline.room.vm.pojo;

import com.herewhite.sdk.domain.GlobalState;

import java.util.HashMap;
import java.util.Map;

import library.androidbase.util.java.StringUtil;

/**
 * 自定义白板房间全局数据
 */
public class NetlessGlobalState extends GlobalState {

    private String checkPpt;
    private Map<String, String> pptPaths;
    private double width;
    private double height;

    public NetlessGlobalState() {
        //默认没有选中的ppt
        checkPpt = "";
        pptPaths = new HashMap<>();
    }

    public String getCheckPpt() {
        return checkPpt;
    }

    public void setCheckPpt(String checkPpt) {
        this.checkPpt = checkPpt;
    }

    public boolean contains(String pageUuid) {
        if (StringUtil.isEmpty(pageUuid)) {
            return false;
        }
        if (pptPaths == null) {
            return false;
        }
        return pptPaths.containsKey(pageUuid);
    }

    public String getPptPath(String pageUuid) {
        if (StringUtil.isEmpty(pageUuid)) {
            return "";
        }
        if (pptPaths == null) {
            return "";
        }
        // A non-empty uuid that is not in the map returns null rather than the empty string used
        // for the other misses, so callers must handle both.
        return pptPaths.get(pageUuid);
    }

    /**
     * A null map makes this a silent no-op. A null or empty uuid is still stored as a key, and a
     * repeated uuid overwrites the earlier path.
     */
    public void putPptPath(String pageUuid, String pptPath) {
        if (pptPaths == null) {
            return;
        }
        pptPaths.put(pageUuid, pptPath);
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
