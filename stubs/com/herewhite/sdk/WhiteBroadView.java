/* Stand-in for the Netless whiteboard SDK (not served): the whiteboard's view, a plain View here (the real one is a
 * WebView that draws the room). */
package com.herewhite.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WhiteBroadView extends View {
    public WhiteBroadView(Context context) {
        super(context);
    }

    public WhiteBroadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteBroadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
