package com.zalrerex.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrerex.media.player.TFVideoView;

/**
 * The SDK's video view: the player view the live and playback videos play in.
 */
public class MtVideoView extends TFVideoView {

    public MtVideoView(Context context) {
        super(context);
    }

    public MtVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
