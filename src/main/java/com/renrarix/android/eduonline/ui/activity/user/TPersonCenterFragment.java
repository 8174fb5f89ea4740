package com.renrarix.android.eduonline.ui.activity.user;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ui.activity.course.CoursewareActivity;
import com.renrarix.android.eduonline.ui.activity.course.TCourseHistoryActivity;

/**
 * 教师个人中心: like the student's, with the teacher's screens (students, coursewares, past
 * courses). Registered as "TPersonCenterFragment", so the message screen also tells it its
 * result.
 */
public class TPersonCenterFragment extends SPersonCenterFragment
{
	public static final String TAG = "TPersonCenterFragment";

	{
		screens.clear();
		screens.put(R.id.rl_my_students, MyStudentsActivity.class);
		screens.put(R.id.rl_courseware, CoursewareActivity.class);
		screens.put(R.id.rl_history, TCourseHistoryActivity.class);
		screens.put(R.id.rl_message, MessageActivity.class);
		screens.put(R.id.rl_device_test, DeviceTestActivity.class);
		screens.put(R.id.rl_share, ShareActivity.class);
		screens.put(R.id.rl_setting, SettingActivity.class);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.user_fragment_tperson_center;
	}

	@Override
	protected String getHttpCallbackTag()
	{
		return TAG;
	}
}
