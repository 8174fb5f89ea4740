/*
 * Lists the courses of a package, one data-bound row each. Each row's time label and action-button
 * look are chosen from the course type and status. Type "21" is checked before status in both
 * choices. A tap on the button goes to the listener set through setCustomOnClickListener, which
 * receives the row's Course.
 */
package com.renrarix.android.eduonline.course.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.course.vm.pojo.Course;
import com.renrarix.android.eduonline.databinding.CourseItemCoursePackageCourseBinding;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.app.CustomOnClickListener;
import com.base.java.TimeUtil;

public class CoursePackageCourseAdapter extends BaseAdapter
{
    /**
     * Starts empty so getCount returns 0 until setCourses is called; it must not be set to null,
     * since getCount calls size on it.
     */
    private List<Course> courses = new ArrayList<>();
    private CustomOnClickListener<Course> customOnClickListener;

    public void setCourses(List<Course> courses)
    {
        // Keeps the caller's list by reference; the view is told to redraw at once, but later
        // edits to that list need another notifyDataSetChanged.
        this.courses = courses;
        notifyDataSetChanged();
    }

    public void setCustomOnClickListener(CustomOnClickListener<Course> customOnClickListener)
    {
        this.customOnClickListener = customOnClickListener;
    }

    @Override
    public int getCount()
    {
        return courses.size();
    }

    @Override
    public Object getItem(int position)
    {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CourseItemCoursePackageCourseBinding binding;
        View view;
        // Inflate only when no recycled row is offered; a recycled row came from this branch
        // earlier, so getBinding returns its binding.
        if (convertView == null)
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_course_package_course, parent, false);
            view = binding.getRoot();
        }
        else
        {
            view = convertView;
            binding = DataBindingUtil.getBinding(convertView);
        }

        final Course course = courses.get(position);
        binding.setCourse(course);

        AppCompatTextView tvTime = view.findViewById(R.id.tv_time);
        // Type "21" rows show upload_time followed by the reserve start time in time_format3; all
        // other rows show class_time with time_format2.
        if ("21".equals(course.getType()))
        {
            tvTime.setText(parent.getContext().getString(R.string.upload_time) +
                    TimeUtil.getFormatTimeByTimeMillis(course.getReserveStartTime().getTime(), parent.getContext().getString(R.string.time_format3)));
        }
        else
        {
            tvTime.setText(parent.getContext().getString(R.string.class_time) +
                    TimeUtil.getFormatTimeByTimeMillis(course.getReserveStartTime().getTime(), parent.getContext().getString(R.string.time_format2)));
        }


        AppCompatTextView btnComeIn = view.findViewById(R.id.btn_come_in);
        // Type is tested before status, so a type "21" course shows view_video whatever its status
        // is.
        if ("21".equals(course.getType()))
        {
            btnComeIn.setText(R.string.view_video);
            btnComeIn.setTextColor(parent.getContext().getResources().getColorStateList(R.color.course_tv1));
            btnComeIn.setBackgroundResource(R.drawable.course_btn_bg1);
        }
        else if ("1".equals(course.getStatus()) || "2".equals(course.getStatus()))
        {
            btnComeIn.setText(R.string.come_in_class);
            btnComeIn.setTextColor(parent.getContext().getResources().getColorStateList(R.color.course_tv2));
            btnComeIn.setBackgroundResource(R.drawable.course_btn_bg2);
        }
        else if ("3".equals(course.getStatus()))
        {
            btnComeIn.setText(R.string.view_record);
            btnComeIn.setTextColor(parent.getContext().getResources().getColorStateList(R.color.course_tv1));
            btnComeIn.setBackgroundResource(R.drawable.course_btn_bg1);
        }
        else if ("4".equals(course.getStatus()))
        {
            btnComeIn.setText(R.string.have_cancel);
            btnComeIn.setTextColor(parent.getContext().getResources().getColor(R.color.tv2));
            btnComeIn.setBackgroundResource(R.drawable.course_btn_bg3);
        }
        else if ("5".equals(course.getStatus()))
        {
            btnComeIn.setText(R.string.have_overdue);
            btnComeIn.setTextColor(parent.getContext().getResources().getColor(R.color.tv2));
            btnComeIn.setBackgroundResource(R.drawable.course_btn_bg3);
        }

        // Each bind sets a new listener that captures this call's course, so a recycled row
        // reports its current item; with no listener set, a tap does nothing.
        btnComeIn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (customOnClickListener != null)
                {
                    customOnClickListener.onClick(course);
                }
            }
        });
        return view;
    }
}
