/*
 * Lists upcoming courses, one data-bound row per Course. Each row shows the teacher's avatar
 * loaded by Glide and has an action button whose taps go to the listener with that Course. The
 * static time helper writes a start date into a given text view using time_format2, and needs no
 * adapter instance.
 */
package com.renrarix.android.eduonline.course.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.course.vm.pojo.Course;
import com.renrarix.android.eduonline.databinding.CourseItemCourseBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import library.androidbase.app.CustomOnClickListener;
import com.base.java.TimeUtil;

public class FutureCourseAdapter extends BaseAdapter
{
    /**
     * Starts empty so getCount returns 0 until setCourses runs; it must not be set to null, since
     * getCount calls size on it.
     */
    private List<Course> courses = new ArrayList<>();
    private CustomOnClickListener<Course> customOnClickListener;

    public void setCourses(List<Course> courses)
    {
        // Keeps the caller's list by reference; later edits to it need another
        // notifyDataSetChanged to show.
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
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        CourseItemCourseBinding binding;
        View view;
        // Inflate only when no recycled row is offered; recycled rows came from this branch, so
        // getBinding returns their binding.
        if (convertView == null)
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_course, parent, false);
            view = binding.getRoot();
        }
        else
        {
            view = convertView;
            binding = DataBindingUtil.getBinding(convertView);
        }

        final Course course = courses.get(position);
        binding.setCourse(course);

        // The teacher's avatar path is appended to whatever ServerSetting.url returns for the
        // image host.
        String avatar = ServerSetting.url("http://img.example/") + course.getTeacher().getAvatar();
        AppCompatImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        int size = parent.getContext().getResources().getDimensionPixelSize(R.dimen.size24);
        RoundedCorners roundedCorners = new RoundedCorners(size);
        // Center-crops first, then rounds corners by size24 in pixels, and shows the app_avatar
        // image until loading finishes.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.app_avatar);
        Glide.with(parent.getContext()).load(avatar).apply(options).into(ivAvatar);

        TextView btnComeIn = view.findViewById(R.id.btn_come_in);
        // Each bind sets a new listener that captures this call's course, so recycled rows report
        // their current item; with no listener set, a tap does nothing.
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

    /**
     * Formats reserveStartTime with time_format2, read from the text view's own context, and sets
     * the result as its text; reserveStartTime must be non-null, since getTime is called on it.
     */
    public static void time(AppCompatTextView tvTime, Date reserveStartTime)
    {

        String time = TimeUtil.getFormatTimeByTimeMillis(reserveStartTime.getTime(), tvTime.getContext().getString(R.string.time_format2));
        tvTime.setText(time);
    }
}
