/*
 * Runs the course member panel through a single static instance holding the activity, the course,
 * the list adapter and the last member list received. init builds the list with headers (one more
 * for teachers) and starts at zero members. refreshMembers stores the new list, rewrites both
 * "count/total" labels and passes the list to the adapter. Tapping a member shows that student's
 * course-work pages by updating WBCache and switching UIContentManager into course-work mode.
 */
package renrarix.whiteboard.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFileEntity;
import com.renrarix.android.eduonline.entity.user.UserEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.adapter.course.MemberAdapter;

import renrarix.whiteboard.manager.WBCache;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.util.java.StringUtil;
import util.widget.ToastUtil;
import com.common.widget.ptrllv.PullToRefreshListView;

public class UIMemberManager
{
	private static UIMemberManager uiMemberManager;
	public static void init(EOActivity activity,CourseEntity courseEntity)
	{
		if(uiMemberManager == null)
		{
			uiMemberManager = new UIMemberManager(activity, courseEntity);
		}
	}
	
	public static void onDestory()
	{
		if(uiMemberManager != null)
		{
			uiMemberManager = null;
		}
	}
	
	private EOActivity activity;
	private CourseEntity courseEntity;
	private MemberAdapter memberAdapter;
	/**
	 * Holds whatever list refreshMembers last received, not a copy; showMembers reads its size.
	 */
	private List<String> members = new ArrayList<String>();
	
	private MemberAdapter.OnMemberClickListener onMemberClickListener = new MemberAdapter.OnMemberClickListener()
	{
		@Override
		public void onMemberClick(UserEntity userEntity)
		{
			List<CoursewareFileEntity> list  = WBCache.getStudentPPT(courseEntity.getId(), userEntity.getId());
			// A null list means no course work exists for this student, so the mode stays as it
			// is.
			if(list == null)
			{
				ToastUtil.showToast(activity, R.string.whiteboard_student_course_work_empty);
			}
			else
			{
				WBCache.setCheckedStudentId(courseEntity.getId(),userEntity.getId());
				String checkedId = WBCache.getStudentCheckedPPTId(courseEntity.getId(), WBCache.getCheckedStudentId(courseEntity.getId()));
				// The first page is chosen only when nothing is selected yet for this student, so
				// coming back to a student keeps their last page. An empty list leaves no page
				// chosen but still switches modes.
				if(StringUtil.isEmpty(checkedId))
				{
					if(list.size() > 0)
					{
						WBCache.setStudentCheckedPPTId(courseEntity.getId(), 
								WBCache.getCheckedStudentId(courseEntity.getId()), list.get(0).getId());
					}
				}
				
				// The mode must switch before the name is set, because changeCourseWork refreshes
				// the surrounding views.
				UIContentManager.changeCourseWork(true);
				UIContentManager.setCourseWorkStudentName(userEntity.getName());
			}
		}
	};
	
	private UIMemberManager(EOActivity activity,CourseEntity courseEntity)
	{
		this.activity = activity;
		this.courseEntity = courseEntity;
		init();
	}
	
	private void init()
	{
		View v = activity.findViewById(R.id.tv_members_count);
		v.setOnClickListener(activity);
		
		PullToRefreshListView ptrlv = (PullToRefreshListView)activity.findViewById(R.id.ptrlv_members);
		ptrlv.setPullToReFreshEnable(false);
		ptrlv.setLoadMoreEnable(false);
		
		LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View head1 = layoutInflater.inflate(R.layout.course_layout_member_head1, null);
		ptrlv.addHeaderView(head1);
		
		if(GlobalManager.isTeacher(activity))
		{
			View head2 = layoutInflater.inflate(R.layout.course_layout_member_head2, null);
			ptrlv.addHeaderView(head2);
		}
		
		memberAdapter = new MemberAdapter(activity,courseEntity,onMemberClickListener);
		ptrlv.setAdapter(memberAdapter);
		
		// Starts from an empty list so the labels read "0/total" until members arrive.
		refreshMembers(new ArrayList<String>());
	}
	
	public static void enableMember(boolean enable)
	{
		
	}
	
	public static void showMembers()
	{
		// The panel stays closed while there are no members.
		if(uiMemberManager.members.size() > 0)
		{
			uiMemberManager.activity.findViewById(R.id.rl_members_list).setVisibility(View.VISIBLE);
		}
	}
	
	public static void hideMembers()
	{
		uiMemberManager.activity.findViewById(R.id.rl_members_list).setVisibility(View.GONE);
	}
	
	public static void refreshMembers(List<String> members)
	{
		if(uiMemberManager != null)
		{
			uiMemberManager.members = members;
			
			TextView tv = (TextView)uiMemberManager.activity.findViewById(R.id.tv_members);
			// The total is the number of students plus one, e.g. 3 members with 5 students reads
			// "3/6"; both labels use the same figure.
			tv.setText(uiMemberManager.activity.getString(R.string.whiteboard_member_normal, uiMemberManager.members.size()+"/"+(uiMemberManager.courseEntity.getStudents().size()+1)));
			
			TextView tv1 = (TextView)uiMemberManager.activity.findViewById(R.id.tv_members_count);
			tv1.setText(uiMemberManager.activity.getString(R.string.whiteboard_member_show, uiMemberManager.members.size()+"/"+(uiMemberManager.courseEntity.getStudents().size()+1)));
			
			uiMemberManager.memberAdapter.setMembers(uiMemberManager.members);
		}
	}
	
	public static void onClick(View v)
	{
		if(uiMemberManager != null)
		{
			switch (v.getId())
			{
				case R.id.tv_members_count:
				{
					hideMembers();
				} break;

				default:
					break;
			}
		}
	}
	
}
