package com.zalrerex.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding, scaling and saving of pictures.
 */
public class BitmapUtils {

    /**
     * Decodes a file sampled down to about maxWidth x maxHeight (the sides swap for a portrait
     * picture when rotatable is set).
     */
    public static Bitmap decodeBitmapFromFile(String path, int maxWidth, int maxHeight, boolean rotatable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth, h = options.outHeight;
        if (rotatable && h > w) {
            int t = maxWidth;
            maxWidth = maxHeight;
            maxHeight = t;
        }
        int sample = 1;
        while (w / (sample * 2) >= maxWidth && h / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Scales a bitmap down, keeping its aspect ratio, so it fits in maxWidth x maxHeight; a
     * smaller one is returned as it is.
     */
    public static Bitmap scaleBimtap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (h > w) {
            int t = maxWidth;
            maxWidth = maxHeight;
            maxHeight = t;
        }
        float scale = Math.min((float) maxWidth / w, (float) maxHeight / h);
        if (scale >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /**
     * Writes the bitmap as JPEG into dir/name; null when it can't be written.
     */
    public static File saveToFile(Bitmap bitmap, File dir, String name) {
        if (bitmap == null || dir == null) return null;
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
