/*
 * Lists courses as cards showing title, start time, teacher name, student count and a row of
 * student avatars, with a button that opens the whiteboard. setCourses replaces the list,
 * addCourses appends to it, and getCourses returns the list the adapter is drawing from. On each
 * bind the avatar row is rebuilt to fit the screen width, and the click listeners are rebound to
 * that row's course.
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

import renrarix.whiteboard.ui.activity.WhiteBoardActivity;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import com.base.java.TimeUtil;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;

public class SCourseAdapter extends BaseAdapter
{

	private Context context;

	private LayoutInflater layoutInflater;

	/**
	 * addCourses appends to whichever list setCourses last stored, and that can be a list the
	 * caller still holds.
	 */
	private List<CourseEntity> courses = new ArrayList<>();

	public SCourseAdapter(Context context)
	{
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	public void setCourses(List<CourseEntity> courses)
	{
		this.courses = courses;
		notifyDataSetChanged();
	}

	public void addCourses(List<CourseEntity> courses)
	{
		this.courses.addAll(courses);
		notifyDataSetChanged();
	}

	public List<CourseEntity> getCourses()
	{
		return this.courses;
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
			// The layout is inflated only for a new row, and its views are cached in the tag for
			// later binds.
			view = layoutInflater.inflate(R.layout.course_layout_s, null);

			viewHolder.tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title);
			viewHolder.tvTime = (AppCompatTextView) view.findViewById(R.id.tv_time);
			viewHolder.tvStudentsCount = (AppCompatTextView) view.findViewById(R.id.tv_students_count);
			viewHolder.llAvatars = (LinearLayout) view.findViewById(R.id.ll_avatars);
			viewHolder.llMoreStudents = (LinearLayout) view.findViewById(R.id.ll_more_students);
			viewHolder.tvComeIn = (AppCompatTextView) view.findViewById(R.id.tv_come_in);
			viewHolder.tvName = (AppCompatTextView) view.findViewById(R.id.tv_name);

			view.setTag(viewHolder);

		}

		ViewHolder viewHolder = (ViewHolder) view.getTag();

		final CourseEntity courseEntity = courses.get(i);

		viewHolder.tvTitle.setText(courseEntity.getTitle());
		// reserveStartTime is formatted as milliseconds using the course_time_format1 pattern.
		viewHolder.tvTime.setText(TimeUtil.getFormatTimeByTimeMillis(courseEntity.getReserveStartTime(), context.getString(R.string.course_time_format1)));
		viewHolder.tvName.setText(courseEntity.getTeacher().getName());
		// The student count goes into the prompt string as a text argument.
		viewHolder.tvStudentsCount.setText(context.getString(R.string.course_students_prompt, "" + courseEntity.getStudents().size()));

		List<StudentEntity> students = courseEntity.getStudents();

		// For example, a 1080 px screen with size215 = 645, size8 = 24 and size32 = 96 gives (1080
		// - 645) / 120 = 3 avatars. Integer division drops the remainder, and a screen narrower
		// than itemWidth gives a count of zero or less, so no avatars are shown.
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
			// Each avatar is a size32 square with a size8 right margin, which matches the divisor
			// used in the fit count.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size32, size32);
			layoutParams.rightMargin = mh_padding_normal;
			dynamicImageView.setBackgroundResource(R.mipmap.user_bg_avatar_small);
			dynamicImageView.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
			dynamicImageView.setImageType(BitmapDecodeEntity.ImageType.CIRCLE);
			dynamicImageView.requestImage("http://media.example/" + students.get(j).getAvatar(), ApplicationUtil.getAppFilePath(context) + "/renrarix/eduonline/image/");

			viewHolder.llAvatars.addView(dynamicImageView, layoutParams);
		}

		// Opens a dialog with all of the course's students, not only the avatars that fit.
		viewHolder.llMoreStudents.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				DialogUtil.showStudentsDialog(context, courseEntity.getStudents());
			}
		});

		viewHolder.tvComeIn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent(context, WhiteBoardActivity.class);
				// The course goes into the intent under "extra_course", so CourseEntity must be a
				// type that putExtra accepts.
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
		public AppCompatTextView tvComeIn;
		public AppCompatTextView tvName;
	}

}
