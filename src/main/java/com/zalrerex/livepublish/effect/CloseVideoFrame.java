package com.zalrerex.livepublish.effect;

import android.view.View;

/**
 * The frame the push engine sends instead of the camera while video is closed, drawn from a
 * layout.
 */
public class CloseVideoFrame {
    private final View layout;

    public CloseVideoFrame(View layout) {
        this.layout = layout;
    }

    public View getLayout() {
        return layout;
    }
}
