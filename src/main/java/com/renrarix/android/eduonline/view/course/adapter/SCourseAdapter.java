/*
 * Lists a student's courses, each with an enter button whose text and look depend on the course.
 * Type 3 courses get the come-in-class text with the app_btn1 style; every other type shows
 * not-started for status "1" or living for any other status, with the app_btn2 style. Every tap on
 * the button goes to the registered listener with the course, leaving the caller to decide what
 * entering means.
 */
package com.renrarix.android.eduonline.view.course.adapter;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.base.java.TimeUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseItemSCourseBinding;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

public class SCourseAdapter extends BaseAdapter {

    private List<CourseEntity> courses = new ArrayList<>();

    private OnClickCourseListener onClickCourseListener;

    public void setCourses(List<CourseEntity> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    public OnClickCourseListener getOnClickCourseListener() {
        return onClickCourseListener;
    }

    public void setOnClickCourseListener(OnClickCourseListener onClickCourseListener) {
        this.onClickCourseListener = onClickCourseListener;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseItemSCourseBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_s_course, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        final CourseEntity course = courses.get(position);

        binding.setCourse(course);

        Button btnComeIn = convertView.findViewById(R.id.btn_come_in);
        // Color and background are reset in both branches because buttons are reused across rows
        // of different types.
        if (course.getType() == 3) {
            btnComeIn.setText(R.string.come_in_class);
            btnComeIn.setTextColor(btnComeIn.getContext().getResources().getColorStateList(R.color.app_btn1));
            btnComeIn.setBackgroundResource(R.drawable.bg_btn4);
        } else {
            if ("1".equals(course.getStatus())) {
                btnComeIn.setText(R.string.not_start_living);
            } else {
                btnComeIn.setText(R.string.living);
            }
            btnComeIn.setTextColor(btnComeIn.getContext().getResources().getColorStateList(R.color.app_btn2));
            btnComeIn.setBackgroundResource(R.drawable.bg_btn7);
        }

        // course is final and captured on each bind, so a recycled button reports the course it
        // currently shows.
        btnComeIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored.
                if (onClickCourseListener != null) {
                    onClickCourseListener.onClickCourse(course);
                }
            }
        });

        return convertView;
    }

    /**
     * Binding adapter for android:time: formats the long value with TimeUtil and the time_format1
     * pattern string.
     */
    @BindingAdapter("android:time")
    public static void time(AppCompatTextView tvTime, long time) {
        tvTime.setText(TimeUtil.getFormatTimeByTimeMillis(time, tvTime.getContext().getString(R.string.time_format1)));
    }

    public interface OnClickCourseListener {

        void onClickCourse(CourseEntity course);

    }

}
