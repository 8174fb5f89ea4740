package com.zalrerex.livepublish.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the closed-camera picture.
 */
public class CloseVideoDefaultLayout extends FrameLayout {
    private final CloseVideoDefaultView view;

    public CloseVideoDefaultLayout(Context context) {
        super(context);
        view = new CloseVideoDefaultView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDirection(int direction) {
        view.setDirection(direction);
    }
}
