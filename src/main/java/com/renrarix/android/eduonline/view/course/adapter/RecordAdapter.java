/*
 * Lists a course's recordings, numbering each row from 1 in tv_name and letting data binding fill
 * the rest from the record and the two binding adapters below. The layout receives this adapter as
 * its handler, and a tap on a record goes through onClick, which opens VideoPlayActivity with the
 * record's URL.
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
import com.renrarix.android.eduonline.databinding.CourseItemRecordBinding;
import com.renrarix.android.eduonline.view.app.activity.VideoPlayActivity;
import com.renrarix.android.eduonline.vm.course.entity.CourseRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends BaseAdapter {

    private List<CourseRecordEntity> records = new ArrayList<>();

    public void setRecords(List<CourseRecordEntity> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseItemRecordBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_record, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }

        binding.setRecord(records.get(position));
        binding.setRecordHandler(this);

        AppCompatTextView tvName = convertView.findViewById(R.id.tv_name);
        // Uses position + 1 so the first row reads as index 1; the number goes to the
        // look_back_index format resource as a string.
        tvName.setText(convertView.getContext().getString(R.string.look_back_index, (position + 1) + ""));

        return convertView;
    }

    /**
     * view is used only for its context to start the activity; ViewEventUtil.click decides when
     * the callback runs with the record.
     */
    public void onClick(final View view, final CourseRecordEntity record) {
        ViewEventUtil.click(record, new CustomOnClickListener<CourseRecordEntity>() {
            @Override
            public void onClick(CourseRecordEntity entity) {
                Intent intent = new Intent(view.getContext(), VideoPlayActivity.class);
                // Same extra_url key that LiveHistoryAdapter uses for VideoPlayActivity.
                intent.putExtra("extra_url", entity.getUrl());
                view.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Formats the android:time value with TimeUtil and the time_format1 pattern string.
     */
    @BindingAdapter("android:time")
    public static void time(AppCompatTextView tvTime, long time) {
        tvTime.setText(TimeUtil.getFormatTimeByTimeMillis(time, tvTime.getContext().getString(R.string.time_format1)));
    }

    @BindingAdapter("android:duration")
    public static void duration(AppCompatTextView tvDuration, long duration) {
        // Splits the value into whole sixties and a remainder joined by a colon; for example 750
        // gives "12:30".
        tvDuration.setText(duration / 60 + ":" + duration % 60);
    }

}
