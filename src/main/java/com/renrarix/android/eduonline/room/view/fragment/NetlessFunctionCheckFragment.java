/*
 * Drives the room's tab bar, a RadioGroup kept in step both ways with the shared tab index in
 * VMNetlessRoom's getFunctionCheck. Tapping a button writes that button's index into the LiveData.
 * The observer in doAction checks the button at that child index, so other code can switch tabs
 * just by setting the value. initViews hides tabs by role and picks the starting tab, and it must
 * run before doAction because the observers use the saved root view. The chat and member buttons
 * swap to highlighted icons when VMNetlessMessage reports unread chat or a pending hand-up.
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
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessFunctionCheckBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;

import java.util.Iterator;
import java.util.Map;

public class NetlessFunctionCheckFragment extends EOFragment {

    private View view;

    private VMNetlessRoom vmNetlessRoom;

    private VMNetlessMessage vmNetlessMessage;

    /**
     * Maps each tab button to the index stored in getFunctionCheck. Each number must also be the
     * button's child position inside R.id.rg, because the observer checks getChildAt(value);
     * reordering the buttons in the layout means updating these numbers.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_platform:
                    vmNetlessRoom.getFunctionCheck().setValue(2);
                    break;
                case R.id.rb_courseware:
                    vmNetlessRoom.getFunctionCheck().setValue(0);
                    break;
                case R.id.rb_member:
                    vmNetlessRoom.getFunctionCheck().setValue(1);
                    break;
                case R.id.rb_chat_room:
                    vmNetlessRoom.getFunctionCheck().setValue(3);
                    // Opening the chat tab counts as reading the messages, so the unread flag is
                    // cleared and the chat icon loses its highlight.
                    vmNetlessMessage.getNewChatMessage().setValue(false);
                    break;
                case R.id.rb_question:
                    vmNetlessRoom.getFunctionCheck().setValue(4);
                    break;
                case R.id.rb_call_the_role:
                    vmNetlessRoom.getFunctionCheck().setValue(5);
                    break;
            }
        }
    };

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        // Both view models are scoped to the activity, so the tab index and message state are
        // shared with the room's other fragments.
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);

        RoomFragmentNetlessFunctionCheckBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.room_fragment_netless_function_check, container, false);
        dataBinding.setLifecycleOwner(this);

        return dataBinding;
    }

    @Override
    protected void initViews(View root) {
        view = root;

        ((RadioGroup) root.findViewById(R.id.rg)).setOnCheckedChangeListener(onCheckedChangeListener);
        // Students lose the courseware, member and roll-call tabs and start on chat (3). Observers
        // lose the courseware, question and roll-call tabs and start on platform (2). Any other
        // role keeps every tab, and no starting value is set here.
        if (vmNetlessRoom.isStudent()) {
            root.findViewById(R.id.rb_courseware).setVisibility(View.GONE);
            root.findViewById(R.id.rb_member).setVisibility(View.GONE);
            root.findViewById(R.id.rb_call_the_role).setVisibility(View.GONE);
            vmNetlessRoom.getFunctionCheck().setValue(3);
        } else if (vmNetlessRoom.isObserver()) {
            root.findViewById(R.id.rb_courseware).setVisibility(View.GONE);
            root.findViewById(R.id.rb_question).setVisibility(View.GONE);
            root.findViewById(R.id.rb_call_the_role).setVisibility(View.GONE);
            vmNetlessRoom.getFunctionCheck().setValue(2);
        }
    }

    @Override
    protected void doAction() {
        vmNetlessRoom.getFunctionCheck().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Because the stored value is used as a child position, setting it from anywhere
                // else also moves the visible selection.
                RadioGroup radioGroup = view.findViewById(R.id.rg);
                radioGroup.check(radioGroup.getChildAt(integer).getId());
            }
        });
        vmNetlessMessage.getNewChatMessage().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNewMessage) {
                View root = view.findViewById(R.id.rb_chat_room);
                // While the chat tab is showing, the icon stays plain and a new message resets the
                // flag to false at once; that reset re-enters this observer with false and changes
                // nothing more. On any other tab the icon follows the flag.
                if (vmNetlessRoom.getFunctionCheck().getValue() == 3) {
                    root.setBackgroundResource(R.mipmap.room_chat);
                    if (isNewMessage) {
                        vmNetlessMessage.getNewChatMessage().setValue(false);
                    }
                } else {
                    root.setBackgroundResource(isNewMessage ? R.mipmap.room_chat_new : R.mipmap.room_chat);
                }
            }
        });
        vmNetlessMessage.getHandups().observe(this, new Observer<Map<String, Integer>>() {
            @Override
            public void onChanged(Map<String, Integer> handups) {
                // A hand-up value of 1 from any member highlights the member tab; an empty map, or
                // one with no 1, shows the plain icon.
                boolean newHandup = false;
                Iterator<String> iterator = handups.keySet().iterator();
                while (iterator.hasNext()) {
                    if (handups.get(iterator.next()) == 1) {
                        newHandup = true;
                        break;
                    }
                }

                View root = view.findViewById(R.id.rb_member);
                root.setBackgroundResource(newHandup ? R.mipmap.room_member_new : R.mipmap.room_member);
            }
        });
    }

}
