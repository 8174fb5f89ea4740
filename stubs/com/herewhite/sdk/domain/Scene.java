/* Stand-in for the Netless whiteboard SDK (not served): one page of the whiteboard, optionally showing a courseware page. */
package com.herewhite.sdk.domain;

public class Scene {
    private final String name;
    private final PptPage ppt;

    public Scene(String name) {
        this(name, null);
    }

    public Scene(String name, PptPage ppt) {
        this.name = name;
        this.ppt = ppt;
    }

    public String getName() {
        return name;
    }

    public PptPage getPpt() {
        return ppt;
    }
}
