/*
 * Detects whether the system notification text is light or dark, and builds a basic notification
 * on a low-importance channel. getNotificationColor inflates the default layout of an empty
 * notification and reads the title's text color, falling back to a breadth-first search of its
 * text views; isDarkNotificationTheme then compares that color with black.
 */
package library.androidbase.util.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import java.util.LinkedList;

import library.androidbase.R;

public class NotificationUtil {
    public static boolean isDarkNotificationTheme(Context context) {
        // A text color far from black means light text, which is taken as a dark theme; a missing
        // layout returns black and so counts as not dark.
        return !isSimilarColor(Color.BLACK, getNotificationColor(context));
    }

    public static int getNotificationColor(Context context) {
        Notification notification = new NotificationCompat.Builder(context).build();
        if (notification.contentView == null) {
            return Color.BLACK;
        }
        int layoutId = notification.contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findColor(viewGroup);
    }

    private static int findColor(ViewGroup group) {
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(group);

        // Stays 0 when no non-white text view is found; isSimilarColor treats 0 as black once
        // alpha is forced to opaque.
        int returnColor = 0;
        while (linkedList.size() > 0) {
            // Breadth-first: child groups are appended, the head is scanned and then removed; each
            // later non-white text color overwrites the earlier one, so the last one found wins.
            ViewGroup viewGroup = linkedList.getFirst();
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) viewGroup.getChildAt(i));
                } else if (viewGroup.getChildAt(i) instanceof TextView) {
                    if (((TextView) viewGroup.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        returnColor = ((TextView) viewGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            linkedList.remove(viewGroup);
        }
        return returnColor;
    }

    private static boolean isSimilarColor(int baseColor, int color) {
        // Alpha is forced to opaque so that only the red, green and blue channels affect the
        // distance.
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor);
        int baseGreen = Color.green(simpleBaseColor);
        int baseBlue = Color.blue(simpleBaseColor);
        int red = Color.red(simpleColor);
        int green = Color.green(simpleColor);
        int blue = Color.blue(simpleColor);
        double distance = Math.sqrt(
                (baseRed - red) * (baseRed - red) +
                        (baseGreen - green) * (baseGreen - green) +
                        (baseBlue - blue) * (baseBlue - blue));
        // Example against black: gray 100,100,100 is about 173 away and counts as similar, while
        // 128,128,128 is about 222 away and does not.
        return distance < 180d;
    }

    public static Notification createNotification(Context context, @DrawableRes int iconId) {
        Notification notification;
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        final String notificationChannelId = context.getString(R.string.notification_channel_id);
        String notificationChannelName = context.getString(R.string.notification_channel_name);
        // Channels exist from API 26; the channel is created before the builder refers to its id,
        // and the compat branch marks the notification ongoing.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(notificationChannelId,
                    notificationChannelName,
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(context)
                    .setChannelId(notificationChannelId)
                    .setSmallIcon(iconId);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setOngoing(true)
                    .setSmallIcon(iconId);
            notification = builder.build();
        }
        return notification;
    }
}
