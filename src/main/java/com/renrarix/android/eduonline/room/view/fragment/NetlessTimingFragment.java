/*
 * Shows the room's countdown as mm:ss and gives a teacher a button that stops it. Each timing
 * value from the messaging view model is forwarded to vmNetlessTiming, whose time LiveData then
 * drives the text. The stop button sends a timing message with zero over the channel. The view
 * models come from the activity, so they are shared with the room's other fragments.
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
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessTimingBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessTiming;

import library.androidbase.app.ViewEventUtil;

public class NetlessTimingFragment extends EOFragment {
    private VMNetlessRoom vmNetlessRoom;
    private VMNetlessMessage vmNetlessMessage;
    private VMNetlessTiming vmNetlessTiming;

    /**
     * Kept by initViews so the observers registered in doAction can find the time text view;
     * doAction therefore needs initViews to have run before it.
     */
    private View view;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);
        vmNetlessTiming = ViewModelProviders.of(getActivity()).get(VMNetlessTiming.class);

        RoomFragmentNetlessTimingBinding binding = DataBindingUtil.inflate(inflater, R.layout.room_fragment_netless_timing, container, false);

        binding.setLifecycleOwner(this);
        binding.setHandleNetlessTiming(this);
        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;

        // Only teachers see the stop button; for everyone else it is GONE and takes no layout
        // space.
        view.findViewById(R.id.btn_timing_shutup).setVisibility(vmNetlessRoom.isTeacher() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void doAction() {
        // Each incoming value is passed straight on; vmNetlessTiming decides how to count with it.
        vmNetlessMessage.getTimingTime().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                vmNetlessTiming.timing(integer);
            }
        });

        vmNetlessTiming.getTime().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null time leaves the previous text on screen.
                if (integer == null) {
                    return;
                }

                // Minutes and seconds are zero-padded to two digits: 125 gives 02:05 and 754 gives
                // 12:34; minutes are not capped, so 6000 gives 100:00.
                String sMinutes;
                if (integer / 60 < 10) {
                    sMinutes = "0" + integer / 60;
                } else {
                    sMinutes = (integer / 60) + "";
                }
                String sSeconds;
                if (integer % 60 < 10) {
                    sSeconds = "0" + integer % 60;
                } else {
                    sSeconds = (integer % 60) + "";
                }
                String sTime = sMinutes + ":" + sSeconds;

                AppCompatTextView textView = view.findViewById(R.id.tv_timing_time);
                textView.setText(sTime);
            }
        });
    }

    public void onClick(View v) {
        ViewEventUtil.click(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_timing_shutup:
                        // The zero is sent with a null callback, so the result of sending is not
                        // acted on here.
                        vmNetlessMessage.sendChannelMessage("timing#" + 0, null);
                        break;
                }
            }
        });
    }
}
