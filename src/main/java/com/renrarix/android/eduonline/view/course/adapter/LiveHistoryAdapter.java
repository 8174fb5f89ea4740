/*
 * Lists past and live courses and styles each row's play button by course type and status. Type 1
 * courses are live lessons: status "1" and "2" get the not-started and living texts with the
 * app_btn2 look, and any other status gets the replay text with the app_btn1 look. Other types get
 * the view-video text. A tap on a type 1 course goes to the registered listener, while any other
 * type opens VideoPlayActivity directly with the course's video URL.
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
import android.widget.TextView;

import com.base.java.TimeUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseItemLiveHistoryBinding;
import com.renrarix.android.eduonline.view.app.activity.VideoPlayActivity;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

public class LiveHistoryAdapter extends BaseAdapter {

    private OnCourseListener onCourseListener;

    private List<CourseEntity> lives = new ArrayList<>();

    public void setLives(List<CourseEntity> lives) {
        this.lives = lives;
        notifyDataSetChanged();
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
        CourseItemLiveHistoryBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_live_history, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        final CourseEntity live = lives.get(position);

        binding.setCourse(live);

        // Text, color and background are all set in every branch below, so a recycled button never
        // keeps another row's style.
        TextView tvPlay = convertView.findViewById(R.id.btn_play);

        // Type is compared as an int and status as a string; a null status matches neither "1" nor
        // "2" and falls into the replay branch.
        if (1 == live.getType()) {
            if ("1".equals(live.getStatus())) {
                tvPlay.setText(R.string.not_start_living);
                tvPlay.setTextColor(parent.getContext().getResources().getColorStateList(R.color.app_btn2));
                tvPlay.setBackgroundResource(R.drawable.bg_btn7);
            } else if ("2".equals(live.getStatus())) {
                tvPlay.setText(R.string.living);
                tvPlay.setTextColor(parent.getContext().getResources().getColorStateList(R.color.app_btn2));
                tvPlay.setBackgroundResource(R.drawable.bg_btn7);
            } else {
                tvPlay.setText(R.string.look_back_living_record);
                tvPlay.setTextColor(parent.getContext().getResources().getColorStateList(R.color.app_btn1));
                tvPlay.setBackgroundResource(R.drawable.bg_btn4);
            }
        } else {
            tvPlay.setText(R.string.view_video);
            tvPlay.setTextColor(parent.getContext().getResources().getColorStateList(R.color.app_btn1));
            tvPlay.setBackgroundResource(R.drawable.bg_btn4);
        }

        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type is read again at tap time from the captured course, so the action matches
                // how the button was styled.
                if (1 == live.getType()) {
                    // With no listener registered, taps on live courses do nothing.
                    if (onCourseListener != null) {
                        onCourseListener.onClickCourse(live);
                    }
                } else {
                    Intent intent = new Intent(parent.getContext(), VideoPlayActivity.class);
                    // The URL travels under the extra_url key, the same key RecordAdapter uses
                    // when opening VideoPlayActivity.
                    intent.putExtra("extra_url", live.getVideoUrl());
                    parent.getContext().startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Static binding adapter for android:time in layouts: formats the long value with TimeUtil,
     * using the time_format1 pattern string from resources.
     */
    @BindingAdapter("android:time")
    public static void time(AppCompatTextView tvTime, long time) {
        tvTime.setText(TimeUtil.getFormatTimeByTimeMillis(time, tvTime.getContext().getString(R.string.time_format1)));
    }

    public interface OnCourseListener {

        void onClickCourse(CourseEntity course);

    }

}
