/*
 * Lets the user pick the whiteboard stroke color, stroke thickness and shape from three radio
 * groups, kept in sync with the activity-scoped room view model in both directions. One listener
 * turns a checked radio button into an index stored in the view model's LiveData. Observers turn
 * an index back into the radio child at that position, so each group's child order must match the
 * indices the listener writes.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessSettingBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;

public class NetlessSettingFragment extends EOFragment {
    private VMNetlessRoom vmNetlessRoom;

    private View view;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);

        RoomFragmentNetlessSettingBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.room_fragment_netless_setting, container, false);
        binding.setLifecycleOwner(this);

        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;
        RadioGroup rgColor = view.findViewById(R.id.rg_color);
        // All three groups share one listener, which relies on the radio button ids being distinct
        // across the groups.
        rgColor.setOnCheckedChangeListener(onCheckedChangeListener);
        RadioGroup rgThickness = view.findViewById(R.id.rg_thickness);
        rgThickness.setOnCheckedChangeListener(onCheckedChangeListener);
        RadioGroup rgGraph = view.findViewById(R.id.rg_graph);
        rgGraph.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    protected void doAction() {
        vmNetlessRoom.getColor().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                RadioGroup radioGroup = view.findViewById(R.id.rg_color);
                // The stored index is used as a child position; color 2 checks the third child of
                // rg_color. The listener then writes the same value back, and the round trip stops
                // because checking a button that is already checked fires no change.
                radioGroup.check(radioGroup.getChildAt(integer).getId());
            }
        });
        vmNetlessRoom.getThickness().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                RadioGroup radioGroup = view.findViewById(R.id.rg_thickness);
                radioGroup.check(radioGroup.getChildAt(integer).getId());
            }
        });
        vmNetlessRoom.getGraph().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                RadioGroup radioGroup = view.findViewById(R.id.rg_graph);
                radioGroup.check(radioGroup.getChildAt(integer).getId());
            }
        });
    }


    /*-------- 各种监听器的处理 --------*/
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Colors map to 0 to 4 in the order black, white, red, blue, green.
            switch (checkedId) {
                // 颜色
                case R.id.rb_black:
                    vmNetlessRoom.getColor().setValue(0);
                    break;

                case R.id.rb_white:
                    vmNetlessRoom.getColor().setValue(1);
                    break;

                case R.id.rb_red:
                    vmNetlessRoom.getColor().setValue(2);
                    break;

                case R.id.rb_blue:
                    vmNetlessRoom.getColor().setValue(3);
                    break;

                case R.id.rb_green:
                    vmNetlessRoom.getColor().setValue(4);
                    break;

                // 粗细
                case R.id.rb_thickness2:
                    // Thickness buttons rb_thickness2 to rb_thickness10 map to indices 0 to 4, not
                    // to their numeric suffixes.
                    vmNetlessRoom.getThickness().setValue(0);
                    break;

                case R.id.rb_thickness4:
                    vmNetlessRoom.getThickness().setValue(1);
                    break;

                case R.id.rb_thickness6:
                    vmNetlessRoom.getThickness().setValue(2);
                    break;

                case R.id.rb_thickness8:
                    vmNetlessRoom.getThickness().setValue(3);
                    break;

                case R.id.rb_thickness10:
                    vmNetlessRoom.getThickness().setValue(4);
                    break;

                case R.id.rb_circle:
                    // 圆形
                    vmNetlessRoom.getGraph().setValue(0);
                    break;

                case R.id.rb_rect:
                    // 矩形
                    vmNetlessRoom.getGraph().setValue(1);
                    break;
            }
        }
    };
}
