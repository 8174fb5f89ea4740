/*
 * Replays a recorded whiteboard session alongside the recorded class video, using view models
 * shared through the activity. When the init notification fires, the shared playback state is
 * reset and the replay is started from the room's recorded times. After that, the whiteboard
 * follows three signals: the video starting, play and pause commands, and seeks. Play and seek
 * commands take effect only while the replay state is 1. The fragment's lifecycle also pauses the
 * replay and starts it again.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.herewhite.sdk.WhiteBroadView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessWhiteboardHistoryBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessHistoryProgress;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideoHistory;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboardHistory;

/**
 * 历史白板显示
 */

public class NetlessWhiteBoardHistoryFragment extends EOFragment {
    //历史白板相关viewModel
    private VMNetlessRoom vmNetlessRoom;
    private VMNetlessVideoHistory vmNetlessVideoHistory;
    private VMNetlessHistoryProgress vmNetlessHistoryProgress;
    private VMNetlessWhiteboardHistory vmNetlessWhiteboardHistory;
    //布局view
    private View view;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        // The activity-scoped view models let the video player and the progress controls talk to
        // this whiteboard through shared values.
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessWhiteboardHistory = ViewModelProviders.of(getActivity()).get(VMNetlessWhiteboardHistory.class);
        vmNetlessVideoHistory = ViewModelProviders.of(getActivity()).get(VMNetlessVideoHistory.class);
        vmNetlessHistoryProgress = ViewModelProviders.of(getActivity()).get(VMNetlessHistoryProgress.class);
        RoomFragmentNetlessWhiteboardHistoryBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.room_fragment_netless_whiteboard_history, container, false);
        binding.setLifecycleOwner(this);
        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;
    }

    @Override
    protected void doAction() {
        //白板初始化提示
        vmNetlessHistoryProgress.getInitNotify().observe(this, (aBoolean -> {
            // Every shared playback value is reset before a new replay starts, so the video and
            // progress controls begin again from zero and not playing.
            vmNetlessVideoHistory.getVideoStart().setValue(false);
            vmNetlessHistoryProgress.getProgress().setValue(0);
            vmNetlessHistoryProgress.getPlay().setValue(false);
            vmNetlessWhiteboardHistory.getPlayNotify().setValue(0);
            vmNetlessWhiteboardHistory.getScheduleTime().setValue(0L);
            vmNetlessWhiteboardHistory.getHistoryPlaying().setValue(0);
            // Duration is the scheduled end minus the scheduled start, in milliseconds. For
            // example, 9:00 to 9:45 gives 2,700,000. The replay itself begins at the real start
            // time.
            long duration = vmNetlessRoom.getNetlessInfo().getEndTime().getTime() - vmNetlessRoom.getNetlessInfo().getStartTime().getTime();
            WhiteBroadView whiteBroadView = view.findViewById(R.id.wbv);
            vmNetlessWhiteboardHistory.start(whiteBroadView, vmNetlessRoom.getNetlessInfo().getRoomUuid(),
                    vmNetlessRoom.getNetlessInfo().getRoomToken(), vmNetlessRoom.getNetlessInfo().getRealStartTime().getTime(),
                    duration);
        }));
        //视频开始播放，白板也进行播放
        vmNetlessVideoHistory.getVideoStart().observe(this, (aBoolean -> {
            // A false video-start value does not pause the board. It only blocks the
            // video-triggered play.
            if(aBoolean) {
                vmNetlessWhiteboardHistory.play();
            }
        }));
        //播放，暂停指令
        vmNetlessHistoryProgress.getPlay().observe(this, (aBoolean -> {
            // Commands are ignored unless the replay state is 1. A true play value pauses the
            // board and a false value plays it.
            if(vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 1) {
                if (aBoolean) {
                    vmNetlessWhiteboardHistory.pause();
                } else {
                    vmNetlessWhiteboardHistory.play();
                }
            }
        }));
        //进度变化
        vmNetlessHistoryProgress.getProgress().observe(this, (integer -> {
            if(vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 1) {
                // Seeks are also dropped unless the replay state is 1. The progress value is
                // passed straight through as the schedule time.
                vmNetlessWhiteboardHistory.seekToScheduleTime(integer);
            }
        }));
    }

    @Override
    public void onResume() {
        // When the fragment comes back, the replay starts again only if the play flag is false.
        // This matches the play observer, where false means playing.
        if(!vmNetlessHistoryProgress.getPlay().getValue()) {
            vmNetlessWhiteboardHistory.play();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // The replay is paused whenever the fragment leaves the foreground, whatever the play flag
        // says.
        vmNetlessWhiteboardHistory.pause();
        super.onPause();
    }
}
