/*
 * Sets up and drives the whiteboard screen's toolbar through one static instance, created by init
 * and cleared by onDestory. Setup makes sure a course whiteboard exists in WBCache, and a personal
 * one for a student. It then wires the toolbar views to the activity, and shows or hides controls
 * by role. Clicks come back through the activity into onClick, which opens dialogs and the PPT and
 * member lists and adds whiteboards. Pen and eraser choices go to UIWhiteboardManager, and the
 * voice checkbox goes to WBAudioManager.
 */
package renrarix.whiteboard.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFileEntity;
import com.renrarix.android.eduonline.manager.DialogUtil;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import renrarix.whiteboard.manager.WBAudioManager;
import renrarix.whiteboard.manager.WBCache;
import renrarix.whiteboard.manager.XmppManager;

import java.util.List;

import library.androidbase.util.java.StringUtil;

public class UIToolbarManager
{
	public static final String WHITEBOARD = "whiteboard";
	
	/**
	 * The one live instance; the static methods that need the activity or course read them from
	 * here.
	 */
	private static UIToolbarManager uiToolbarManager;
	
	public static void init(EOActivity activity, CourseEntity courseEntity)
	{
		// A second init while an instance exists is ignored, so onDestory must run before a new
		// activity can set up its own toolbar.
		if(uiToolbarManager == null)
		{
			uiToolbarManager = new UIToolbarManager(activity, courseEntity);
		}
	}
	
