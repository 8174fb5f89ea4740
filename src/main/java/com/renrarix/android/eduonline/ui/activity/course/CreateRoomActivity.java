/*
 * Lets the user create a course room or, when the launching intent carries a CourseEntity, edit or
 * delete that room. The student list is filled by a pull-to-refresh request (findPairClientList),
 * and onHttpSuccess dispatches each reply by its response type. In edit mode, students already in
 * the course are checked. The header holds the room name and start time. The time is chosen on
 * three wheels in the rl_time_select overlay: showTime opens them and setTime validates and stores
 * the pick in completeTimestamp. complete() checks that time and the checked students, then sends
 * an update request if courseEntity is set, otherwise a create request; a successful create,
 * update or delete closes the screen.
 */
package com.renrarix.android.eduonline.ui.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.entity.user.LoginListEntity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.http.request.course.CreateCourseRequest;
import com.renrarix.android.eduonline.http.request.course.CreateCourseRequestEntity;
import com.renrarix.android.eduonline.http.request.course.DeleteCourseRequest;
import com.renrarix.android.eduonline.http.request.course.DeleteCourseRequestEntity;
import com.renrarix.android.eduonline.http.request.course.UpdateCourseRequest;
import com.renrarix.android.eduonline.http.request.course.UpdateCourseRequestEntity;
import com.renrarix.android.eduonline.http.request.user.FindPairClientListRequest;
import com.renrarix.android.eduonline.http.request.user.FindPairClientListRequestEntity;
import com.renrarix.android.eduonline.http.response.course.CreateCourseResponse;
import com.renrarix.android.eduonline.http.response.course.DeleteCourseResponse;
import com.renrarix.android.eduonline.http.response.course.UpdateCourseResponse;
import com.renrarix.android.eduonline.http.response.user.FindClientListResponse;
import com.renrarix.android.eduonline.manager.DialogUtil;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.adapter.course.WheelDateAdapter;
import com.renrarix.android.eduonline.ui.adapter.course.WheelTimeAdapter;
import com.renrarix.android.eduonline.ui.adapter.user.StudentAdapter;
import com.renrarix.android.eduonline.ui.widget.WheelView;

import java.util.Calendar;
import java.util.List;

import library.androidbase.util.android.ApplicationUtil;
import util.base.JsonEntity;
import com.base.java.TimeUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;
import com.common.widget.ptrllv.PullToRefreshListView;

/***
 * 创建课程
 * 
 */
public class CreateRoomActivity extends EOActivity
{
	/**
	 * Returned from getHttpCallbackTag as this screen's HTTP callback tag.
	 */
	private final static String TAG = "CreateRoomActivity";

	/**
	 * Intent key for a serializable CourseEntity; its presence switches the screen from create
	 * mode to edit mode.
	 */
	public final static String EXTRA_COURSE = "extra_course";

	// 学生列表项
	private StudentAdapter studentAdapter;

	private WheelDateAdapter wheelDateAdapter;

	private WheelTimeAdapter wheelHourAdapter;

	private WheelTimeAdapter wheelMinuteAdapter;

	private View head;

	private View foot;

	/**
	 * Base instant for the date wheel, initially now plus 300 * 1000 ms (five minutes). setTime
	 * adds whole days to it, and showTime resets it to now plus five minutes.
	 */
	private long timestamp = System.currentTimeMillis() + 300 * 1000;

	// 完成时间
	private long completeTimestamp;

	/**
	 * Null in create mode, otherwise the course being edited.
	 */
	private CourseEntity courseEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// initDatas runs before initViews because initViews branches on courseEntity.
		initBroadcast();

		setContentView(R.layout.course_activity_create_room);

		initDatas();

