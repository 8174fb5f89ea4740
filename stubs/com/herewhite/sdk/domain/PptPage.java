/* Stand-in for the Netless whiteboard SDK (not served): a converted courseware page shown in a scene. */
package com.herewhite.sdk.domain;

public class PptPage {
    private String src;
    private final double width;
    private final double height;

    public PptPage(String src, double width, double height) {
        this.src = src;
        this.width = width;
        this.height = height;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
