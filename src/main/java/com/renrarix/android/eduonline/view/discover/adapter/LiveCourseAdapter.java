/*
 * Binds courses that are either live sessions (type 1) or uploaded videos to rows with a time
 * line, a play button and a share button. setLives replaces the data and refreshes the list view.
 * Play taps on live courses and all share taps go to optional listeners set by the host. A video
 * course instead opens VideoPlayActivity directly with its video URL. If a listener is unset, the
 * matching taps do nothing.
 */
package com.renrarix.android.eduonline.view.discover.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.base.java.TimeUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.databinding.DiscoverItemSeriesCourseCourseBinding;
import com.renrarix.android.eduonline.view.app.activity.VideoPlayActivity;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: LiveCourseAdapter<br>
 */
public class LiveCourseAdapter extends BaseAdapter {

    private List<CourseEntity> lives = new ArrayList<>();
    private ShareListener shareListener;
    private OnCourseListener onCourseListener;

    /**
     * Keeps the caller's list object and tells the list view to rebind every visible row; the list
     * must not be null.
     */
    public void setLives(List<CourseEntity> lives) {
        this.lives = lives;
        notifyDataSetChanged();
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setOnCourseListener(OnCourseListener onCourseListener) {
        this.onCourseListener = onCourseListener;
    }

    @Override
    public int getCount() {
        return lives.size();
    }

    @Override
    public Object getItem(int position) {
        return lives.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View item = convertView;
        DiscoverItemSeriesCourseCourseBinding binding;

        if (item == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.discover_item_series_course_course, parent, false);
            item = binding.getRoot();

        } else {
            binding = (DiscoverItemSeriesCourseCourseBinding) DataBindingUtil.getBinding(item);
        }

        final CourseEntity live = lives.get(position);
        binding.setCourse(live);

        TextView tvTime = (TextView) item.findViewById(R.id.tv_time);
        // Type 1 shows the reserved live start time formatted with time_format1. Every other type
        // shows the upload date after the upload_time label, formatted with time_format3.
        if(1 == live.getType())
        {
            tvTime.setText(parent.getContext().getString(R.string.live_time, TimeUtil.getFormatTimeByTimeMillis(live.getReserveStartTime(), parent.getContext().getString(R.string.time_format1))));
        }
        else
        {
            tvTime.setText(parent.getContext().getString(R.string.upload_time) + TimeUtil.getFormatTimeByTimeMillis(live.getUploadDate(), parent.getContext().getString(R.string.time_format3)));
        }

        TextView tvPlay = (TextView) item.findViewById(R.id.tv_play);

        // For live courses, status "1" means not started and "2" means live now. Any other value,
        // null included, offers the recorded replay. Non-live courses always get the view-video
        // style.
        if(1 == live.getType())
        {
            if("1".equals(live.getStatus())) {

                tvPlay.setText(R.string.not_start_living);
                // Text, colour and background are set in every branch, because the row may be a
                // recycled view styled for a different course.
                tvPlay.setTextColor(parent.getContext().getResources().getColorStateList(R.color.app_btn2));
                tvPlay.setBackgroundResource(R.drawable.bg_btn7);
            }
            else if("2".equals(live.getStatus())) {
                tvPlay.setText(R.string.living);
                tvPlay.setTextColor(parent.getContext().getResources().getColorStateList(R.color.app_btn2));
                tvPlay.setBackgroundResource(R.drawable.bg_btn7);

            }
            else
            {
                tvPlay.setText(R.string.look_back_living_record);
                tvPlay.setTextColor(parent.getContext().getResources().getColorStateList(R.color.app_btn1));
                tvPlay.setBackgroundResource(R.drawable.bg_btn4);

            }
        }
        else
        {
            tvPlay.setText(R.string.view_video);
            tvPlay.setTextColor(parent.getContext().getResources().getColorStateList(R.color.app_btn1));
            tvPlay.setBackgroundResource(R.drawable.bg_btn4);
        }

        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Live courses are handed to the host through onCourseListener, which decides what
                // to open; without a listener the tap is ignored.
                if(1 == live.getType()) {
                    if (onCourseListener != null) {
                        onCourseListener.onClickCourse(live);
                    }
                }
                else
                {
                    Intent intent = new Intent(parent.getContext(), VideoPlayActivity.class);
                    intent.putExtra("extra_url",live.getVideoUrl());
                    parent.getContext().startActivity(intent);
                }
            }
        });

        TextView btnShare = (TextView) item.findViewById(R.id.btn_share);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(shareListener != null)
                {
                    // The share link is the URL returned by ServerSetting.url with the course id
                    // appended. It is built only when a share listener is present.
                    String link = ServerSetting.url("https://live.example:8443/out/user/customer/getLive/") + live.getId();
                    shareListener.share(live.getTitle(),link);
                }
            }
        });

        return item;
    }

    /**
     * Receives the course title and the built link when a share button is tapped.
     */
    public interface ShareListener
    {
        public void share(String title,String url);
    }

    /**
     * Receives the live course whose play button was tapped.
     */
    public interface OnCourseListener
    {
        public void onClickCourse(CourseEntity course);
    }
}
