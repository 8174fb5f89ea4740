/*
 * Drawing message that carries one stroke step, namely pointer action, shape type, command number,
 * brush color and size, and stroke points, on top of XEntity's common fields. toJsonObject writes
 * each point as a string of the form {x, y} and parseEntity reads that form back, so points
 * survive a round trip. The nested enums give the lowercase names used in the JSON and map actions
 * to and from MotionEvent codes.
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
 * @comment 白板绘制实体类
 */
public class XDrawEntity extends XEntity
{
    private int brushColor = 0; // 笔刷颜色,透明度+RGB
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

    public XDrawEntity()
    {
    }

    /**
     * Stores the given points list itself, not a copy, so later changes by the caller show up in
     * this entity.
     */
    public XDrawEntity(String dialogId, String imageId, long cmd, Action action, Type type, List<PointF> points, int brushColor, float brushSize, String userType)
    {
        this.dialogId = dialogId;
        this.event = Event.draw;
        this.imageId = imageId;
        this.action = action;
        this.type = type;
        this.points = points;
        this.cmd = cmd;
        this.brushSize = brushSize;
        this.brushColor = brushColor;
        this.userType = userType;
    }

    public int getBrushColor()
    {
        return brushColor;
    }

    public void setBrushColor(int brushColor)
    {
        this.brushColor = brushColor;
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
        if (!json.isNull("brushColor"))
            this.brushColor = json.getInt("brushColor");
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
                // Drops the first and last characters and splits on comma plus space: "{12.5,
                // 30.0}" gives 12.5 and 30.0. An element in any other form throws a runtime
                // exception from substring, the array access or parseFloat, not a JSONException.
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
            json.put("brushColor", brushColor);
            json.put("brushSize", brushSize);

            JSONArray array = new JSONArray();
            for (PointF point : points)
            {
                // Uses the float string form, e.g. {12.5, 30.0}, which is the form parseEntity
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
        path, none;

        public static Type fromString(String string)
        {
            // Lower-cases with a fixed locale so names match the lowercase constants on any
            // device; unknown names make valueOf throw IllegalArgumentException.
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
         * CANCEL and OUTSIDE both end a stroke as up; any other code, such as a second pointer
         * going down, gives null.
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
