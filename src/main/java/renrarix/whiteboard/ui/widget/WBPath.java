package renrarix.whiteboard.ui.widget;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * One stroke on a whiteboard page: pen colour and width, whether it erases, and the path its
 * points make (DOWN starts it, MOVE extends it, UP ends it). A stroke whose pen never moved is
 * drawn as a point at its DOWN position.
 */
public class WBPath
{
	private String id;
	private int color;
	private float strokeWidth;
	private boolean eraser;
	private Path path = new Path();
	private float downX;
	private float downY;
	private float lastX;
	private float lastY;
	private boolean moved;
	/** The area a clear-screen stroke empties; null for drawn strokes. */
	private RectF clearRect;

	public WBPath(int color, float strokeWidth, boolean eraser)
	{
		this.color = color;
		this.strokeWidth = strokeWidth;
		this.eraser = eraser;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public int getColor()
	{
		return color;
	}

	public float getStrokeWidth()
	{
		return strokeWidth;
	}

	public boolean isEraser()
	{
		return eraser;
	}

	public boolean isClearScreen()
	{
		return clearRect != null;
	}

	public RectF getClearRect()
	{
		return clearRect;
	}

	public boolean isPoint()
	{
		return !moved;
	}

	public float getDownX()
	{
		return downX;
	}

	public float getDownY()
	{
		return downY;
	}

	public Path getPath()
	{
		return path;
	}

	public void addPoint(int action, float x, float y)
	{
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				downX = x;
				downY = y;
				path.moveTo(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				// smooth curve through the midpoints of successive points
				path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
				moved = moved || x != downX || y != downY;
				break;
			case MotionEvent.ACTION_UP:
				path.lineTo(x, y);
				moved = moved || x != downX || y != downY;
				break;
		}
		lastX = x;
		lastY = y;
	}
}
