/*
 * Drives the whiteboard screen's top bar and page controls for one course through a single static
 * instance, created by init and cleared by onDestory; the other public static methods do nothing,
 * or return false, while no instance exists. The instance holds the activity, the course and the
 * course-work flag; refresh re-reads that state to set visibility, text and styling of the start,
 * course-work, share-student and page views. Clicks arrive through onClick and lead to starting
 * the course over HTTP, copying the current page to every student, toggling course-work mode,
 * sharing a student page or paging. Those actions update WBCache and call the other UI managers. A
 * handler tick redraws the clock each second.
 */
package renrarix.whiteboard.ui.activity;

import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFileEntity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.http.request.course.StartCourseRequest;
import com.renrarix.android.eduonline.http.request.course.StartCourseRequestEntity;
import com.renrarix.android.eduonline.http.response.course.StartCourseResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import renrarix.whiteboard.manager.WBCache;
import renrarix.whiteboard.manager.WBRoomManager;
import renrarix.whiteboard.manager.XmppManager;
import renrarix.whiteboard.ui.widget.WBPath;

import java.util.ArrayList;
import java.util.List;

import util.base.HandlerCallback;
import util.base.JsonEntity;
import util.base.NormalHandler;
import library.androidbase.util.java.StringUtil;
import com.base.java.TimeUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;

public class UIContentManager implements HandlerCallback
{
	/**
	 * Only instance; init leaves an existing one untouched, so a second init with another activity
	 * has no effect until onDestory clears it.
	 */
	private static UIContentManager uiContentManager;
	
	public static void init(EOActivity activity,CourseEntity courseEntity)
	{
		if(uiContentManager ==  null)
		{
			uiContentManager = new UIContentManager(activity, courseEntity);
		}
	}
	
	private EOActivity activity;
	private CourseEntity courseEntity;
	/**
	 * Whether the screen shows student course-work pages rather than the teacher's course files;
	 * it starts false and changes only through changeCourseWork.
	 */
	private boolean courseWork;
	
	protected NormalHandler<HandlerCallback> handler;
	
	private static final int MSG_REFRESH_TIME = 1;
	
	public static void onDestory()
	{
		if(uiContentManager != null)
		{
			// Drops the pending clock tick so the handler stops posting after the instance is
			// cleared.
			uiContentManager.handler.removeMessages(MSG_REFRESH_TIME);
			uiContentManager = null;
		}
	}

	private UIContentManager(EOActivity activity,CourseEntity courseEntity)
	{
		this.activity = activity;
		this.courseEntity = courseEntity;
		init();
	}

