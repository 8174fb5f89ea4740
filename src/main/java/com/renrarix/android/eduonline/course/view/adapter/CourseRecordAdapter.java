/*
 * Lists course records as numbered buttons. Each button is labelled with its 1-based index, its
 * start time and its end time. A tap on the button is forwarded to the listener with the record
 * itself. The records are instances of the nested CourseRecord holder; this adapter reads only
 * their two times, and the other fields travel with the record to the listener.
 */
package com.renrarix.android.eduonline.course.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseItemCourseRecordBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import library.androidbase.app.CustomOnClickListener;
import com.base.java.TimeUtil;

public class CourseRecordAdapter extends BaseAdapter
{
    /**
     * Starts empty so getCount returns 0 before data is set; it must not be set to null, since
     * getCount calls size on it.
     */
    private List<CourseRecord> courseRecords = new ArrayList<>();
    private CustomOnClickListener<CourseRecord> customOnClickListener;

    public void setCustomOnClickListener(CustomOnClickListener<CourseRecord> customOnClickListener)
    {
        this.customOnClickListener = customOnClickListener;
    }

    public void setCourseRecords(List<CourseRecord> courseRecords)
    {
        // Keeps the caller's list by reference and redraws at once; edits made to that list later
        // need another notifyDataSetChanged.
        this.courseRecords = courseRecords;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return courseRecords.size();
    }

    @Override
    public Object getItem(int position)
    {
        return courseRecords.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        CourseItemCourseRecordBinding binding;

        View view;
        // Inflate only when no recycled row is offered; a recycled row was inflated here before,
        // so getBinding returns its binding.
        if (convertView == null)
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_course_record, parent, false);
            view = binding.getRoot();
        }
        else
        {
            view = convertView;
            binding = DataBindingUtil.getBinding(convertView);
        }

        final CourseRecord courseRecord = courseRecords.get(position);

        AppCompatTextView btnRecord = view.findViewById(R.id.btn_record);
        String timeFormat2 = parent.getContext().getString(R.string.time_format2);
        String timeFormat5 = parent.getContext().getString(R.string.time_format5);

        // The start is formatted with time_format2 and the end with time_format5; both dates must
        // be non-null, since getTime is called on each.
        String time1 = TimeUtil.getFormatTimeByTimeMillis(courseRecord.getStartTime().getTime(), timeFormat2);
        String time2 = TimeUtil.getFormatTimeByTimeMillis(courseRecord.getEndTime().getTime(), timeFormat5);
        // The number shown is position plus one, so the row at position 0 is labelled "1" and the
        // row at position 4 is labelled "5"; the number follows list order, not any field of the
        // record.
        String text = parent.getContext().getString(R.string.record_text, (position + 1) + "", time1, time2);
        btnRecord.setText(text);

        // Each bind sets a new listener that captures this call's record, so a recycled row hands
        // over the record it shows now; with no listener set, a tap does nothing.
        btnRecord.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (customOnClickListener != null)
                {
                    customOnClickListener.onClick(courseRecord);
                }
            }
        });

        return view;
    }

    /**
     * A plain holder with getters and setters and no logic; startTime and endTime must both be set
     * before the record is shown in the list.
     */
    public static class CourseRecord
    {
        private String type;
        private Date startTime;
        private Date endTime;
        private String url;
        private Object obj1;
        private Object obj2;

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public Date getStartTime()
        {
            return startTime;
        }

        public void setStartTime(Date startTime)
        {
            this.startTime = startTime;
        }

        public Date getEndTime()
        {
            return endTime;
        }

        public void setEndTime(Date endTime)
        {
            this.endTime = endTime;
        }

        public String getUrl()
        {
            return url;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }

        public Object getObj1()
        {
            return obj1;
        }

        public void setObj1(Object obj1)
        {
            this.obj1 = obj1;
        }

        public Object getObj2()
        {
            return obj2;
        }

        public void setObj2(Object obj2)
        {
            this.obj2 = obj2;
        }
    }
}
