/*
 * Shares a web page link to WeChat through the Tencent SDK's IWXAPI, either to one chat or to the
 * timeline. sendToWeChat first checks that the WeChat app is installed. It then builds a webpage
 * message with a title and a 160x160 thumbnail from getThumb, tags the request with a time-based
 * id from buildTransaction, and sends it. getThumb fits the share icon onto a white square and
 * keeps its aspect ratio.
 */
package com.renrarix.android.eduonline.view.app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.common.app.ToastUtil;
import com.renrarix.android.eduonline.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 分享至微信
 */
public class WXShare {

    public static void sendToWeChat(Context context, IWXAPI iwxapi, boolean forTimeline, String title, String webUrl) {
        // Without WeChat installed the user only sees a toast, and no request is built or sent.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showToast(context, R.string.you_have_not_install_weixin_app);
            return;
        }
        Bitmap thumb = getThumb(context);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = title;
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // When forTimeline is false the message goes to a single chat session instead of the
        // timeline.
        req.scene = forTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // The id is the type followed by the current milliseconds, such as "webpage" plus the
        // clock value; a null type yields the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static Bitmap getThumb(Context context) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_share);
        Bitmap thumbBmp = Bitmap.createBitmap(160, 160, android.graphics.Bitmap.Config.ARGB_8888);
        Rect src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        Rect dst = new Rect(0, 0, thumbBmp.getWidth(), thumbBmp.getHeight());
        int dw = dst.width();
        int dh = dst.height();
        int sw = bmp.getWidth();
        int sh = bmp.getHeight();
        // Compares the aspect ratios by cross-multiplying, so no float division is needed. For a
        // 100x200 icon, 100*160=16000 < 160*200=32000, so it is fitted to the full height and
        // centred across: margin = (160 - 100*160/200)/2 = 40, and dst spans x 40..120.
        boolean isXMove = (sw * dh) < (dw * sh);
        if (isXMove) {
            int margin = (dw - sw * dh / sh) / 2;
            dst.left = margin;
            dst.right = dw - margin;
        } else {
            // A wider or square source fills the width. For 200x100, margin = (160 -
            // 100*160/200)/2 = 40, so y spans 40..120; a square icon gets margin 0.
            int margin = (dh - sh * dw / sw) / 2;
            dst.top = margin;
            dst.bottom = dh - margin;
        }
        Canvas canvas = new Canvas(thumbBmp);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The white fill makes the letterbox margins white rather than transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bmp, src, dst, paint);
        return thumbBmp;
    }
}
