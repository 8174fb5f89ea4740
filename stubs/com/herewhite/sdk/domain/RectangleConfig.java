/* Stand-in for the Netless whiteboard SDK (not served): the area the camera is moved to show. */
package com.herewhite.sdk.domain;

public class RectangleConfig {
    private final double width;
    private final double height;

    public RectangleConfig(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
