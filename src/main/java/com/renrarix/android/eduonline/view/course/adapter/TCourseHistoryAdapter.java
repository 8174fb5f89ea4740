/*
 * Supplies rows for a list of past courses. Each row is bound through data binding to one
 * CourseEntity, and the adapter itself is set as the row's click handler. setCourses swaps in the
 * list, and getView binds one entry per row. A click in the layout calls onClick, which opens
 * RecordActivity with the tapped course. The static time binding formats millisecond timestamps
 * for the android:time attribute.
 */
package com.renrarix.android.eduonline.view.course.adapter;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.base.java.TimeUtil;
import com.common.app.CustomOnClickListener;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseItemTCourseHistoryBinding;
import com.renrarix.android.eduonline.view.course.activity.RecordActivity;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

public class TCourseHistoryAdapter extends BaseAdapter{

    /**
     * Empty until setCourses is called, so no rows show. The caller's list is then kept by
     * reference.
     */
    private List<CourseEntity> courses = new ArrayList<>();

    public void setCourses(List<CourseEntity> courses){
        this.courses = courses;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int i) {
        return courses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        CourseItemTCourseHistoryBinding courseItemTCourseHistoryBinding;
        // A recycled row returns the binding created when it was inflated. Course and handler are
        // set again every time, so a reused row never shows the previous course.
        if(convertView == null){
            courseItemTCourseHistoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_t_course_history, parent, false);
            v = courseItemTCourseHistoryBinding.getRoot();
        }
        else{
            v = convertView;
            courseItemTCourseHistoryBinding = DataBindingUtil.getBinding(v);
        }
        courseItemTCourseHistoryBinding.setCourse(courses.get(position));
        // The layout's click expression calls back into onClick on this adapter, passing the row's
        // course.
        courseItemTCourseHistoryBinding.setTCourseHistoryHandler(this);

        return v;
    }

    @BindingAdapter({"android:time"})
    public static void time(final AppCompatTextView textView, final long time){
        String timeString = TimeUtil.getFormatTimeByTimeMillis(time, textView.getContext().getString(R.string.time_format1));
        textView.setText(timeString);
    }

    /**
     * The intent is built from the clicked view's context and carries the course under
     * "extra_course". putExtra therefore needs CourseEntity to be Serializable or Parcelable.
     */
    public void onClick(final View v, CourseEntity course){
        ViewEventUtil.click(course, new CustomOnClickListener<CourseEntity>() {
            @Override
            public void onClick(CourseEntity course) {
                Intent intent = new Intent(v.getContext(), RecordActivity.class);
                intent.putExtra("extra_course", course);
                v.getContext().startActivity(intent);
            }
        });

    }
}
