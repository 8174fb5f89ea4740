/*
 * Wraps the WBView with id wbv behind one static instance that holds the activity and course.
 * Setup attaches a listener that sends each local stroke or erase over XmppManager. Pen, eraser
 * and refresh calls go straight to the view, and checkImage switches the shown page by id. Every
 * public method does nothing until init has run.
 */
package renrarix.whiteboard.ui.activity;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import renrarix.whiteboard.manager.WBCache;
import renrarix.whiteboard.manager.XmppManager;
import renrarix.whiteboard.ui.widget.WBListener;
import renrarix.whiteboard.ui.widget.WBView;

public class UIWhiteboardManager
{
	private static UIWhiteboardManager uiWhiteboardManager;

	public static void init(EOActivity activity, CourseEntity courseEntity)
	{
		if (uiWhiteboardManager == null)
		{
			uiWhiteboardManager = new UIWhiteboardManager(activity, courseEntity);
		}
	}

	public static void onDestory()
	{
		if (uiWhiteboardManager != null)
		{
			uiWhiteboardManager = null;
		}
	}

	/**
	 * Drawing stays on only if the caller asks for it and each check passes. The user is not a
	 * father, the course status equals "2", XmppManager reports the room joined, and a teacher is
	 * not in course work. Any failed check turns it off.
	 */
	public static void enableWhiteboard(boolean startCourse)
	{
		if (uiWhiteboardManager != null)
		{
			if (GlobalManager.isFather(uiWhiteboardManager.activity))
			{
				startCourse = false;
			}
			if (!"2".equals(uiWhiteboardManager.courseEntity.getStatus()))
			{
				startCourse = false;
			}
			if (!XmppManager.getInstance(uiWhiteboardManager.activity).isJoined())
			{
				startCourse = false;
			}
			if (GlobalManager.isTeacher(uiWhiteboardManager.activity) && UIContentManager.isCourseWork())
			{
				startCourse = false;
			}
			WBView wbView = (WBView) uiWhiteboardManager.activity.findViewById(R.id.wbv);
			wbView.setDrawEnable(startCourse);
		}
	}

	public static void refresh()
	{
		if (uiWhiteboardManager != null)
		{
			WBView wbView = (WBView) uiWhiteboardManager.activity.findViewById(R.id.wbv);
			wbView.refresh();
		}
	}

	public static void setPenColor(int color)
	{
		if (uiWhiteboardManager != null)
		{
			WBView wbView = (WBView) uiWhiteboardManager.activity.findViewById(R.id.wbv);
			wbView.setPenColor(color);
		}
	}

	public static void setEraserEnable(boolean eraserEnable)
	{
		if (uiWhiteboardManager != null)
		{
			WBView wbView = (WBView) uiWhiteboardManager.activity.findViewById(R.id.wbv);
			wbView.setEraserEnable(eraserEnable);
		}
	}

	public static void checkSyocImage(String dialogId, String checkId)
	{
		if (uiWhiteboardManager != null)
		{
			// Only non-teachers follow a page change from a message, and only when it differs from
			// the page already checked, so repeated messages do not redraw.
			if (!GlobalManager.isTeacher(uiWhiteboardManager.activity))
			{
				if (!WBCache.getCheckId(dialogId).equals(checkId))
				{
					checkImage(dialogId, checkId);
				}
			}
		}
	}

	private EOActivity activity;
	private CourseEntity courseEntity;
	private boolean xmppEnable;
	private boolean startCourseEnable;

	private UIWhiteboardManager(EOActivity activity, CourseEntity courseEntity)
	{
		this.activity = activity;
		this.courseEntity = courseEntity;
		init();
	}

	private WBListener wbListener = new WBListener()
	{
		@Override
		public void onTouchEvent(String dialogId, long userId, int action, float x, float y, int color, float width, boolean eraserEnable)
		{
			// Eraser strokes are sent without a colour; pen strokes carry colour and width.
			if(eraserEnable)
			{
				XmppManager.sendEraseMessage(dialogId, userId, action, x, y, width);
			}else
			{
				XmppManager.sendDrawMessage(dialogId, userId, action, x, y, color, width);
			}
		}
	};

	private void init()
	{
		WBView wbView = (WBView) activity.findViewById(R.id.wbv);
		// The listener and course are set before the first refresh.
		wbView.setWbListener(wbListener);
		wbView.setCourseEntity(courseEntity);
		wbView.refresh();
	}

	public static void checkImage(String dialogId, String checkId)
	{
		if (uiWhiteboardManager != null)
		{
			// Records the checked page in WBCache, then redraws the view and refreshes the
			// share-student state in UIContentManager.
			WBCache.setCheckId(dialogId, checkId);
			WBView wbView = (WBView) uiWhiteboardManager.activity.findViewById(R.id.wbv);
			wbView.refresh();
			UIContentManager.refreshShareStudent(uiWhiteboardManager.activity, uiWhiteboardManager.courseEntity);
		}
	}
}
