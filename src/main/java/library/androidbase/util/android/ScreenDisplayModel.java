/*
 * Three screen layout modes, each implementing the init and status-bar hooks of
 * ScreenDisplayModelEvents. The two full-screen modes pass false or true to
 * SystemUIUtil.setFullScreen and leave status bar views alone. The transparent status bar mode
 * works only from an Activity and sizes the given view to the status bar.
 */
package library.androidbase.util.android;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public enum ScreenDisplayModel implements ScreenDisplayModelEvents {
    FULL_SCREEN {
        @Override
        public void init(Activity activity) {
            init(activity.getWindow());
        }

        @Override
        public void init(Window window) {
            SystemUIUtil.setFullScreen(window, false);
        }

        @Override
        public void setStatusBarHeight(Context context, View view) {

        }
    },
    OPERATE_FULL_SCREEN {
        @Override
        public void init(Activity activity) {
            init(activity.getWindow());
        }

        @Override
        public void init(Window window) {
            SystemUIUtil.setFullScreen(window, true);
        }

        @Override
        public void setStatusBarHeight(Context context, View view) {

        }
    },
    ACTIVITY_STATUS_BAR_TRANSPARENT {
        @Override
        public void init(Activity activity) {
            SystemUIUtil.setLayoutFullScreen(activity.getWindow());
        }

        @Override
        public void init(Window window) {
            // This mode has no Window-only form; callers must pass the Activity.
            throw new UnsupportedOperationException();
        }

        @Override
        public void setStatusBarHeight(Context context, View view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only the height field of the existing layout params is changed; below API 23 the
            // view gets zero height.
            if (Build.VERSION.SDK_INT >= 23) {
                layoutParams.height = SystemUIUtil.getStatusBarHeight(context);
            } else {
                layoutParams.height = 0;
            }
        }
    }
}
