/*
 * Shows the live class video. doAction starts the Agora session through the activity-shared video
 * view model, attaches a renderer surface and wires LiveData observers. A teacher sees their own
 * camera and gets audio and video buttons whose icons follow the mute state, and the course status
 * mutes or unmutes both local streams. A student sees the teacher's stream, and their role and
 * local mute state follow platform, video and audio collections keyed by the student's id as a
 * string. doAction relies on view having been stored by initViews.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessVideoBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

import java.util.Map;
import java.util.Set;

import library.androidbase.app.ViewEventUtil;

public class NetlessVideoFragment extends EOFragment {

  private View view;

  private VMNetlessRoom vmNetlessRoom;
  private VMNetlessMessage vmNetlessMessage;
  private VMNetlessVideo vmNetlessVideo;

  @Override
  protected ViewDataBinding initDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // View models are scoped to the activity, so mute flags, the large toggle and room info are
    // shared with other fragments of the same activity.
    vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
    vmNetlessVideo = ViewModelProviders.of(getActivity()).get(VMNetlessVideo.class);
    vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);
    RoomFragmentNetlessVideoBinding roomFragmentNetlessVideoBinding = DataBindingUtil
        .inflate(layoutInflater, R.layout.room_fragment_netless_video, viewGroup, false);
    roomFragmentNetlessVideoBinding.setLifecycleOwner(this);
    roomFragmentNetlessVideoBinding.setHandleNetlessVideo(this);
    return roomFragmentNetlessVideoBinding;
  }

  @Override
  protected void initViews(View v) {
    view = v;
  }

  @Override
  protected void doAction() {
    // Only the teacher uses these buttons; INVISIBLE hides them but keeps their space in the
    // layout.
    view.findViewById(R.id.btn_video).setVisibility(vmNetlessRoom.isTeacher() ? View.VISIBLE : View.INVISIBLE);
    view.findViewById(R.id.btn_audio).setVisibility(vmNetlessRoom.isTeacher() ? View.VISIBLE : View.INVISIBLE);
    // start gets the teacher flag and whether the course is in progress, and the local renderer is
    // attached only after this call.
    vmNetlessVideo.start(vmNetlessRoom.getNetlessInfo().getAgoraAppId(),
        vmNetlessRoom.getNetlessInfo().getChannelName(), vmNetlessRoom.isTeacher(),
        vmNetlessMessage.isCourseDoing(), vmNetlessRoom.getNetlessInfo().getId());
    if (vmNetlessRoom.isTeacher()) {
      setupLocalVideo();
    }

    vmNetlessVideo.getMuteAudio().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean mute) {
        // Icons change only for the teacher, since students never see these buttons; a null value
        // is skipped so the ternary does not unbox it.
        if (vmNetlessRoom.isTeacher() && mute != null) {
          AppCompatImageView btn_audio = view.findViewById(R.id.btn_audio);
          btn_audio.setBackgroundResource(mute ? R.mipmap.room_audio_off : R.mipmap.room_audio_on);
        }
      }
    });
    vmNetlessVideo.getMuteVideo().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean mute) {
        if (vmNetlessRoom.isTeacher() && mute != null) {
          AppCompatImageView btn_video = view.findViewById(R.id.btn_video);
          btn_video.setBackgroundResource(mute ? R.mipmap.room_video_off : R.mipmap.room_video_on);
        }
      }
    });
    vmNetlessVideo.getLarge().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean large) {
        AppCompatImageView btn_large = view.findViewById(R.id.btn_large);
        // The icon shows room_small while large is true and room_large otherwise; it changes
        // whenever onClick flips the value.
        btn_large.setBackgroundResource(large ? R.mipmap.room_small : R.mipmap.room_large);
      }
    });

    if (vmNetlessRoom.isTeacher()) {
      vmNetlessMessage.getStatus().observe(this, new Observer<String>() {
        @Override
        public void onChanged(String status) {
          // Status "1" mutes both local streams and any other value unmutes them, e.g. "1" gives
          // audio and video muted and "0" gives both live.
          vmNetlessVideo.muteLocalAudioStream("1".equals(status));
          vmNetlessVideo.muteLocalVideoStream("1".equals(status));
        }
      });
    } else {
      // A student renders the teacher's remote stream, found by the teacher id.
      setupRemoteView(vmNetlessRoom.getNetlessInfo().getTeacherId());
      // These observers are tied to this fragment's lifecycle and are removed when it is
      // destroyed.
      vmNetlessMessage.getPlatforms().observe(this, new Observer<Set<String>>() {
        @Override
        public void onChanged(Set<String> platformSet) {
          // The numeric id is turned into a string with + "" to match the set's entries, e.g. id
          // 42 looks up "42"; if present the student broadcasts, otherwise they only listen.
          if (platformSet.contains(vmNetlessRoom.getNetlessInfo().getId() + "")) {
            vmNetlessVideo.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
          } else {
            vmNetlessVideo.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
          }
        }
      });
      vmNetlessMessage.getVideos().observe(this, new Observer<Map<String, Boolean>>() {
        @Override
        public void onChanged(Map<String, Boolean> map) {
          // A missing id counts as closed. The no-argument mute call runs only when the wanted
          // state differs from getMuteVideo, e.g. open while muted, or closed while unmuted; when
          // they already agree nothing is called.
          boolean open = false;
          if (map.containsKey(vmNetlessRoom.getNetlessInfo().getId() + "")) {
            open = map.get(vmNetlessRoom.getNetlessInfo().getId() + "");
          }
          if (open && vmNetlessVideo.getMuteVideo().getValue()) {
            vmNetlessVideo.muteLocalVideoStream();
          } else if (!open && !vmNetlessVideo.getMuteVideo().getValue()) {
            vmNetlessVideo.muteLocalVideoStream();
          }
        }
      });
      vmNetlessMessage.getAudios().observe(this, new Observer<Map<String, Boolean>>() {
        @Override
        public void onChanged(Map<String, Boolean> map) {
          // Same rule as the video map, applied to the audio map and getMuteAudio.
          boolean open = false;
          if (map.containsKey(vmNetlessRoom.getNetlessInfo().getId() + "")) {
            open = map.get(vmNetlessRoom.getNetlessInfo().getId() + "");
          }
          if (open && vmNetlessVideo.getMuteAudio().getValue()) {
            vmNetlessVideo.muteLocalAudioStream();
          } else if (!open && !vmNetlessVideo.getMuteAudio().getValue()) {
            vmNetlessVideo.muteLocalAudioStream();
          }
        }
      });
    }
  }

  /**
   * Creates an Agora renderer surface, puts it in fl_video and hands it to the view model for the
   * local camera; setZOrderMediaOverlay layers it above other surfaces in the window.
   */
  private void setupLocalVideo() {
    SurfaceView surfaceView = RtcEngine.CreateRendererView(getContext());
    surfaceView.setZOrderMediaOverlay(true);
    FrameLayout fl_video = view.findViewById(R.id.fl_video);
    fl_video.addView(surfaceView);
    vmNetlessVideo.setupLocalVideo(surfaceView);
  }

  /**
   * Same as setupLocalVideo, but the surface is bound to the remote stream of uid.
   */
  private void setupRemoteView(int uid) {
    SurfaceView surfaceView = RtcEngine.CreateRendererView(getContext());
    surfaceView.setZOrderMediaOverlay(true);
    FrameLayout fl_video = view.findViewById(R.id.fl_video);
    fl_video.addView(surfaceView);
    vmNetlessVideo.setupRemoteVideo(surfaceView, uid);
  }

  public void onClick(View v) {
    // The click goes through ViewEventUtil.click, which gets the listener that picks the action by
    // view id.
    ViewEventUtil.click(v, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        switch (view.getId()) {
          case R.id.btn_audio:
            vmNetlessVideo.muteLocalAudioStream();
            break;
          case R.id.btn_video:
            vmNetlessVideo.muteLocalVideoStream();
            break;
          case R.id.btn_large:
            // Flipping large triggers the getLarge observer in doAction, which swaps the button
            // icon.
            vmNetlessVideo.getLarge().setValue(!vmNetlessVideo.getLarge().getValue());
            break;
        }
      }
    });
  }

}
