package com.zalrerex.sdk.module;

/**
 * One network (operator or line) the video can be played over.
 */
public class NetItem {
    private String key;
    private String name;
    private boolean selected;

    public NetItem() {
    }

    public NetItem(String key, String name, boolean selected) {
        this.key = key;
        this.name = name;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
