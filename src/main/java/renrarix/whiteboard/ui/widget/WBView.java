/*
 * A touch-drawing image view that overlays whiteboard strokes on the selected slide image. Local
 * touches and remote events passed to notifyTouchEvent both go through touchEvent, which stores
 * points in WBPath lists kept in WBCache by course id and the checked image id. Local samples are
 * also sent to wbListener with coordinates divided by view size, and remote ones are multiplied
 * back by it. Redraws are grouped by refreshDelay into one delayed message that invalidates the
 * view, and onDraw replays every stored path. courseEntity must be set before any touch or draw,
 * because touchEvent and drawLines read its id.
 */
package renrarix.whiteboard.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;

import renrarix.whiteboard.manager.WBCache;
import renrarix.whiteboard.ui.activity.UIContentManager;
import renrarix.whiteboard.ui.activity.UIMemberManager;
import renrarix.whiteboard.ui.activity.UIPPTManager;

import java.util.List;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import library.androidbase.util.java.StringUtil;
import util.widget.DynamicImageView;

public class WBView extends DynamicImageView implements View.OnTouchListener {
	/**
	 * Message code posted by refreshDelay and consumed in handleMessage.
	 */
	private static final int MSG_REFRESH_VIEW = 2;
	private int penColor = Color.BLACK;
	/**
	 * Design-unit width, scaled in touchEvent by view width / 1500.
	 */
	private float penWidth = 2;
	private boolean eraserEnable = false;// 是否为橡皮擦模式
	private boolean drawEnable = false;

	/**
	 * Timestamp taken at each ACTION_DOWN; it identifies the stroke, as "local"+index in the cache
	 * and as the raw number for wbListener.
	 */
	private long localPathIndex = System.currentTimeMillis();
	/**
	 * True while a refresh message is pending, so repeated calls coalesce into one.
	 */
	private boolean refreshing = false;
	private Context context;

	private WBListener wbListener;
	private CourseEntity courseEntity;

	/**
	 * Set once a second pointer appears; the rest of that gesture is consumed but not drawn until
	 * the next ACTION_DOWN.
	 */
	private boolean moreClick = false;
	private MotionEvent event = null;
	/**
	 * Snapshot of the first bitmapPathCount paths of the current page; cleared by refresh().
	 */
	private Bitmap bitmap;
	private int bitmapPathCount = 0;
	/**
	 * Size captured in onDraw; it stays zero until the first draw and is used to normalize
	 * coordinates and size strokes and the bitmap.
	 */
	private int width = 0;
	private int height = 0;

	public boolean isDrawEnable() {
		return drawEnable;
	}

	public void setDrawEnable(boolean drawEnable) {
		this.drawEnable = drawEnable;
	}

	public WBListener getWbListener() {
		return wbListener;
	}

	public void setWbListener(WBListener wbListener) {
		this.wbListener = wbListener;
	}

	public CourseEntity getCourseEntity() {
		return courseEntity;
	}

	public void setCourseEntity(CourseEntity courseEntity) {
		this.courseEntity = courseEntity;
	}

	public WBView(Context context) {
		this(context, null);
	}

	public WBView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WBView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// Replaces the Color.BLACK default with the themed pen color.
		penColor = context.getResources().getColor(R.color.whiteboard_pen_black);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOnTouchListener(this);

		setThumbnailWidth(MobilePhoneUtil.getScreenWidth(context));
		setThumbnailHeight(MobilePhoneUtil.getScreenHeight(context));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Panels are hidden on every touch, even when drawing is off.
		UIPPTManager.hidePPTFiles();
		UIMemberManager.hideMembers();
		
