/*
 * Shows the room's connection status text and, for a teacher, publishes the course status as a
 * channel attribute. initDataBinding takes the four room view models from the activity, so they
 * are the same instances the activity's other fragments get, and hands three of them to the
 * layout. initViews and doAction read the vmNetlessRoom field, so they depend on initDataBinding
 * having run first. doAction starts the messaging view model with the app id, channel name and id
 * from the room info.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessStateBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

import io.agora.rtm.RtmChannelAttribute;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.util.java.StringUtil;

public class NetlessStateFragment extends EOFragment {
    private VMNetlessRoom vmNetlessRoom;
    private VMNetlessVideo vmNetlessVideo;
    private VMNetlessWhiteboard vmNetlessWhiteboard;
    private VMNetlessMessage vmNetlessMessage;


    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessVideo = ViewModelProviders.of(getActivity()).get(VMNetlessVideo.class);
        vmNetlessWhiteboard = ViewModelProviders.of(getActivity()).get(VMNetlessWhiteboard.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);

        RoomFragmentNetlessStateBinding binding = DataBindingUtil.inflate(inflater, R.layout.room_fragment_netless_state, container, false);

        // Without a lifecycle owner the layout's LiveData-backed expressions would not refresh, so
        // the bound status texts would stay frozen.
        binding.setLifecycleOwner(this);
        binding.setVmNetlessMessage(vmNetlessMessage);
        binding.setVmNetlessWhiteboard(vmNetlessWhiteboard);
        binding.setVmNetlessVideo(vmNetlessVideo);
        return binding;
    }

    @Override
    protected void initViews(View view) {
        // Only a teacher registers this observer, so students never write the attribute.
        if (vmNetlessRoom.isTeacher()) {
            vmNetlessMessage.getJoined().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Runs on every change to true, so each time joined turns true the attribute
                    // is written again; a false value does nothing.
                    if (aBoolean) {
                        List<RtmChannelAttribute> list = new ArrayList<>();
                        // The key is the fixed string startCourse#, and the value is the room
                        // info's status read at the moment of the join, not a value that tracks
                        // later changes.
                        list.add(new RtmChannelAttribute("startCourse#", vmNetlessRoom.getNetlessInfo().getStatus()));
                        vmNetlessMessage.addOrUpdateChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName(), list);
                    }
                }
            });
        }

    }

    @Override
    protected void doAction() {
        vmNetlessMessage.start(vmNetlessRoom.getNetlessInfo().getAgoraAppId(), vmNetlessRoom.getNetlessInfo().getChannelName(), vmNetlessRoom.getNetlessInfo().getId());
    }

    /**
     * Binding adapter helper: it picks the first non-empty value in the order messageError,
     * videoError, whiteboardError, messageConnect, videoConnect, whiteboardConnect, so the error
     * messages always take priority over the connect messages. If all six are empty, the text is
     * cleared.
     */
    public static void message(AppCompatTextView textView, String messageError, String messageConnect, String videoError, String videoConnect, String whiteboardError, String whiteboardConnect) {
        // Example: messageError empty, videoError "x" and messageConnect "y" show "x", since any
        // error beats every connect string; emptiness is whatever StringUtil.isEmpty reports.
        if (!StringUtil.isEmpty(messageError)) {
            textView.setText(messageError);
        } else if (!StringUtil.isEmpty(videoError)) {
            textView.setText(videoError);
        } else if (!StringUtil.isEmpty(whiteboardError)) {
            textView.setText(whiteboardError);
        } else if (!StringUtil.isEmpty(messageConnect)) {
            textView.setText(messageConnect);
        } else if (!StringUtil.isEmpty(videoConnect)) {
            textView.setText(videoConnect);
        } else if (!StringUtil.isEmpty(whiteboardConnect)) {
            textView.setText(whiteboardConnect);
        } else {
            // Clearing explicitly stops an older message from staying on screen once every source
            // is empty.
            textView.setText("");
        }
    }
}
