/*
 * Hooks each screen display mode implements: set up from an Activity or a Window, and size a
 * status bar view.
 */
package library.androidbase.util.android;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

public interface ScreenDisplayModelEvents {
    void init(Activity activity);
    void init(Window window);
    void setStatusBarHeight(Context context, View view);
}
