/*
 * Pads the bottom of a content view by the height the soft keyboard covers. enable attaches a
 * global layout listener to the window's decor view and disable removes it; both do nothing below
 * the SDK level that SystemUIUtil reports.
 */
package library.androidbase.util.android;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.ref.WeakReference;

public class KeyboardChangeAdjuster {
    /**
     * Weak references, so this helper does not keep the window or view alive.
     */
    private WeakReference<View> contentView;
    private WeakReference<Window> window;

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Window currentWindow = window.get();
            View currentContentView = contentView.get();
            if (currentWindow != null && currentContentView != null) {
                Rect rect = new Rect();
                currentWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
                DisplayMetrics displayMetrics = currentWindow.getDecorView().getContext().getResources().getDisplayMetrics();
                // Example: heightPixels of 2000 and a visible frame ending at 1200 give a bottom
                // padding of 800.
                int keyboardHeight = displayMetrics.heightPixels - rect.bottom;
                if (keyboardHeight != 0) {
                    // Padding changes only when it differs, so an unchanged height requests no
                    // further layout; left, top and right padding are set to 0.
                    if (currentContentView.getPaddingBottom() != keyboardHeight) {
                        currentContentView.setPadding(0, 0, 0, keyboardHeight);
                    }
                } else {
                    if (currentContentView.getPaddingBottom() != 0) {
                        currentContentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        }
    };

    public KeyboardChangeAdjuster(Window window, View contentView) {
        this.window = new WeakReference<>(window);
        this.contentView = new WeakReference<>(contentView);
    }

    public void enable() {
        if (Build.VERSION.SDK_INT >= SystemUIUtil.getLayoutFullScreenSDKVersion()) {
            Window currentWindow = window.get();
            if (currentWindow != null) {
                currentWindow.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        }
    }

    public void disable() {
        if (Build.VERSION.SDK_INT >= SystemUIUtil.getLayoutFullScreenSDKVersion()) {
            // removeOnGlobalLayoutListener exists only from API 16, hence the extra check.
            if (Build.VERSION.SDK_INT >= 16) {
                Window currentWindow = window.get();
                if (currentWindow != null) {
                    currentWindow.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
        }
    }
}
