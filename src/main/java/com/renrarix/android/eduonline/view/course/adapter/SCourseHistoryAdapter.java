/*
 * Lists a student's past courses purely through data binding: getView hands each row its
 * CourseEntity and this adapter as its handler, and the layout's time fields go through the
 * android:time binding adapter. A tap calls onClick, which opens RecordActivity for that course.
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
import com.renrarix.android.eduonline.databinding.CourseItemSCourseHistoryBinding;
import com.renrarix.android.eduonline.view.course.activity.RecordActivity;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

public class SCourseHistoryAdapter extends BaseAdapter {

    private List<CourseEntity> courses = new ArrayList<>();

    public void setCourses(List<CourseEntity> courses) {
        this.courses = courses;
        notifyDataSetChanged();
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
        CourseItemSCourseHistoryBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_s_course_history, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }

        CourseEntity course = courses.get(position);
        binding.setCourse(course);
        // Setting the handler lets the layout call onClick with the bound course.
        binding.setSCourseHistoryHandler(this);

        return convertView;
    }

    /**
     * Formats the android:time value with TimeUtil and the time_format1 pattern string from
     * resources.
     */
    @BindingAdapter("android:time")
    public static void time(AppCompatTextView tvTime, long time) {
        tvTime.setText(TimeUtil.getFormatTimeByTimeMillis(time, tvTime.getContext().getString(R.string.time_format1)));
    }

    /**
     * view supplies only the context for starting RecordActivity, and ViewEventUtil.click decides
     * when the callback runs; the callback receives the course as entity.
     */
    public void onClick(final View view, final CourseEntity course) {
        ViewEventUtil.click(course, new CustomOnClickListener<CourseEntity>() {
            @Override
            public void onClick(CourseEntity entity) {
                Intent intent = new Intent(view.getContext(), RecordActivity.class);
                // The whole entity travels under the extra_course key rather than an id; putExtra
                // accepts it only because CourseEntity is Serializable or Parcelable.
                intent.putExtra("extra_course", entity);
                view.getContext().startActivity(intent);
            }
        });
    }

}
