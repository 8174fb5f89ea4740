/*
 * Erase message that carries one eraser step, namely pointer action, erase type, command number,
 * brush size and points, on top of XEntity's common fields, with no color. Points are written as
 * strings of the form {x, y} and parsed back from that same form. The nested enums match the draw
 * ones except that Type also allows rect.
 */
package renrarix.whiteboard.entity;

import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @comment 白板擦除实体类
 */
public class XEraseEntity extends XEntity
{
    private float brushSize = 0; // 笔刷大小
    private List<PointF> points = new ArrayList<PointF>(); // 路径绘制点
    private Action action = Action.none; // 动作事件
    private Type type = Type.none; // 绘图类型
    private long cmd; // 指令

    public long getCmd()
    {
        return cmd;
    }

    /**
     * Takes an int although cmd is held and parsed as a long, so values set here stay within int
     * range.
     */
    public void setCmd(int cmd)
    {
        this.cmd = cmd;
    }

    public XEraseEntity()
    {
    }

    /**
     * Stores the given points list itself, not a copy, so later changes by the caller show up in
     * this entity.
     */
    public XEraseEntity(String dialogId, String imageId, long cmd, Action action, Type type, List<PointF> points, float brushSize, String userType)
    {
        this.dialogId = dialogId;
        this.event = Event.erase;
        this.imageId = imageId;
        this.action = action;
        this.type = type;
        this.points = points;
        this.cmd = cmd;
        this.brushSize = brushSize;
        this.userType = userType;
    }

    /**
     * Builds an erase message with only a type, leaving action none, no points, cmd 0 and brush
     * size 0.
     */
    public XEraseEntity(String dialogId, String imageId, Type type)
    {
        this.dialogId = dialogId;
        this.event = Event.erase;
        this.imageId = imageId;
        this.type = type;
    }

    public float getBrushSize()
    {
        return brushSize;
    }

    public void setBrushSize(float brushSize)
    {
        this.brushSize = brushSize;
    }

    public List<PointF> getPoints()
    {
        return points;
    }

    public void setPoints(List<PointF> points)
    {
        this.points = points;
    }

    public Action getAction()
    {
        return action;
    }

    public void setAction(Action action)
    {
        this.action = action;
    }

    public Type getType()
    {
        return type;
    }

    public void setType(Type type)
    {
        this.type = type;
    }

    @Override
    public void parseEntity(String jsonString) throws JSONException
    {
        super.parseEntity(jsonString);

        JSONObject json = new JSONObject(jsonString);
        if (!json.isNull("action"))
            this.action = Action.fromString(json.getString("action"));
        if (!json.isNull("type"))
            this.type = Type.fromString(json.getString("type"));
        if (!json.isNull("cmd"))
            this.cmd = json.getLong("cmd");
        if (!json.isNull("brushSize"))
            this.brushSize = (float) json.getDouble("brushSize");
        // Points are appended to the current list, which starts empty for a new entity; a missing
        // or null points key leaves it unchanged.
        if (!json.isNull("points"))
        {
            JSONArray array = json.getJSONArray("points");
            for (int i = 0; i < array.length(); i++)
            {
                String string = array.getString(i); // {x, y}
                // Drops the braces and splits on comma plus space: "{3.0, 4.5}" gives 3.0 and 4.5.
                // Any other form throws a runtime exception rather than a JSONException.
                String[] xy = string.substring(1, string.length() - 1).split(", ");
                this.points.add(new PointF(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])));
            }
        }
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = super.toJsonObject();

        try
        {
            json.put("action", action.toString());
            json.put("type", type.toString());
            json.put("cmd", cmd);
            json.put("brushSize", brushSize);

            JSONArray array = new JSONArray();
            for (PointF point : points)
            {
                // Uses the float string form, e.g. {3.0, 4.5}, which is the form parseEntity
                // expects.
                String string = "{" + point.x + ", " + point.y + "}";
                array.put(string);
            }
            json.put("points", array);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return json;
    }

    public enum Type
    {
        path, rect, none;

        public static Type fromString(String string)
        {
            // Lower-cases with a fixed locale so names match the constants on any device; unknown
            // names make valueOf throw IllegalArgumentException.
            return valueOf(string.toLowerCase(Locale.US));
        }
    }

    public enum Action
    {
        down, move, up, none;

        public static Action fromString(String string)
        {
            return valueOf(string.toLowerCase(Locale.US));
        }

        /**
         * CANCEL and OUTSIDE both end the erase as up; any other code gives null.
         */
        public static Action fromEventAction(int action)
        {
            Action ret = null;
            switch (action)
            {
            case MotionEvent.ACTION_DOWN:
                ret = down;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                ret = up;
                break;
            case MotionEvent.ACTION_MOVE:
                ret = move;
                break;
            }
            return ret;
        }

        /**
         * none maps to -1.
         */
        public static int toEventAction(Action actionType)
        {
            int ret = -1;
            switch (actionType)
            {
            case down:
                ret = MotionEvent.ACTION_DOWN;
                break;
            case up:
                ret = MotionEvent.ACTION_UP;
                break;
            case move:
                ret = MotionEvent.ACTION_MOVE;
                break;
            }
            return ret;
        }
    }
}
