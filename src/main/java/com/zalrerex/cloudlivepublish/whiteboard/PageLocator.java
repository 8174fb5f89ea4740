package com.zalrerex.cloudlivepublish.whiteboard;

/**
 * A page position as the live keeps it: "page" or "page,x,y" (also with "|" or "_").
 */
public class PageLocator {
    private int page;
    private float x;
    private float y;

    public PageLocator(String pageId) {
        String[] parts = pageId.trim().split("[,|_]");
        try {
            page = Integer.parseInt(parts[0].trim());
            if (parts.length > 1) x = Float.parseFloat(parts[1].trim());
            if (parts.length > 2) y = Float.parseFloat(parts[2].trim());
        } catch (NumberFormatException e) {
            page = 0;
        }
    }

    public int getPage() {
        return page;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
