/*
 * Plays a recorded class video alongside the whiteboard replay, using getHistoryPlaying of the
 * whiteboard view model as shared state. The code checks for 0 before starting, sets 1 once the
 * video is running and sets 2 when the video completes. A play notification in state 0 restarts
 * the video and pauses the whiteboard; in state 2 it stops the whiteboard. Play/pause and progress
 * from the progress view model reach the VideoView only in state 1, and onPause and onResume pause
 * and resume it. initViews stores the VideoView in the video view model, and the later methods
 * fetch it from there.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessVideoHistoryBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessHistoryProgress;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideoHistory;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboardHistory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import library.androidbase.app.ViewEventUtil;

public class NetlessVideoHistoryFragment extends EOFragment {

  private View view;

  private VMNetlessRoom vmNetlessRoom;
  private VMNetlessVideoHistory vmNetlessVideoHistory;
  private VMNetlessWhiteboardHistory vmNetlessWhiteboardHistory;
  private VMNetlessHistoryProgress vmNetlessHistoryProgress;

  @Override
  protected ViewDataBinding initDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
    vmNetlessVideoHistory = ViewModelProviders.of(getActivity()).get(VMNetlessVideoHistory.class);
    vmNetlessWhiteboardHistory = ViewModelProviders.of(getActivity()).get(VMNetlessWhiteboardHistory.class);
    vmNetlessHistoryProgress = ViewModelProviders.of(getActivity()).get(VMNetlessHistoryProgress.class);
    RoomFragmentNetlessVideoHistoryBinding roomFragmentNetlessVideoBinding = DataBindingUtil
        .inflate(layoutInflater, R.layout.room_fragment_netless_video_history, viewGroup, false);
    roomFragmentNetlessVideoBinding.setLifecycleOwner(this);
    roomFragmentNetlessVideoBinding.setHandleNetlessVideoHistory(this);
    return roomFragmentNetlessVideoBinding;
  }

  @Override
  protected void initViews(View v) {
    view = v;
    VideoView vv = view.findViewById(R.id.vv);
    // The video source is the URL from the room info.
    vv.setVideoPath(vmNetlessRoom.getNetlessInfo().getUrl());
    vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // Completion moves the state to 2, posted through the main-thread scheduler because
        // setValue is the main-thread LiveData setter.
        Observable.just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Integer>() {
              @Override
              public void accept(Integer t) throws Exception {
                vmNetlessWhiteboardHistory.getHistoryPlaying().setValue(2);
              }
            });
      }
    });
    // Kept in the view model so the observers and lifecycle methods can reach the same VideoView.
    vmNetlessVideoHistory.setVideoView(vv);
  }

  @Override
  protected void doAction() {
    vmNetlessWhiteboardHistory.getPlayNotify().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer play) {
        // A null or 0 notification does nothing.
        if (play != null && play != 0) {
          // In state 0 the video restarts at 0 and the whiteboard pauses. After 500 ms the video
          // is marked started and the state becomes 1. During that gap the state is still 0, so
          // play and progress changes are ignored.
          if (vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 0) {
            VideoView vv = vmNetlessVideoHistory.getVideoView();
            vv.seekTo(0);
            vv.start();
            vmNetlessWhiteboardHistory.pause();
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                  @Override
                  public void accept(Long t) throws Exception {
                    vmNetlessVideoHistory.getVideoStart().setValue(true);
                    vmNetlessWhiteboardHistory.getHistoryPlaying().setValue(1);
                  }
                });
          } else if (vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 2) {
            // In state 2, after the video has completed, another play notification stops the
            // whiteboard.
            vmNetlessWhiteboardHistory.stop();
          }
        }
      }
    });
    vmNetlessHistoryProgress.getPlay().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean pause) {
        // The Boolean is treated as a pause flag: true pauses the video, false resumes it.
        if (vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 1) {
          VideoView vv = vmNetlessVideoHistory.getVideoView();
          if (pause) {
            vv.pause();
          } else {
            vv.start();
          }
        }
      }
    });
    vmNetlessHistoryProgress.getProgress().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer progress) {
        if (vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 1) {
          // The seek runs after 500 ms and the state is checked again when it fires, so it is
          // dropped if playback left state 1 in the meantime; progress goes to seekTo in
          // milliseconds.
          Observable.timer(500, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long t) throws Exception {
                  if (vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 1) {
                    vmNetlessVideoHistory.getVideoView().seekTo(progress);
                  }
                }
              });
        }
      }
    });
    vmNetlessVideoHistory.getLarge().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean large) {
        AppCompatImageView btn_large = view.findViewById(R.id.btn_large);
        // Icon shows room_small while large is true and room_large otherwise, following the toggle
        // in onClickListener.
        btn_large.setBackgroundResource(large ? R.mipmap.room_small : R.mipmap.room_large);
      }
    });
  }

  @Override
  public void onResume() {
    // On return during playback the video seeks to the whiteboard schedule time. If it was not
    // paused, it adds 2000 ms and starts, e.g. 60000 seeks to 62000 and plays. If paused, it seeks
    // to 60000 and stays paused.
    if (vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 1) {
      VideoView vv = vmNetlessVideoHistory.getVideoView();
      if (!vmNetlessHistoryProgress.getPlay().getValue()) {
        vv.seekTo((int) (vmNetlessWhiteboardHistory.getScheduleTime().getValue() + 2000));
        vv.start();
      } else {
        vv.seekTo((int) (vmNetlessWhiteboardHistory.getScheduleTime().getValue() + 0));
      }
    }
    super.onResume();
  }

  @Override
  public void onPause() {
    // The video pauses only in state 1, so a video that has not started or has finished is left
    // alone.
    if (vmNetlessWhiteboardHistory.getHistoryPlaying().getValue() == 1) {
      VideoView vv = vmNetlessVideoHistory.getVideoView();
      vv.pause();
    }
    super.onPause();
  }

  /**
   * Only btn_large is handled, and it flips the large flag; other ids fall through with no effect.
   */
  public View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.btn_large:
          vmNetlessVideoHistory.getLarge().setValue(!vmNetlessVideoHistory.getLarge().getValue());
          break;
      }
    }
  };

  public void onClick(View v) {
    // Clicks from the layout go through ViewEventUtil.click with the shared listener above.
    ViewEventUtil.click(v, onClickListener);
  }

}
