/*
 * Lists courses with title, start time and a student count label; tapping the label opens a dialog
 * about that course. setCourses replaces the list, addCourses appends to it, and getCourses
 * returns the list in use.
 */
package com.renrarix.android.eduonline.ui.adapter.course;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.manager.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import com.base.java.TimeUtil;

public class TCourseHistoryAdapter extends BaseAdapter
{

	private Context context;

	private LayoutInflater layoutInflater;

	/**
	 * addCourses appends to whichever list setCourses last stored.
	 */
	private List<CourseEntity> courses = new ArrayList<>();

	public TCourseHistoryAdapter(Context context)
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
			// The layout is inflated only for a new row, and its views are cached in the tag.
			view = layoutInflater.inflate(R.layout.course_layout_history_t, null);

			viewHolder.tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title);
			viewHolder.tvTime = (AppCompatTextView) view.findViewById(R.id.tv_time);
			viewHolder.tvStudents = (AppCompatTextView) view.findViewById(R.id.tv_students);

			view.setTag(viewHolder);
		}

		ViewHolder viewHolder = (ViewHolder) view.getTag();

		final CourseEntity courseEntity = courses.get(i);

		viewHolder.tvTitle.setText(courseEntity.getTitle());
		viewHolder.tvTime.setText(TimeUtil.getFormatTimeByTimeMillis(courseEntity.getReserveStartTime(), context.getString(R.string.course_time_format1)));
		// The count goes into the course_history_students string as a text argument.
		viewHolder.tvStudents.setText(context.getString(R.string.course_history_students, "" + courseEntity.getStudents().size()));

		// The listener is rebound on each bind so that a recycled row opens the dialog for its
		// current course.
		viewHolder.tvStudents.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Passes the whole course entity rather than only its students list, unlike the
				// course list adapters.
				DialogUtil.showStudentsDialog(context, courseEntity);
			}
		});

		return view;
	}

	public static final class ViewHolder
	{
		public AppCompatTextView tvTitle;
		public AppCompatTextView tvTime;
		public AppCompatTextView tvStudents;
	}

}
