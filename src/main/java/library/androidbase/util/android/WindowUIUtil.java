package library.androidbase.util.android;

import android.view.Window;
import android.view.WindowManager;

public class WindowUIUtil {

    public static void keepScreenOn(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
