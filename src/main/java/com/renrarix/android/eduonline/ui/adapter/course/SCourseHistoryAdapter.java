/*
 * Read-only list of courses showing the teacher name, the title and the start time formatted with
 * course_time_format1. setCourses replaces the list, addCourses appends to it, and getCourses
 * returns it; rows have no click handling.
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

import java.util.ArrayList;
import java.util.List;

import com.base.java.TimeUtil;

public class SCourseHistoryAdapter extends BaseAdapter
{

	private Context context;

	private LayoutInflater layoutInflater;

	/**
	 * addCourses appends to whichever list setCourses last stored.
	 */
	private List<CourseEntity> courses = new ArrayList<>();

	public SCourseHistoryAdapter(Context context)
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
			// The layout is inflated only for a new row, and its three views are cached in the
			// tag.
			view = layoutInflater.inflate(R.layout.course_layout_history_s, null);

			viewHolder.tvName = (AppCompatTextView) view.findViewById(R.id.tv_name);
			viewHolder.tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title);
			viewHolder.tvTime = (AppCompatTextView) view.findViewById(R.id.tv_time);

			view.setTag(viewHolder);
		}

		ViewHolder viewHolder = (ViewHolder) view.getTag();

		CourseEntity courseEntity = courses.get(i);

		viewHolder.tvName.setText(courseEntity.getTeacher().getName());
		viewHolder.tvTitle.setText(courseEntity.getTitle());
		// reserveStartTime is read as milliseconds.
		viewHolder.tvTime.setText(TimeUtil.getFormatTimeByTimeMillis(courseEntity.getReserveStartTime(), context.getString(R.string.course_time_format1)));

		return view;
	}

	/**
	 * Caches the row's views so they are looked up only once per inflated row.
	 */
	public static final class ViewHolder
	{
		public AppCompatTextView tvName;
		public AppCompatTextView tvTitle;
		public AppCompatTextView tvTime;
	}

}
