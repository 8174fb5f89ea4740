/*
 * Drives the whiteboard's courseware panels through one static instance bound to an activity and a
 * course. For a teacher it fetches the courseware folders into a picker. Choosing a folder either
 * uses that folder's cached files or requests them. The chosen page id is then stored in WBCache,
 * broadcast with XmppManager, and the whiteboard and lists are refreshed. Every role gets a
 * course-work list whose clicks record a per-student page. init must run first, and after
 * onDestory clears the instance, every public static method except init does nothing.
 */
package renrarix.whiteboard.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFileEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFileListEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFolderEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFolderListEntity;
import com.renrarix.android.eduonline.http.request.course.GetAllCoursewareRequest;
import com.renrarix.android.eduonline.http.request.course.GetAllCoursewareRequestEntity;
import com.renrarix.android.eduonline.http.request.course.GetCoursewareFilesRequest;
import com.renrarix.android.eduonline.http.request.course.GetCoursewareFilesRequestEntity;
import com.renrarix.android.eduonline.http.response.course.GetAllCoursewareResponse;
import com.renrarix.android.eduonline.http.response.course.GetCoursewareFilesResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.adapter.course.CoursewareAdapter;
import com.renrarix.android.eduonline.ui.adapter.course.CoursewareFileAdapter;

import renrarix.whiteboard.manager.WBCache;
import renrarix.whiteboard.manager.XmppManager;

import java.util.List;

import library.androidbase.util.java.StringUtil;
import util.http.HttpCallbackStorage;
import util.http.HttpManager;
import util.http.HttpResponse;
import com.common.widget.ptrllv.PullToRefreshListView;

public class UIPPTManager
{
	/**
	 * The single instance. init creates it only while this is null, so a second init with another
	 * activity keeps the first one until onDestory.
	 */
	private static UIPPTManager	uipptManager		= null;

	private EOActivity			activity			= null;

	/**
	 * This and coursewareFileAdapter are built only in the teacher branch of init.
	 * coursewareFileCourseWorkAdapter is built for every role.
	 */
	private CoursewareAdapter	coursewareAdapter	= null;
	private CoursewareFileAdapter coursewareFileAdapter = null;
	private CoursewareFileAdapter coursewareFileCourseWorkAdapter = null;

	private CourseEntity		courseEntity		= null;

	/**
	 * A teacher's click on a courseware file switches the shared page for the whole course.
	 */
	private CoursewareFileAdapter.CoursewareFileClickListener coursewareFileClickListener = new CoursewareFileAdapter.CoursewareFileClickListener() {
		@Override
		public void coursewareFileClick(CoursewareFileEntity item)
		{
			checkTeacherPPT(item.getId());
		}
	};

	/**
	 * A click in the course-work list records a per-student page rather than the shared one.
	 */
	private CoursewareFileAdapter.CoursewareFileClickListener coursewareFileStudentClickListener = new CoursewareFileAdapter.CoursewareFileClickListener() {
		@Override
		public void coursewareFileClick(CoursewareFileEntity item)
		{
			checkStudentPPT(item.getId());
		}
	};

	private CoursewareAdapter.CoursewareClickListener coursewareClickListener = new CoursewareAdapter.CoursewareClickListener() {

		@Override
		public void coursewareClick(CoursewareEntity item)
		{
			// The picker is hidden before anything else, on both the cached path and the request
			// path.
			activity.findViewById(R.id.rl_select_ppts).setVisibility(View.GONE);
			// Cached files are looked up by course id and folder id. A non-empty result lets the
			// page switch happen without a request.
			List<CoursewareFileEntity> list = WBCache.getCourseFiles(courseEntity.getId(), item.getId());
			if (list != null && list.size() > 0)
			{
				String pptCheckId = WBCache.getPPTCheckId(courseEntity.getId(), item.getId());
				// The folder's remembered page wins; otherwise the first file is used and
				// remembered. For example, with files [a, b] and nothing remembered, a is shown
				// and stored; if the teacher later picked b through checkTeacherPPT, reopening
				// this folder shows b.
				String id = list.get(0).getId();
				if (!StringUtil.isEmpty(pptCheckId))
				{
					id = pptCheckId;
				}
				else
				{
					WBCache.setPPTCheckId(courseEntity.getId(), item.getId(), id);
				}
				// Marks this folder as current, which checkTeacherPPT reads to know whose
				// remembered page to update.
				WBCache.setCheckPPTId(courseEntity.getId(), item.getId());
				WBCache.setCheckId(courseEntity.getId(), id);
				XmppManager.sendCheckImageMessage(id, true);
				UIWhiteboardManager.refresh();
				coursewareFileAdapter.notifyDataSetChanged();
			}
			else
			{
				// Nothing is cached, so the file list is requested; onHttpSuccess handles the
				// GetCoursewareFilesResponse by caching it and selecting its first file.
				GetCoursewareFilesRequestEntity getCoursewareFilesRequestEntity = new GetCoursewareFilesRequestEntity(item.getId());
				GetCoursewareFilesRequest getCoursewareFilesRequest = new GetCoursewareFilesRequest(activity, getCoursewareFilesRequestEntity);
				GetCoursewareFilesResponse getCoursewareFilesResponse = new GetCoursewareFilesResponse(activity, CoursewareFileListEntity.class);
				HttpManager.startRequest(activity, getCoursewareFilesRequest, getCoursewareFilesResponse, activity);
			}
		}
	};

