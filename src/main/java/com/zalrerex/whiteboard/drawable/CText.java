package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text written on a whiteboard page at one point.
 */
public class CText extends CDrawable {
    private final String text;
    private final float textSize;

    public CText(String text, int color, float textSize) {
        super(TYPE_TEXT, color, 1);
        this.text = text;
        this.textSize = textSize;
    }

    public String getText() {
        return text;
    }

    @Override
    public String encode() {
        try {
            JSONObject obj = toJson();
            obj.put("text", text);
            obj.put("size", textSize);
            return obj.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (points.size() < 2 || text == null) return;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        canvas.drawText(text, points.get(0), points.get(1), paint);
    }
}
