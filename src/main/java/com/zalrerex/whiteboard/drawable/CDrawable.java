package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A shape drawn on a whiteboard page: its type (0 pen, 1 line, 2 rectangle, 3 circle, 4 arrow, 5
 * text, 6 dotted line), colour, stroke width and points (x, y pairs in view pixels). encode gives
 * the shape as the command text (coordinates in command units), decode reads it back, and
 * transfer turns decoded command units into view pixels.
 */
public class CDrawable {
    public static final int TYPE_PEN = 0;
    public static final int TYPE_LINE = 1;
    public static final int TYPE_RECT = 2;
    public static final int TYPE_CIRCLE = 3;
    public static final int TYPE_ARROW = 4;
    public static final int TYPE_TEXT = 5;
    public static final int TYPE_DOTTED_LINE = 6;

    protected String id;
    protected int drawType;
    protected int color;
    protected float strokeWidth;
    protected final List<Float> points = new ArrayList<>();

    public CDrawable(int drawType, int color, float strokeWidth) {
        this.id = DrawableIDGenerateTool.generateId(drawType);
        this.drawType = drawType;
        this.color = color;
        this.strokeWidth = strokeWidth;
    }

    public String getId() {
        return id;
    }

    public int getDrawType() {
        return drawType;
    }

    public int getColor() {
        return color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void addPoint(float x, float y) {
        points.add(x);
        points.add(y);
    }

    /** Moves the last point (for shapes defined by a start and an end point). */
    public void setEndPoint(float x, float y) {
        if (points.size() >= 4) {
            points.set(points.size() - 2, x);
            points.set(points.size() - 1, y);
        } else {
            addPoint(x, y);
        }
    }

    public List<Float> getPoints() {
        return points;
    }

    /** Turns decoded command units into view pixels. */
    public void transfer() {
        for (int i = 0; i < points.size(); i++) {
            points.set(i, points.get(i) * WBConfig.cmdDrawRatio);
        }
    }

    public String encode() {
        try {
            return toJson().toString();
        } catch (JSONException e) {
            return "";
        }
    }

    protected JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", id);
        obj.put("type", drawType);
        obj.put("color", color);
        obj.put("width", strokeWidth);
        JSONArray array = new JSONArray();
        for (Float p : points) {
            array.put(p / WBConfig.cmdDrawRatio);
        }
        obj.put("points", array);
        return obj;
    }

    /** Reads a shape from its command text; null when the text is no shape. */
    public static CDrawable decode(int drawType, String data) {
        try {
            JSONObject obj = new JSONObject(data);
            int type = obj.optInt("type", drawType);
            CDrawable drawable = type == TYPE_TEXT
                    ? new CText(obj.optString("text"), obj.optInt("color"), (float) obj.optDouble("size", 15))
                    : new CDrawable(type, obj.optInt("color"), (float) obj.optDouble("width", 1));
            drawable.id = obj.optString("id", drawable.id);
            JSONArray array = obj.optJSONArray("points");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    drawable.points.add((float) array.optDouble(i));
                }
            }
            return drawable;
        } catch (JSONException e) {
            return null;
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        if (points.size() < 2) return;
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(drawType == TYPE_DOTTED_LINE ? new DashPathEffect(new float[]{strokeWidth * 3, strokeWidth * 2}, 0) : null);
        float x0 = points.get(0), y0 = points.get(1);
        float x1 = points.get(points.size() - 2), y1 = points.get(points.size() - 1);
        switch (drawType) {
            case TYPE_LINE:
            case TYPE_DOTTED_LINE:
                canvas.drawLine(x0, y0, x1, y1, paint);
                break;
            case TYPE_RECT:
                canvas.drawRect(Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1), Math.max(y0, y1), paint);
                break;
            case TYPE_CIRCLE:
                canvas.drawOval(new RectF(Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1), Math.max(y0, y1)), paint);
                break;
            case TYPE_ARROW: {
                canvas.drawLine(x0, y0, x1, y1, paint);
                double angle = Math.atan2(y1 - y0, x1 - x0);
                float head = Math.max(10, strokeWidth * 4);
                canvas.drawLine(x1, y1, (float) (x1 - head * Math.cos(angle - Math.PI / 6)), (float) (y1 - head * Math.sin(angle - Math.PI / 6)), paint);
                canvas.drawLine(x1, y1, (float) (x1 - head * Math.cos(angle + Math.PI / 6)), (float) (y1 - head * Math.sin(angle + Math.PI / 6)), paint);
                break;
            }
            default: {
                Path path = new Path();
                path.moveTo(x0, y0);
                for (int i = 2; i + 1 < points.size(); i += 2) {
                    path.lineTo(points.get(i), points.get(i + 1));
                }
                canvas.drawPath(path, paint);
            }
        }
        paint.setPathEffect(null);
    }
}
