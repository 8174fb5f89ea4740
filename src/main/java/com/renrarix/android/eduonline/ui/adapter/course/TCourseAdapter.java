/*
 * Lists courses as cards with title, start time, student count and a row of student avatars, plus
 * edit and enter buttons. The list is only ever replaced through setCourses. On each bind the
 * avatar row is rebuilt to fit the screen width, and all three click listeners are rebound to that
 * row's course. Edit opens CreateRoomActivity only for status "1" and shows a toast otherwise;
 * enter opens WhiteBoardActivity with the course.
 */
package com.renrarix.android.eduonline.ui.adapter.course;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.manager.DialogUtil;
import com.renrarix.android.eduonline.ui.activity.course.CreateRoomActivity;

import renrarix.whiteboard.ui.activity.WhiteBoardActivity;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import com.base.java.TimeUtil;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;
import util.widget.ToastUtil;

public class TCourseAdapter extends BaseAdapter
{

	private Context context;

	private LayoutInflater layoutInflater;

	/**
	 * setCourses stores the caller's list itself rather than a copy.
	 */
	private List<CourseEntity> courses = new ArrayList<>();

	public TCourseAdapter(Context context)
	{
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	public void setCourses(List<CourseEntity> courses)
	{
		this.courses = courses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return courses.size();
	}

	@Override
	public Object getItem(int i)
	{
		return null;
	}

	@Override
	public long getItemId(int i)
	{
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup)
	{
		if (null == view)
		{
			ViewHolder viewHolder = new ViewHolder();
			// The layout is inflated only for a new row, and its views are cached in the tag.
			view = layoutInflater.inflate(R.layout.course_layout_t, null);

			viewHolder.tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title);
			viewHolder.tvTime = (AppCompatTextView) view.findViewById(R.id.tv_time);
			viewHolder.tvStudentsCount = (AppCompatTextView) view.findViewById(R.id.tv_students_count);
			viewHolder.llAvatars = (LinearLayout) view.findViewById(R.id.ll_avatars);
			viewHolder.llMoreStudents = (LinearLayout) view.findViewById(R.id.ll_more_students);
			viewHolder.tvEdit = (AppCompatTextView) view.findViewById(R.id.tv_edit);
			viewHolder.tvComeIn = (AppCompatTextView) view.findViewById(R.id.tv_come_in);

			view.setTag(viewHolder);
		}

		ViewHolder viewHolder = (ViewHolder) view.getTag();

		final CourseEntity courseEntity = courses.get(i);

		viewHolder.tvTitle.setText(courseEntity.getTitle());
		viewHolder.tvTime.setText(TimeUtil.getFormatTimeByTimeMillis(courseEntity.getReserveStartTime(), context.getString(R.string.course_time_format1)));
		// The student count goes into the prompt string as a text argument.
		viewHolder.tvStudentsCount.setText(context.getString(R.string.course_students_prompt, "" + courseEntity.getStudents().size()));

		List<StudentEntity> students = courseEntity.getStudents();

		// For example, a 720 px screen with size215 = 430, size8 = 16 and size32 = 64 gives (720 -
		// 430) / 80 = 3 avatars. A screen narrower than itemWidth gives a count of zero or less,
		// so no avatars are shown.
		int mh_padding_normal = context.getResources().getDimensionPixelSize(R.dimen.size8);
		int size32 = context.getResources().getDimensionPixelSize(R.dimen.size32);
		int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.size215);

		// number of avatars that fit into the remaining row width
		int size = (MobilePhoneUtil.getScreenWidth(context) - itemWidth) / (mh_padding_normal + size32);

		// Needed because rows are recycled; without it, avatars from earlier binds would pile up.
		viewHolder.llAvatars.removeAllViews();
		for (int j = 0; j < students.size() && j < size; j++)
		{
			DynamicImageView dynamicImageView = new DynamicImageView(context);
			// The square size and the right margin add up to the same step used as the divisor
			// above.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size32, size32);
			layoutParams.rightMargin = mh_padding_normal;
			dynamicImageView.setBackgroundResource(R.mipmap.user_bg_avatar_small);
			dynamicImageView.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
			dynamicImageView.setImageType(BitmapDecodeEntity.ImageType.CIRCLE);
			dynamicImageView.requestImage("http://media.example/" + students.get(j).getAvatar(), ApplicationUtil.getAppFilePath(context) + "/renrarix/eduonline/image/");

			viewHolder.llAvatars.addView(dynamicImageView, layoutParams);
		}

		viewHolder.llMoreStudents.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The dialog lists every student, including those whose avatars did not fit.
				DialogUtil.showStudentsDialog(context, courseEntity.getStudents());
			}
		});

		viewHolder.tvEdit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// only courses with status "1" can be edited
				if ("1".equals(courseEntity.getStatus()))
				{
					Intent intent = new Intent(context, CreateRoomActivity.class);
					// Both activities receive the course under the same "extra_course" key.
					intent.putExtra("extra_course", courseEntity);
					context.startActivity(intent);
				}
				else
				{
					// Any status other than "1", including null, only shows the edit error toast.
					ToastUtil.showToast(context, R.string.course_edit_error);
				}
			}
		});

		viewHolder.tvComeIn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent(context, WhiteBoardActivity.class);
				intent.putExtra("extra_course", courseEntity);
				context.startActivity(intent);
			}
		});

		return view;
	}

	public static final class ViewHolder
	{
		public AppCompatTextView tvTitle;
		public AppCompatTextView tvTime;
		public AppCompatTextView tvStudentsCount;
		public LinearLayout llAvatars;
		public LinearLayout llMoreStudents;
		public AppCompatTextView tvEdit;
		public AppCompatTextView tvComeIn;
	}

}
