/* Stand-in for the Netless whiteboard SDK (not served): the local member's drawing tool. */
package com.herewhite.sdk.domain;

public class MemberState {
    private String currentApplianceName = "pencil";
    private int[] strokeColor = {0, 0, 0};
    private double strokeWidth = 4.0;

    public MemberState() {
    }

    public MemberState(MemberState state) {
        this.currentApplianceName = state.currentApplianceName;
        this.strokeColor = state.strokeColor.clone();
        this.strokeWidth = state.strokeWidth;
    }

    public String getCurrentApplianceName() {
        return currentApplianceName;
    }

    public void setCurrentApplianceName(String currentApplianceName) {
        this.currentApplianceName = currentApplianceName;
    }

    public int[] getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int[] strokeColor) {
        this.strokeColor = strokeColor;
    }

    public double getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(double strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
