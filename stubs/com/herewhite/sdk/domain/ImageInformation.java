/* Stand-in for the Netless whiteboard SDK (not served): an image placed on the whiteboard. */
package com.herewhite.sdk.domain;

public class ImageInformation {
    private String uuid;
    private double centerX;
    private double centerY;
    private double width;
    private double height;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCenterX(double centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(double centerY) {
        this.centerY = centerY;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
