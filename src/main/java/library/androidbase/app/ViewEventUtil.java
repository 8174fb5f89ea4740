/*
 * Drops clicks that arrive within 200 ms of the last accepted one. The three overloads share one
 * static timestamp, so a click on any view also throttles clicks on every other.
 */
package library.androidbase.app;

import android.view.View;

public class ViewEventUtil {
    private static long clickTimestamp;

    public static void click(View view, View.OnClickListener listener) {
        long timestamp = System.currentTimeMillis();
        // Example: accepted at 1000 ms, a click at 1150 or 1200 is dropped and one at 1201 runs;
        // dropped clicks leave the timestamp unchanged.
        if (timestamp - clickTimestamp > 200) {
            listener.onClick(view);
            clickTimestamp = timestamp;
        }
    }

    public static <T> void click(T data, CustomOnClickListener<T> listener) {
        long timestamp = System.currentTimeMillis();
        if (timestamp - clickTimestamp > 200) {
            listener.onClick(data);
            clickTimestamp = timestamp;
        }
    }

    public static <T> void click(View view, T data, CustomViewOnClickListener<T> listener) {
        long timestamp = System.currentTimeMillis();
        if (timestamp - clickTimestamp > 200) {
            listener.onClick(view, data);
            clickTimestamp = timestamp;
        }
    }
}