	public static void onDestory()
	{
		// Audio teardown runs even if init never ran; clearing the instance lets the next init
		// build a new one.
		WBAudioManager.onDestory();
		uiToolbarManager = null;
	}
	
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			// Forwards the checkbox's checked state unchanged, which is the same value
			// WhiteBoardActivity saves and later restores.
			WBAudioManager.sendLocalAudioMessage(isChecked);
		}
	};
	
	private RadioGroup.OnCheckedChangeListener onRadioCheckedChangeListener = new RadioGroup.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId)
		{
			switch(checkedId)
			{
			case R.id.rb_pen_black:
				// Each pen button reads its colour from resources and hands it to
				// UIWhiteboardManager, which does nothing unless that manager has an instance.
				UIWhiteboardManager.setPenColor(activity.getResources().getColor(R.color.whiteboard_pen_black));
				break;
			case R.id.rb_pen_blue:
				UIWhiteboardManager.setPenColor(activity.getResources().getColor(R.color.whiteboard_pen_blue));
				break;
			case R.id.rb_pen_red:
				UIWhiteboardManager.setPenColor(activity.getResources().getColor(R.color.whiteboard_pen_red));
				break;
			case R.id.rb_eraser:
				UIWhiteboardManager.setEraserEnable(true);
				break;
			default:
				break;
			}
		}
	};
	
	private EOActivity activity;
	private CourseEntity courseEntity;
	
	private UIToolbarManager(EOActivity activity, CourseEntity courseEntity)
	{
		this.activity = activity;
		this.courseEntity = courseEntity;
		WBAudioManager.init(activity, courseEntity);
		init();
	}
	
	private void init()
	{
		// The course id serves as both keys here. When no list exists yet, it is created and the
		// checked PPT id is set to the course id before createWhiteboard runs, because
		// createWhiteboard reads that id to find the list.
		if(WBCache.getCourseFiles(courseEntity.getId(), courseEntity.getId()) == null)
		{
			WBCache.createCourseFiles(courseEntity.getId(), courseEntity.getId());
			WBCache.setCheckPPTId(courseEntity.getId(), courseEntity.getId());
			createWhiteboard(activity, courseEntity);
		}
		if(GlobalManager.isStudent(activity))
		{
			List<CoursewareFileEntity> list = WBCache.getStudentPPT(courseEntity.getId(), GlobalManager.getMainId(activity));
			// A student with no personal whiteboards, whether the list is null or empty, gets one
			// so they always have a page of their own.
			if(list == null || list.size() <= 0)
			{
				createStudentWhiteboard(activity, courseEntity);
			}
		}
		
		View v = (View) activity.findViewById(R.id.tv_ppts);
		v.setOnClickListener(activity);
		
		v = (View) activity.findViewById(R.id.iv_add_whiteboard);
		v.setOnClickListener(activity);
		
		CheckBox cb = (CheckBox) activity.findViewById(R.id.cb_voice);
		cb.setOnCheckedChangeListener(onCheckedChangeListener);
		
		RadioGroup rg = (RadioGroup) activity.findViewById(R.id.rg);
		// The listener is attached before the first child is checked, so that check reaches
		// onRadioCheckedChangeListener and applies the tool.
		rg.setOnCheckedChangeListener(onRadioCheckedChangeListener);
		RadioButton rb = (RadioButton) rg.getChildAt(0);
		rb.setChecked(true);
		
		v = (View) activity.findViewById(R.id.iv_clear);
		v.setOnClickListener(activity);
		
		v = (View) activity.findViewById(R.id.iv_exit);
		v.setOnClickListener(activity);
		
		v = (View) activity.findViewById(R.id.tv_members);
		v.setOnClickListener(activity);
		
		TextView tv = (TextView) activity.findViewById(R.id.tv_ppts);
		// Roles are checked in order and only the first match applies. Father hides the list
		// button and tools and turns voice on. Teacher only sets the label. Student sets the
		// course-work label, hides the list and add buttons, and turns voice on.
		if(GlobalManager.isFather(activity))
		{
			UIToolbarManager.showPPTCourseWork(activity, false);
			UIToolbarManager.hideTools(activity);
			CheckBox cbVoice = (CheckBox) activity.findViewById(R.id.cb_voice);
			// The voice listener is already attached, so a state change here also sends the audio
			// message.
			cbVoice.setChecked(true);
		}else if(GlobalManager.isTeacher(activity))
		{
			tv.setText(R.string.whiteboard_ppts);
		}else if(GlobalManager.isStudent(activity))
		{
			tv.setText(R.string.whiteboard_ppts_course_work);
			UIToolbarManager.showPPTCourseWork(activity, false);
			activity.findViewById(R.id.iv_add_whiteboard).setVisibility(View.GONE);
			CheckBox cbVoice = (CheckBox) activity.findViewById(R.id.cb_voice);
			cbVoice.setChecked(true);
		}
	}
	
	public static void hideTools(EOActivity activity)
	{
		// INVISIBLE keeps the tools' layout space, so the views around them do not shift.
		activity.findViewById(R.id.ll_tools).setVisibility(View.INVISIBLE);
	}
	
	public static void showTools(EOActivity activity)
	{
		activity.findViewById(R.id.ll_tools).setVisibility(View.VISIBLE);
	}
	
	public static void showPPTCourseWork(EOActivity activity, boolean show)
	{
		View v = (View) activity.findViewById(R.id.tv_ppts);
		v.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}
	
	public static void refreshPPTCourseWork(EOActivity activity, boolean courseWork)
	{
		TextView tv = (TextView) activity.findViewById(R.id.tv_ppts);
		tv.setText(courseWork ? R.string.whiteboard_ppts_course_work : R.string.whiteboard_ppts);
	}
	
	/**
	 * Does nothing without an instance. It toggles the list, add and clear buttons, every radio
	 * child and the members button; the exit button and voice checkbox are left as they are.
	 */
	public static void enableToolbar(boolean enable)
	{
		if(uiToolbarManager != null)
		{
			View v = (View) uiToolbarManager.activity.findViewById(R.id.tv_ppts);
			v.setEnabled(enable);
			
			uiToolbarManager.activity.findViewById(R.id.iv_add_whiteboard).setEnabled(enable);
			
			RadioGroup rg = (RadioGroup) uiToolbarManager.activity.findViewById(R.id.rg);
			for(int i = 0; i < rg.getChildCount(); i++)
			{
				rg.getChildAt(i).setEnabled(enable);
			}
			
			uiToolbarManager.activity.findViewById(R.id.iv_clear).setEnabled(enable);
			uiToolbarManager.activity.findViewById(R.id.tv_members).setEnabled(enable);
		}
	}
	
	public static boolean isVoiceChecked()
	{
		if(uiToolbarManager == null)
		{
			// With no instance, voice counts as unchecked.
			return false;
		}else
		{
			CheckBox cb = (CheckBox) uiToolbarManager.activity.findViewById(R.id.cb_voice);
			return cb.isChecked();
		}
	}
	
	public static void sendLocalAudioMessage(boolean mute)
	{
		WBAudioManager.sendLocalAudioMessage(mute);
	}
	
	/**
	 * Expects init to have run. A teacher whose course status equals "2" gets the finish-course
	 * dialog; everyone else gets the plain exit dialog.
	 */
	public static void exit()
	{
		if(GlobalManager.isTeacher(uiToolbarManager.activity))
		{
			if("2".equals(uiToolbarManager.courseEntity.getStatus()))
			{
				DialogUtil.showFinishCourseDialog(uiToolbarManager.activity, uiToolbarManager.courseEntity.getId());
			}else
			{
				DialogUtil.showWhiteboardExitDialog(uiToolbarManager.activity);
			}
		}else
		{
			DialogUtil.showWhiteboardExitDialog(uiToolbarManager.activity);
		}
	}
	
	public static void onClick(View v)
	{
		if(uiToolbarManager == null)
		{
			return;
		}
		switch(v.getId())
		{
		case R.id.iv_exit:
			exit();
			break;
		case R.id.iv_add_whiteboard:
			createWhiteboard(uiToolbarManager.activity, uiToolbarManager.courseEntity);
			// After a new whiteboard is inserted, the view and the PPT file list are refreshed so
			// both show it.
			UIWhiteboardManager.refresh();
			UIPPTManager.refreshPPTFiles();
			break;
		case R.id.tv_ppts:
			// A teacher sees course-work files only while UIContentManager reports course work,
			// and otherwise sees PPT files. Every other role always sees course-work files.
			if(GlobalManager.isTeacher(uiToolbarManager.activity))
			{
				if(UIContentManager.isCourseWork())
				{
					UIPPTManager.showCourseWorkPPTFiles();
				}else
				{
					UIPPTManager.showPPTFiles();
				}
			}else
			{
				UIPPTManager.showCourseWorkPPTFiles();
			}
			break;
		case R.id.tv_members:
			UIMemberManager.showMembers();
			break;
		case R.id.iv_clear:
			// Clearing is offered only when some page is checked, meaning the checked id is not
			// empty.
			if(!StringUtil.isEmpty(WBCache.getCheckId(uiToolbarManager.courseEntity.getId())))
			{
				DialogUtil.showClearScreenDialog(uiToolbarManager.activity, uiToolbarManager.courseEntity);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Expects a list to exist for the checked PPT id. One pass finds the highest pxh among
	 * whiteboard entries and the position just after the checked entry; if none matches, that
	 * position stays 0, so the new page goes first. Example: PPT id "c1", whiteboards with pxh 1
	 * and 3, checked entry at position 2 give id "c14whiteboard", pxh 4, inserted at index 3.
	 */
	private static void createWhiteboard(EOActivity activity, CourseEntity courseEntity)
	{
		String checkPPTId = WBCache.getCheckPPTId(courseEntity.getId());
		List<CoursewareFileEntity> coursewareFiles = WBCache.getCourseFiles(courseEntity.getId(), checkPPTId);
		int pxh = 0, index = 0;
		String checkId = WBCache.getCheckId(courseEntity.getId());
		for(int i = 0; i < coursewareFiles.size(); i++)
		{
			CoursewareFileEntity coursewareFile = coursewareFiles.get(i);
			if(coursewareFile.isWhiteboard() && coursewareFile.getPxh() > pxh)
			{
				pxh = coursewareFile.getPxh();
			}
			if(coursewareFile.getId().equals(checkId))
			{
				index = i + 1;
			}
		}
		CoursewareFileEntity whiteboard = new CoursewareFileEntity();
		whiteboard.setWhiteboard(true);
		whiteboard.setId(checkPPTId + (pxh + 1) + WHITEBOARD);
		whiteboard.setPxh(pxh + 1);
		whiteboard.setCoursewareId(checkPPTId);
		coursewareFiles.add(index, whiteboard);
		// The new page becomes the checked one, both for the course and for its PPT, and the other
		// clients are told to switch to it.
		WBCache.setCheckId(courseEntity.getId(), whiteboard.getId());
		WBCache.setPPTCheckId(courseEntity.getId(), WBCache.getCheckPPTId(courseEntity.getId()), whiteboard.getId());
		XmppManager.sendCheckImageMessage(whiteboard.getId(), false);
	}
	
	/**
	 * Builds a unique id from "whiteboard#", the current time in milliseconds and the user's main
	 * id, stores the page in the student's list, marks it checked and returns the id.
	 */
	public static String createStudentWhiteboard(EOActivity activity, CourseEntity courseEntity)
	{
		String id = "whiteboard#" + System.currentTimeMillis() + "#" + GlobalManager.getMainId(activity);
		CoursewareFileEntity whiteboard = new CoursewareFileEntity();
		whiteboard.setId(id);
		WBCache.addStudentPPT(courseEntity.getId(), GlobalManager.getMainId(activity), whiteboard);
		WBCache.setStudentCheckedPPTId(courseEntity.getId(), GlobalManager.getMainId(activity), id);
		return id;
	}
}
