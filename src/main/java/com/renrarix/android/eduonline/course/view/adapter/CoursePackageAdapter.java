/*
 * Feeds a list view with course packages, one data-bound row per package. Each row shows a time
 * line built from the first and end course times plus the course count, and the teacher avatar
 * loaded by Glide. Tapping the whole row opens CoursePackageActivity with that package as the
 * "extra_course_package" extra. Data is replaced as a whole through setCoursePackages.
 */
package com.renrarix.android.eduonline.course.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.course.view.activity.CoursePackageActivity;
import com.renrarix.android.eduonline.course.vm.pojo.CoursePackage;
import com.renrarix.android.eduonline.databinding.CourseItemCoursePackageBinding;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.app.CustomOnClickListener;
import com.base.java.TimeUtil;

public class CoursePackageAdapter extends BaseAdapter
{
    /**
     * Starts empty so getCount returns 0 before data arrives; it must never be set to null, since
     * getCount calls size on it.
     */
    private List<CoursePackage> coursePackages = new ArrayList<>();
    private CustomOnClickListener<CoursePackage> customOnClickListener;

    public void setCustomOnClickListener(CustomOnClickListener<CoursePackage> customOnClickListener)
    {
        this.customOnClickListener = customOnClickListener;
    }

    /**
     * Keeps the caller's list itself, not a copy; later changes to that list appear only after
     * another notifyDataSetChanged.
     */
    public void setCoursePackages(List<CoursePackage> coursePackages)
    {
        this.coursePackages = coursePackages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return coursePackages.size();
    }

    @Override
    public Object getItem(int position)
    {
        return coursePackages.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CourseItemCoursePackageBinding binding;

        View view;
        // Inflate and bind only when no recycled row is offered; a recycled row was inflated here
        // earlier, so getBinding returns the binding made then.
        if (convertView == null)
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_course_package, parent, false);
            view = binding.getRoot();
        }
        else
        {
            view = convertView;
            binding = DataBindingUtil.getBinding(convertView);
        }

        final CoursePackage coursePackage = coursePackages.get(position);
        binding.setCoursePackage(coursePackage);

        AppCompatTextView tvTime = view.findViewById(R.id.tv_time);
        String timeFormat = parent.getContext().getString(R.string.time_format4);
        String fisrt = TimeUtil.getFormatTimeByTimeMillis(coursePackage.getFirstCourseTime().getTime(), timeFormat);
        String end = TimeUtil.getFormatTimeByTimeMillis(coursePackage.getEndCourseTime().getTime(), timeFormat);
        // Both dates use time_format4 and fill course_time together with the total as text; for
        // example, a total of 12 is passed as "12".
        String time = parent.getContext().getString(R.string.course_time, fisrt, end, coursePackage.getTotalCourse() + "");
        tvTime.setText(time);

        // The teacher's avatar path is appended to whatever ServerSetting.url returns for the
        // image host.
        String avatar = ServerSetting.url("http://img.example/") + coursePackage.getTeacher().getAvatar();
        AppCompatImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        int size = parent.getContext().getResources().getDimensionPixelSize(R.dimen.size24);
        RoundedCorners roundedCorners = new RoundedCorners(size);
        // Center-crops first, then rounds the corners by the size24 dimension in pixels, and shows
        // the app_title_split color until the image loads.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners).placeholder(R.color.app_title_split);
        Glide.with(parent.getContext()).load(avatar).apply(options).into(ivAvatar);

        // A new listener is set on every bind, so a recycled row opens the package it shows now,
        // not the one it first held.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(v.getContext(), CoursePackageActivity.class);
                intent.putExtra("extra_course_package", coursePackage);
                v.getContext().startActivity(intent);
            }
        });
        return view;
    }
}
