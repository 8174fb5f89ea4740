/*
 * Shows the live class whiteboard and keeps its drawing tools and input permissions in step with
 * the room's shared state. All three view models come from the activity, so other screens that
 * change the tool, colour, permissions or class status reach this board through them. doAction
 * starts the board with the room's uuid and token. Once the board reports it has joined, it
 * applies the view mode, tool, colour, thickness and input lock. The observers registered after
 * that resend each setting when it changes. initDataBinding and initViews must run before
 * doAction, which reads the view models and the saved root view.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.herewhite.sdk.WhiteBroadView;
import com.herewhite.sdk.domain.ViewMode;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessWhiteboardBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

import java.util.Map;

/**
 * 白板显示
 */

public class NetlessWhiteBoardFragment extends EOFragment {
    //白板相关viewModel
    private VMNetlessRoom vmNetlessRoom;
    private VMNetlessMessage vmNetlessMessage;
    private VMNetlessWhiteboard vmNetlessWhiteboard;
    //布局view
    private View view;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        // The view models are scoped to the activity rather than this fragment, so they hold the
        // same instances and values that the activity's other fragments read and write.
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);
        vmNetlessWhiteboard = ViewModelProviders.of(getActivity()).get(VMNetlessWhiteboard.class);
        RoomFragmentNetlessWhiteboardBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.room_fragment_netless_whiteboard, container, false);
        binding.setLifecycleOwner(this);
        return binding;
    }

    @Override
    protected void initViews(View view) {
        // The root view is kept so doAction can look up the board (wbv) and the prompt text
        // (tv_prompt).
        this.view = view;
    }

    @Override
    protected void doAction() {
        WhiteBroadView whiteBroadView = view.findViewById(R.id.wbv);
        // Starting only begins joining the room. The board settings are applied in the joined
        // observer below, once the board reports it is in the room.
        vmNetlessWhiteboard.start(whiteBroadView, vmNetlessRoom.getNetlessInfo().getRoomUuid(), vmNetlessRoom.getNetlessInfo().getRoomToken());
        vmNetlessWhiteboard.getJoined().observe(this, (aBoolean -> {
            // A false joined value is ignored, so nothing is configured until the join succeeds.
            if(aBoolean){
                //设置显示模式，观察者和参与者
                vmNetlessWhiteboard.setViewMode(vmNetlessRoom.isTeacher() ? ViewMode.Broadcaster : ViewMode.Follower);
                //设置房间内成员的状态
                vmNetlessWhiteboard.setMemberState(vmNetlessRoom.getInputType().getValue(), vmNetlessRoom.getGraph().getValue());
                //设置画笔颜色
                vmNetlessWhiteboard.setColor(vmNetlessRoom.getColor().getValue());
                //设置画笔粗细
                vmNetlessWhiteboard.setThickness(vmNetlessRoom.getThickness().getValue());
                //学生观察模式、老师和助教的非上课状态忽略所有输入设备
                boolean disableInputs = !vmNetlessRoom.isTeacher() || !vmNetlessMessage.isCourseDoing();
                 //学生模式下获取权限列表，进行赋权
                if (vmNetlessRoom.isStudent()) {
                    // A student starts locked, because the line above is true for anyone who is
                    // not the teacher. The lock lifts only if the permission map has a true entry
                    // under the student's own id as a string (id 42 looks up "42"). A missing or
                    // false entry keeps the board locked.
                    Map<String, Boolean> map = vmNetlessMessage.getWhiteboards().getValue();
                    if(map.containsKey(vmNetlessRoom.getNetlessInfo().getId() + "") &&
                            map.get(vmNetlessRoom.getNetlessInfo().getId() + "")){
                        disableInputs = false;
                    }
                }
                //设置屏蔽或者开启设备的输入事件
                vmNetlessWhiteboard.disableDeviceInputs(disableInputs);
                //非老师禁止移动缩放视角
                vmNetlessWhiteboard.disableCameraTransform(!vmNetlessRoom.isTeacher());
                //将初始化ppt缩放至适应显示
                if(vmNetlessRoom.isTeacher()) {
                    // Only the teacher's board scales the slides to fit, since the other members
                    // cannot move or zoom the view.
                    vmNetlessWhiteboard.scalePptToFit();
                }
            }

        }));
        //输入模式改变，重新设置成员状态
        vmNetlessRoom.getInputType().observe(this, (integer -> vmNetlessWhiteboard.setMemberState(integer, vmNetlessRoom.getGraph().getValue())));
        //画笔颜色改变，重新设置
        vmNetlessRoom.getColor().observe(this, (integer -> vmNetlessWhiteboard.setColor(integer)));
        //画笔粗细改变，重新设置
        vmNetlessRoom.getThickness().observe(this, (integer -> vmNetlessWhiteboard.setThickness(integer)));
        //画笔类型改变，重新设置
        vmNetlessRoom.getGraph().observe(this, (integer -> {
            //输入模式为2时才设置图形类型
            if(vmNetlessRoom.getInputType().getValue() == 2) {
                // A shape change reaches the board only when the input type is 2. When the input
                // type changes, the observer above resends the current shape through
                // setMemberState.
                vmNetlessWhiteboard.setGraph(integer);
            }
        }));
        //权限管理，赋权时忽略权限来屏蔽或开启设备的输入事件
        if(vmNetlessRoom.isStudent()){
            // Permissions can be granted or taken back while the board is open, so a student's
            // input lock follows every change to the permission map.
            vmNetlessMessage.getWhiteboards().observe(this, (stringBooleanMap -> {
                // If the student's id is not in the map, the flag stays false and input stays
                // disabled.
                boolean flag = false;
                if(stringBooleanMap.containsKey(vmNetlessRoom.getNetlessInfo().getId() + "")){
                    flag = stringBooleanMap.get(vmNetlessRoom.getNetlessInfo().getId() + "");
                }
                vmNetlessWhiteboard.disableDeviceInputs(!flag);
            }));
        }

        //上下课状态的监听
        vmNetlessMessage.getStatus().observe(this, (s -> {
            // For the teacher, status "1" locks input and any other status unlocks it.
            if(vmNetlessRoom.isTeacher()){
                vmNetlessWhiteboard.disableDeviceInputs("1".equals(s));
            } else {
                //观察者模式
                if(vmNetlessRoom.isObserver()){
                    // An observer's input stays locked whatever the status. The prompt shows only
                    // while the status is "1".
                    vmNetlessWhiteboard.disableDeviceInputs(true);
                    view.findViewById(R.id.tv_prompt).setVisibility("1".equals(s) ? View.VISIBLE : View.INVISIBLE);
                } else {
                    //下课忽略设备的输入事件
                    if("1".equals(s)){
                        // A student is locked when the status is "1", but another status does not
                        // unlock input here. Unlocking happens only through the permission map
                        // observer.
                        vmNetlessWhiteboard.disableDeviceInputs(true);
                    }
                    view.findViewById(R.id.tv_prompt).setVisibility("1".equals(s) ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }));

    }
}
