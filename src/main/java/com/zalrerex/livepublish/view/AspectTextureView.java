package com.zalrerex.livepublish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The camera preview surface the push engine draws on.
 */
public class AspectTextureView extends TextureView {

    public AspectTextureView(Context context) {
        this(context, null);
    }

    public AspectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