		// Returning false when drawing is off or no page is selected lets the touch pass on to
		// other handlers.
		if( drawEnable && !StringUtil.isEmpty(getCheckedId()) ) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				moreClick = false;
				this.event = event;
				localPathIndex = System.currentTimeMillis();
			}

			if (moreClick) {
				return true;
			}
			if (event.getPointerCount() > 1) {
				moreClick = true;
				return true;
			}
	
			// The cache id gets a "local" prefix, while the listener receives only the number.
			touchEvent(getCheckedId(), "local" + localPathIndex, event.getAction(),
					event.getX(), event.getY(), penColor, penWidth, eraserEnable);
	
			if (wbListener != null) {
				// Coordinates are sent as fractions of the view, e.g. x 300 on a 600-px view
				// becomes 0.5.
				wbListener.onTouchEvent(getCheckedId(), localPathIndex, event.getAction(),
						event.getX() / width, event.getY() / height, penColor, penWidth, eraserEnable);
			}
			return true;
		} else {
			return false;
		}
	}

	public void notifyTouchEvent(String imageId, String id, int action, float x, float y, int color,
			float penWidth, boolean eraserEnable) {
		// Converts remote fractions back to pixels, e.g. 0.5 on an 800-px view gives 400.
		touchEvent(imageId, id, action, x * width, y * height, color, penWidth, eraserEnable);
	}

	public void touchEvent(String imageId, String id, int action, float x, float y, int color,
			float width, boolean eraserEnable) {
		List<WBPath> wbPaths = WBCache.getWBPaths(courseEntity.getId(), imageId);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// The width parameter shadows the field, hence this.width; e.g. the eraser's 24 on a
			// 1200-px view becomes 24 * 1200 / 1500 = 19.2 px.
			WBPath wbPath = new WBPath(color, this.width * width / 1500, eraserEnable);
			wbPath.setId("" + id);
			wbPaths.add(wbPath);
			// addEvent finds the path just added by its id and records the down point.
			addEvent(imageId, "" + id, action, x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			addEvent(imageId, "" + id, action, x, y);
			break;
		// UP, CANCEL and OUTSIDE are all stored as ACTION_UP so each ends the stroke the same way;
		// other actions add nothing but still trigger a refresh.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			addEvent(imageId, "" + id, MotionEvent.ACTION_UP, x, y);
			break;
		}
		refreshDelay();
	}

	private void addEvent(String imageId, String id, int action, float x, float y) {
		// Events whose id has no path, e.g. no DOWN was seen, are dropped.
		WBPath wbPath = getWBPath(imageId, id);
		if (wbPath != null) {
			wbPath.addPoint(action, x, y);
		}
	}

	/**
	 * Linear search; with duplicate ids the earliest path wins.
	 */
	private WBPath getWBPath(String imageId, String id) {
		List<WBPath> wbPaths = WBCache.getWBPaths(courseEntity.getId(), imageId);
		for (int i = 0; i < wbPaths.size(); i++) {
			if (id.equals(wbPaths.get(i).getId())) {
				return wbPaths.get(i);
			}
		}
		return null;
	}

	public void setPenColor(int color) {
		// Picking a color leaves eraser mode, which also resets the width to 2.
		setEraserEnable(false);
		penColor = color;
	}

	public void setEraserEnable(boolean enable) {
		eraserEnable = enable;
		penWidth = enable ? 24 : 2;
	}

	public void refresh() {
		String checkId = getCheckedId();
		
		// The cached bitmap belongs to the old page, so it is discarded before the page may
		// change.
		bitmapPathCount = 0;
		bitmap = null;
		// No selection, or an id containing "whiteboard", shows a blank page without a background
		// image.
		if( StringUtil.isEmpty(checkId) || checkId.contains("whiteboard") ) {
			setImageBitmapNull();
		} else {
			// Only the text before the first '#' names the image to download.
			String id = checkId.split("#")[0];
			requestImage("http://images.example/" + id,
					ApplicationUtil.getAppFilePath(context) + "/renrarix/eduonline/image/");
		}
		refreshDelay();
	}

	public void refreshDelay() {
		// Many MOVE events within 50 ms produce a single invalidate.
		if (!refreshing) {
			refreshing = true;
			handler.sendEmptyMessageDelayed(MSG_REFRESH_VIEW, 50);
		}
	}

	private Paint getPaint(int color, float strokeWidth) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(strokeWidth);
		// Normal blending; drawLines switches eraser and clear-screen paths to CLEAR.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		return paint;
	}

	private String getCheckedId() {
		// In coursework mode a teacher sees the chosen student's page and a student sees their
		// own; otherwise the shared checked id is used.
		return UIContentManager.isCourseWork() ? (GlobalManager.isTeacher(context) ? WBCache
				.getStudentCheckedPPTId(courseEntity.getId(),
						WBCache.getCheckedStudentId(courseEntity.getId())) : WBCache
				.getStudentCheckedPPTId(courseEntity.getId(), GlobalManager.getMainId(context)))
				: WBCache.getCheckId(courseEntity.getId());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		width = getWidth();
		height = getHeight();
		refresh(canvas);
	}

	private void refresh(Canvas canvas) {
		int size2 = getResources().getDimensionPixelSize(R.dimen.size2);
		Paint paint = new Paint();
		paint.setColor(context.getResources().getColor(R.color.whiteboard_border1));
		paint.setStrokeWidth(size2);
		canvas.drawLine(0, 0, getWidth(), 0, paint);
		canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
		canvas.drawLine(0, 0, 0, getHeight(), paint);
		canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), paint);
		// Strokes go into an offscreen layer, so CLEAR paint removes only strokes and not the
		// image or the border drawn before it.
		canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
		drawLines(canvas);
		canvas.restore();
	}

	private void drawLines(Canvas canvas) {
		List<WBPath> wbPaths = WBCache.getWBPaths(courseEntity.getId(), getCheckedId());
		if( wbPaths != null && wbPaths.size() > 0 ) {
			// 路径过多时先缓存到位图
			if( wbPaths.size() - bitmapPathCount > 50 && width > 0 && height > 0 ) {
				if( bitmap != null && !bitmap.isRecycled() ) {
					bitmap.recycle();
				}
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas1 = new Canvas(bitmap);
				drawLines(canvas1, wbPaths);
				bitmapPathCount = wbPaths.size();
			}
			
			if( bitmap != null && !bitmap.isRecycled() ) {
				canvas.drawBitmap(bitmap, 0, 0, null);
			}
			drawLines(canvas, wbPaths);
		}
	}

	private void drawLines(Canvas canvas, List<WBPath> wbPaths) {
		for (int i = 0; i < wbPaths.size(); i++) {
			WBPath wbPath = wbPaths.get(i);
			Paint paint = getPaint(wbPath.getColor(), wbPath.getStrokeWidth());
			// Alpha 0 with CLEAR wipes layer pixels along the eraser path.
			if (wbPath.isEraser()) {
				paint.setAlpha(0);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			}

			// A clear-screen entry wipes its whole rectangle with a filled CLEAR paint.
			if (wbPath.isClearScreen()) {
				paint.setAlpha(0);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(wbPath.getClearRect(), paint);
			} else if (wbPath.isPoint()) {
				canvas.drawPoint(wbPath.getDownX(), wbPath.getDownY(), paint);
			} else {
				canvas.drawPath(wbPath.getPath(), paint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Fits the largest 16:9 box inside the offered size, e.g. 1920x1200 has ratio 1.6 < 1.78,
		// so the height becomes 1080; 2000x900 has ratio 2.22, so the width becomes 1600.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		float scale = width * 1.0f / height;
		float scaleWb = 16.0f / 9.0f;
		if (scale >= scaleWb) {
			width = (int) (height * 16.0f / 9.0f);
		} else {
			height = (int) (width * 9.0f / 16.0f);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case MSG_REFRESH_VIEW:
			// Drops duplicate queued refreshes, redraws, then clears the flag so the next
			// refreshDelay can post again.
			handler.removeMessages(MSG_REFRESH_VIEW);
			invalidate();
			refreshing = false;
			break;
		}
	}
}