	private void init()
	{
		handler = new NormalHandler<HandlerCallback>(this);
		
		View v = activity.findViewById(R.id.tv_start_course);
		v.setOnClickListener(activity);
		v = activity.findViewById(R.id.tv_course_work);
		v.setOnClickListener(activity);
		v = activity.findViewById(R.id.tv_course_work_t);
		v.setOnClickListener(activity);
		v = activity.findViewById(R.id.tv_share_course_work);
		v.setOnClickListener(activity);
		v = activity.findViewById(R.id.tv_pre_page);
		v.setOnClickListener(activity);
		v = activity.findViewById(R.id.tv_next_page);
		v.setOnClickListener(activity);
		
		// Sets the top-bar views for the starting state, with course-work mode off.
		refresh(activity, courseEntity);
		refreshPage(activity);
		
		refreshTime();
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case MSG_REFRESH_TIME:
				// Clears any queued tick first so only one tick is ever pending, even when
				// refreshTime posts while another is still waiting.
				handler.removeMessages(MSG_REFRESH_TIME);			
				long timestamp = System.currentTimeMillis();
				TextView tv = (TextView)activity.findViewById(R.id.tv_time);
				tv.setText(TimeUtil.getFormatTimeByTimeMillis(timestamp, "HH:mm:ss"));
				handler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
				// Runs once per tick whose whole-second count is a multiple of 60, e.g. timestamp
				// 120400 gives 120 % 60 == 0, so the token check runs about once a minute.
				if((timestamp / 1000) % 60 == 0)
				{
					WBRoomManager.requestCheckToken();
				}
				break;

			default:
				break;
		}
	}
	
	private void refreshTime()
	{
		handler.sendEmptyMessage(MSG_REFRESH_TIME);
	}
	
	public static void enableContent(boolean enable)
	{
		if(uiContentManager != null)
		{
			// The share-course-work view is not included here; only these four buttons follow the
			// enable flag.
			View v = uiContentManager.activity.findViewById(R.id.tv_start_course);
			v.setEnabled(enable);
			uiContentManager.activity.findViewById(R.id.tv_course_work).setEnabled(enable);
			uiContentManager.activity.findViewById(R.id.tv_pre_page).setEnabled(enable);
			uiContentManager.activity.findViewById(R.id.tv_next_page).setEnabled(enable);
		}
	}
	
	public static void refresh(EOActivity activity,CourseEntity courseEntity)
	{
		refreshStartCourse(activity, courseEntity);
		refreshCourseWork(activity);
		refreshShareStudent(activity, courseEntity);
		// Each refresh re-enables the whiteboard, whatever state it was in before.
		UIWhiteboardManager.enableWhiteboard(true);
	}
	
	private static void refreshStartCourse(EOActivity activity,CourseEntity courseEntity)
	{
		TextView tvStartCourse = (TextView)activity.findViewById(R.id.tv_start_course);
		
		if(GlobalManager.isTeacher(activity))
		{
			// A teacher's button is only changed once status is "2"; at any other status it keeps
			// its current text and visibility. onClick sends it to setThisPageToCourseWork at
			// status "2" and to startCourse otherwise.
			if("2".equals(courseEntity.getStatus()))
			{
				if(isCourseWork())
				{//作业
					tvStartCourse.setVisibility(View.INVISIBLE);
				}
				else
				{//非作业
					tvStartCourse.setText(R.string.whiteboard_set_course_work);
					tvStartCourse.setVisibility(View.VISIBLE);
				}
			}
		}
		else
		{
			tvStartCourse.setVisibility(View.INVISIBLE);
		}
	}
	
	private static void refreshPage(EOActivity activity)
	{
		TextView tvPrePage = (TextView)activity.findViewById(R.id.tv_pre_page);
		TextView tvNextPage = (TextView)activity.findViewById(R.id.tv_next_page);
		
		// Page buttons are hidden only for a student outside course-work mode; teachers always see
		// them.
		if(!isCourseWork() && !GlobalManager.isTeacher(activity))
		{
			tvPrePage.setVisibility(View.INVISIBLE);
			tvNextPage.setVisibility(View.INVISIBLE);
		}
		else
		{
			tvPrePage.setVisibility(View.VISIBLE);
			tvNextPage.setVisibility(View.VISIBLE);
		}
	}
	
	public static void refreshShareStudent(EOActivity activity,CourseEntity courseEntity)
	{
		TextView tv = (TextView)activity.findViewById(R.id.tv_share_student_name);
		if(!isCourseWork())
		{
			String checkedId = WBCache.getCheckId(courseEntity.getId());
			
			if(!StringUtil.isEmpty(checkedId))
			{
				// Ids built in setThisPageToCourseWork have the form imageId#timestamp#studentId,
				// so the last part is taken as the student id, e.g. "img#123#s1" gives "s1".
				String[] strs = checkedId.split("#");
				if(strs.length>=3)
				{
					tv.setVisibility(View.VISIBLE);
					
					String studentId = strs[strs.length-1];
					for(int i=0;i<courseEntity.getStudents().size();i++)
					{
						if(studentId.equals(courseEntity.getStudents().get(i).getId()))
						{
							String name = courseEntity.getStudents().get(i).getName();
							String str = activity.getResources().getString(R.string.whiteboard_share_student_name,name);
							SpannableString spannableString = new SpannableString(str);  
							// Colours name.length() characters starting at index 5 of the
							// formatted string, so the highlight only covers the name when the
							// string resource puts it at that index.
							spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.whiteboard_tv9)), 5,5+name.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
							tv.setText(spannableString);
							return;
						}
					}
					
				}
				else
				{
					tv.setVisibility(View.INVISIBLE);
				}
			}
			else
			{
				tv.setVisibility(View.INVISIBLE);
			}
		}
		else
		{
			tv.setVisibility(View.INVISIBLE);
		}
	}
	
	public static void refreshCourseWork(EOActivity activity)
	{
		TextView tvCourseWork = (TextView)activity.findViewById(R.id.tv_course_work);
		View v = activity.findViewById(R.id.ll_course_work_t);	
		
		// Students get a course-work toggle whose label and background show the current mode.
		// Teachers get the ll_course_work_t group instead, shown only in course-work mode.
		if(GlobalManager.isStudent(activity))
		{
			if(isCourseWork())
			{//作业
				tvCourseWork.setText(R.string.whiteboard_course_work_s);
				tvCourseWork.setBackgroundResource(R.drawable.whiteboard_bg_btn2);
			}
			else
			{//非作业
				tvCourseWork.setText(R.string.whiteboard_course_work_t);
				tvCourseWork.setBackgroundResource(R.drawable.whiteboard_bg_btn1);
			}
			
			// The student's page buttons depend on the mode, so they are refreshed along with the
			// toggle.
			refreshPage(activity);
			
			v.setVisibility(View.INVISIBLE);
		}
		else
		{
			tvCourseWork.setVisibility(View.INVISIBLE);
			if(isCourseWork())
			{
				v.setVisibility(View.VISIBLE);
			}
			else
			{
				v.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	private static void startCourse()
	{
		if(uiContentManager != null)
		{
			uiContentManager.activity.showLoadingView();
			
			StartCourseRequestEntity startCourseRequestEntity = new StartCourseRequestEntity(uiContentManager.courseEntity.getId());
			StartCourseRequest startCourseRequest = new StartCourseRequest(uiContentManager.activity, startCourseRequestEntity);
			StartCourseResponse startCourseResponse = new StartCourseResponse(uiContentManager.activity, JsonEntity.class);
			// The activity is passed as the response listener; onHttpSuccess handles the
			// StartCourseResponse and hides the loading view shown above.
			HttpManager.startRequest(uiContentManager.activity, startCourseRequest, startCourseResponse, uiContentManager.activity);
		}
	}
	
	public static void checkStartCourse()
	{
		
		if(uiContentManager != null)
		{
			// Moves status "1" to "2" without any HTTP request, the same state a successful start
			// request leaves.
			if("1".equals(uiContentManager.courseEntity.getStatus()))
			{
				uiContentManager.courseEntity.setStatus("2");
				refresh(uiContentManager.activity, uiContentManager.courseEntity);
			}
		}
		
		
	}
	
	public static boolean isCourseWork()
	{
		return uiContentManager == null ? false : uiContentManager.courseWork;
	}
	
	public static void changeCourseWork(boolean courseWork)
	{
		if(uiContentManager != null)
		{
			// The flag is set before refresh so every refresh step reads the new mode.
			uiContentManager.courseWork = courseWork;
			refresh(uiContentManager.activity, uiContentManager.courseEntity);
			
			if(GlobalManager.isTeacher(uiContentManager.activity))
			{
				UIMemberManager.hideMembers();
				UIToolbarManager.refreshPPTCourseWork(uiContentManager.activity, uiContentManager.courseWork);
				
				// Teachers entering course-work mode swap the drawing tools for the course-work
				// file list; leaving it restores the tools and hides the list.
				if(uiContentManager.courseWork)
				{
					UIToolbarManager.hideTools(uiContentManager.activity);
					UIPPTManager.showCourseWorkPPTFiles();
				}
				else
				{
					UIToolbarManager.showTools(uiContentManager.activity);
					UIPPTManager.hidePPTFiles();
				}
				
			}
			else
			{
				
				if(uiContentManager.courseWork)
				{
					// Students keep the PPT file list open on entering course-work mode; it is
					// only hidden on leaving it.
					UIToolbarManager.showPPTCourseWork(uiContentManager.activity,true);
				}
				else
				{
					UIToolbarManager.showPPTCourseWork(uiContentManager.activity,false);
					UIPPTManager.hidePPTFiles();
				}
			}
			
			UIWhiteboardManager.refresh();
		}
	}
	
	public static void setCourseWorkStudentName(String name)
	{
		TextView tv = (TextView)uiContentManager.activity.findViewById(R.id.tv_student_name);
		String str = uiContentManager.activity.getResources().getString(R.string.whiteboard_course_work_student_name,name);
		SpannableString spannableString = new SpannableString(str);  
		spannableString.setSpan(new ForegroundColorSpan(uiContentManager.activity.getResources().getColor(R.color.whiteboard_tv9)), 5,5+name.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
		tv.setText(spannableString);
	}
	
	private static void shareCourseWork()
	{
		if(uiContentManager != null)
		{
			// Compares the page selected for the currently checked student with the page the
			// teacher has open in the selected courseware.
			String studentCheckedId = WBCache.getStudentCheckedPPTId(uiContentManager.courseEntity.getId(), WBCache.getCheckedStudentId(uiContentManager.courseEntity.getId()));
			String teacherCheckedId = WBCache.getPPTCheckId(uiContentManager.courseEntity.getId(), WBCache.getCheckPPTId(uiContentManager.courseEntity.getId()));
			
			//判断是否在当前页面分享
			
			if(studentCheckedId.equals(teacherCheckedId))
			{
				ToastUtil.showToast(uiContentManager.activity,R.string.whiteboard_share_course_work_success);
			}
			else
			{
				List<CoursewareFileEntity> list = WBCache.getCourseFiles(uiContentManager.courseEntity.getId(), WBCache.getCheckPPTId(uiContentManager.courseEntity.getId()));
				
				//移除列表中已有的该作业页
				
				for(int i=0;i<list.size();i++)
				{
					CoursewareFileEntity item = list.get(i);
					if(item.getId().equals(studentCheckedId))
					{
						list.remove(item);
						// Steps back after a removal so the element that moved into slot i is
						// checked too; every earlier copy of the student page is dropped.
						i--;
					}
				}
				
				//将作业页插入到老师当前页之后
				for(int i=0;i<list.size();i++)
				{
					CoursewareFileEntity item = list.get(i);
					if(item.getId().equals(teacherCheckedId))
					{
						CoursewareFileEntity coursewareFileEntity = new CoursewareFileEntity();
						coursewareFileEntity.setId(studentCheckedId);
						coursewareFileEntity.setWhiteboard(true);
						// The student page goes right after the teacher's current page. If that
						// page is not in the list, nothing is inserted, but the view still
						// switches and the success message still shows.
						list.add(i+1, coursewareFileEntity);
						break;
					}
				}
				
				UIPPTManager.checkTeacherPPT(studentCheckedId);
				ToastUtil.showToast(uiContentManager.activity,R.string.whiteboard_share_course_work_success);
				
			}
			
		}
	}
	
	private static void setThisPageToCourseWork()
	{
		String pptId = WBCache.getCheckPPTId(uiContentManager.courseEntity.getId());
		String imageId = WBCache.getPPTCheckId(uiContentManager.courseEntity.getId(), pptId);
		
		List<WBPath> wbPaths = WBCache.getWBPaths(uiContentManager.courseEntity.getId(), imageId);
		List<StudentEntity> students = uiContentManager.courseEntity.getStudents();
		// One timestamp is shared by every student's id, so all copies made by one click carry the
		// same middle part.
		String timestamp = System.currentTimeMillis()+"";
		for(StudentEntity item : students)
		{
			String id = imageId+"#"+timestamp+"#"+item.getId();
			CoursewareFileEntity coursewareFile = new CoursewareFileEntity();
			coursewareFile.setId(id);
			WBCache.addStudentPPT(uiContentManager.courseEntity.getId(), item.getId(), coursewareFile);
			
			// Each student gets a new list, so later edits to one student's list do not change the
			// teacher's list or another student's; the WBPath objects in them are the same
			// instances.
			List<WBPath> destination = new ArrayList<WBPath>();
			destination.addAll(wbPaths);
			WBCache.setWBPaths(uiContentManager.courseEntity.getId(), id, destination);
		}
		
		// Sends the same imageId and timestamp that built the ids above.
		XmppManager.sendCourseWorkMessage(imageId,timestamp);
		ToastUtil.showToast(uiContentManager.activity,R.string.whiteboard_set_course_work_success);
		
	}
	
	public static void setMessage(String message)
	{
		if(uiContentManager != null)
		{
			TextView tv = (TextView)uiContentManager.activity.findViewById(R.id.tv_message);
			tv.setText(message);
		}
	}
	
	public static void onHttpSuccess(HttpResponse response)
	{
		if(uiContentManager != null)
		{
			if(response instanceof StartCourseResponse)
			{
				uiContentManager.activity.dismissLoadingView();
				// Status "2" is what refreshStartCourse checks to switch the start button into its
				// set-course-work role.
				uiContentManager.courseEntity.setStatus("2");
				refresh(uiContentManager.activity, uiContentManager.courseEntity);
				XmppManager.sendStartCourseMessage();
			}
		}
	}
	
	private static void toPage(boolean pre)
	{
		if(uiContentManager.courseWork)
		{
			String studentId = null;
			if(GlobalManager.isTeacher(uiContentManager.activity))
			{
				// A teacher pages through the student picked in the member list; a student pages
				// through their own pages.
				studentId = WBCache.getCheckedStudentId(uiContentManager.courseEntity.getId());
			}
			else
			{
				studentId = GlobalManager.getMainId(uiContentManager.activity);
			}
			
			String imageId = WBCache.getStudentCheckedPPTId(uiContentManager.courseEntity.getId(),studentId);
			// Replaces the current page id with its neighbour in the direction of pre; an empty
			// result means there is no such page and falls through to the toast.
			imageId = WBCache.getStudentPPT(uiContentManager.courseEntity.getId(), studentId, imageId, pre);
			
			if(!StringUtil.isEmpty(imageId))
			{
				UIPPTManager.checkStudentPPT(imageId);
				return;
			}			
		}
		else
		{
			String checkId = WBCache.getCheckId(uiContentManager.courseEntity.getId());
			String imageName = WBCache.getCourseFile(uiContentManager.courseEntity.getId(), WBCache.getCheckPPTId(uiContentManager.courseEntity.getId()), checkId, pre);
			
			if(!StringUtil.isEmpty(imageName))
			{
				UIPPTManager.checkTeacherPPT(imageName);
				return;
			}
		}
		
		// Reached from either mode whenever no neighbour page was found.
		ToastUtil.showToast(uiContentManager.activity, pre?R.string.whiteboard_pre_page_empty:R.string.whiteboard_next_page_empty);
	}
	
	public static void onClick(View v)
	{
		if(uiContentManager != null)
		{
			switch (v.getId())
			{
				case R.id.tv_start_course:
				{
					// One button does two things: before status "2" it starts the course, after
					// that it copies the current page to every student as course work.
					if("2".equals(uiContentManager.courseEntity.getStatus()))
					{
						setThisPageToCourseWork();
					}
					else
					{
						startCourse();
					}
				} break;
				case R.id.tv_course_work:
				// Both views toggle the same flag.
				case R.id.tv_course_work_t:
				{
					changeCourseWork(!uiContentManager.courseWork);
				} break;

				case R.id.tv_share_course_work:
				{
					shareCourseWork();	
				} break;

				case R.id.tv_pre_page:
				{
					toPage(true);
				} break;
				case R.id.tv_next_page:
				{
					toPage(false);
				} break;

				default:
					break;
			}
		}
	}
}