	public static void init(EOActivity activity, CourseEntity courseEntity)
	{
		if (uipptManager == null)
		{
			uipptManager = new UIPPTManager(activity, courseEntity);
		}
	}

	/**
	 * Dropping the instance also drops its activity reference.
	 */
	public static void onDestory()
	{
		if (uipptManager != null)
		{
			uipptManager = null;
		}
	}

	private UIPPTManager(EOActivity activity, CourseEntity courseEntity)
	{
		this.activity = activity;
		this.courseEntity = courseEntity;
		init();
	}

	/**
	 * The teacher branch requests the folder list at once and routes the picker buttons to the
	 * activity as click listener.
	 */
	private void init()
	{
		if (GlobalManager.isTeacher(activity))
		{
			requestPPTs(activity, courseEntity);
			View view = activity.findViewById(R.id.iv_select_ppt);
			view.setOnClickListener(activity);
			view = activity.findViewById(R.id.iv_shutup_select_ppt);
			view.setOnClickListener(activity);
			view = activity.findViewById(R.id.rl_select_ppts);
			view.setOnClickListener(activity);
			PullToRefreshListView ptrlv = (PullToRefreshListView) activity.findViewById(R.id.ptrlv_ppts);
			// Both lists are fixed: pull-to-refresh and load-more are turned off.
			ptrlv.setPullToReFreshEnable(false);
			ptrlv.setLoadMoreEnable(false);
			coursewareFileAdapter = new CoursewareFileAdapter(activity, courseEntity, coursewareFileClickListener);
			ptrlv.setAdapter(coursewareFileAdapter);

			ptrlv = (PullToRefreshListView) activity.findViewById(R.id.ptrlv_select_ppts);
			ptrlv.setPullToReFreshEnable(false);
			ptrlv.setLoadMoreEnable(false);
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Header row in the folder picker that opens the course's blank whiteboard. The course
			// id serves as both the course key and the folder key in WBCache.
			View head = inflater.inflate(R.layout.course_layout_courseware, null);
			head.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					String pptCheckId = WBCache.getPPTCheckId(courseEntity.getId(), courseEntity.getId());
					// default blank whiteboard page of the course
					String id = courseEntity.getId() + "1whiteboard";
					if (!StringUtil.isEmpty(pptCheckId))
					{
						id = pptCheckId;
					}
					else
					{
						WBCache.setPPTCheckId(courseEntity.getId(), courseEntity.getId(), id);
					}
					WBCache.setCheckPPTId(courseEntity.getId(), courseEntity.getId());
					WBCache.setCheckId(courseEntity.getId(), id);
					XmppManager.sendCheckImageMessage(id, true);
					UIWhiteboardManager.refresh();
					coursewareFileAdapter.notifyDataSetChanged();
					// Only this header path closes the picker here; a folder click already hid it
					// at the start of coursewareClick.
					shutupPPT();
				}
			});
			ptrlv.addHeaderView(head);
			coursewareAdapter = new CoursewareAdapter(activity, coursewareClickListener);
			ptrlv.setAdapter(coursewareAdapter);
		}
		else
		{
			View view = activity.findViewById(R.id.tv_add_whiteboard_course_work);
			view.setOnClickListener(activity);
		}

		// The course-work list is set up for every role, after the role-specific wiring.
		PullToRefreshListView ptrlvCourseWorks = (PullToRefreshListView) activity.findViewById(R.id.ptrlv_ppts_course_work);
		ptrlvCourseWorks.setPullToReFreshEnable(false);
		ptrlvCourseWorks.setLoadMoreEnable(false);
		coursewareFileCourseWorkAdapter = new CoursewareFileAdapter(activity, courseEntity, coursewareFileStudentClickListener);
		ptrlvCourseWorks.setAdapter(coursewareFileCourseWorkAdapter);
	}

	/**
	 * Refetches only while the folder list is empty, so an empty list triggers another request
	 * each time the picker opens.
	 */
	private static void selectPPT()
	{
		if (uipptManager.coursewareAdapter.getCoursewareFolders().size() <= 0)
		{
			requestPPTs(uipptManager.activity, uipptManager.courseEntity);
		}
		uipptManager.activity.findViewById(R.id.rl_select_ppts).setVisibility(View.VISIBLE);
	}

	private static void shutupPPT()
	{
		uipptManager.activity.findViewById(R.id.rl_select_ppts).setVisibility(View.GONE);
	}

	/**
	 * Redraws the teacher file list, for example after WBCache selections change elsewhere.
	 */
	public static void refreshPPTFiles()
	{
		if (uipptManager != null)
		{
			uipptManager.coursewareFileAdapter.notifyDataSetChanged();
		}
	}

	public static void refreshCourseWorkPPTFiles()
	{
		if (uipptManager != null)
		{
			uipptManager.coursewareFileCourseWorkAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * rl_ppts is a shared container; this shows the courseware section and hides the course-work
	 * section.
	 */
	public static void showPPTFiles()
	{
		if (uipptManager != null)
		{
			uipptManager.activity.findViewById(R.id.rl_ppts).setVisibility(View.VISIBLE);
			uipptManager.activity.findViewById(R.id.ll_ppt).setVisibility(View.VISIBLE);
			uipptManager.activity.findViewById(R.id.ll_ppt_course_work).setVisibility(View.GONE);
		}
	}

	/**
	 * The reverse of showPPTFiles, in the same container.
	 */
	public static void showCourseWorkPPTFiles()
	{
		if (uipptManager != null)
		{
			uipptManager.activity.findViewById(R.id.rl_ppts).setVisibility(View.VISIBLE);
			uipptManager.activity.findViewById(R.id.ll_ppt).setVisibility(View.GONE);
			uipptManager.activity.findViewById(R.id.ll_ppt_course_work).setVisibility(View.VISIBLE);
			// A teacher sees the course-work list without its title or its add-whiteboard button,
			// which only students use.
			if (GlobalManager.isTeacher(uipptManager.activity))
			{
				uipptManager.activity.findViewById(R.id.tv_ppt_title_course_work).setVisibility(View.GONE);
				uipptManager.activity.findViewById(R.id.tv_add_whiteboard_course_work).setVisibility(View.GONE);
				uipptManager.coursewareFileCourseWorkAdapter.notifyDataSetChanged();
			}
		}
	}

	public static void hidePPTFiles()
	{
		if (uipptManager != null)
		{
			uipptManager.activity.findViewById(R.id.rl_ppts).setVisibility(View.GONE);
		}
	}

	public static void enablePPT(boolean enable)
	{
		if (uipptManager != null)
		{
			View view = uipptManager.activity.findViewById(R.id.iv_select_ppt);
			view.setEnabled(enable);
		}
	}

	/**
	 * Returns true only when it actually closed a visible picker. isShown also needs every
	 * ancestor to be visible, so a picker inside a hidden rl_ppts counts as not shown.
	 */
	public static boolean hideSelectPPTS()
	{
		if (uipptManager != null)
		{
			View view = uipptManager.activity.findViewById(R.id.rl_select_ppts);
			if (view.isShown())
			{
				view.setVisibility(View.GONE);
				return true;
			}
		}
		return false;
	}

	/**
	 * Dispatches on the response type: a folder list fills the picker, and a file list becomes the
	 * current folder and page.
	 */
	public static void onHttpSuccess(HttpResponse response)
	{
		if (uipptManager != null)
		{
			if (response instanceof GetAllCoursewareResponse)
			{
				CoursewareFolderListEntity coursewareFolderListEntity = (CoursewareFolderListEntity) response.getJsonEntity();
				List<CoursewareFolderEntity> coursewareFolds = coursewareFolderListEntity.getCoursewareFolders();
				uipptManager.coursewareAdapter.setCoursewareFolders(coursewareFolds);
			}
			else if (response instanceof GetCoursewareFilesResponse)
			{
				CoursewareFileListEntity coursewareFileListEntity = (CoursewareFileListEntity) response.getJsonEntity();
				List<CoursewareFileEntity> coursewareFiles = coursewareFileListEntity.getCoursewareFiles();
				// An empty file list changes nothing and caches nothing, so the next click on that
				// folder sends the request again.
				if (coursewareFiles.size() > 0)
				{
					// The folder id comes from the first file's getCoursewareId, not from the
					// folder that was clicked.
					WBCache.setCheckPPTId(uipptManager.courseEntity.getId(), coursewareFiles.get(0).getCoursewareId());
					WBCache.setCourseFiles(uipptManager.courseEntity.getId(), coursewareFiles.get(0).getCoursewareId(), coursewareFiles);
					// The first file replaces any remembered page for this folder.
					WBCache.setPPTCheckId(uipptManager.courseEntity.getId(), coursewareFiles.get(0).getCoursewareId(), coursewareFiles.get(0).getId());
					// The list is read back from WBCache, so the page shown is the first entry of
					// what the cache holds.
					List<CoursewareFileEntity> list = WBCache.getCourseFiles(uipptManager.courseEntity.getId(), coursewareFiles.get(0).getCoursewareId());
					WBCache.setCheckId(uipptManager.courseEntity.getId(), list.get(0).getId());
					XmppManager.sendCheckImageMessage(list.get(0).getId(), true);
					UIWhiteboardManager.refresh();
					uipptManager.coursewareFileAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	private static void requestPPTs(EOActivity activity, CourseEntity courseEntity)
	{
		GetAllCoursewareRequestEntity getAllCoursewareRequestEntity = new GetAllCoursewareRequestEntity(GlobalManager.getUserId(activity));
		GetAllCoursewareRequest getAllCoursewareRequest = new GetAllCoursewareRequest(activity, getAllCoursewareRequestEntity);
		GetAllCoursewareResponse getAllCoursewareResponse = new GetAllCoursewareResponse(activity, CoursewareFolderListEntity.class);
		// The response goes to the callback registered under "WhiteBoardActivity", while the file
		// request passes the activity directly.
		HttpManager.startRequest(activity, getAllCoursewareRequest, getAllCoursewareResponse, HttpCallbackStorage.getHttpCallback("WhiteBoardActivity"));
	}

	/**
	 * A teacher stores the page under the student currently checked in WBCache, and a student
	 * stores it under their own main id. No XMPP message is sent here; only the local list and
	 * whiteboard redraw.
	 */
	public static void checkStudentPPT(String id)
	{
		if (uipptManager != null)
		{
			if (GlobalManager.isTeacher(uipptManager.activity))
			{
				WBCache.setStudentCheckedPPTId(uipptManager.courseEntity.getId(), WBCache.getCheckedStudentId(uipptManager.courseEntity.getId()), id);
			}
			else
			{
				WBCache.setStudentCheckedPPTId(uipptManager.courseEntity.getId(), GlobalManager.getMainId(uipptManager.activity), id);
			}
			uipptManager.coursewareFileCourseWorkAdapter.notifyDataSetChanged();
			UIWhiteboardManager.refresh();
		}
	}

	/**
	 * The page becomes current and is also remembered for the folder from getCheckPPTId, so
	 * reopening that folder returns to it. The change is then broadcast, and the shared-student
	 * view is refreshed.
	 */
	public static void checkTeacherPPT(String id)
	{
		if (uipptManager != null)
		{
			WBCache.setCheckId(uipptManager.courseEntity.getId(), id);
			WBCache.setPPTCheckId(uipptManager.courseEntity.getId(), WBCache.getCheckPPTId(uipptManager.courseEntity.getId()), id);
			XmppManager.sendCheckImageMessage(id, true);
			uipptManager.coursewareFileAdapter.notifyDataSetChanged();
			UIWhiteboardManager.refresh();
			UIContentManager.refreshShareStudent(uipptManager.activity, uipptManager.courseEntity);
		}
	}

	/**
	 * Handles iv_select_ppt, tv_add_whiteboard_course_work and iv_shutup_select_ppt; any other id
	 * is ignored.
	 */
	public static void onClick(View v)
	{
		if (uipptManager != null)
		{
			switch (v.getId())
			{
			case R.id.iv_select_ppt:
				selectPPT();
				break;

			case R.id.tv_add_whiteboard_course_work:
				// Creates a new student whiteboard and selects it at once as that student's page.
				String id = UIToolbarManager.createStudentWhiteboard(uipptManager.activity, uipptManager.courseEntity);
				checkStudentPPT(id);
				break;
			case R.id.iv_shutup_select_ppt:
				shutupPPT();
				break;
			default:
				break;
			}
		}
	}
}
