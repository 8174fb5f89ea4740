/*
 * Shows shared-screen video. For users who are not the teacher, doAction creates an RTC renderer
 * SurfaceView, adds it to the layout's share-screen frame and hands it to the video view model's
 * setupRemoteVideo with the value 2. For the teacher, the frame stays empty.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessShareScreenBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo;

import io.agora.rtc.RtcEngine;

public class NetlessShareScreenFragment extends EOFragment {
    private VMNetlessRoom vmNetlessRoom;
    private VMNetlessVideo vmNetlessVideo;

    private View view;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessVideo = ViewModelProviders.of(getActivity()).get(VMNetlessVideo.class);

        RoomFragmentNetlessShareScreenBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.room_fragment_netless_share_screen, container, false);
        binding.setLifecycleOwner(this);
        return binding;
    }

    @Override
    protected void initViews(View view) {
        // The root view is kept so that doAction can find the frame that holds the video.
        this.view = view;
    }

    @Override
    protected void doAction() {
        if (!vmNetlessRoom.isTeacher()) {
            // 渲染远端的共享屏幕视频
            SurfaceView remoteView = RtcEngine.CreateRendererView(getContext());

            FrameLayout flShareScreenVideo = view.findViewById(R.id.fl_share_screen_video);
            // The renderer is added to the frame before setupRemoteVideo is called, so the remote
            // stream is bound to a view that is already on screen.
            flShareScreenVideo.addView(remoteView);
            vmNetlessVideo.setupRemoteVideo(remoteView, 2);
        }
    }
}