		initViews();
	}

	private void initDatas()
	{
		// Yields null when the extra is absent, which selects create mode.
		courseEntity = (CourseEntity) getIntent().getSerializableExtra(EXTRA_COURSE);
	}

	private void initViews()
	{
		View v;

		// 返回键
		v = findViewById(R.id.iv_back);
		v.setOnClickListener(this);

		// 时间选择内容区
		v = findViewById(R.id.v_time_select);
		v.setOnClickListener(this);

		// 完成
		v = findViewById(R.id.tv_complete);
		v.setOnClickListener(this);

		TextView tv = (TextView) findViewById(R.id.tv_title);
		// The title and the footer layout depend on the mode; only the edit footer carries the
		// delete button.
		if (courseEntity == null)
		{
			tv.setText(R.string.course_create_room);
			foot = layoutInflater.inflate(R.layout.app_layout_head_empty25dip, null);
		}
		else
		{
			tv.setText(R.string.course_edit_room);
			foot = layoutInflater.inflate(R.layout.course_layout_room_footer, null);
		}

		PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
		// Pull-down triggers refreshListener, which reloads the student list; load-more stays off,
		// matching the empty onLoadMore.
		ptrlv.setPullToReFreshEnable(true);
		ptrlv.setRefreshListener(refreshListener);
		ptrlv.setLoadMoreEnable(false);

		head = layoutInflater.inflate(R.layout.course_layout_create_room_header, null);
		// 时间显示
		head.findViewById(R.id.rl_time).setOnClickListener(this);

		tv = (TextView) head.findViewById(R.id.tv_students_max);
		tv.setText(getString(R.string.course_students_max_count, "20"));

		ptrlv.addHeaderView(head);
		ptrlv.addFooterView(foot);

		// The first listener recounts checked students for the complete button label; the second
		// hides the keyboard opened from the name field.
		studentAdapter = new StudentAdapter(this, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				refreshComplete();
			}
		}, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 隐藏输入法
				ApplicationUtil.hideSoftInput(CreateRoomActivity.this, head.findViewById(R.id.et_name));
			}
		});
		studentAdapter.setLimite(true);
		studentAdapter.setEdit(true);
		ptrlv.setAdapter(studentAdapter);

		// Edit mode pre-fills the name and the time and seeds completeTimestamp, so complete() can
		// run without reopening the wheels. The delete click handler is attached only here, so the
		// courseEntity.getId() call in the delete dialog is reached only in edit mode.
		if (courseEntity != null)
		{
			completeTimestamp = courseEntity.getReserveStartTime();

			TextView tv1 = (TextView) head.findViewById(R.id.et_name);
			tv1.setText(courseEntity.getTitle());

			TextView tv2 = (TextView) head.findViewById(R.id.tv_time);
			tv2.setText(TimeUtil.getFormatTimeByTimeMillis(courseEntity.getReserveStartTime(),
					getString(R.string.course_time_format1)));

			foot.setVisibility(View.VISIBLE);
			foot.findViewById(R.id.tv_delete).setOnClickListener(this);
		}
		else
		{
			foot.setVisibility(View.GONE);
		}
		/*** 初始化时间选择轮 ***/
		WheelView wvDate = (WheelView) findViewById(R.id.wv_date);
		// The date wheel gets timestamp plus another 300 * 1000 ms. The hour wheel spans 0..23 and
		// the minute wheel 0..59, so an item index equals the hour or minute value, and setTime
		// reads it directly.
		wheelDateAdapter = new WheelDateAdapter(this, 0, 14, timestamp + 300 * 1000);
		wvDate.setAdapter(wheelDateAdapter);

		WheelView wvHour = (WheelView) findViewById(R.id.wv_hour);
		wheelHourAdapter = new WheelTimeAdapter(this, 0, 23, "00");
		wvHour.setAdapter(wheelHourAdapter);

		WheelView wvMinute = (WheelView) findViewById(R.id.wv_minute);
		wheelMinuteAdapter = new WheelTimeAdapter(this, 0, 59, "00");
		wvMinute.setAdapter(wheelMinuteAdapter);
	}

	/***
	 * 刷新完成
	 * 
	 */
	private void refreshComplete()
	{
		// With no checked students the label shows course_complete1; otherwise course_complete2 is
		// formatted with the count, so 3 checked students pass "3".
		TextView tv = (TextView) findViewById(R.id.tv_complete);
		int size = studentAdapter.getCheckedStudentIds().size();
		if (size <= 0)
		{
			tv.setText(R.string.course_complete1);
		}
		else
		{
			tv.setText(getString(R.string.course_complete2, "" + size));
		}
	}

	/***
	 * 显示时间选择
	 * 
	 */
	private void showTime()
	{
		// 隐藏输入法
		ApplicationUtil.hideSoftInput(this, head.findViewById(R.id.et_name));

		findViewById(R.id.rl_time_select).setVisibility(View.VISIBLE);

		// The wheels are reset only when the stored time (0 before any pick) falls before now plus
		// five minutes and does not format to the same text as that instant under
		// course_time_format1. For example, at 14:02 the wheels move to date item 0, hour 14,
		// minute 7. Otherwise they keep their current positions.
		if (completeTimestamp < (System.currentTimeMillis() + 5 * 60 * 1000))
		{
			if (!TimeUtil.getFormatTimeByTimeMillis(completeTimestamp, getString(R.string.course_time_format1)).equals(
					TimeUtil.getFormatTimeByTimeMillis(System.currentTimeMillis() + 5 * 60 * 1000,
							getString(R.string.course_time_format1))))
			{
				timestamp = System.currentTimeMillis() + 5 * 60 * 1000;
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestamp);
				wheelDateAdapter.setTimestamp(timestamp);

				WheelView wvDate = (WheelView) findViewById(R.id.wv_date);
				wvDate.setCurrentItem(0);

				WheelView wvHour = (WheelView) findViewById(R.id.wv_hour);
				wvHour.setCurrentItem(cal.get(Calendar.HOUR_OF_DAY));

				WheelView wvMinute = (WheelView) findViewById(R.id.wv_minute);
				wvMinute.setCurrentItem(cal.get(Calendar.MINUTE));
			}
		}
	}

	/***
	 * 设置时间
	 * 
	 */
	private void setTime()
	{
		WheelView wvDate = (WheelView) findViewById(R.id.wv_date);
		WheelView wvHour = (WheelView) findViewById(R.id.wv_hour);
		WheelView wvMinute = (WheelView) findViewById(R.id.wv_minute);

		// The wheel index counts days added to the base instant, computed in int arithmetic; index
		// 14 gives 1,209,600,000 ms, still within int range.
		long time = timestamp + (wvDate.getCurrentItemIndex() * 24 * 60 * 60 * 1000);

		int year = TimeUtil.getYear(time);
		int month = TimeUtil.getMonth(time);
		int day = TimeUtil.getDay(time);

		Calendar cal = Calendar.getInstance();
		// Starting from epoch 0 zeroes seconds and milliseconds, which set(...) leaves untouched,
		// so the result falls on a whole minute.
		cal.setTimeInMillis(0);
		cal.set(year, month, day, wvHour.getCurrentItemIndex(), wvMinute.getCurrentItemIndex());

		// This local shadows the field timestamp, which stays unchanged.
		long timestamp = cal.getTimeInMillis();

		// A time earlier than now plus five minutes is accepted only if it formats to the same
		// text as that instant; otherwise the error toast shows and the overlay stays open.
		if (timestamp < (System.currentTimeMillis() + 5 * 60 * 1000))
		{
			if (TimeUtil.getFormatTimeByTimeMillis(timestamp, getString(R.string.course_time_format1)).equals(
					TimeUtil.getFormatTimeByTimeMillis(System.currentTimeMillis() + 5 * 60 * 1000,
							getString(R.string.course_time_format1))))
			{
				// 时间没有问题，正常使用
			}
			else
			{
				ToastUtil.showToast(this, R.string.course_time_error);
				return;
			}
		}

		findViewById(R.id.rl_time_select).setVisibility(View.GONE);

		completeTimestamp = timestamp;

		refreshTimestamp();
	}

	/***
	 * 刷新时间
	 * 
	 */
	private void refreshTimestamp()
	{
		TextView tv = (TextView) findViewById(R.id.tv_time);
		// 0 shows the selection prompt instead of formatting the epoch.
		if (completeTimestamp == 0)
		{
			tv.setText(R.string.course_time_select_prompt);
		}
		else
		{
			tv.setText(TimeUtil.getFormatTimeByTimeMillis(completeTimestamp, getString(R.string.course_time_format1)));
		}
	}

	/***
	 * 完成
	 * 
	 */
	private void complete()
	{
		// The start time is checked again here with a one-minute margin, looser than the five
		// minutes used by setTime. A time that passed the picker can still be rejected if it is
		// now earlier than now plus one minute and does not format the same. For example, 14:07
		// picked at 14:02 still passes at 14:05, because 14:07 is later than 14:06.
		if (completeTimestamp == 0)
		{
			ToastUtil.showToast(this, R.string.course_time_select_prompt);
		}
		else if (completeTimestamp < (System.currentTimeMillis() + 1 * 60 * 1000))
		{
			if (!TimeUtil.getFormatTimeByTimeMillis(completeTimestamp, getString(R.string.course_time_format1)).equals(
					TimeUtil.getFormatTimeByTimeMillis(System.currentTimeMillis() + 1 * 60 * 1000,
							getString(R.string.course_time_format1))))
			{
				ToastUtil.showToast(this, R.string.course_time_error2);
			}
			else if (studentAdapter.getCheckedStudentIds().size() <= 0)
			{
				ToastUtil.showToast(this, R.string.course_students_select_prompt);
			}
			else
			{
				EditText et = (EditText) head.findViewById(R.id.et_name);
				// The title is only trimmed; an empty name is not rejected here.
				String title = et.getText().toString().trim();

				// The loading view shown here is dismissed in onHttpSuccess when the create or
				// update reply arrives.
				showLoadingView();

				if (courseEntity != null)
				{
					// An update sends the course id plus the same fields as a create; the time
					// goes out as "yyyy-MM-dd HH:mm".
					UpdateCourseRequestEntity updateCourseRequestEntity = new UpdateCourseRequestEntity(
							courseEntity.getId(), GlobalManager.getMainId(this), title, TimeUtil.getFormatTimeByTimeMillis(
									completeTimestamp, "yyyy-MM-dd HH:mm"), studentAdapter.getCheckedStudentIds());
					UpdateCourseRequest updateCourseRequest = new UpdateCourseRequest(this, updateCourseRequestEntity);
					UpdateCourseResponse updateCourseResponse = new UpdateCourseResponse(this, JsonEntity.class);
					HttpManager.startRequest(this, updateCourseRequest, updateCourseResponse, this);
				}
				else
				{
					CreateCourseRequestEntity createCourseRequestEntity = new CreateCourseRequestEntity(
							GlobalManager.getMainId(this), title, TimeUtil.getFormatTimeByTimeMillis(completeTimestamp,
									"yyyy-MM-dd HH:mm"), studentAdapter.getCheckedStudentIds());
					CreateCourseRequest createCourseRequest = new CreateCourseRequest(this, createCourseRequestEntity);
					CreateCourseResponse createCourseResponse = new CreateCourseResponse(this, JsonEntity.class);
					HttpManager.startRequest(this, createCourseRequest, createCourseResponse, this);
				}
			}
		}
		else
		{
			// The start time is far enough ahead, so only a non-empty student selection is
			// required before sending.
			if (studentAdapter.getCheckedStudentIds().size() <= 0)
			{
				ToastUtil.showToast(this, R.string.course_students_select_prompt);
			}
			else
			{
				EditText et = (EditText) head.findViewById(R.id.et_name);
				String title = et.getText().toString().trim();

				showLoadingView();

				if (courseEntity != null)
				{
					UpdateCourseRequestEntity updateCourseRequestEntity = new UpdateCourseRequestEntity(
							courseEntity.getId(), GlobalManager.getMainId(this), title, TimeUtil.getFormatTimeByTimeMillis(
									completeTimestamp, "yyyy-MM-dd HH:mm"), studentAdapter.getCheckedStudentIds());
					UpdateCourseRequest updateCourseRequest = new UpdateCourseRequest(this, updateCourseRequestEntity);
					UpdateCourseResponse updateCourseResponse = new UpdateCourseResponse(this, JsonEntity.class);
					HttpManager.startRequest(this, updateCourseRequest, updateCourseResponse, this);
				}
				else
				{
					CreateCourseRequestEntity createCourseRequestEntity = new CreateCourseRequestEntity(
							GlobalManager.getMainId(this), title, TimeUtil.getFormatTimeByTimeMillis(completeTimestamp,
									"yyyy-MM-dd HH:mm"), studentAdapter.getCheckedStudentIds());
					CreateCourseRequest createCourseRequest = new CreateCourseRequest(this, createCourseRequestEntity);
					CreateCourseResponse createCourseResponse = new CreateCourseResponse(this, JsonEntity.class);
					HttpManager.startRequest(this, createCourseRequest, createCourseResponse, this);
				}
			}
		}
	}

	/***
	 * 刷新列表
	 * 
	 */
	private void findPairClientList()
	{
		// Sends the main id and user type of the current user; the reply is parsed as
		// LoginListEntity and handled in onHttpSuccess.
		FindPairClientListRequestEntity findPairClientListRequestEntity = new FindPairClientListRequestEntity(
				GlobalManager.getMainId(this), GlobalManager.getUserType(this));
		FindPairClientListRequest findPairClientListRequest = new FindPairClientListRequest(this,
				findPairClientListRequestEntity);
		FindClientListResponse findPairClientListResponse = new FindClientListResponse(this, LoginListEntity.class);
		HttpManager.startRequest(this, findPairClientListRequest, findPairClientListResponse, this);
	}

	// 下拉刷新
	private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener()
	{
		@Override
		public void onRefresh(PullToRefreshListView ptrlv)
		{
			findPairClientList();
		}

		@Override
		public void onLoadMore(PullToRefreshListView ptrlv)
		{

		}
	};

	@Override
	protected void onHttpSuccess(HttpResponse httpResponse)
	{
		super.onHttpSuccess(httpResponse);

		if (httpResponse instanceof FindClientListResponse)//查询
		{
			PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			// Stops the pull-down spinner before the list is rebuilt.
			ptrlv.stopRefresh();

			LoginListEntity loginListEntity = (LoginListEntity) httpResponse.getJsonEntity();

			// In edit mode each fetched student whose id matches a student of the course is marked
			// checked before the list is handed to the adapter. This runs on every refresh, so
			// course members are re-checked each time.
			if (courseEntity != null)
			{
				// 勾选课程中已有的学生
				List<LoginEntity> logins = loginListEntity.getLogins();
				for (int i = 0; i < logins.size(); i++)
				{
					LoginEntity loginEntity = logins.get(i);
					StudentEntity studentEntity = (StudentEntity) loginEntity.getAccountEntity().getUserEntity();
					// The label sits on the inner loop, so break outer ends only that loop at the
					// first id match.
					outer: for (int j = 0; j < courseEntity.getStudents().size(); j++)
					{
						StudentEntity item = (StudentEntity) courseEntity.getStudents().get(j);
						if (studentEntity.getId().equals(item.getId()))
						{
							studentEntity.setCheck(true);
							break outer;
						}
					}
				}
				studentAdapter.setLogins(logins);
			}
			else
			{
				studentAdapter.setLogins(loginListEntity.getLogins());
			}

			// The complete button becomes visible once a list has loaded, and its label is
			// recounted after setLogins so the count matches the new list.
			findViewById(R.id.tv_complete).setVisibility(View.VISIBLE);
			refreshComplete();
		}
		else if (httpResponse instanceof CreateCourseResponse)//创建
		{
			// A create, update or delete all end the same way: hide the loading view, show the
			// matching success toast and close the screen.
			dismissLoadingView();

			ToastUtil.showToast(this, R.string.course_create_room_success);
			finish();
		}
		else if (httpResponse instanceof UpdateCourseResponse)//编辑
		{
			dismissLoadingView();

			ToastUtil.showToast(this, R.string.course_update_room_success);
			finish();
		}
		else if (httpResponse instanceof DeleteCourseResponse)//删除
		{
			dismissLoadingView();

			ToastUtil.showToast(this, R.string.course_delete_room_success);
			finish();
		}
	}

	@Override
	protected void onHttpCallbackPrompt(HttpResponse httpResponse, String failedMessage)
	{
		super.onHttpCallbackPrompt(httpResponse, failedMessage);

		// The list request also stops its spinner on a prompt reply or an error, so the pull-down
		// does not stay stuck refreshing.
		if (httpResponse instanceof FindClientListResponse)
		{
			PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			ptrlv.stopRefresh();
		}
	}

	@Override
	protected void onHttpError(HttpResponse httpResponse, String errorMessage)
	{
		super.onHttpError(httpResponse, errorMessage);

		if (httpResponse instanceof FindClientListResponse)
		{
			PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			ptrlv.stopRefresh();
		}
	}

	@Override
	public void onBackPressed()
	{
		// An open time overlay is closed first; only a second back press leaves the screen.
		if (findViewById(R.id.rl_time_select).isShown())
		{
			findViewById(R.id.rl_time_select).setVisibility(View.GONE);
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v)
	{
		// Clicks are ignored while the base class has clickable false; otherwise the base onClick
		// runs before this switch.
		if (clickable)
		{
			super.onClick(v);

			switch (v.getId())
			{
				case R.id.iv_back:
					finish();
					break;
				case R.id.tv_complete:
					complete();
					break;
				// The overlay area confirms the wheel selection, while rl_time in the header opens
				// it.
				case R.id.v_time_select:
					// 设置时间
					setTime();
					break;
				case R.id.rl_time:
					showTime();
					break;
				case R.id.tv_delete:
					// The delete request is sent only after the dialog's confirm listener fires;
					// its reply is handled in onHttpSuccess.
					DialogUtil.showDeleteRoomDialog(this, new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							showLoadingView();
							DeleteCourseRequestEntity deleteCourseRequestEntity = new DeleteCourseRequestEntity(
									courseEntity.getId());
							DeleteCourseRequest deleteCourseRequest = new DeleteCourseRequest(
									CreateRoomActivity.this, deleteCourseRequestEntity);
							DeleteCourseResponse deleteCourseResponse = new DeleteCourseResponse(
									CreateRoomActivity.this, JsonEntity.class);
							HttpManager.startRequest(CreateRoomActivity.this, deleteCourseRequest, deleteCourseResponse,
									CreateRoomActivity.this);
						}
					});
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected String getHttpCallbackTag()
	{
		return TAG;
	}
}
