package com.zalrerex.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;

public class CommonUtil {
    public static void sendSystemBroadcast(Context context, String type, Parcelable msg) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        if (msg != null) {
            intent.putExtra("msg", msg);
        }
        intent.setAction(type);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Description:Html颜色值转换为安卓colorValue
     *
     * @param hexInt colorValue
     * @return colorValue
     */
    public static int getAndroidColorValue(int hexInt) {
        // Left-pads the hex digits to six (eight when longer), e.g. 0xFF gives "0000ff" and then "#0000ff".
        String color = Integer.toHexString(hexInt);
        String color6 = color.length() > 6 ? "00000000" : "000000";
        String returnColor = color6.substring(0, color6.length() - color.length()) + color;
        // Zero pads to "000000", not "0", so this branch is never taken for zero; a negative input
        // gives eight hex digits, which are parsed with their alpha byte.
        if (returnColor.equals("0")) {
            return 0;
        } else {
            return Color.parseColor("#" + returnColor);
        }
    }

    /**
     * Description:获取UserAgent
     *
     * @return
     */
    public static String getUserAgent(Context context) {
        String userAgent = null;
        try {
            // On exception, falls back to the WebView user agent when a context is available; the
            // result is null if there is no context or if the property is unset.
            userAgent = System.getProperty("http.agent");
        } catch (Exception e) {
            if (context != null) {
                userAgent = new WebView(context).getSettings().getUserAgentString();
            }
        }
        return userAgent;
    }

    /**
     * Description: 安卓colorValue转换为Html颜色值（去掉透明度）
     *
     * @param inColor16
     * @return colorValue
     */
    public static int toWebColor(int inColor16) {
        String inColorHex = Integer.toHexString(inColor16);
        if (inColorHex == null) {
            return inColor16;
        }

        // Drops the alpha byte: 0xFF112233 becomes 0x112233. A seven-digit value loses its first
        // digit.
        if (inColorHex.length() >= 8) {
            inColorHex = inColorHex.substring(2);
        } else if (inColorHex.length() == 7) {
            inColorHex = inColorHex.substring(1);
        }

        return Integer.parseInt(inColorHex, 16);
    }
}
