/*
 * Shows the playback controls for a recorded whiteboard session: a play button, a seek bar and an
 * elapsed/total time label. The seek bar counts milliseconds from the session start, and its
 * maximum is the session's end time minus its start time. When a drag ends, the position is
 * written to VMNetlessHistoryProgress and to VMNetlessWhiteboardHistory's schedule time. The
 * schedule-time observer then redraws the label and the seek bar, so playback and user seeks share
 * one path. The history-playing state from VMNetlessWhiteboardHistory decides whether seeking is
 * allowed and what the play button does.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessHistoryProgressBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessHistoryProgress;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboardHistory;

import library.androidbase.app.ViewEventUtil;

public class NetlessHistoryProgressFragment extends EOFragment {

    private View view;

    private VMNetlessRoom vmNetlessRoom;

    private VMNetlessWhiteboardHistory vmNetlessWhiteboardHistory;

    private VMNetlessHistoryProgress vmNetlessHistoryProgress;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessWhiteboardHistory = ViewModelProviders.of(getActivity()).get(VMNetlessWhiteboardHistory.class);
        vmNetlessHistoryProgress = ViewModelProviders.of(getActivity()).get(VMNetlessHistoryProgress.class);

        RoomFragmentNetlessHistoryProgressBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.room_fragment_netless_history_progress, container, false);
        dataBinding.setLifecycleOwner(this);
        // Gives the layout binding this fragment as its handler, so the views can call onClick
        // below.
        dataBinding.setHandleNetlessHistoryProgress(this);

        return dataBinding;
    }

    @Override
    protected void initViews(View root) {
        view = root;

        // Session length in milliseconds. For example, a 45-minute session gives 2,700,000, which
        // fits in the int passed to setMax.
        long total = vmNetlessRoom.getNetlessInfo().getEndTime().getTime() - vmNetlessRoom.getNetlessInfo().getStartTime().getTime();
        SeekBar seekBar = root.findViewById(R.id.sb);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only the released position is published, not every step of the drag, so the player
            // seeks once per gesture. The same millisecond value goes to both view models.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                vmNetlessHistoryProgress.getProgress().setValue(seekBar.getProgress());
                vmNetlessWhiteboardHistory.getScheduleTime().setValue((long) seekBar.getProgress());
            }
        });
        seekBar.setMax((int) total);
        seekBar.setProgress(0);
    }

    @Override
    protected void doAction() {
        vmNetlessHistoryProgress.getPlay().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean playing) {
                view.<AppCompatImageView>findViewById(R.id.btn_play).setBackgroundResource(playing ? R.mipmap.room_history_play : R.mipmap.room_history_pause);
            }
        });
        vmNetlessWhiteboardHistory.getHistoryPlaying().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer isPlaying) {
                // Seeking is allowed only while the state is 1. State 2 forces the play flag on,
                // which switches the button to its playing icon.
                view.<SeekBar>findViewById(R.id.sb).setEnabled(isPlaying == 1);
                if (isPlaying == 2) {
                    vmNetlessHistoryProgress.getPlay().setValue(true);
                }
            }
        });
        vmNetlessWhiteboardHistory.getScheduleTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                AppCompatTextView textView = view.findViewById(R.id.tv_time_progress);
                // Both times are formatted as zero-padded mm:ss, and minutes do not wrap at 60.
                // For example, 125000 ms gives 125 s and shows as 02:05, while a 90-minute total
                // shows as 90:00.
                long totalSeconds = (vmNetlessRoom.getNetlessInfo().getEndTime().getTime() - vmNetlessRoom.getNetlessInfo().getStartTime().getTime()) / 1000;
                String totalMinutes = totalSeconds / 60 < 10 ? ("0" + totalSeconds / 60) : (totalSeconds / 60 + "");
                String totalSecond = totalSeconds % 60 < 10 ? ("0" + totalSeconds % 60) : (totalSeconds % 60 + "");
                String total = totalMinutes + ":" + totalSecond;
                String progressMinutes = aLong / 1000 / 60 < 10 ? ("0" + aLong / 1000 / 60) : (aLong / 1000 / 60 + "");
                String progressSecond = aLong / 1000 % 60 < 10 ? ("0" + aLong / 1000 % 60) : (aLong / 1000 % 60 + "");
                String progress = progressMinutes + ":" + progressSecond;
                textView.setText(progress + "/" + total);
                // Keeps the seek bar in step with the schedule time, whether the time came from a
                // drag or from playback.
                view.<ProgressBar>findViewById(R.id.sb).setProgress((int) ((long) aLong));
            }
        });
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_play:
                        // In state 0 taps are ignored. In state 2 a tap flips the init-notify flag
                        // instead of toggling play, and in any other state it toggles play.
                        if (vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 0) return;
                        if (vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 2) {
                            vmNetlessHistoryProgress.getInitNotify().setValue(!vmNetlessHistoryProgress.getInitNotify().getValue());
                        } else {
                            vmNetlessHistoryProgress.getPlay().setValue(!vmNetlessHistoryProgress.getPlay().getValue());
                        }
                        break;
                }
            }
        });
    }

}
